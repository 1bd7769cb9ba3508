/*
 * Main game activity that, when created as the task root, hands itself to JniMethods, starts ads,
 * payments, consent and attribution, and holds a full wake lock while in the foreground. Its
 * lifecycle callbacks pause and resume the ad objects, release and reacquire the lock, and end and
 * start IgawCommon sessions. When it is resumed behind the lock screen, it registers
 * UnlockReceiver and sets bPauseContinue, so native sound resumes only after the user unlocks. The
 * flag also tells onPause whether the receiver must be unregistered.
 */
package com.ralretix.defense;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.KeyEvent;

import com.igaworks.IgawCommon;
import com.igaworks.interfaces.DeferredLinkListener;
import com.evvolia.payment.PaymentDatabase;
import com.evvolia.payment.PaymentManager;
import com.evvolia.towerking.MxPlayGameMultiListener;
import com.evvolia.util.CrossManager;
import com.evvolia.util.GdprManager;
import com.evvolia.util.JniMethods;
import com.evvolia.util.MoreManager;
import com.evvolia.util.NativeMethods;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class AppActivity extends Cocos2dxActivity {
    /**
     * Set in onCreate only when this instance is the task root, and JniMethods receives the same
     * reference.
     */
    public static AppActivity activity = null;
    public static final boolean DEBUG_ON = false;
    public static final int RESULT_FAIL = 0;
    public static final int RESULT_SUCCESS = 1;
    private static final String TAG = "TowerKing";
    public boolean bKor;
    /**
     * True exactly while unlockdone is registered: onResume sets it when it registers, and the
     * receiver and onPause rely on it before unregistering.
     */
    public boolean bPauseContinue;
    public CrossManager crossManager;
    public GdprManager gdprManager;
    public MoreManager moreManager;
    public MxPlayGameMultiListener mxPlayGameMultiListener;
    public PowerManager pm;
    protected static Handler handler = null;
    String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
    /**
     * Created with FULL_WAKE_LOCK in onCreate, acquired there and on each resume, and released on
     * each pause and in onDestroy.
     */
    public PowerManager.WakeLock lock = null;
    public boolean bfirst = true;
    BroadcastReceiver unlockdone = new UnlockReceiver();

    static {
        // Loads the native library named MyGame once, when the class is initialized, so native
        // calls made from this activity can be linked.
        try {
            System.loadLibrary("MyGame");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class DeeplinkOpener implements DeferredLinkListener {
        DeeplinkOpener() {
        }

        /**
         * Opens the deferred deep link with a browsable ACTION_VIEW intent; an exception from
         * startActivity, such as no activity matching the URI, is printed rather than thrown.
         */
        public void onReceiveDeeplink(String deeplink) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse(deeplink));
                AppActivity.this.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posted to the GL thread from onCreate so that MoreManager is constructed on the renderer
     * thread.
     */
    private class MoreManagerInitializer implements Runnable {
        MoreManagerInitializer() {
        }

        public void run() {
            AppActivity.this.moreManager = new MoreManager();
        }
    }

    private class UnlockReceiver extends BroadcastReceiver {
        public static final String present = "android.intent.action.USER_PRESENT";

        UnlockReceiver() {
        }

        public void onReceive(Context context, Intent in) {
            // Acts only while a resume is waiting for unlock; unregistering here and clearing the
            // flag keeps onPause from unregistering a second time, which would throw
            // IllegalArgumentException.
            if (in.getAction().equals(Intent.ACTION_USER_PRESENT) && AppActivity.this.bPauseContinue) {
                AppActivity.this.unregisterReceiver(AppActivity.this.unlockdone);
                AppActivity.this.bPauseContinue = false;
                NativeMethods.NativeSetSoundResume();
            }
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @SuppressLint({"ServiceCast", "InvalidWakeLockTag"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A second instance launched on an existing task skips all setup, including the wake lock,
        // so lock stays null and the lock calls in the other callbacks are skipped.
        if (isTaskRoot()) {
            activity = this;
            JniMethods.activity = activity;
            JniMethods.init_admob();
            JniMethods.initFirebase();
            this.bKor = JniMethods.getCountry().equalsIgnoreCase("kr");
            this.bPauseContinue = false;
            // The handler is created on the UI thread and passed to PaymentManager, so anything
            // posted through it runs on the main looper.
            handler = new Handler();
            PaymentManager.initialize(activity, handler, PaymentDatabase.CHARGE_KIND_GOOGLE, this.base64EncodedPublicKey, false, true);
            this.pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            this.lock = this.pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "global");
            this.lock.acquire();
            JniMethods.createAd();
            JniMethods.createMidAd();
            JniMethods.createFullAD();
            ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).getRingerMode();
            this.gdprManager = new GdprManager();
            this.gdprManager.init(this);
            this.crossManager = new CrossManager();
            // runOnGLThread needs the GL surface view; without one, moreManager is never assigned.
            if (getGLSurfaceView() != null) {
                runOnGLThread(new MoreManagerInitializer());
            }
            IgawCommon.startApplication(this);
            IgawCommon.setDeferredLinkListener(this, new DeeplinkOpener());
        }
    }

    protected void onDestroy() {
        if (JniMethods.mxAdmob != null) {
            JniMethods.mxAdmob.destroy();
        }
        if (JniMethods.mxAdmobReward != null) {
            JniMethods.mxAdmobReward.destroy();
        }
        if (this.lock != null) {
            this.lock.release();
        }
        super.onDestroy();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any other key gets the default handling. The power key pauses the native game and is
        // consumed.
        if (keyCode != KeyEvent.KEYCODE_POWER) {
            return super.onKeyDown(keyCode, event);
        }
        NativeMethods.NativeSetPause();
        return true;
    }

    protected void onPause() {
        JniMethods.mxAdmob.pause();
        JniMethods.mxAdmobReward.pause();
        super.onPause();
        if (this.lock != null) {
            this.lock.release();
        }
        // A wait for unlock ends here; onResume registers again if the lock screen is still up.
        if (this.bPauseContinue) {
            unregisterReceiver(this.unlockdone);
        }
        IgawCommon.endSession();
    }

    protected void onResume() {
        super.onResume();
        JniMethods.mxAdmob.resume();
        JniMethods.mxAdmobReward.resume();
        if (this.lock != null) {
            this.lock.acquire();
        }
        if (this.bfirst) {
            this.bfirst = false;
        }
        // For example, if the screen is turned on without unlocking, the receiver is registered,
        // and unlocking later delivers USER_PRESENT, which resumes native sound once.
        if (((KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE)).inKeyguardRestrictedInputMode()) {
            registerReceiver(this.unlockdone, new IntentFilter(Intent.ACTION_USER_PRESENT));
            this.bPauseContinue = true;
        } else {
            this.bPauseContinue = false;
            NativeMethods.NativeSetSoundResume();
        }
        if (getCurrentFocus() != Cocos2dxGLSurfaceView.getInstance()) {
            Cocos2dxGLSurfaceView.getInstance().requestFocus();
        }
        // Paired with endSession in onPause, so each foreground period counts as one session.
        IgawCommon.startSession(this);
    }

    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public static void igaworksendsession() {
    }

    public void onStart() {
        super.onStart();
    }

    public void onStop() {
        super.onStop();
    }

    public static String mxPlayGameMessage(String msg) {
        return "";
    }
}
