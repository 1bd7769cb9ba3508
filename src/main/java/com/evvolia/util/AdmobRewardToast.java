/*
 * A Runnable whose run shows a long "Success" toast over AdmobReward's static activity.
 */
package com.evvolia.util;

import android.widget.Toast;

// 성공 토스트 표시
public class AdmobRewardToast implements Runnable {
    @Override
    public void run() {
        // Needs AdmobReward.activity set by a constructor.
        Toast.makeText(AdmobReward.activity, "Success", Toast.LENGTH_LONG).show();
    }
}
