// Stand-in for Forge's TickEvent: ClientTickEvent is posted on the game bus once each client tick.
package net.minecraftforge.event;

public class TickEvent {
    /**
     * There is no phase here, and it is posted once per tick. Forge posts it twice per tick, at
     * START and at END.
     */
    public static class ClientTickEvent extends TickEvent {
    }
}
