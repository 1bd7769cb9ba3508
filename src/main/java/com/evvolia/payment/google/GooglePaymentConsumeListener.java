/*
 * Receives the results of consume requests made through IabHelper; GooglePayment holds it as
 * mConsumeFinishedListener, and the callback ignores both arguments.
 */
package com.evvolia.payment.google;

import com.evvolia.util.google.util.IabHelper;
import com.evvolia.util.google.util.IabResult;
import com.evvolia.util.google.util.Purchase;

public class GooglePaymentConsumeListener implements IabHelper.OnConsumeFinishedListener {
    @Override
    public void onConsumeFinished(Purchase purchase, IabResult result) {
    }
}
