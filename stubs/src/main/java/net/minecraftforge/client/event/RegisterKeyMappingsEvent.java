// Stand-in for Forge's RegisterKeyMappingsEvent: posted on the mod bus to add key mappings to the controls.
package net.minecraftforge.client.event;

import java.util.List;

import net.minecraft.client.KeyMapping;

public record RegisterKeyMappingsEvent(List<KeyMapping> mappings) {
    public void register(KeyMapping mapping) {
        mappings.add(mapping);
    }
}
