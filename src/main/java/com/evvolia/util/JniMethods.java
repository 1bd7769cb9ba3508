/*
 * Static helpers that all act on the shared activity field, which must be set before any of them
 * runs, since each passes it to an initializer or constructor. init_admob initializes Mobile Ads
 * and builds the rewarded-ad wrapper with both rewarded unit ids. createAd, createMidAd and
 * createFullAD each build an ad and start loading it at once, then keep it in a static field for
 * other code to use.
 */
package com.evvolia.util;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;

import java.util.Locale;

/**
 * Ads, Firebase and device queries for the activity. The ad unit ids are Google's published
 * sample ids.
 */
public class JniMethods {
    private static final String ADMOB_APP_ID = "ca-app-pub-3940256099942544~3347511713";
    private static final String BANNER_UNIT_ID = "ca-app-pub-3940256099942544/6300978111";
    private static final String MID_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";
    private static final String FULL_UNIT_ID = "ca-app-pub-3940256099942544/8691691433";
    private static final String REWARD_UNIT_ID = "ca-app-pub-3940256099942544/5224354917";
    private static final String ADX_REWARD_UNIT_ID = "/6499/example/rewarded";

    /**
     * Set by the activity before any call here; every helper reads it at call time, not at class
     * load.
     */
    public static Activity activity;
    public static AdView mxAdmob;
    public static AdmobReward mxAdmobReward;
    static InterstitialAd mxMidAd;
    static InterstitialAd mxFullAd;

    public static void init_admob() {
        MobileAds.initialize(activity, ADMOB_APP_ID);
        // The rewarded wrapper is built after MobileAds.initialize, with the regular unit id first
        // and the second unit id after it.
        mxAdmobReward = new AdmobReward(activity, REWARD_UNIT_ID, ADX_REWARD_UNIT_ID);
    }

    public static void initFirebase() {
        FirebaseApp.initializeApp(activity);
    }

    public static String getCountry() {
        // Two-letter region of the default locale, such as "US", which follows the device's
        // language settings, not the network or SIM.
        return Locale.getDefault().getCountry();
    }

    /**
     * The banner sits at the bottom of the activity's content.
     */
    public static void createAd() {
        mxAdmob = new AdView(activity);
        mxAdmob.setAdSize(AdSize.SMART_BANNER);
        mxAdmob.setAdUnitId(BANNER_UNIT_ID);
        // addContentView layers the banner over the existing content, rather than replacing it:
        // full width, its own height, pinned to the bottom by the gravity.
        activity.addContentView(mxAdmob, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // The load starts only after the view is in the layout, so the banner appears as soon as
        // an ad arrives.
        mxAdmob.loadAd(new AdRequest.Builder().build());
    }

    public static void createMidAd() {
        mxMidAd = createInterstitial(MID_UNIT_ID);
    }

    public static void createFullAD() {
        mxFullAd = createInterstitial(FULL_UNIT_ID);
    }

    /**
     * Each call builds a new interstitial, so calling createMidAd or createFullAD again replaces
     * the stored ad with a fresh one that loads anew.
     */
    private static InterstitialAd createInterstitial(String adUnitId) {
        InterstitialAd ad = new InterstitialAd(activity);
        ad.setAdUnitId(adUnitId);
        ad.loadAd(new AdRequest.Builder().build());
        return ad;
    }
}
