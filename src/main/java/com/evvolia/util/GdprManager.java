/*
 * Reads a private preferences file and shows the consent dialog only when no answer is stored
 * there. The dialog cannot be dismissed without a choice, and each button writes true or false
 * under one key.
 */
package com.evvolia.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Asks once for the player's consent to personalised ads and stores the answer. Later starts
 * find the answer and ask nothing.
 */
public class GdprManager {
    static final String PREFS_NAME = "gdpr";
    static final String KEY_CONSENT = "personalizedAdsConsent";

    public void init(Activity activity) {
        final SharedPreferences prefs = activity.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
        // The check is for presence, not value, so a stored false also skips the dialog, just as a
        // stored true does.
        if (prefs.contains(KEY_CONSENT)) {
            return;
        }
        // setCancelable(false) keeps back presses and outside touches from closing the dialog, so
        // it closes only through a button, and the button always writes the key.
        new AlertDialog.Builder(activity)
                .setMessage("May we use your data to show you personalised ads?")
                .setCancelable(false)
                .setPositiveButton("Agree", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // apply writes to disk in the background, but the in-memory value is
                        // visible at once, so a contains check right after already sees it.
                        prefs.edit().putBoolean(KEY_CONSENT, true).apply();
                    }
                })
                .setNegativeButton("Disagree", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        prefs.edit().putBoolean(KEY_CONSENT, false).apply();
                    }
                })
                .show();
    }
}
