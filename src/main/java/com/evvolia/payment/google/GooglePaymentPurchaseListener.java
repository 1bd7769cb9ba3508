package com.evvolia.payment.google;

public class GooglePaymentPurchaseListener implements
		IabHelper.OnIabPurchaseFinishedListener {

	@Override
	public void onIabPurchaseFinished(IabResult result, Purchase purchase) {

	}
}
