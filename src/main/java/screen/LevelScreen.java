/*
 * Level-select screen. Each show() builds a stage holding a background image and a paged
 * ScrollPanel of five picture buttons, and hide() disposes that stage and the skin. Buttons 2 and
 * 3 start one shared GameScreen at levels 1 and 7 by calling InitResources before setScreen, so
 * the multiplexer and bodies exist when GameScreen.show() runs. The other buttons have no
 * listener.
 */
package screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import handlers.Assets;
import handlers.ScrollPanel;

public class LevelScreen extends AbstractScreen {
    private Camera camera;
    private Stage stage;
    private Table container;
    private Image bg;
    private String text;
    private int unlocked;
    private Skin skin;
    /**
     * One GameScreen is created with this screen and reused for every click, so its world, player
     * and flag persist between starts.
     */
    private GameScreen gameScreen=new GameScreen();
    @Override
    public void show() {
        super.show();
        camera = new OrthographicCamera(1280, 720);
        stage = new Stage(new StretchViewport(1280, 720, camera));

        TextureAtlas atlas = new TextureAtlas(Gdx.files.internal("otherFiles/uiskin.atlas"));
        skin = new Skin(Gdx.files.internal("otherFiles/uiskin.json"), atlas);

        bg =new Image(Assets.res.getTexture("levelSelectBg"));

        // These named drawables must be in the skin before the loop below, because
        // getLevelButtonBg looks them up by name.
        skin.add("levelSelectBg",new Texture("ui/levelSelectBg.png"));
        skin.add("bgFarm",new Texture("otherFiles/trainingLevel.png"));
        skin.add("bgDesert",new Texture("otherFiles/helloweenlevel.png"));
        skin.add("bgJungle",new Texture("otherFiles/desertLevel.png"));
        skin.add("bgLocked",new Texture("otherFiles/locked.png"));
        skin.add("bgIce",new Texture("otherFiles/ice.png"));
        skin.add("bgFactory",new Texture("otherFiles/factory.png"));


        // The stage takes all input directly, replacing whatever processor the previous screen
        // installed.
        Gdx.input.setInputProcessor(stage);


        container = new Table();

        stage.addActor(bg);
        stage.addActor(container);

        // Makes the table fill the 1280x720 stage so the scroll panel can expand to it.
        container.setFillParent(true);

        ScrollPanel scroll = new ScrollPanel();
        scroll.setFlingTime(0.25f);
        scroll.setPageSpacing(40);
        // Runs 1 to 5 across the loop, giving each page one button numbered by its position.
        int c=1;

        for(int l=0; l<5; l++){
            Table levels = new Table();
            levels.defaults().pad(0, 40, 0, 40);
            levels.row();

            levels.add(getLevelButtonBg(c++)).expand();

            scroll.addPage(levels);
        }

        container.add(scroll).expand().fill();
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(152 / 255f, 152 / 255f, 152 / 255f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Advances actors using the frame time from Gdx.graphics rather than the delta parameter.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {
        // show() builds them anew
        stage.dispose();
        // Both are rebuilt by the next show().
        skin.dispose();
    }

    @Override
    public void dispose() {
        super.dispose();
    }

    /**
     * Clearing the up and down drawables leaves only the stacked image and number visible. A level
     * outside 1 to 5 gets no image or label, only the row and the name.
     */
    public Button getLevelButtonBg(int level) {
        final Button button = new Button(skin);
        Button.ButtonStyle style = button.getStyle();
        style.down = null;
        style.up = null;

        Label label = new Label(Integer.toString(level), skin);
        label.setAlignment(Align.center);

        switch(level){
            case 1:
                button.stack(new Image(skin.getDrawable("bgFarm")), label).expand().fill(); break;
            case 2:
                button.stack(new Image(skin.getDrawable("bgDesert")), label).expand().fill();
                button.addListener(new ClickListener(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // InitResources must run before setScreen, since GameScreen.show()
                        // installs the multiplexer that this call creates.
                        gameScreen.InitResources(1);
                        ((Game) Gdx.app.getApplicationListener()).setScreen(gameScreen);
                    }
                }); //Button to start the game at level 1
                break;
            case 3:
                button.stack(new Image(skin.getDrawable("bgJungle")), label).expand().fill();
                button.addListener(new ClickListener(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        gameScreen.InitResources(7);
                        ((Game) Gdx.app.getApplicationListener()).setScreen(gameScreen);
                    }
                }); //Button to start the game at level 7
                break;
            case 4:
                button.stack(new Image(skin.getDrawable("bgIce")), label).expand().fill(); break;
            case 5:
                button.stack(new Image(skin.getDrawable("bgFactory")), label).expand().fill(); break;
        }

        button.row();

        // Names the button "Level" plus its number.
        button.setName("Level" + Integer.toString(level));

        return button;
    }
}
