/*
 * End-to-end tests that start the real game through Play and drive it with clicks, drags and keys.
 * They then check the current screen, GameScreen's static level and state, the life bar's width
 * and the block list. Each test opens the level select from the menu and drags its pages to reach
 * a level card; the cards named Level2 and Level3 must start levels 1 and 7.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import org.junit.Test;

import handlers.Keycode;
import handlers.ScrollPanel;
import screen.GameScreen;
import screen.GameScreen.gamestate;
import screen.LevelScreen;
import screen.MenuScreen;

public class GameTest {
    /**
     * Turns a block's key id into the text of its on-screen button, so a test can click the button
     * that clears that block.
     */
    private Keycode keycode = new Keycode();

    @Test
    public void menuPlayOpensLevelSelectThatSettlesOnTheNearestPage() throws Throwable {
        Play.run(play -> {
            assertTrue(play.game.getScreen() instanceof MenuScreen);
            play.click("Play");
            assertTrue(play.game.getScreen() instanceof LevelScreen);
            // The scroll panel is taken as the first child of the stage's second actor; after an
            // 800-pixel drag to the left and release, it must settle at 1320.
            ScrollPanel scroll = (ScrollPanel) ((Group) play.stage().getActors().get(1)).getChild(0);
            play.drag(1100, 300);
            assertEquals(1320, scroll.getScrollX(), 0.5f);
        });
    }

    @Test
    public void cardsStartLevelsOneAndSevenAndBackOpensTheMenu() throws Throwable {
        Play.run(play -> {
            play.click("Play");
            // A drag from 1200 to -120 brings the next card into reach; two such drags reach
            // Level3.
            play.drag(1200, -120);
            Image card = (Image) ((Group) ((Group) play.stage().getRoot().findActor("Level2")).getChild(0)).getChild(0);
            play.click("Level2");
            // A handle of 0 means the card's texture has been disposed by the time the level
            // starts.
            assertEquals(0, ((TextureRegionDrawable) card.getDrawable()).getRegion().getTexture().getTextureObjectHandle());
            assertTrue(play.game.getScreen() instanceof GameScreen);
            assertEquals(1, GameScreen.currentLvl);
            assertEquals(gamestate.play, GameScreen.currentState);

            play.key(Keys.BACK);
            assertTrue(play.game.getScreen() instanceof MenuScreen);
            play.click("Play");
            play.drag(1200, -120);
            play.drag(1200, -120);
            play.click("Level3");
            assertEquals(7, GameScreen.currentLvl);
            assertEquals(gamestate.play, GameScreen.currentState);
        });
    }

    @Test
    public void matchingKeyClearsTheFrontBlockAndTheSeventhMissLoses() throws Throwable {
        Play.run(play -> {
            play.click("Play");
            play.drag(1200, -120);
            play.click("Level2");
            assertEquals(15, play.blocks().size);
            // Clicks the key whose text matches the front block's key; the removal shows after one
            // more frame.
            play.click("" + keycode.getKeycode(play.blocks().first().getBlockchar()));
            play.frames(1);
            assertEquals(14, play.blocks().size);

            // Key 26 is never on a block.
            Actor lifeBar = play.stage().getActors().first();
            float full = lifeBar.getWidth();
            // The first miss leaves the bar full and the second takes a seventh off, since
            // LifeIndicator gives (8 - 2) / 7 = 6/7 at life 2.
            play.click(",");
            assertEquals(full, lifeBar.getWidth(), 0.5f);
            play.click(",");
            assertEquals(full * 6 / 7, lifeBar.getWidth(), 0.5f);
            assertEquals(14, play.blocks().size);
            // Misses three to six keep the state at play; the seventh switches it to losed.
            for (int miss = 3; miss <= 6; miss++) {
                play.click(",");
            }
            assertEquals(gamestate.play, GameScreen.currentState);
            play.click(",");
            assertEquals(gamestate.losed, GameScreen.currentState);
        });
    }

    @Test
    public void enemyCatchesTheRunnerAndMenuOpensTheMenu() throws Throwable {
        Play.run(play -> {
            play.click("Play");
            play.drag(1200, -120);
            play.click("Level2");
            // Sleeps 1.1 s of real time, then steps at most 300 frames of 1/30 s, stopping as soon
            // as the state leaves play.
            Thread.sleep(1100);
            for (int i = 0; i < 300 && GameScreen.currentState == gamestate.play; i++) {
                play.frames(1);
            }
            assertEquals(gamestate.losed, GameScreen.currentState);
            play.click("Menu");
            assertTrue(play.game.getScreen() instanceof MenuScreen);
        });
    }

    @Test
    public void passingTheFlagCompletesAndContinueLoadsTheNextLevelUntilTheLast() throws Throwable {
        Play.run(play -> {
            play.click("Play");
            play.drag(1200, -120);
            play.drag(1200, -120);
            play.click("Level3");
            // Each of levels 7 to 11 is cleared by typing every block, run until completed and
            // continued; Continue on level 11 must open the menu instead.
            for (int level = 7; level <= 11; level++) {
                assertEquals(level, GameScreen.currentLvl);
                while (play.blocks().size > 0) {
                    play.click("" + keycode.getKeycode(play.blocks().first().getBlockchar()));
                }
                Thread.sleep(1100);
                for (int i = 0; i < 400 && GameScreen.currentState == gamestate.play; i++) {
                    play.frames(1);
                }
                assertEquals(gamestate.completed, GameScreen.currentState);
                play.click("Continue");
                // One frame lets the game screen act on the level-change flag and load the next
                // level.
                play.frames(1);
            }
            assertTrue(play.game.getScreen() instanceof MenuScreen);
        });
    }

    @Test
    public void minimizingPausesUntilContinue() throws Throwable {
        Play.run(play -> {
            play.click("Play");
            play.drag(1200, -120);
            play.click("Level2");
            // Pausing the application, as minimising does, must leave the level paused after
            // resume until Continue is clicked.
            play.game.pause();
            play.game.resume();
            assertEquals(gamestate.paused, GameScreen.currentState);
            play.click("Continue");
            assertEquals(gamestate.play, GameScreen.currentState);
        });
    }

    @Test
    public void arrowKeysChangeTheLevelWithinOneToEleven() throws Throwable {
        Play.run(play -> {
            play.click("Play");
            play.drag(1200, -120);
            play.click("Level2");
            // LEFT on level 1 stays at 1 and eleven RIGHT presses stop at 11, so the arrow keys
            // keep the level within 1 to 11.
            play.key(Keys.LEFT);
            assertEquals(1, GameScreen.currentLvl);
            for (int i = 0; i < 11; i++) {
                play.key(Keys.RIGHT);
            }
            assertEquals(11, GameScreen.currentLvl);
            // A level change still pending from Continue on level 10 reloads level 11
            GameScreen.gameLevelChange = true;
            Thread.sleep(1100);
            play.frames(1);
            // After the reload the level has 15 blocks, and LEFT still steps down to 10.
            assertEquals(15, play.blocks().size);
            play.key(Keys.LEFT);
            assertEquals(10, GameScreen.currentLvl);
        });
    }
}
