/*
 * Android host for the game. onCreate checks connectivity and Play services, sets up GameHelper
 * sign-in, embeds the libGDX game view with a banner aligned to the bottom, and creates the ad
 * manager and Analytics tracker. The game reaches this class through AndroidResolver; dialogs, ad
 * visibility changes and banner loads are posted as small Runnables with runOnUiThread. The online
 * and playServicesReady flags are set once in onCreate and checked before every use of gameHelper,
 * which is only created when online.
 */
package com.weltato.frog.android;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weltato.ads.AdManager;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.GameHelper;
import com.weltato.frog.MainGame;
import com.weltato.frog.R;

public class FrogActivity extends AndroidApplication {

    /**
     * Root view holding the game view and banner; it loses focus on pause and asks for it again on
     * resume.
     */
    private RelativeLayout layout;
    private GameHelper gameHelper;

    MainGame game;

    Typeface typeface;
    /**
     * volatile, so a thread other than the one that assigned them sees the current reference.
     */
    volatile AdManager adManager;
    volatile Tracker tracker;

    /**
     * Last requested banner visibility, true until setAdsVisible says otherwise; AdShowRunnable
     * rereads it once the banner loads.
     */
    boolean adsVisible = true;
    private boolean online;
    private boolean playServicesReady;

    final DialogInterface.OnClickListener defaultDialogListener = new CloseAppClickListener(this);
    /**
     * Assigned at the end of onCreate, so it is null before then.
     */
    protected DialogInterface.OnClickListener rateDialogListener;

