/*
 * Wraps one shared rewarded-video ad. The constructor stores the activity and two unit IDs,
 * registers itself as the listener and starts loading with the ADX ID. If a load fails while the
 * ADX ID is in use, loading switches to the regular ID. After each close, the ad reloads with
 * whichever ID is current. The static methods work only once an instance exists, since the ad
 * object and activity are static and set by the constructor. They report readiness and reward
 * amounts to native code through NativeVideoSet and NativeVideoReward.
 */
package com.evvolia.util;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class AdmobReward implements RewardedVideoAdListener {
    public static final boolean DEBUG = false;
    private static final String TAG = "AdmobReward";// @"어드모브 동영상"
    /**
     * Static so the static methods can post work to this activity's UI thread; each new instance
     * overwrites it.
     */
    public static Activity        activity;            // 동영상을 띄우기 위해 필요한 메인 액티비티
    protected String mRewardAdmobUnitId;               // 보통 애드몹
    protected String mADXRewardAdmobUnitId;            // ADX
    /**
     * Starts true in the constructor and is cleared only on a failed load, so one ADX failure
     * moves every later load to the regular ID.
     */
    boolean bADXID_ON;
    /**
     * Set in onRewarded and cleared in onRewardedVideoAdClosed, so the success toast is posted at
     * most once per rewarded viewing.
     */
    private boolean bRewardDone = false;
    /**
     * Static and replaced by each new instance; the static methods act on the most recently
     * created one.
     */
    private static RewardedVideoAd mRewardedVideoAd; // 동영상 광고 객체를 관리한다.

    public static native int NativeVideoSet(boolean ready);// @"동영상 광고 준비 상태를 네이티브로 전송한다."
    public static native int NativeVideoReward(int amount);// @"동영상 광고 보상을 네이티브로 전송한다."

    public AdmobReward(Activity activity, String rewardAdmobUnitId,
            String adxRewardAdmobUnitId) {
        AdmobReward.activity = activity;
        mRewardAdmobUnitId = rewardAdmobUnitId;// @"보통광고 아이디"
        mADXRewardAdmobUnitId = adxRewardAdmobUnitId;// @"ADX광고 아이디"
        bADXID_ON = true;// @"ADX 아이디로 먼저 시도한다."
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadADXRewardedVideoAd();// @"동영상 광고 불러오기"
    }

    /**
     * Always returns true. The actual readiness reaches native code later through NativeVideoSet,
     * once the UI thread runs the check, and nothing is sent if no instance has been created.
     */
    public static boolean getAdmobRewardState() {
        if (mRewardedVideoAd != null) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    LogUtils.logDebug("", "4888  " + mRewardedVideoAd.isLoaded());// @"로드 상태"
                    if (mRewardedVideoAd.isLoaded()) NativeVideoSet(true);
                    else NativeVideoSet(false);
                }
            });
        }
        return true;
    }

    private void loadADXRewardedVideoAd() {
        if (mRewardedVideoAd != null) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    // Skips the request while an ad is already loaded, so repeated calls do not
                    // start another load.
                    if (!mRewardedVideoAd.isLoaded()) {
                        LogUtils.logDebug("", "733   " + mADXRewardAdmobUnitId);
                        mRewardedVideoAd.loadAd(mADXRewardAdmobUnitId, new AdRequest.Builder().build());

                    }
                }
            });
        }
    }

    private void loadRewardedVideoAd() {
        LogUtils.logDebug("", "700  ");
        if (mRewardedVideoAd != null) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    if (!mRewardedVideoAd.isLoaded()) {
                        LogUtils.logDebug("", "8777   " + mRewardAdmobUnitId);
                        mRewardedVideoAd.loadAd(mRewardAdmobUnitId, new AdRequest.Builder().build());

                    }
                }
            });
        }
    }

    /**
     * Shows nothing if no ad is loaded yet; readiness can be checked first through
     * getAdmobRewardState.
     */
    public static void showVideoAd() {
        LogUtils.logDebug("", "833  ");
        if (mRewardedVideoAd != null) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    if (mRewardedVideoAd.isLoaded()) {
                        mRewardedVideoAd.show();
                    }
                }
            });
        }
    }

    public void destroy() {
        if (mRewardedVideoAd != null) mRewardedVideoAd.destroy(activity);
    }

    @Override
    public void onRewarded(RewardItem reward) {
        LogUtils.logDebug("", "103  ");
        bRewardDone = true;
        // Passes the reward amount to native code; the flag set above tells the close handler that
        // a reward was earned.
        AdmobReward.NativeVideoReward(reward.getAmount());
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Reloads right after close so the next show has an ad ready; for example, after one ADX
        // failure the regular ID is used here.
        if (bADXID_ON) {
            loadADXRewardedVideoAd();
        } else loadRewardedVideoAd();
        if (bRewardDone) {
            bRewardDone = false;// @"보상 처리 여부 초기화"
            try {
                // The toast is posted only when onRewarded ran. Any exception from posting is
                // swallowed.
                activity.runOnUiThread(new AdmobRewardToast());// @"성공 토스트 표시" (UI 스레드에서 처리)
            } catch (Exception e) {
            }
        }
    }

    /**
     * A failure on the regular ID starts no new load here, because the flag is already false.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        if (bADXID_ON) {// @"ADX 광고 로드에 실패하면 보통광고 아이디로 다시 불러오기를 시도한다."
            bADXID_ON = false;
            loadRewardedVideoAd();
        }
    }

    @Override
    public void onRewardedVideoAdLoaded() {// @"광고가 장전되었다."
    }

    @Override
    public void onRewardedVideoAdOpened() {// @"광고가 열렸다."
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoCompleted() {
    }

    /**
     * Forwards the activity lifecycle to the ad object, using the static activity set by the
     * constructor.
     */
    public void pause() {
        if (mRewardedVideoAd != null) mRewardedVideoAd.pause(activity);
    }

    public void resume() {
        LogUtils.logDebug("", "150  ");
        if (mRewardedVideoAd != null) mRewardedVideoAd.resume(activity);
    }
}
