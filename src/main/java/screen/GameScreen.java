/*
 * Runs one level of a keyboard-typing runner. A zero-gravity Box2D world holds a ground strip, a
 * goal flag, a player and a trailing enemy, plus fifteen blocks that each carry a random key
 * index. On-screen keyboard buttons remove the front block when their index matches it, and
 * otherwise add a miss to the life bar. InitResources(lvl) must run before show() and render(),
 * because it builds the bodies, the input multiplexer and the keyboard that those methods use.
 * Each frame runs the debug keys, then update() for physics, win/lose checks and level reloads,
 * then drawing. The static currentLvl, currentState and gameLevelChange let code outside this
 * instance read the level and trigger a level change.
 */
package screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import entities.Blocks;
import entities.Enemy;
import entities.Environment;
import entities.Flag;
import entities.KeyboardButton;
import entities.LifeBar;
import entities.PauseMenu;
import entities.Player;

import handlers.Assets;
import handlers.CollisionContactListener;
import handlers.InputHandler;
import handlers.InputProcessorHandler;
import handlers.Keycode;

import java.util.Random;

/**
 * Serves as both the screen and the middle processor of its own input multiplexer, where only
 * keyDown does any work.
 */
public class GameScreen implements Screen, InputProcessor {
    //Gamestates
    public enum gamestate {prestart, play, paused, completed, losed}

    //Levels
    public static int currentLvl;
    //Game state
    public static gamestate currentState;
    /**
     * When true, the next update() reloads the level as currentLvl + 1 (level 11 as itself) and then
     * clears the flag.
     */
    public static boolean gameLevelChange = false;
    //Lifebar
    private int life = 0;
    //Time
    long endPauseTime = 0;
    //Background,Foreground,Middleground
    private Environment backgroundTex, middlegroundTex, foregroundTex;
    //Keyboard
    private Texture keyboardTexture;
    /**
     * Rows hold 10, 9 and 8 buttons (27 in total, ids 0 to 26), so the last slot of row 1 and the
     * last two slots of row 2 stay null.
     */
    private KeyboardButton[][] keyboardButtons;
    //Keysubset
    private Keycode keycode;
    //Player
    private Player player;
    //Enemy
    private Enemy enemy;
    //Menu Pause
    private PauseMenu pauseMenu, levelCompleted;
    //LifeBar
    private LifeBar lifebar;
    //Everything else
    private Stage stage;
    /**
     * Goal marker; update() compares the player's x with it, and its null state also gates the
     * one-time platform and flag creation in InitResources.
     */
    private Flag flag;
    private SpriteBatch batch;
    /**
     * Parallel to blocks: font i draws the label of block i, so both arrays must always be added
     * to, removed from and cleared together.
     */
    private Array<BitmapFont> blockFonts;
    private Array<Blocks> blocks;
    /**
     * Metres per second added to the enemy's x each frame; set per level in InitResources.
     */
    private float enemySpeed;
    /**
     * Contact listener on the world; update() polls it for a player collision and switches to the
     * losing state.
     */
    private CollisionContactListener cl;
    //Camera
    private OrthographicCamera cam, camera;
    //Input Listeners
    private InputProcessor inputProcessorOne, inputProcessorTwo, inputProcessorThree;
    /**
     * Doubles as the marker for one-time setup: while it is null, InitResources builds the life
     * bar, the keyboard image and the processors.
     */
    private InputMultiplexer inputMultiplexer;
    //Activate Collision Detection
    private World world;
    private Box2DDebugRenderer b2dr;


    /**
     * Sets up the batch, two fixed 1280x720 cameras and an empty physics world; no level content
     * exists until InitResources is called.
     */
    public GameScreen() {

        batch = new SpriteBatch();
        cam = new OrthographicCamera();
        cam.setToOrtho(false, 1280, 720);

        camera = new OrthographicCamera();
        camera.setToOrtho(false, 1280, 720);
        stage = new Stage(new StretchViewport(1280, 720, camera));

        // Zero gravity, so bodies move only through the explicit setPosition calls in update();
        // true lets resting bodies sleep.
        world = new World(new Vector2(0, 0), true);
        cl = new CollisionContactListener();
        world.setContactListener(cl);
    }


