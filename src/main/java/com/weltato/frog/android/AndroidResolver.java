/*
 * Translates the game's numeric requests into FrogActivity calls: getValue codes 3, 6 and 7 show
 * the leaderboard, info dialog and interstitial, while setValue codes 2, 4, 5 and 8 submit a
 * score, unlock an achievement, set ad visibility or open a URL. Both return null.
 */
package com.weltato.frog.android;

import android.content.Intent;
import android.net.Uri;

import com.weltato.frog.EventHandler;

public class AndroidResolver implements EventHandler {

    FrogActivity activity;

    public AndroidResolver(FrogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object getValue(int what) {
        switch (what) {
            case 3:
                activity.showLeaderboard();
                break;

            case 6:
                activity.showInfoDialog();
                break;

            case 7:
                activity.showInterstitial();
                break;

            // Any other getValue code closes the app through CloseAppTask on the UI thread, unless
            // the activity is already finishing.
            default:
                if (!activity.isFinishing()) {
                    activity.runOnUiThread(new CloseAppTask(activity));
                }
                break;
        }

        return null;
    }

    @Override
    public final Object setValue(int what, Object value) {
        switch (what) {
            case 2:
                // value must match each case's cast type, or a ClassCastException is thrown.
                activity.submitScore((Integer) value);
                break;
            case 4:
                activity.unlockAchievement((Integer) value);
                break;
            case 5:
                activity.setAdsVisible((Boolean) value);
                break;
            case 8:
                String url = (String) value;
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                break;
            default:
                break;
        }
        return null;
    }
}
