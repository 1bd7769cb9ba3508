package com.google.android.gms.ads.reward;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for Google Mobile Ads' rewarded video. No ad server is here: loadAd makes the ad
 * loaded and tells the listener; show tells it opened, rewarded (one unit) and closed, and leaves
 * the ad unloaded. Each load is logged with its unit id.
 */
public class RewardedVideoAd {
    private static final String TAG = "RewardedVideoAd";
    private RewardedVideoAdListener mListener;
    private boolean mLoaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        mListener = listener;
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        Log.i(TAG, "loadAd " + adUnitId);
        mLoaded = true;
        // Called before loadAd returns; the real SDK calls back after a network load.
        mListener.onRewardedVideoAdLoaded();
    }

    public void show() {
        // All callbacks fire before show returns; real ones follow the viewer.
        mLoaded = false;
        mListener.onRewardedVideoAdOpened();
        mListener.onRewardedVideoStarted();
        mListener.onRewardedVideoCompleted();
        mListener.onRewarded(new RewardItem() {
            public int getAmount() {
                return 1;
            }
        });
        mListener.onRewardedVideoAdClosed();
    }

    public void pause(Context context) {
        Log.i(TAG, "pause");
    }

    public void resume(Context context) {
        Log.i(TAG, "resume");
    }

    public void destroy(Context context) {
        Log.i(TAG, "destroy");
        mLoaded = false;
    }
}
