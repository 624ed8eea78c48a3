package game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Array;

import java.lang.reflect.Field;

import entities.Blocks;
import screen.GameScreen;

/**
 * Starts the real game in a 1280x720 window with audio off, runs a test's steps inside its create(),
 * then closes it. The steps drive it as a player would: touches and keys go to the current input
 * processor, and each frame renders the current screen with 1/30 s.
 */
public class Play {
    public interface Steps {
        void run(Play play) throws Exception;
    }

    public final TypingGame game;

    private Play(TypingGame game) {
        this.game = game;
    }

    public static void run(Steps steps) throws Throwable {
        Throwable[] failure = new Throwable[1];
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setWindowedMode(1280, 720);
        config.disableAudio(true);
        new Lwjgl3Application(new TypingGame() {
            @Override
            public void create() {
                super.create();
                try {
                    steps.run(new Play(this));
                } catch (Throwable t) {
                    failure[0] = t;
                }
                Gdx.app.exit();
            }
        }, config);
        if (failure[0] != null) {
            throw failure[0];
        }
    }

    public void frames(int n) {
        for (int i = 0; i < n; i++) {
            game.getScreen().render(1 / 30f);
        }
    }

    public Stage stage() {
        InputProcessor input = Gdx.input.getInputProcessor();
        return (Stage) (input instanceof InputMultiplexer ? ((InputMultiplexer) input).getProcessors().peek() : input);
    }

    //Clicks, after the frames that add and lay it out, the actor with this name or the text button with this text
    public void click(String name) {
        frames(2);
        Actor actor = find(stage().getRoot(), name);
        Vector2 p = actor.localToScreenCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        Gdx.input.getInputProcessor().touchDown((int) p.x, (int) p.y, 0, Buttons.LEFT);
        Gdx.input.getInputProcessor().touchUp((int) p.x, (int) p.y, 0, Buttons.LEFT);
    }

    public void drag(int fromX, int toX) {
        Gdx.input.getInputProcessor().touchDown(fromX, 360, 0, Buttons.LEFT);
        Gdx.input.getInputProcessor().touchDragged(toX, 360, 0);
        frames(1);
        Gdx.input.getInputProcessor().touchUp(toX, 360, 0, Buttons.LEFT);
        frames(1);
    }

    //Key down, held for two frames, key up
    public void key(int keycode) {
        Gdx.input.getInputProcessor().keyDown(keycode);
        frames(2);
        Gdx.input.getInputProcessor().keyUp(keycode);
        frames(1);
    }

    @SuppressWarnings("unchecked")
    public Array<Blocks> blocks() throws Exception {
        Field blocks = GameScreen.class.getDeclaredField("blocks");
        blocks.setAccessible(true);
        return (Array<Blocks>) blocks.get(game.getScreen());
    }

    private static Actor find(Group group, String name) {
        for (Actor actor : group.getChildren()) {
            if (name.equals(actor.getName()) || actor instanceof TextButton && name.equals(((TextButton) actor).getText().toString())) {
                return actor;
            }
            Actor found = actor instanceof Group ? find((Group) actor, name) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
