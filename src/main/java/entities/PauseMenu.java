/*
 * Builds a centred column of Continue and Menu buttons that a game screen adds to and removes from
 * its stage. The buttons act only by writing GameScreen's static state, level-change flag and
 * level number, or by swapping the application's screen to a new MenuScreen.
 */
package entities;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import handlers.Assets;
import screen.GameScreen;
import screen.MenuScreen;

public class PauseMenu {
    private Table table;

    public PauseMenu() {
        TextButton continueButton = new TextButton("Continue", Assets.gameStateSkin);
        TextButton menuButton = new TextButton("Menu", Assets.gameStateSkin);

        // Paused: back to play. Completed: the next update() loads the next level, but after the
        // last level the menu opens. Lost: nothing.
        continueButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (GameScreen.currentState == GameScreen.gamestate.paused) {
                    GameScreen.currentState = GameScreen.gamestate.play;
                } else if (GameScreen.currentState == GameScreen.gamestate.completed) {
                    // Example: completing level 10 sets the level-change flag, while completing
                    // level 11 fails this test and goes to the menu.
                    if (GameScreen.currentLvl < 11) {
                        GameScreen.gameLevelChange = true;
                    } else {
                        ((Game) Gdx.app.getApplicationListener()).setScreen(new MenuScreen());
                    }
                }
            }
        });
        menuButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ((Game) Gdx.app.getApplicationListener()).setScreen(new MenuScreen());
            }
        });

        table = new Table();
        table.setFillParent(true);
        // Every cell added after this gets a 240x80 button with 10 pixels of padding on each side.
        table.defaults().size(240, 80).pad(10);
        table.add(continueButton).row();
        table.add(menuButton);
    }

    //Adding it again only moves the same table to the top
    public void pauseMenuAddActor(Stage stage) {
        stage.addActor(table);
    }

    public void pauseMenuClearStage() {
        // remove only detaches the table from its stage and keeps the buttons, so
        // pauseMenuAddActor can show it again.
        table.remove();
    }
}
