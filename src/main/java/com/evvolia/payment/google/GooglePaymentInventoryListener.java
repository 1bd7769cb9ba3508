/*
 * Receives the results of the queryInventoryAsync calls that GooglePayment and
 * GooglePaymentSetupListener make through mGotInventoryListener; the callback does nothing with
 * them.
 */
package com.evvolia.payment.google;

import com.evvolia.util.google.util.IabHelper;
import com.evvolia.util.google.util.IabResult;
import com.evvolia.util.google.util.Inventory;

public class GooglePaymentInventoryListener implements
		IabHelper.QueryInventoryFinishedListener {

	@Override
	public void onQueryInventoryFinished(IabResult result, Inventory inventory) {

	}
}
