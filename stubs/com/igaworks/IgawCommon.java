package com.igaworks;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.igaworks.interfaces.DeferredLinkListener;

/**
 * Stand-in for the IGAWorks attribution SDK. No attribution server is here: sessions are only
 * logged, and the deferred-deeplink listener is kept for whoever answers in the server's place.
 */
public class IgawCommon {
    private static final String TAG = "IgawCommon";
    public static DeferredLinkListener deferredLinkListener;

    public static void startApplication(Context context) {
        Log.i(TAG, "startApplication");
    }

    public static void startSession(Activity activity) {
        Log.i(TAG, "startSession");
    }

    public static void endSession() {
        Log.i(TAG, "endSession");
    }

    public static void setDeferredLinkListener(Context context, DeferredLinkListener listener) {
        deferredLinkListener = listener;
    }
}
