package handlers;

public class InputHandler {
    //Debug keys: 0 level down, 1 level up
    private static boolean[] keys = new boolean[2];
    private static boolean[] pkeys = new boolean[2];

    public static void setKey(int i, boolean down) {
        keys[i] = down;
    }

    //Keeps this frame's state as the previous one
    public static void update() {
        for (int i = 0; i < keys.length; i++) {
            pkeys[i] = keys[i];
        }
    }

    //True only in the frame the key went down
    public static boolean isPressed(int i) {
        return keys[i] && !pkeys[i];
    }
}