    public void InitResources(int lvl) {
        // Freezes update() for one second after every (re)load, because update() does nothing
        // while the clock is at or before this time.
        endPauseTime = System.currentTimeMillis() + 1000;
        currentLvl = lvl;

        // For levels 1 to 11 the speed is 0.6 + 0.1 * level (level 4 gives 1.0); any other level
        // keeps the previous value.
        if (currentLvl == 1) {
            enemySpeed = 0.7f;
        } else if (currentLvl == 2) {
            enemySpeed = 0.8f;
        } else if (currentLvl == 3) {
            enemySpeed = 0.9f;
        } else if (currentLvl == 4) {
            enemySpeed = 1.0f;
        } else if (currentLvl == 5) {
            enemySpeed = 1.1f;
        } else if (currentLvl == 6) {
            enemySpeed = 1.2f;
        } else if (currentLvl == 7) {
            enemySpeed = 1.3f;
        } else if (currentLvl == 8) {
            enemySpeed = 1.4f;
        } else if (currentLvl == 9) {
            enemySpeed = 1.5f;
        } else if (currentLvl == 10) {
            enemySpeed = 1.6f;
        } else if (currentLvl == 11) {
            enemySpeed = 1.7f;
        }
        //Flag and Platform
        if (flag == null) {
            // Platform and flag are built only on the first call; createPlatform leaves flag null,
            // so the second check below also passes that time.
            createPlatform();
        }
        if (flag == null) {
            createFlag();
        }
        //Create player
        if (player == null) {
            // The player body is kept across levels; the level-change branch of update() moves it
            // back to the start instead.
            createPlayer();
        }
        //Enemy
        createEnemy();
        //Blocks

        createBlocks(currentLvl);

        //Environment
        createEnvironment(0, Assets.res.getTexture("background" + currentLvl), "background" + currentLvl, 1280, 393);
        // Middle and front layers use a 2560-wide tile, twice the 1280 view used for the
        // background.
        createEnvironment(1, Assets.res.getTexture("middleground" + currentLvl), "mushmiddleground" + currentLvl, 2560, 393);
        createEnvironment(2, Assets.res.getTexture("foreground" + currentLvl), "foreground" + currentLvl, 2560, 55);

        // Processors are added in order: handler, this screen, then the stage. Both this screen's
        // handlers and its unused ones return false, so touches still reach the keyboard buttons
        // on the stage.
        if (inputMultiplexer == null) {
            lifebar = new LifeBar(stage);
            // Starts the life bar display at 1.
            lifebar.LifeIndicator(stage, 1);
            //keyboard image
            keyboardTexture = new Texture(Gdx.files.internal("ui/keyboardDark.png"));
            //initialize the input processors
            inputProcessorOne = new InputProcessorHandler();
            inputProcessorTwo = this;
            inputProcessorThree = stage;
            //Initializing Input Multiplexer for three input processors
            inputMultiplexer = new InputMultiplexer();
            inputMultiplexer.addProcessor(inputProcessorOne);
            inputMultiplexer.addProcessor(inputProcessorTwo);
            inputMultiplexer.addProcessor(inputProcessorThree);
        }
        // Built once. The click listeners read the blocks field at click time, so they act on
        // whatever blocks the latest call created.
        if (keyboardButtons == null) {
            initKeyboard();
        }
        currentState = gamestate.play;
    }


    @Override
    public void show() {
        // Fresh menus each time the screen is shown; only pauseMenu is drawn by render().
        pauseMenu = new PauseMenu();
        levelCompleted = new PauseMenu();
        // Relies on InitResources having run first so the multiplexer exists.
        Gdx.input.setInputProcessor(inputMultiplexer);
        // Routes the Android back key to keyDown instead of letting it close the app.
        Gdx.input.setCatchBackKey(true);
    }

    /**
     * Debug shortcut that steps the level down or up within 1 to 11. At level 3, index 0 reloads
     * level 2; at level 11, index 1 does nothing.
     */
    public void handleInput() {
        if (InputHandler.isPressed(0)) {
            if (currentLvl > 1) {
                InitResources(--currentLvl);
            }
        }
        if (InputHandler.isPressed(1)) {
            if ((currentLvl < 11)) {
                InitResources(++currentLvl);
            }
        }
    }


