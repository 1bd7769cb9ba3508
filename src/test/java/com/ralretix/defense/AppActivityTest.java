/*
 * Starts AppActivity under Robolectric and asserts on shared static fields and on the log lines
 * that the ad and analytics classes on the test classpath write under their own tags. The tests
 * cover startup wiring, lifecycle calls passed on to ads and analytics, sound resume held back
 * until the screen unlocks, the power key, rewarded-video fallback, the consent dialog and
 * deferred deeplinks. Static fields such as AppActivity.activity and JniMethods.mxAdmobReward are
 * shared across activities, so each test reads them right after building its own.
 */
package com.ralretix.defense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;

import com.evvolia.util.AdmobReward;
import com.evvolia.util.JniMethods;
import com.igaworks.IgawCommon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * Log lines the rewarded-video class writes when it loads each of the two rewarded unit ids
     * that init_admob passes.
     */
    private static final String ADX_UNIT = "loadAd /6499/example/rewarded";
    private static final String NORMAL_UNIT = "loadAd ca-app-pub-3940256099942544/5224354917";

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static List<String> rewardedLoads() {
        List<String> loads = logs("RewardedVideoAd");
        // Keeps only load entries, so pause and destroy lines do not change the expected load
        // sequence.
        loads.removeIf(message -> !message.startsWith("loadAd"));
        return loads;
    }

    /**
     * The game's start, as the README runs it: create as task root, then pause, resume, destroy.
     * A second instance that is not the task root skips setup but still resumes and pauses.
     */
    @Test
    public void startsAsTaskRoot() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity activity = controller.get();
        assertSame(activity, AppActivity.activity);
        assertSame(activity, JniMethods.activity);
        // The banner from createAd is built on this activity.
        assertSame(activity, JniMethods.mxAdmob.getContext());
        assertSame(activity, AdmobReward.activity);
        assertTrue(activity.moreManager != null);
        // The activity holds a wake lock while it lives, and destroy releases it.
        assertTrue(activity.lock.isHeld());
        // A first start with no stored consent shows the consent dialog.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ActivityController<AppActivity> second = Robolectric.buildActivity(AppActivity.class);
        shadowOf(second.get()).setIsTaskRoot(false);
        second.setup().pause();
        assertSame(activity, AppActivity.activity);
        controller.pause().resume().pause().stop().destroy();
        assertFalse(activity.lock.isHeld());
    }

    @Test
    public void lockScreenDefersSoundUntilUnlock() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity activity = controller.get();
        controller.pause();
        // Pausing the activity passes pause on to the banner and the rewarded ad, and ends the
        // analytics session.
        assertTrue(logs("AdView").contains("pause"));
        assertTrue(logs("RewardedVideoAd").contains("pause"));
        assertTrue(logs("IgawCommon").contains("endSession"));

        // Restricted input mode stands for a locked screen, so resume holds back the sound and
        // waits for the user to unlock.
        shadowOf(activity.getSystemService(KeyguardManager.class)).setinRestrictedInputMode(true);
        controller.resume();
        Intent present = new Intent(Intent.ACTION_USER_PRESENT);
        assertTrue(activity.bPauseContinue);
        // While waiting, the activity has one receiver registered for ACTION_USER_PRESENT.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(present).size());
        activity.sendBroadcast(present);
        // Idling the main looper delivers the broadcast. The receiver then clears the flag and
        // unregisters itself.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.bPauseContinue);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(present).isEmpty());

        controller.pause().stop().destroy();
        // Destroying the activity passes destroy on to both ads.
        assertTrue(logs("AdView").contains("destroy"));
        assertTrue(logs("RewardedVideoAd").contains("destroy"));
    }

    @Test
    public void powerKeyPausesGameOtherKeysDefault() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // The power key is consumed, so onKeyDown returns true, while other keys fall through to
        // the default handling and return false.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_POWER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_POWER)));
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
    }

    @Test
    public void rewardedVideoFallsBackToNormalUnitAndRewardsOnlyWhenEarned() {
        Robolectric.buildActivity(AppActivity.class).setup();
        // Setup loads only the second unit id.
        assertEquals(List.of(ADX_UNIT), rewardedLoads());
        JniMethods.mxAdmobReward.onRewardedVideoAdClosed();
        // Closing the video without earning a reward shows no toast.
        assertNull(ShadowToast.getTextOfLatestToast());

        JniMethods.mxAdmobReward.destroy();
        JniMethods.mxAdmobReward.onRewardedVideoAdFailedToLoad(3);
        // A load failure after the first unit makes the wrapper load the regular REWARD_UNIT_ID.
        assertEquals(List.of(ADX_UNIT, NORMAL_UNIT), rewardedLoads());
        assertTrue(AdmobReward.getAdmobRewardState());
        AdmobReward.showVideoAd();
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        // Showing the video earns the reward, shows the "Success" toast and starts loading the
        // regular unit again, which adds a third entry.
        assertEquals(List.of(ADX_UNIT, NORMAL_UNIT, NORMAL_UNIT), rewardedLoads());
    }

    @Test
    public void gdprConsentIsAskedOnceAndStored() {
        Robolectric.buildActivity(AppActivity.class).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Mode 0 is MODE_PRIVATE, the same file GdprManager writes.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("gdpr", 0)
                .getBoolean("personalizedAdsConsent", false));
        Robolectric.buildActivity(AppActivity.class).setup();
        // The second start shows no new dialog, so the latest one is still the first.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void deferredDeeplinkOpensBrowsableView() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Calls the listener the activity registered with IgawCommon, as if a deferred link had
        // arrived.
        IgawCommon.deferredLinkListener.onReceiveDeeplink("https://example.com/event?id=7");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertEquals(Uri.parse("https://example.com/event?id=7"), intent.getData());
    }
}
