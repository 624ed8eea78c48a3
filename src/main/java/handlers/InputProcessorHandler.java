package handlers;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;

/**
 * Maps the arrow keys to the debug keys of InputHandler. It returns false, so the next processors
 * still get every event.
 */
public class InputProcessorHandler extends InputAdapter {

    @Override
    public boolean keyDown(int keycode) {
        return setKey(keycode, true);
    }

    @Override
    public boolean keyUp(int keycode) {
        return setKey(keycode, false);
    }

    private boolean setKey(int keycode, boolean down) {
        if (keycode == Keys.LEFT) {
            InputHandler.setKey(0, down);
        }
        if (keycode == Keys.RIGHT) {
            InputHandler.setKey(1, down);
        }
        return false;
    }
}
