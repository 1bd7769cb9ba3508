/*
 * Keeps one PaymentDatabase in a static field that stays null until initialize runs; each later
 * call replaces it with a fresh instance.
 */
package com.evvolia.payment;

import android.app.Activity;
import android.os.Handler;

/**
 * Opens the purchase records of the charge kind at the game's start. The handler, key and flags
 * are not used here.
 */
public class PaymentManager {
	static PaymentDatabase database;

	public static void initialize(Activity activity, Handler handler, int chargeKind, String base64PublicKey,
			boolean firstFlag, boolean secondFlag) {
		database = new PaymentDatabase(activity, chargeKind);
	}
}
