// Stand-in for Google Play Games services (not served by any registry here): achievements and
// leaderboard scores are recorded in the log, for the account of the client that sends them.
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Games {
    static final String TAG = "Games";

    private Games() {
    }

    public static final class Achievements {
        private Achievements() {
        }

        public static void unlock(GoogleApiClient client, String id) {
            // Only logs; the real call records the unlock with the Play Games server.
            Log.i(TAG, "unlock achievement " + id + " for " + client.getAccountName());
        }
    }

    public static final class Leaderboards {
        public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
        public static final String EXTRA_LEADERBOARD_ID = "com.google.android.gms.games.LEADERBOARD_ID";

        private Leaderboards() {
        }

        public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            // Only logs; no score reaches a leaderboard.
            Log.i(TAG, "submit score " + score + " to " + leaderboardId + " for " + client.getAccountName());
        }

        public static Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
            return new Intent(ACTION_SHOW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
        }
    }
}
