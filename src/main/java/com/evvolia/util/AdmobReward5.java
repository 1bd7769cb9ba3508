package com.evvolia.util;

import android.widget.Toast;

// 성공 토스트 표시
public class AdmobReward5 implements Runnable {
    @Override
    public void run() {
        // Needs AdmobReward.activity set by a constructor. Duration 1 equals Toast.LENGTH_LONG.
        Toast.makeText(AdmobReward.activity, "Success", 1).show();
    }
}
