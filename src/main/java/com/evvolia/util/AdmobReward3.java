/*
 * Runnable whose run method is empty, so executing it does nothing.
 */
package com.evvolia.util;

public class AdmobReward3 implements Runnable {
    @Override
    public void run() {
    }
}
