package com.evvolia.payment.google;

public class GooglePaymentInventoryListener implements
		IabHelper.QueryInventoryFinishedListener {

	@Override
	public void onQueryInventoryFinished(IabResult result, Inventory inventory) {

	}
}
