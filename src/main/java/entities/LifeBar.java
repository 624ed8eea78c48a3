package entities;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import handlers.Assets;

public class LifeBar {
    private Image bar;

    //Puts the bar at the top left of the stage
    public LifeBar(Stage stage) {
        bar = new Image(Assets.res.getTexture("lifebar"));
        bar.setPosition(10, stage.getHeight() - bar.getHeight() - 10);
        stage.addActor(bar);
    }

    /**
     * Full at 1, a seventh shorter for each step up to 7, where the game is lost.
     */
    public void LifeIndicator(Stage stage, int life) {
        bar.setWidth(bar.getPrefWidth() * (8 - life) / 7);
    }
}
