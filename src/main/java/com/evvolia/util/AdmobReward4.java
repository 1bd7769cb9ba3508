/*
 * Runnable with an empty run body; posting it has no effect.
 */
package com.evvolia.util;

public class AdmobReward4 implements Runnable {
    @Override
    public void run() {
    }
}
