/*
 * Robolectric tests of play on the game screen. Each test launches a Device and reaches a
 * GameScreen through play, which sets the first flag and then taps PLAY. Helpers read or change
 * game state inside gl calls and let time pass with until or waitFor. Rows keep spawning and the
 * frog keeps jumping, so tests pin the scene down first: keepAfloat stocks lifebuoys, holdFrog
 * stops the frog on its pad, and spawnedOnScreen removes every other spawned actor before it
 * returns a target. Assertions then read the score, ammo, bonus, popups and flags, and the text
 * from device.screen().
 */
package com.weltato.frog.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.View;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.weltato.frog.ScreenId;
import com.weltato.frog.actors.ColorBar;
import com.weltato.frog.actors.DraggableImage;
import com.weltato.frog.actors.LinkButton;
import com.weltato.frog.actors.Orientation;
import com.weltato.frog.actors2.FrogActor;
import com.weltato.frog.actors2.FrogSprite;
import com.weltato.frog.actors2.MenuFrog;
import com.weltato.frog.actors2.SpecialFrog;
import com.weltato.frog.actors2.StaticFrog;
import com.weltato.frog.actors2.TouchCodes;
import com.weltato.frog.device.Device;
import com.weltato.prefs.Settings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    private Device device;

    @Before
    public void launch() {
        // A new device for every test, quit again in close.
        device = Device.start();
    }

    @After
    public void close() {
        device.quit();
    }

    private <T> T gl(Callable<T> call) {
        // Runs the callable through device.onGlThread and hands back its result. Every access to
        // game objects in these tests goes through here.
        return device.onGlThread(call);
    }

    private void until(BooleanSupplier condition, float seconds) {
        // The condition is checked before each 0.05 s wait, so a condition that is already true
        // costs no time. With seconds set to 2, the loop fails after about 41 waits, once waited
        // passes 2.
        for (float waited = 0; !condition.getAsBoolean(); waited += 0.05f) {
            if (waited > seconds) fail("waited " + seconds + " s in vain");
            device.waitFor(0.05f);
        }
    }

    /** Taps PLAY and returns the game screen once it takes input. */
    private GameScreen play(boolean first) {
        // The first setting is written before the tap, because it decides whether the tutorial
        // holds the new game.
        gl(() -> {
            Settings.getInstance().setBoolean("first", first);
            return null;
        });
        device.tap(502, 385);
        // The switch takes time, so the test polls for up to 2 s until the stage is a GameStage.
        until(() -> device.stage() instanceof GameStage, 2);
        return ((GameStage) device.stage()).screen;
    }

    /** Three lifebuoys, so that the frog does not end the game by falling. */
    private void keepAfloat(GameScreen screen) {
        gl(() -> {
            for (int i = 0; i < 3; i++) screen.frog.addBonus();
            return null;
        });
    }

    /** Keeps the frog resting on its pad, so that no landing adds to the score between taps. */
    private void holdFrog(GameScreen screen) {
        DraggableImage pad = pad(screen);
        // The check and clearActions run in the same GL call, so no frame passes between seeing
        // the pad fixed and stopping the frog. The poll continues for up to 3 s while the pad is
        // still draggable.
        until(() -> gl(() -> {
            if (pad.draggable) return false;
            screen.frog.clearActions();
            return true;
        }), 3);
    }

    private DraggableImage pad(GameScreen screen) {
        return gl(() -> {
            // Returns the first DraggableImage among the stage's top-level actors, or null when
            // there is none.
            for (Actor actor : screen.gameStage.getActors()) if (actor instanceof DraggableImage) return (DraggableImage) actor;
            return null;
        });
    }

    private int spawned(GameScreen screen) {
        return gl(() -> count(screen));
    }

    private static int count(GameScreen screen) {
        int count = 0;
        // Only FrogActor children count, so a LinkButton popup in the spawner is left out. Callers
        // run this on the GL thread, as spawned and the jump test do.
        for (Actor actor : screen.waveSpawner.getChildren()) if (actor instanceof FrogActor) count++;
        return count;
    }

    /** Spawns rows until an actor of the kind is well on screen, with nothing over its centre. */
    private FrogActor spawnedOnScreen(GameScreen screen, Predicate<Actor> kind) {
        // Each of the 40 rounds is a check, then a new row, then a 0.4 s wait.
        for (int i = 0; i < 40; i++) {
            FrogActor found = gl(() -> {
                // toArray copies the children, so removing actors inside this loop does not
                // disturb the iteration.
                for (Actor actor : screen.waveSpawner.getChildren().toArray(Actor.class)) {
                    Vector2 centre = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
                    Actor hit = screen.gameStage.hit(centre.x, centre.y, true);
                    // isAscendantOf is true both for the actor itself and for any parent of the
                    // hit actor. So a target counts only when nothing else is topmost at its
                    // centre, and only while that centre lies between x 300 and 1000.
                    if (kind.test(actor) && centre.x > 300 && centre.x < 1000 && hit != null && actor.isAscendantOf(hit)) {
                        // The others go uncounted, so that none drifts over the target between taps.
                        for (Actor other : screen.waveSpawner.getChildren().toArray(Actor.class)) {
                            if (other instanceof FrogActor && other != actor) {
                                ((FrogActor) other).setDone(true);
                                other.remove();
                            }
                        }
                        return (FrogActor) actor;
                    }
                }
                return null;
            });
            if (found != null) return found;
            gl(() -> {
                // Flies about to leave are let go without counting as missed, and a fall is caught.
                for (Actor actor : screen.waveSpawner.getChildren()) {
                    if (actor instanceof FrogActor && actor.getX() < 300) ((FrogActor) actor).setDone(true);
                }
                while (screen.frog.getBonus() < 2) screen.frog.addBonus();
                // spawnAndScroll with these arguments adds a new row, the same call other tests
                // use to bring in actors on demand.
                screen.waveSpawner.spawnAndScroll(0, 1, Interpolation.linear);
                return null;
            });
            device.waitFor(0.4f);
        }
        throw new AssertionError("nothing of that kind came");
    }

    private void tapActor(Actor actor) {
        // The centre is read on the GL thread, but the tap itself is sent from the test thread.
        Vector2 centre = gl(() -> actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
        device.tap(centre.x, centre.y);
    }

    private String popup(GameScreen screen) {
        return gl(() -> {
            // Returns the label text of the first LinkButton in the spawner, where the points
            // popup sits, or null when there is none.
            for (Actor actor : screen.waveSpawner.getChildren()) if (actor instanceof LinkButton) return ((LinkButton) actor).label.getText().toString();
            return null;
        });
    }

    private void gameOver(GameScreen screen) {
        // Allows up to 8 s for the game to end, then waits another 0.1 s before the caller reads
        // the game over screen.
        until(() -> screen.gameOver, 8);
        device.waitFor(0.1f);
    }

    @Test
    public void tutorialHoldsTheFirstGameUntilATouch() {
        GameScreen screen = play(true);
        // The help image is the Image whose texture is 300 wide. Its texture is kept so the test
        // can check later that the touch disposed of it.
        Texture help = gl(() -> {
            for (Actor actor : screen.gameStage.getActors()) {
                if (actor instanceof Image && ((Image) actor).getDrawable() instanceof TextureRegionDrawable
                        && ((TextureRegionDrawable) ((Image) actor).getDrawable()).getRegion().getTexture().getWidth() == 300) {
                    return ((TextureRegionDrawable) ((Image) actor).getDrawable()).getRegion().getTexture();
                }
            }
            return null;
        });
        // Before any touch, the screen is not updating and the frog stays at the same y for 1.5 s.
        assertFalse(screen.updating);
        float y = screen.frog.getY();
        device.waitFor(1.5f);
        assertEquals(y, screen.frog.getY(), 0);

        device.tap(568, 320);
        assertTrue(screen.updating);
        assertFalse(Settings.getInstance().getBoolean("first", true));
        // A handle of 0 after the tap shows the help texture was disposed, along with first now
        // being false.
        assertEquals(0, help.getTextureObjectHandle());

        gl(() -> {
            // A second game started from this state updates at once, because first is now false.
            screen.game.switchScreen(ScreenId.GAME);
            return null;
        });
        until(() -> ((GameStage) device.stage()).screen != screen, 2);
        assertTrue(((GameStage) device.stage()).screen.updating);
    }

    @Test
    public void padDragsOnlyInFlightLandingsScoreAndMissesEndTheGame() {
        GameScreen screen = play(false);
        DraggableImage pad = pad(screen);
        // While the frog is not in flight, a drag leaves the pad at x 70.
        device.drag(180, 63, 400, 63);
        assertEquals(70, pad.getX(), 0);

        until(() -> pad.draggable, 3);
        // Each pass grips the pad 110 in and drags it from x + 110 to target + 110, so the pad
        // moves by target − x. The loop stops once a landing leaves the pad undraggable.
        while (pad.draggable && !screen.gameOver) {
            float x = gl(() -> pad.getX());
            float target = gl(() -> screen.frog.getX()) + 20;
            device.drag(x + 110, 63, target + 110, 63);
        }
        assertFalse(screen.gameOver);
        // The landing under the frog leaves the score at 50 with the game still running.
        assertEquals(50, screen.frog.getScore());
        until(() -> pad.draggable, 3);

        gl(() -> {
            // onSelect(LIFEBUOY) gives a lifebuoy. After the missed landing the bonus is 0 and the
            // game goes on, so the fall used it up.
            screen.onSelect(Orientation.LIFEBUOY);
            return null;
        });
        // The pad goes to the far right, out of reach of the landing.
        float x = gl(() -> pad.getX());
        device.drag(x + 110, 63, 1130, 63);
        until(() -> !pad.draggable, 3);
        assertEquals(0, screen.frog.getBonus());
        assertFalse(screen.gameOver);
        // No fly is left to be missed before the frog falls.
        gl(() -> {
            screen.waveSpawner.clearChildren();
            return null;
        });

        // The next fall, with no lifebuoy left, ends the game with the water message.
        gameOver(screen);
        assertTrue(device.screen().contains("\"You've fallen into the water!\""));
    }

    @Test
    public void tappedFliesScoreAndShowTheirPoints() {
        GameScreen screen = play(false);
        holdFrog(screen);
        gl(() -> {
            screen.waveSpawner.setLevel(3);
            return null;
        });

        // Comparing getClass picks the plain FrogSprite and excludes any subclass. One tap on it
        // adds 20 and pops up "20".
        FrogActor fly = spawnedOnScreen(screen, actor -> actor.getClass() == FrogSprite.class);
        long score = screen.frog.getScore();
        tapActor(fly);
        assertEquals(score + 20, screen.frog.getScore());
        assertEquals("20", popup(screen));

        FrogActor armoured = spawnedOnScreen(screen, actor -> actor instanceof MenuFrog);
        score = screen.frog.getScore();
        // The first tap on a MenuFrog adds nothing, and the second adds 60 and pops up "60".
        tapActor(armoured);
        assertEquals(score, screen.frog.getScore());
        tapActor(armoured);
        assertEquals(score + 60, screen.frog.getScore());
        assertEquals("60", popup(screen));

        FrogActor golden = spawnedOnScreen(screen, actor -> actor instanceof SpecialFrog);
        gl(() -> {
            // useAmmo runs first, and the sum of ammo and bonus read after it is the base for the
            // one item the SpecialFrog drops, whichever of BOMB or LIFEBUOY that item is.
            screen.frog.useAmmo();
            return null;
        });
        int items = screen.frog.getAmmo() + screen.frog.getBonus();
        score = screen.frog.getScore();
        tapActor(golden);
        // Catching it adds 500 without ending the game.
        assertEquals(score + 500, screen.frog.getScore());
        assertEquals("500", popup(screen));
        assertEquals(items + 1, screen.frog.getAmmo() + screen.frog.getBonus());
        assertFalse(screen.gameOver);
    }

    @Test
    public void waspsEndTheGame() {
        GameScreen screen = play(false);
        // The two wasp kinds are told apart by comparing getSlot() with the TouchCodes constants.
        tapActor(spawnedOnScreen(screen, actor -> actor instanceof StaticFrog && ((StaticFrog) actor).getSlot() == TouchCodes.WASP));
        gameOver(screen);
        assertTrue(device.screen().contains("\"Wasp has been eaten!\""));

        // The tap at 835,185 on the game over screen starts a new GameScreen, which is then used
        // for the dark wasp.
        device.tap(835, 185);
        until(() -> ((GameStage) device.stage()).screen != screen, 2);
        GameScreen next = ((GameStage) device.stage()).screen;
        tapActor(spawnedOnScreen(next, actor -> actor instanceof StaticFrog && ((StaticFrog) actor).getSlot() == TouchCodes.DARK_WASP));
        gameOver(next);
        assertTrue(device.screen().contains("\"Dark Wasp has been eaten!\""));
    }

    @Test
    public void flyLeavingTheScreenIsAMissEvenWhenReusedFromThePool() {
        GameScreen screen = play(false);
        keepAfloat(screen);
        FrogActor fly = spawnedOnScreen(screen, actor -> actor.getClass() == FrogSprite.class);
        // Each of the three rounds pushes the same fly object off screen, and only the third miss
        // ends the game.
        for (int miss = 1; miss <= 3; miss++) {
            // The fly is pooled. After its removal it has no parent, so rows are spawned until the
            // spawner takes this exact object back; in the first round it is already in place.
            while (fly.getParent() != screen.waveSpawner) {
                gl(() -> {
                    screen.waveSpawner.spawnAndScroll(0, 1, Interpolation.linear);
                    return null;
                });
            }
            gl(() -> {
                // At x -500 the fly is past the left edge, and 0.1 s later it must have been
                // removed.
                fly.setX(-500);
                return null;
            });
            device.waitFor(0.1f);
            assertNull(fly.getParent());
            assertEquals(miss == 3, screen.gameOver);
        }
        assertTrue(device.screen().contains("\"You have missed 3 flies!\""));
    }

    @Test
    public void bombClearsTheSpawnedActorsForTenPointsEach() {
        GameScreen screen = play(false);
        holdFrog(screen);
        gl(() -> {
            // onSelect(BOMB) supplies the bomb and a new row gives it targets. After 0.6 s the 130
            // by 70 button has slid in at y 10.
            screen.onSelect(Orientation.BOMB);
            screen.waveSpawner.spawnAndScroll(0, 1, Interpolation.linear);
            return null;
        });
        device.waitFor(0.6f);
        assertTrue(device.screen().contains("ImageButton at 1001,10 size 130x70 \"bomb_button\""));

        int actors = spawned(screen);
        long score = screen.frog.getScore();
        // 1066,45 is the button's centre: 1001 + 130 / 2 and 10 + 70 / 2.
        device.tap(1066, 45);
        assertEquals(0, spawned(screen));
        // Every FrogActor is cleared at 10 points each, so 7 actors would add 70, and ammo drops
        // to 0. The popup survives because it is no FrogActor.
        assertEquals(score + 10L * actors, screen.frog.getScore());
        assertEquals(0, screen.frog.getAmmo());
        assertNotNull("the popup label stays", popup(screen));
        device.waitFor(0.6f);
        // Another 0.6 s later the button rests at y -70, a full button height below the edge.
        assertTrue(device.screen().contains("ImageButton at 1001,-70 size 130x70 \"bomb_button\""));
    }

    @Test
    public void jumpsRaiseTheLevelToFourRows() {
        GameScreen screen = play(false);
        keepAfloat(screen);
        // Both moves and all three counts run in one GL call, so no frame can add or remove actors
        // between them.
        int[] rows = gl(() -> {
            int before = count(screen);
            screen.onMove(0, 0.5f, 10, Interpolation.fade);
            int low = count(screen) - before;
            screen.onMove(0, 0.5f, 200, Interpolation.fade);
            return new int[] {low, count(screen) - before - low};
        });
        // The move with 10 as its third argument adds 3 actors, and the one with 200 adds 4.
        assertEquals(3, rows[0]);
        assertEquals(4, rows[1]);
    }

    @Test
    public void backPausesAndTheAppComesBackPaused() {
        GameScreen screen = play(false);
        keepAfloat(screen);
        // Back pauses the game and swaps in the pause stage with EXIT and Return. The tap at
        // 572,225 resumes play.
        device.back();
        assertTrue(screen.paused);
        assertSame(screen.pauseStage, device.stage());
        String shown = device.screen();
        assertTrue(shown.contains("\"EXIT\"") && shown.contains("\"Return\""));
        device.tap(572, 225);
        assertFalse(screen.paused);
        assertSame(screen.gameStage, device.stage());

        // The background texture is kept so its handle can be compared across the app pause.
        Texture background = gl(() -> ((TextureRegionDrawable) ((Image) screen.gameStage.getActors().first()).getDrawable()).getRegion().getTexture());
        device.pause();
        device.resume();
        device.waitFor(0.2f);
        // After the app resumes, the game is still paused. The old background texture has handle 0
        // while the current one has a non-zero handle, so the background was reloaded.
        assertTrue(screen.paused);
        assertSame(screen.pauseStage, device.stage());
        assertEquals(0, background.getTextureObjectHandle());
        assertNotEquals(0, (int) gl(() -> ((TextureRegionDrawable) ((Image) screen.gameStage.getActors().first()).getDrawable()).getRegion().getTexture().getTextureObjectHandle()));
        // The rebuilt red flash stays just above the background, under the frog.
        assertTrue(gl(() -> screen.gameStage.getActors().get(1) instanceof ColorBar));

        // The other pause choice, at 464,325, leads back to the menu.
        device.tap(464, 325);
        until(() -> device.stage() instanceof MenuStage, 2);
    }

    @Test
    public void gameOverShowsScoresAndLeadsToRestartOrMenuWithInterstitials() {
        gl(() -> {
            // A best of -1 makes any score a new best, and adCount 1 sets where the interstitial
            // count starts.
            Settings.getInstance().setInteger("best", -1);
            Settings.getInstance().setInteger("adCount", 1);
            return null;
        });
        GameScreen screen = play(false);
        gameOver(screen);
        long score = screen.frog.getScore();
        String shown = device.screen();
        // The screen shows the previous best, -1, while the stored best becomes this score, which
        // is also the first thing submitted under Games.
        assertTrue(shown, shown.contains("\"You've fallen into the water!\"") && shown.contains("Your score : " + score) && shown.contains("Highscore : -1"));
        assertEquals(score, Settings.getInstance().getInteger("best", -1));
        assertTrue(ShadowLog.getLogsForTag("Games").get(0).msg.startsWith("submit score " + score + " to best frogs"));
        assertEquals(View.VISIBLE, device.banner().getVisibility());

        ShadowLog.clear();
        device.tap(835, 185);
        until(() -> ((GameStage) device.stage()).screen != screen, 2);
        // From adCount 1, a restart raises the count to 2 and shows no ad. The next restart resets
        // it to 0 and shows an interstitial.
        assertEquals(2, Settings.getInstance().getInteger("adCount", 0));
        assertTrue(ShadowLog.getLogsForTag("Ads").isEmpty());
        GameScreen second = ((GameStage) device.stage()).screen;
        gameOver(second);
        device.tap(835, 185);
        until(() -> ((GameStage) device.stage()).screen != second, 2);
        assertEquals(0, Settings.getInstance().getInteger("adCount", -1));
        assertEquals("interstitial shown and closed", ShadowLog.getLogsForTag("Ads").get(0).msg);

        GameScreen third = ((GameStage) device.stage()).screen;
        gameOver(third);
        ShadowLog.clear();
        // The tap at 335,185 leads from the game over screen to the menu, and this path also shows
        // an interstitial.
        device.tap(335, 185);
        until(() -> device.stage() instanceof MenuStage, 2);
        assertEquals("interstitial shown and closed", ShadowLog.getLogsForTag("Ads").get(0).msg);
        // The 1 s wait passes on the menu before play taps PLAY again.
        device.waitFor(1);

        GameScreen fourth = play(false);
        gameOver(fourth);
        ShadowLog.clear();
        // Back on the game over screen also returns to the menu with an interstitial.
        device.back();
        until(() -> device.stage() instanceof MenuStage, 2);
        assertEquals("interstitial shown and closed", ShadowLog.getLogsForTag("Ads").get(0).msg);
    }
}