    /**
     * Ads pause here and resume in onResume, which also queues a fresh banner load.
     */
    @Override
    protected void onPause() {
        super.onPause();

        layout.clearFocus();
        if (adManager != null) {
            adManager.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (adManager != null) {
            adManager.destroy();
        }
    }

    /**
     * Banner loads are posted to the UI thread and skipped while adManager is null.
     */
    private void refreshAd() {
        if (adManager != null) {
            runOnUiThread(new RefreshAdRunnable(this));
        }
    }

    /**
     * Synchronized on the activity; it only posts RateDialogTask with the current resources, so
     * true means posted, not shown.
     */
    public final synchronized boolean showInfoDialog() {
        Resources resources = getResources();
        runOnUiThread(new RateDialogTask(this, resources));

        return true;
    }

    public final void showInterstitial() {
        // The AsyncTask class is loaded first; if that or showing the interstitial throws
        // anything, the error becomes an Analytics event instead of reaching the caller.
        try {
            Class.forName("android.os.AsyncTask");
            if (adManager != null) {
                adManager.showInterstitial();
            }
        } catch (Throwable e) {
            logEvent("android.os.AsyncTask : loadAd");
        }
    }

    public final void showSignInFailure() {
        if (!this.isFinishing()) {
            runOnUiThread(new ShowFailureDialogRunnable(this));
        }
    }

    public final void setAdsVisible(boolean visible) {
        // The flag is stored before the UI change is posted, so AdShowRunnable reads the latest
        // request even if the banner loads later.
        adsVisible = visible;
        runOnUiThread(new AdVisibilityRunnable(this, visible));
    }

    private void logEvent(final String category) {
        // Posted to the UI thread; the runnable drops the message when tracker is null or the text
        // has no colon.
        runOnUiThread(new AnalyticsEventRunnable(this, category));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ConnectivityManager connectivityManager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        // Online means wifi or mobile is available and the active network is connected; for
        // example, wifi available but no connected active network gives false.
        online = ((wifiInfo != null && wifiInfo.isAvailable()) || (mobileInfo != null && mobileInfo.isAvailable()))
                && activeNetwork != null && activeNetwork.isConnected();

        // When offline gameHelper stays null; every later use sits behind the online and
        // playServicesReady check.
        if (online)
            gameHelper = new GameHelper(this, 7);

        playServicesReady = (GooglePlayServicesUtil
                .isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS);

        // Without both, no sign-in is set up and the failure dialog is posted at once.
        if (online && playServicesReady) {
            // Connects on start, tries automatic sign-in at most 3 times, and reports results to
            // SignInListener.
            gameHelper.setConnectOnStart(true);
            gameHelper.setMaxAutoSignInAttempts(3);
            gameHelper.setup(new SignInListener(this));
        } else {
            showSignInFailure();
        }

        layout = new RelativeLayout(this);
        game = new MainGame();
        game.setCallbacks(new AndroidResolver(this));
        // The game view is added before the banner, so the banner is drawn on top of it.
        layout.addView(initializeForView(game));

        setContentView(layout);

        typeface = Typeface.createFromAsset(getAssets(), "fonts/blow.ttf");

        // Created after game because the manager takes it; adManager is never reassigned, so it
        // stays non-null from here on.
        adManager = new AdManager(this, game);
        adManager.setAdSize(AdSize.SMART_BANNER);
        adManager.setBannerAdUnitId(getString(R.string.admob_publisher_id));
        adManager.setInterstitialAdUnitId(getString(R.string.admob_publisher_id_interstitial));

        AdView view = adManager.getBannerView();
        view.setBackgroundColor(getResources().getColor(R.color.color_clear));

        adManager.setAdListener(new AdLoadListener(this));

        // The banner spans the full width at its own height, pinned to the bottom centre.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);

        layout.addView(view, params);

        tracker = GoogleAnalytics
                .getInstance(this).newTracker("UA-00000000-0");

        // onCreate runs on the UI thread, so runOnUiThread loads the banner right away.
        refreshAd();

        try {
            // Same guard as showInterstitial: a failure to load the class or the interstitial is
            // logged rather than thrown.
            Class.forName("android.os.AsyncTask");
            adManager.loadInterstitial();
        } catch (Throwable e) {
            logEvent("android.os.AsyncTask : loadAd");
        }

        rateDialogListener = new RateDialogListener(this);

        view.setBackgroundColor(getResources().getColor(R.color.color_clear));
    }

    @Override
    protected void onStart() {
        // Each start begins a user-initiated sign-in, but only when both checks passed in
        // onCreate.
        if (online && playServicesReady) {
            gameHelper.onStart(this);
            gameHelper.beginUserInitiatedSignIn();
        }
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (layout != null) {
            layout.requestFocus();
        }

        if (adManager != null) {
            adManager.resume();
            refreshAd();
        }

        if (online && playServicesReady) {
            // A helper that is not signed in is stopped and restarted so it tries to connect
            // again.
            if (!gameHelper.isSignedIn()) {
                gameHelper.onStop();
                gameHelper.onStart(this);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (online && playServicesReady)
            gameHelper.onStop();
    }

    /**
     * achievement picks the one to unlock; any unlisted value unlocks the 50-jumps one. Nothing
     * happens when offline or not signed in.
     */
    public final void unlockAchievement(int achievement) {
        if (online && playServicesReady) {
            if (gameHelper.isSignedIn()) {
                // The code is logged as "service : ach" plus the number, such as "service :
                // ach256", before the unlock call.
                logEvent("service : ach" + achievement);
                switch (achievement) {
                    case 10000:
                        Games.Achievements.unlock(gameHelper.getApiClient(), getString(R.string.achievement_10000_points));
                        break;

                    case 512:
                        Games.Achievements.unlock(gameHelper.getApiClient(), getString(R.string.achievement_200_jumps));
                        break;

                    case 256:
                        Games.Achievements.unlock(gameHelper.getApiClient(), getString(R.string.achievement_100_jumps));
                        break;

                    case 64250:
                        Games.Achievements.unlock(gameHelper.getApiClient(), getString(R.string.achievement_canopener));
                        break;

                    case 43690:
                        Games.Achievements.unlock(gameHelper.getApiClient(), getString(R.string.achievement_almost_fell));
                        break;

                    case 60074:
                        Games.Achievements.unlock(gameHelper.getApiClient(), getString(R.string.achievement_bomberfrog));
                        break;

                    case 51882:
                        Games.Achievements.unlock(gameHelper.getApiClient(), getString(R.string.achievement_cristmas));
                        break;

                    case 65535:
                        Games.Achievements.unlock(gameHelper.getApiClient(), getString(R.string.achievement_meanie));
                        break;

                    default:
                        Games.Achievements.unlock(gameHelper.getApiClient(), getString(R.string.achievement_50_jumps));
                }
            }
        }
    }

    /**
     * When signed out, it restarts the helper and begins sign-in, then checks again; if still
     * signed out, the score is not sent and nothing is shown.
     */
    public final void submitScore(int score) {
        if (online && playServicesReady) {
            if (!gameHelper.isSignedIn()) {
                gameHelper.onStop();
                gameHelper.onStart(this);
                gameHelper.beginUserInitiatedSignIn();
            }

            if (gameHelper.isSignedIn()) {
                logEvent("service : score - " + score);
                Games.Leaderboards.submitScore(gameHelper.getApiClient(),
                        getString(R.string.leaderboard_best_frogs), score);
            }
        }
    }

    /**
     * Same sign-in retry as submitScore, but here any failure, including being offline, shows the
     * sign-in failure dialog.
     */
    public final void showLeaderboard() {
        if (online && playServicesReady) {
            if (!gameHelper.isSignedIn()) {
                gameHelper.onStop();
                gameHelper.onStart(this);
                gameHelper.beginUserInitiatedSignIn();
            }

            if (gameHelper.isSignedIn()) {
                logEvent("service : showLeaderboard");
                startActivityForResult(Games.Leaderboards
                        .getLeaderboardIntent(gameHelper.getApiClient(),
                                getString(R.string.leaderboard_best_frogs)), 18);
            } else {
                showSignInFailure();
            }
        } else {
            showSignInFailure();
        }
    }

    /**
     * Sets the typeface and a 20 sp text size on the dialog's three standard buttons and its
     * message view.
     */
    protected static void styleDialog(AlertDialog dialog, Typeface typeface, int size) {
        Button first = dialog.findViewById(android.R.id.button1);
        Button second = dialog.findViewById(android.R.id.button2);
        Button third = dialog.findViewById(android.R.id.button3);
        TextView message = dialog.findViewById(android.R.id.message);

        first.setTypeface(typeface);
        first.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        second.setTypeface(typeface);
        second.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        third.setTypeface(typeface);
        third.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        message.setTypeface(typeface);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
    }
}
