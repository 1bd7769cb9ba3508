/*
 * Receives purchase-flow results as GooglePayment's mPurchaseFinishedListener; the callback leaves
 * both the result and the purchase unused.
 */
package com.evvolia.payment.google;

import com.evvolia.util.google.util.IabHelper;
import com.evvolia.util.google.util.IabResult;
import com.evvolia.util.google.util.Purchase;

public class GooglePaymentPurchaseListener implements
		IabHelper.OnIabPurchaseFinishedListener {

	@Override
	public void onIabPurchaseFinished(IabResult result, Purchase purchase) {

	}
}