    public void update(float delta) {
        // Until endPauseTime passes, nothing in this method runs, not even the win/lose checks.
        if (endPauseTime < System.currentTimeMillis()) {
            // Movement and physics run only in play or completed; in the paused, losed and
            // prestart states everything stays still, but the checks below still run.
            if (currentState == gamestate.play || currentState == gamestate.completed) {

                // Six velocity and two position iterations per step.
                world.step(delta, 6, 2);

                for (int i = 0; i < blocks.size; i++)
                    blocks.get(i).update(delta);

                player.update(delta);
                // Player advances 2 m/s regardless of level: at delta 0.016 that is 0.032 m per
                // frame.
                player.setPosition(player.getPosition().x += 2.0 * delta, player.getPosition().y);

                enemy.update(delta);
                // Enemy starts at x 0, 1.5 m behind the player, and advances at the level's
                // enemySpeed.
                enemy.setPosition(enemy.getPosition().x += enemySpeed * delta, enemy.getPosition().y);
            }

            if (cl.getPlayerCollided()) {
                currentState = gamestate.losed;
            }
            // Checked after the collision test, so reaching the flag's x of 23.5 in the same frame
            // as a collision leaves the state completed.
            if (player.getPosition().x >= flag.getPosition().x) {
                currentState = gamestate.completed;
            }
            //Change level
            if (gameLevelChange) {
                // Resets the scrolling camera to the centre of the 1280x720 view before the new
                // level loads.
                cam.position.set(640, 360, 0);
                cam.update();

                //dispose
                world.destroyBody(enemy.getBody());
                // Destroys the bodies that InitResources recreates; the platform, flag and player
                // bodies survive.
                world.destroyBody(backgroundTex.getBody());
                world.destroyBody(middlegroundTex.getBody());
                world.destroyBody(foregroundTex.getBody());
                // Each block body and its font are freed together to keep the two arrays aligned.
                for (int i = 0; i < blocks.size; i++) {
                    world.destroyBody(blocks.get(i).getBody());
                    blockFonts.get(i).dispose();
                }

                blocks.clear();
                blockFonts.clear();

                player.setPosition(1.5f, 3.9f);

                // Level 11 is the last level, so it reloads itself.
                if (currentLvl < 11) {
                    InitResources(++currentLvl);
                } else {
                    InitResources(currentLvl);
                }

                gameLevelChange = false;
                // Clears the flag after the reload so the change happens once.
                currentState = gamestate.play;
            }

            flag.update(delta);

            // Follows the player between 320 and 1600 pixels (metres x 100). At x 5 m the camera
            // centres at 820, keeping the player 320 px left of centre; outside that range the
            // camera stays where it was.
            if (player.getPosition().x * 100 > 320 && player.getPosition().x * 100 < 1600) {
                cam.position.set((player.getPosition().x * 100) + 320, 360, 0);
                cam.update();
            }

        }
    }

