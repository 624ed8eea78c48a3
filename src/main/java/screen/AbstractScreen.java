package screen;

import com.badlogic.gdx.Screen;

/**
 * Base of the screens, with nothing to do by default.
 */
public abstract class AbstractScreen implements Screen {

    @Override
    public void show() {
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void dispose() {
    }
}
