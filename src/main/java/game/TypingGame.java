/*
 * Creates the shared asset cache and UI skin before the first screen, because MenuScreen's show
 * reads Assets.gameStateSkin at once.
 */
package game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import handlers.Assets;
import screen.MenuScreen;

public class TypingGame extends Game {

    @Override
    public void create() {
        Assets.res = new Assets();
        Assets.gameStateSkin = new Skin(Gdx.files.internal("otherFiles/uiskin.json"));
        setScreen(new MenuScreen());
    }
}
