package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

/**
 * Stand-in for Google Mobile Ads' banner view. No ad server is here: each call is only logged.
 */
public class AdView extends FrameLayout {
    private static final String TAG = "AdView";
    private String mAdUnitId;

    public AdView(Context context) {
        super(context);
    }

    /**
     * The size is ignored, whereas the real AdView measures itself to it.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        Log.i(TAG, "loadAd " + mAdUnitId);
    }

    public void pause() {
        Log.i(TAG, "pause");
    }

    public void resume() {
        Log.i(TAG, "resume");
    }

    public void destroy() {
        Log.i(TAG, "destroy");
    }
}
