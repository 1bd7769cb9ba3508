/*
 * Wraps one listener. Once registered for the purchases-updated action, each matching intent calls
 * receivedBroadcast, and intents with any other action are ignored.
 */
package com.evvolia.util.google.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells its listener when the billing service reports that purchases were updated.
 */
public class IabBroadcastReceiver extends BroadcastReceiver {
	public interface IabBroadcastListener {
		void receivedBroadcast();
	}

	public static final String ACTION = "com.android.vending.billing.PURCHASES_UPDATED";

	private final IabBroadcastListener mListener;

	public IabBroadcastReceiver(IabBroadcastListener listener) {
		mListener = listener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Calling equals on the constant keeps an intent with no action from throwing; such an
		// intent is ignored.
		if (ACTION.equals(intent.getAction())) {
			mListener.receivedBroadcast();
		}
	}
}
