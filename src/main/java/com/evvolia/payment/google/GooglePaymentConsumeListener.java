package com.evvolia.payment.google;

public class GooglePaymentConsumeListener implements IabHelper.OnConsumeFinishedListener {
    @Override
    public void onConsumeFinished(Purchase purchase, IabResult result) {
    }
}
