/*
 * Shows a single Play button on a stage that stretches a 1280x720 virtual area to the window. The
 * stage is built in show, gets all input from then on and is disposed in hide, so each visit to
 * the menu gets a fresh stage.
 */
package screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import handlers.Assets;

public class MenuScreen extends AbstractScreen {
    private Stage stage;

    @Override
    public void show() {
        stage = new Stage(new StretchViewport(1280, 720));

        TextButton playButton = new TextButton("Play", Assets.gameStateSkin);
        // This scales only the label's font; the button's size comes from its table cell.
        playButton.getLabel().setFontScale(2, 2);
        playButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ((Game) Gdx.app.getApplicationListener()).setScreen(new LevelScreen());
            }
        });

        Table table = new Table();
        table.setFillParent(true);
        table.add(playButton).size(300, 100);
        stage.addActor(table);

        // Without this the button gets no touches; it replaces whatever processor the previous
        // screen set.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0.2f, 0.2f, 0.2f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stage.act(delta);
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height);
    }

    @Override
    public void hide() {
        stage.dispose();
    }
}
