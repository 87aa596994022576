// Stand-in for Forge's IEventBus: hands each posted event to the listeners of its exact class.
package net.minecraftforge.eventbus.api;

import java.io.Serializable;
import java.lang.invoke.SerializedLambda;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class IEventBus {
    private final Map<Class<?>, List<Consumer<Object>>> listeners = new HashMap<>();

    public interface Listener<T> extends Consumer<T>, Serializable {
    }

    // The event class is read from the signature of the method reference.
    @SuppressWarnings("unchecked")
    public <T> void addListener(Listener<T> listener) {
        try {
            Method writeReplace = listener.getClass().getDeclaredMethod("writeReplace");
            writeReplace.setAccessible(true);
            String type = ((SerializedLambda) writeReplace.invoke(listener)).getInstantiatedMethodType();
            String event = type.substring(2, type.indexOf(';')).replace('/', '.');
            listeners.computeIfAbsent(Class.forName(event, false, listener.getClass().getClassLoader()), k -> new ArrayList<>()).add((Consumer<Object>) listener);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // Adds each static @SubscribeEvent method of the class.
    public void register(Class<?> subscriber) {
        for (Method method : subscriber.getDeclaredMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class)) continue;
            listeners.computeIfAbsent(method.getParameterTypes()[0], k -> new ArrayList<>()).add(event -> {
                try {
                    method.invoke(null, event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    public void post(Object event) {
        // Only listeners keyed to the event's exact class run; Forge's bus also calls listeners of
        // its superclasses and orders them by priority.
        listeners.getOrDefault(event.getClass(), List.of()).forEach(listener -> listener.accept(event));
    }
}
