/*
 * Shows a non-cancelable agreement dialog on each started activity until the user accepts, and
 * keeps the acceptance in mrgs_gdpr preferences.
 */
package games.my.mrgs.gdpr.internal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;

import games.my.mrgs.gdpr.MRGSGDPR;

public final class GDPR extends MRGSGDPR {
    private static final String KEY_ACCEPTED = "agreement_accepted";
    private Activity showingOn;

    public void onAppStart(Activity activity) {
        // The first app start goes through the same check as every later start.
        onStart(activity);
    }

    public void onStart(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("mrgs_gdpr", 0);
        // showingOn prevents a second dialog on the same activity if it starts again before the
        // user accepts; a different activity gets its own dialog.
        if (prefs.getBoolean(KEY_ACCEPTED, false) || activity == showingOn) {
            return;
        }
        showingOn = activity;
        // The positive button stores acceptance, which makes every later start return early.
        new AlertDialog.Builder(activity)
                .setMessage("Accept the user agreement to play.")
                .setCancelable(false)
                .setPositiveButton("Accept", (dialog, which) -> prefs.edit().putBoolean(KEY_ACCEPTED, true).apply())
                .show();
    }
}
