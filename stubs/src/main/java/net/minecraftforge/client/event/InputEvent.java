// Stand-in for Forge's InputEvent: Key is posted on the game bus after each key press.
package net.minecraftforge.client.event;

public class InputEvent {
    public static class Key extends InputEvent {
    }
}
