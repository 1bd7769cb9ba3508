package com.evvolia.payment;

import android.app.Activity;
import android.os.Handler;

/**
 * Keeps what the game's start hands over for payments, and opens the purchase records of the
 * charge kind.
 */
public class PaymentManager {
	static Activity activity;
	static Handler handler;
	static int chargeKind;
	static String base64PublicKey;
	static boolean firstFlag;
	static boolean secondFlag;
	static PaymentDatabase database;

	public static void initialize(Activity activity, Handler handler, int chargeKind, String base64PublicKey,
			boolean firstFlag, boolean secondFlag) {
		PaymentManager.activity = activity;
		PaymentManager.handler = handler;
		PaymentManager.chargeKind = chargeKind;
		PaymentManager.base64PublicKey = base64PublicKey;
		PaymentManager.firstFlag = firstFlag;
		PaymentManager.secondFlag = secondFlag;
		database = new PaymentDatabase(activity, chargeKind);
	}
}
