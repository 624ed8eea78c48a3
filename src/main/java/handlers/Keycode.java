package handlers;

public class Keycode {
    //On-screen keys in QWERTY rows of 10, 9 and 8; blocks use the first 26
    private static final String KEYS = "QWERTYUIOPASDFGHJKLZXCVBNM,";

    public char getKeycode(int id) {
        return KEYS.charAt(id);
    }
}