    @Override
    public void render(float delta) {
        //DEBUG ON THE INPUTS
        handleInput();

        //Update Input listener
        InputHandler.update();

        //Update game
        update(delta);

        // Clears to mid grey each frame.
        Gdx.gl.glClearColor(152 / 255f, 152 / 255f, 152 / 255f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        //draw background environment
        batch.setProjectionMatrix(camera.combined);
        // Background and keyboard image use the fixed camera, so they do not scroll.
        backgroundTex.render(batch, 0, 330);

        //keyboard background
        batch.begin();
        batch.draw(keyboardTexture, 0, 0);
        batch.end();
        //middleground environment
        batch.setProjectionMatrix(cam.combined);
        // Middle layer, player, enemy, flag, blocks and foreground use the scrolling camera.
        middlegroundTex.render(batch, 0, 330);

        //player draw
        player.render(batch);
        //enemy draw
        enemy.render(batch);

        //FLAG
        flag.render(batch);
        //Blocks
        for (int i = 0; i < blocks.size; i++) {
            // Each block's label is drawn in scrolling-camera pixels, 10 px left of the block
            // centre at a fixed height of 440.
            blocks.get(i).render(batch);

            //font of blocks
            batch.begin();
            blockFonts.get(i).setColor(1f, 1f, 1.3f, 1);
            blockFonts.get(i).getData().setScale(2, 2);
            // The label is the key text that keycode maps from the block's index; the keyboard
            // buttons use the same mapping.
            blockFonts.get(i).draw(batch, "" + keycode.getKeycode(blocks.get(i).getBlockchar()), (blocks.get(i).getPosition().x * 100) - 10, 440);
            batch.end();


        }
        //foreground environment
        foregroundTex.render(batch, 0, 330);

        //stage
        stage.act();
        // The stage (keyboard buttons and life bar) is drawn last so it covers the world.
        stage.draw();


        //pause menu
        if (currentState == gamestate.paused) {
            // Paused, completed and losed all add the same pauseMenu actors; prestart and play
            // clear them.
            batch.setProjectionMatrix(camera.combined);
            pauseMenu.pauseMenuAddActor(stage);
        } else if (currentState == gamestate.completed) {
            batch.setProjectionMatrix(camera.combined);
            pauseMenu.pauseMenuAddActor(stage);
        } else if (currentState == gamestate.losed) {
            batch.setProjectionMatrix(camera.combined);
            pauseMenu.pauseMenuAddActor(stage);
        } else
            pauseMenu.pauseMenuClearStage();

    }

    @Override
    public void resize(int width, int height) {
        // Only the stage viewport follows the window; both cameras keep their 1280x720 projection.
        stage.getViewport().update(width, height);
    }

    @Override
    public void pause() {
        // pause, resume and hide all leave the game paused; in this class only InitResources and
        // the level-change branch set play again.
        currentState = gamestate.paused;
    }

    @Override
    public void resume() {
        currentState = gamestate.paused;
    }

    @Override
    public void hide() {
        currentState = gamestate.paused;
    }

    @Override
    public void dispose() {
        // The fonts are disposed after the world; every font still in blockFonts is released.
        batch.dispose();
        stage.dispose();
        keyboardTexture.dispose();
        world.dispose();
        for (int i = 0; i < blockFonts.size; i++)
            blockFonts.get(i).dispose();
    }

    /**
     * Only stores the level; nothing is built until InitResources runs.
     */
    public void setLevel(int lvl) {
        currentLvl = lvl;
    }

    //index - 0 bg , 1 mid , 2 fore
    private void createEnvironment(int index, Texture texture, String name, int tileWidth, int tileHeight) {
        // Static body placed at y 330 in world units, far above the play bodies near y 3.4 to 3.9.
        // Its box is 25.6 by 7.86 (half extents 12.8 and 3.93). An index other than 0 to 2 creates
        // the body but stores no Environment.
        BodyDef bdef = new BodyDef();
        bdef.position.set(0, 330);
        bdef.type = BodyDef.BodyType.StaticBody;
        Body body = world.createBody(bdef);

        PolygonShape shape = new PolygonShape();
        shape.setAsBox(12.80f, 3.93f);
        FixtureDef fdef = new FixtureDef();
        fdef.shape = shape;
        body.createFixture(fdef).setUserData(name);
        shape.dispose();

        switch (index) {
            case 0:
                backgroundTex = new Environment(body, texture, tileWidth, tileHeight);
                break;
            case 1:
                middlegroundTex = new Environment(body, texture, tileWidth, tileHeight);
                break;
            case 2:
                foregroundTex = new Environment(body, texture, tileWidth, tileHeight);
                break;
        }

        body.setUserData(index);
    }

    /**
     * Static sensor at x 23.5, which reports contacts without blocking anything. Completion itself
     * is decided in update() by comparing x positions, not by this contact.
     */
    private void createFlag() {
        BodyDef bdef = new BodyDef();
        bdef.position.set(23.5f, 3.8f);
        bdef.type = BodyDef.BodyType.StaticBody;
        Body body = world.createBody(bdef);

        PolygonShape shape = new PolygonShape();
        shape.setAsBox(0.50f, 0.70f);
        FixtureDef fdef = new FixtureDef();
        fdef.shape = shape;
        fdef.isSensor = true;

        body.createFixture(fdef).setUserData("Flag");
        shape.dispose();

        flag = new Flag(body, Assets.res.getTexture("flag"));
        body.setUserData(body);

    }

    /**
     * Dynamic 0.4 by 0.8 box at (1.5, 3.9). Its bottom at 3.9 - 0.4 = 3.5 sits exactly on the
     * platform top at 3.4 + 0.1.
     */
    private void createPlayer() {
        BodyDef bdef = new BodyDef();
        FixtureDef fdef = new FixtureDef();
        PolygonShape shape = new PolygonShape();
        //Body
        bdef.position.set(1.5f, 3.9f);
        bdef.type = BodyDef.BodyType.DynamicBody;
        Body body = world.createBody(bdef);
        //Fixture
        shape.setAsBox(0.20f, 0.40f);
        fdef.shape = shape;
        //collision detection
        body.createFixture(fdef).setUserData("player");
        shape.dispose();
        //player
        player = new Player(body, Assets.res.getTexture("player"));

        body.setUserData(player);

    }

    /**
     * Same box as the player, starting at x 0. Texture and constructor arguments change every two
     * levels. For a level outside 1 to 11 no Enemy is built, so the field keeps its previous
     * value.
     */
    private void createEnemy() {
        BodyDef bdef = new BodyDef();
        FixtureDef fdef = new FixtureDef();
        PolygonShape shape = new PolygonShape();
        //Body
        bdef.position.set(0, 3.9f);
        bdef.type = BodyDef.BodyType.DynamicBody;
        Body body = world.createBody(bdef);
        //Fixture
        shape.setAsBox(0.20f, 0.40f);
        fdef.shape = shape;
        //collision detection
        body.createFixture(fdef).setUserData("enemy");
        shape.dispose();
        if ((currentLvl == 1) || (currentLvl == 2)) {
            enemy = new Enemy(body, Assets.res.getTexture("enemy1"), 0.11111111111f, 85, 85);
        } else if ((currentLvl == 3) || (currentLvl == 4)) {
            enemy = new Enemy(body, Assets.res.getTexture("enemy3"), 0.11111111111f, 85, 85);
        } else if ((currentLvl == 5) || (currentLvl == 6)) {
            enemy = new Enemy(body, Assets.res.getTexture("enemy5"), 0.11111111111f, 85, 85);
        } else if ((currentLvl == 7) || (currentLvl == 8)) {
            enemy = new Enemy(body, Assets.res.getTexture("enemy7"), 0.11111111111f, 85, 85);
        } else if ((currentLvl == 9) || (currentLvl == 10)) {
            enemy = new Enemy(body, Assets.res.getTexture("enemy9"), 0.14285715f, 85, 85);
        } else if ((currentLvl == 11)) {
            enemy = new Enemy(body, Assets.res.getTexture("enemy11"), 0.20f, 115, 85);
        }

        body.setUserData(enemy);

    }

    /**
     * Static ground strip 25.6 wide centred at x 0 and 0.2 thick; its top is at y 3.5.
     */
    private void createPlatform() {

        BodyDef bdef = new BodyDef();
        bdef.position.set(0, 3.4f);
        bdef.type = BodyDef.BodyType.StaticBody;
        Body body = world.createBody(bdef);

        PolygonShape shape = new PolygonShape();
        shape.setAsBox(12.80f, .1f);
        FixtureDef fdef = new FixtureDef();
        fdef.shape = shape;
        body.createFixture(fdef).setUserData("ground");
        shape.dispose();

    }

    /**
     * Replaces both arrays with fresh ones. Key ranges are 2 * (level + 1) for levels 1 to 9
     * (level 1 gives indices 0 to 3, level 9 gives 0 to 19), 23 for level 10, and 26 for level 11
     * or anything else. Block i sits at x 3.5 + 1.2i, so block 14 is at 20.3, before the flag at
     * 23.5. The texture name joins the level and one of four variants, for example level 2 variant
     * 3 gives "block23".
     */
    private void createBlocks(int currentLvl) {
        blocks = new Array<Blocks>();
        blockFonts = new Array<BitmapFont>();

        Random random = new Random();
        int randKeyCode;
        for (int i = 0; i < 15; i++) {
            int rand = random.nextInt(4); //random block texture
            // higher levels draw from a larger key range
            if (currentLvl == 1) {
                randKeyCode = random.nextInt(4);
            } else if (currentLvl == 2) {
                randKeyCode = random.nextInt(6);
            } else if (currentLvl == 3) {
                randKeyCode = random.nextInt(8);
            } else if (currentLvl == 4) {
                randKeyCode = random.nextInt(10);
            } else if (currentLvl == 5) {
                randKeyCode = random.nextInt(12);
            } else if (currentLvl == 6) {
                randKeyCode = random.nextInt(14);
            } else if (currentLvl == 7) {
                randKeyCode = random.nextInt(16);
            } else if (currentLvl == 8) {
                randKeyCode = random.nextInt(18);
            } else if (currentLvl == 9) {
                randKeyCode = random.nextInt(20);
            } else if (currentLvl == 10) {
                randKeyCode = random.nextInt(23);
            } else if (currentLvl == 11) {
                randKeyCode = random.nextInt(26);
            } else {
                randKeyCode = random.nextInt(26);
            }
            BodyDef bdef = new BodyDef();
            FixtureDef fdef = new FixtureDef();
            float x = (350 + (i * 120)) / 100f;
            float y = 3.80f;
            bdef.position.set(x, y);
            bdef.type = BodyDef.BodyType.StaticBody;

            Body body = world.createBody(bdef);

            PolygonShape shape = new PolygonShape();
            shape.setAsBox(0.2f, 0.3f);
            fdef.shape = shape;
            body.createFixture(fdef).setUserData("blocks" + i);
            shape.dispose();

            Blocks b = new Blocks(body, Assets.res.getTexture("block" + currentLvl + rand), randKeyCode);
            blockFonts.add(new BitmapFont());
            blocks.add(b);

        }

    }

    /**
     * Lays out 27 buttons whose ids 0 to 26 cover every key index createBlocks can draw. Position
     * is x = 50 + 50i + 117j and y = 246 - 89i; for example, button [1][2] has id 12 and sits at
     * (334, 157).
     */
    private void initKeyboard() {
        keyboardButtons = new KeyboardButton[3][10];
        keycode = new Keycode();
        int index = -1;
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 10 - i; j++) {
                index++;
                keyboardButtons[i][j] = new KeyboardButton("" + keycode.getKeycode(index), Assets.gameStateSkin, "default", index);
                keyboardButtons[i][j].getLabel().setFontScale(2, 2);
                keyboardButtons[i][j].setPosition((50 + (i * 50)) + (j * 107 + (j * 10)), 250 - ((i * 74) + (i * 15) + 4));
                keyboardButtons[i][j].setSize(120, 80);

                // Final copies are needed because the anonymous listener can capture only final
                // locals.
                final int ii = i;
                final int jj = j;

                keyboardButtons[i][j].addListener(new ClickListener() {

                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                            // Clicks after every block has been removed change nothing.
                            if (blocks.size > 0) {

                                // A match removes only the front block, and only in play. In any
                                // other state a match falls through to the miss branch, which
                                // counts a miss unless the state is already losed.
                                if (keyboardButtons[ii][jj].getId() == blocks.get(0).getBlockchar() && currentState == gamestate.play) {
                                    world.destroyBody(blocks.get(0).getBody());
                                    blockFonts.get(0).dispose();
                                    // Identity removal of element 0 shifts the rest down, so the
                                    // next block becomes the target.
                                    blockFonts.removeValue(blockFonts.get(0), true);
                                    blocks.removeValue(blocks.get(0), true);
                                } else {
                                    if (currentState != gamestate.losed) {
                                        //lifebar handling
                                        life++;
                                        lifebar.LifeIndicator(stage, life);
                                        // The seventh miss ends the run; life is not reset by
                                        // InitResources.
                                        if (life == 7) {
                                            currentState = gamestate.losed;
                                        }
                                    }
                                }
                            }
                    }
                });
                stage.addActor(keyboardButtons[i][j]);
            }
        }
    }

    @Override
    public boolean keyDown(int keycode) {
        // Back returns to a new MenuScreen. Returning false passes the key on to the stage.
        if (keycode == Keys.BACK) {
            ((Game) Gdx.app.getApplicationListener()).setScreen(new MenuScreen());
        }
        return false;
    }

    /**
     * This and the remaining handlers return false, so every event continues to the stage
     * processor.
     */
    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchCancelled(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }


}
