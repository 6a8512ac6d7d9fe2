/*
 * Robolectric tests of the menu. They tap at fixed points, wait out the slides, and check the
 * positions of the drawer and the credits panel, the music and sound settings, and the intents
 * that the credit links start. Positions are read on the GL thread through at, and
 * menuThemePlaying reaches SoundManager's private menuTheme by reflection.
 */
package com.weltato.frog.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.badlogic.gdx.audio.Music;
import com.weltato.frog.device.Device;
import com.weltato.frog.util.SoundManager;
import com.weltato.prefs.Settings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private Device device;
    private MenuScreen menu;

    @Before
    public void launch() {
        device = Device.start();
        // The launch ends on a MenuStage, and its menu field gives access to the drawer and the
        // credits panel.
        menu = ((MenuStage) device.stage()).menu;
    }

    @After
    public void close() {
        device.quit();
    }

    private float[] at(com.badlogic.gdx.scenes.scene2d.Actor actor) {
        // Returns {x, y}, read on the GL thread.
        return device.onGlThread(() -> new float[] {actor.getX(), actor.getY()});
    }

    private boolean menuThemePlaying() throws Exception {
        // Reads the private field by reflection, so a rename of menuTheme makes this throw.
        Field theme = SoundManager.class.getDeclaredField("menuTheme");
        theme.setAccessible(true);
        return ((Music) theme.get(SoundManager.getInstance())).isPlaying();
    }

    @Test
    public void splashGivesWayToTheTitleMenu() {
        String screen = device.screen();
        // Each expected label is matched together with its quotes in the screen text.
        for (String shown : new String[] {"\"Frog\"", "\"and\"", "\"Fly\"", "\"PLAY\"", "\"Settings\"", "\"Scores\"", "\"credits_button\""}) {
            assertTrue(shown + " in\n" + screen, screen.contains(shown));
        }
    }

    @Test
    public void settingsDrawerSwitchesMusicAndSoundAndSlidesAway() throws Exception {
        // After 0.8 s the settings drawer stands at y 180, within 1, and the menu theme is
        // playing.
        device.tap(486, 305);
        device.waitFor(0.8f);
        assertEquals(180, at(menu.drawer)[1], 1);
        assertTrue(menuThemePlaying());

        // Each switch is tapped twice, so music and sound end as they began. The music switch also
        // stops and restarts the theme.
        device.tap(614, 400);
        assertFalse(Settings.getInstance().getBoolean("music", true));
        assertFalse(menuThemePlaying());
        device.tap(614, 400);
        assertTrue(Settings.getInstance().getBoolean("music", false));
        assertTrue(menuThemePlaying());
        device.tap(614, 260);
        assertFalse(Settings.getInstance().getBoolean("sound", true));
        device.tap(614, 260);

        // Closing slides the drawer to minus its own height, fully below the screen.
        device.tap(479, 180);
        device.waitFor(0.5f);
        assertEquals(-menu.drawer.getHeight(), at(menu.drawer)[1], 1);

        device.tap(486, 305);
        // Opening the credits while the drawer is out, then tapping elsewhere, sends both away:
        // the drawer goes below the screen and the panel goes to x minus its width.
        device.tap(175, 570);
        device.waitFor(0.8f);
        device.tap(900, 100);
        device.waitFor(0.5f);
        assertEquals(-menu.drawer.getHeight(), at(menu.drawer)[1], 1);
        assertEquals(-menu.creditsPanel.getWidth(), at(menu.creditsPanel)[0], 1);
    }

    @Test
    public void creditsPanelOpensItsLinksAndSlidesOut() {
        device.tap(175, 570);
        device.waitFor(0.6f);
        // After 0.6 s the credits panel rests at 0,440.
        assertEquals(0, at(menu.creditsPanel)[0], 1);
        assertEquals(440, at(menu.creditsPanel)[1], 1);

        String[] links = {
            "http://www.freesound.org/people/artist-one/sounds/88020/",
            "http://www.freesound.org/people/artist-two/sounds/223006/#",
            "http://creativecommons.org/licenses/by/3.0/legalcode",
            "http://creativecommons.org/licenses/by-nc/3.0/legalcode"};
        float[][] places = {{53, 545}, {53, 465}, {205, 545}, {205, 465}};
        // Each tap must start an ACTION_VIEW intent for the link at the same index.
        for (int i = 0; i < links.length; i++) {
            device.tap(places[i][0], places[i][1]);
            ShadowActivity.IntentForResult started = device.nextIntent();
            assertEquals(Intent.ACTION_VIEW, started.intent.getAction());
            assertEquals(links[i], started.intent.getDataString());
        }

        device.tap(405, 550);
        device.waitFor(0.5f);
        // Closing slides the panel up to y 640.
        assertEquals(640, at(menu.creditsPanel)[1], 1);
    }
}
