/*
 * Robolectric tests of the Android layer around the game. Each test starts a Device and drives it
 * with taps, back presses, pause and resume. It then reads back dialogs, started intents, the
 * banner's layout and the log lines written under the tags Ads, GameHelper, Games and Analytics.
 * Work on the game side runs through onGlThread. waitFor comes between an action and any check of
 * what that action posts or switches. close quits the device after every test, so each test runs
 * from its own launch.
 */
package com.weltato.frog.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.games.Games;
import com.weltato.frog.ScreenId;
import com.weltato.frog.device.Device;
import com.weltato.prefs.Settings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class PlatformTest {
    private Device device;

    /**
     * Runs after each test. device is only set inside the tests, so every test must start one.
     */
    @After
    public void close() {
        device.quit();
    }

    /**
     * Joins the message of each log item for the tag, one per line and in logged order. The result
     * is an empty string when nothing was logged.
     */
    private static String logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.joining("\n"));
    }

    /**
     * The screen switch runs on the GL thread, and the null return satisfies Callable. The 1.5 s
     * wait comes before the caller inspects dialogs or the banner.
     */
    private void showScreen(ScreenId id) {
        device.onGlThread(() -> {
            device.activity.game.switchScreen(id);
            return null;
        });
        device.waitFor(1.5f);
    }

    @Test
    public void launchPinsTheBannerLoadsAdsAndSignsIn() {
        device = Device.start();
        // After a plain launch, the banner is pinned to the parent's bottom edge and visible. Both
        // ad kinds have loaded, sign-in has been logged and no failure dialog is up.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) device.banner().getLayoutParams();
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(View.VISIBLE, device.banner().getVisibility());
        assertTrue(logs("Ads").contains("banner banner ad unit SMART_BANNER loaded"));
        assertTrue(logs("Ads").contains("interstitial interstitial ad unit loaded"));
        assertNotNull(device.activity.tracker);
        assertTrue(logs("GameHelper").contains("signed in as player@example.com"));
        assertNull(device.dialog());
    }

    @Test
    public void launchWithoutPlayServicesShowsTheSignInFailure() {
        // Started with (false, true, null), the arguments this test pairs with missing play
        // services.
        device = Device.start(false, true, null);
        // The GameHelper log must be exactly one message that begins with showFailureDialog. A
        // single line such as "showFailureDialog x" reduces to an empty string, while a second
        // line would leave a newline behind.
        assertEquals("", logs("GameHelper").replaceAll("showFailureDialog.*", ""));
        assertNotNull(device.dialog());
    }

    @Test
    public void scoresOpenTheLeaderboardWhenSignedIn() {
        device = Device.start();
        // The tap lands on the menu's scores control and must start the leaderboard for a result,
        // with the leaderboard id as an extra.
        device.tap(503, 225);
        ShadowActivity.IntentForResult started = device.nextIntent();
        assertEquals(18, started.requestCode);
        assertEquals("best frogs", started.intent.getStringExtra(Games.Leaderboards.EXTRA_LEADERBOARD_ID));
    }

    @Test
    public void scoresWithoutAnAccountShowTheSignInFailure() {
        device = Device.start(true, false, null);
        // The launch failure dialog is dismissed first, so the later check sees a new dialog
        // raised by the tap.
        device.pressDialog(AlertDialog.BUTTON_POSITIVE);
        assertNull(device.dialog());
        device.tap(503, 225);
        // Without an account, the same tap starts nothing and raises the failure dialog again.
        assertNull(device.nextIntent());
        assertNotNull(device.dialog());
    }

    @Test
    public void backOnTheMenuAsksBeforeClosing() {
        device = Device.start();
        device.back();
        assertEquals("Do you want to close the game?", shadowOf(device.dialog()).getMessage().toString());
        // The negative button only closes the dialog, and the activity keeps running.
        device.pressDialog(AlertDialog.BUTTON_NEGATIVE);
        assertNull(device.dialog());
        assertFalse(device.activity.isFinishing());

        device.back();
        // The positive button both finishes the activity and kills the process.
        device.pressDialog(AlertDialog.BUTTON_POSITIVE);
        assertTrue(device.activity.isFinishing());
        assertTrue(org.robolectric.shadows.ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void achievementsReachGamesOnlyWhenSignedInAndAreLogged() {
        device = Device.start();
        int[] values = {80, 256, 512, 10000, 43690, 60074, 51882, 65535, 64250};
        // Each value goes in with first argument 4 and must yield its own Games message and an
        // Analytics event named after the value.
        for (int value : values) device.activity.game.getCallbacks().setValue(4, value);
        device.waitFor(0.1f);
        Set<String> unlocked = new HashSet<>();
        // The set drops repeats, so matching the number of values means every value logged a
        // different message.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Games")) unlocked.add(item.msg);
        assertEquals(values.length, unlocked.size());
        for (int value : values) assertTrue(logs("Analytics").contains("category=service  action= ach" + value));

        // Once every account is removed across a pause and resume, the same calls must log nothing
        // under Games.
        shadowOf(AccountManager.get(device.activity)).removeAllAccounts();
        device.pause();
        device.resume();
        ShadowLog.clear();
        for (int value : values) device.activity.game.getCallbacks().setValue(4, value);
        assertEquals("", logs("Games"));
    }

    @Test
    public void ratePromptAtEveryThirdReturnToTheMenu() {
        device = Device.start();
        device.onGlThread(() -> {
            // Both settings are written on the GL thread. A count of 3 with isRated false makes
            // the next switch to the menu ask for a rating.
            Settings.getInstance().setInteger("screenCount", 3);
            Settings.getInstance().setBoolean("isRated", false);
            return null;
        });
        showScreen(ScreenId.MENU);
        assertEquals("Rate now", device.dialog().getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // Declining starts no intent.
        device.pressDialog(AlertDialog.BUTTON_NEGATIVE);
        assertNull(device.dialog());
        assertNull(device.nextIntent());

        // After a decline the prompt stays away for two menu switches and returns on the third.
        showScreen(ScreenId.MENU);
        showScreen(ScreenId.MENU);
        assertNull(device.dialog());
        showScreen(ScreenId.MENU);
        // Accepting stores isRated as true and starts a view of the market details URI.
        device.pressDialog(AlertDialog.BUTTON_POSITIVE);
        assertTrue(Settings.getInstance().getBoolean("isRated", false));
        assertEquals("market://details?id=com.example.frog", device.nextIntent().intent.getDataString());

        device.onGlThread(() -> {
            // Once the game is rated, even a count of 9 brings no prompt.
            Settings.getInstance().setInteger("screenCount", 9);
            return null;
        });
        showScreen(ScreenId.MENU);
        assertNull(device.dialog());
    }

    @Test
    public void bannerFollowsTheScreensAndInterstitialsReload() {
        device = Device.start();
        showScreen(ScreenId.GAME);
        // The game screen hides the banner, and loading a banner again does not show it there.
        // Only the return to the menu makes it visible.
        assertEquals(View.INVISIBLE, device.banner().getVisibility());
        device.activity.adManager.loadBanner();
        device.waitFor(0.1f);
        assertEquals(View.INVISIBLE, device.banner().getVisibility());
        showScreen(ScreenId.MENU);
        assertEquals(View.VISIBLE, device.banner().getVisibility());

        ShadowLog.clear();
        // This callback call shows an interstitial. Its log line must come first, followed at once
        // by the reload line.
        device.activity.game.getCallbacks().getValue(7);
        device.waitFor(0.1f);
        assertTrue(logs("Ads").startsWith("interstitial shown and closed\ninterstitial interstitial ad unit loaded"));
    }

    @Test
    public void analyticsSendsCategoryAndActionAndDropsOtherMessages() {
        device = Device.start();
        ShadowLog.clear();
        // run is called directly rather than posted. The expected line keeps the spaces on both
        // sides of the colon in "menu : open", and the message without a separator adds nothing to
        // the log.
        new AnalyticsEventRunnable(device.activity, "menu : open").run();
        new AnalyticsEventRunnable(device.activity, "no separator").run();
        assertEquals("UA-00000000-0 event category=menu  action= open", logs("Analytics"));
    }
}
