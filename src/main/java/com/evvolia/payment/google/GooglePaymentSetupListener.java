/*
 * Handles the end of the IabHelper setup that GooglePayment.onCreate starts. On failure it shows
 * an error and, when the "itempirce" extra is true, cancels and finishes the activity. On success
 * it stores the broadcast receiver in the activity's field, so that onDestroy can unregister it.
 * It then runs two inventory queries that both report to mGotInventoryListener.
 */
package com.evvolia.payment.google;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.IntentFilter;

import com.evvolia.util.google.util.IabBroadcastReceiver;
import com.evvolia.util.google.util.IabHelper;
import com.evvolia.util.google.util.IabResult;

import java.util.ArrayList;

public class GooglePaymentSetupListener implements IabHelper.OnIabSetupFinishedListener {
	GooglePayment context;

	public GooglePaymentSetupListener(GooglePayment context) {
		super();
		this.context = context;
	}

	@SuppressLint("ResourceType")
	@Override
	public void onIabSetupFinished(IabResult result) {
		// The extra defaults to false, so without it a failed setup leaves the activity open.
		final boolean itempirce = context.getIntent().getBooleanExtra("itempirce",
				false);
		if (!result.isSuccess()) {
			// Oh noes, there was a problem.
			context.complain(context.getString(R.string.hcp_str_purchase_error));
			if (itempirce) {
				context.setResult(Activity.RESULT_CANCELED);
				context.finish();
			}
			return;
		}

		// Important: Dynamically register for broadcast messages about updated
		// purchases. We register
		// the receiver here instead of as a <receiver> in the Manifest because
		// we always want to listen for updates (e.g. refunds).
		context.mBroadcastReceiver = new IabBroadcastReceiver(context);
		IntentFilter broadcastFilter = new IntentFilter(
				"com.android.vending.billing.PURCHASES_UPDATED");
		context.registerReceiver(context.mBroadcastReceiver, broadcastFilter);
		// Stays null unless "itempirce" is true, in which case the "itemIds" extra supplies the
		// extra SKUs.
		ArrayList<String> moreSkus = null;
		// IAB is fully set up. Now, let's get an inventory of stuff we own.
		if (itempirce) {
			context.showSpinner();
			moreSkus = context.getIntent().getStringArrayListExtra("itemIds");

		}

		// If either call throws IabAsyncInProgressException, the rest of the block is skipped and
		// nothing is reported.
		try {
			context.mHelper.queryInventoryAsync(true, moreSkus, null,
					context.mGotInventoryListener);

			// The second query asks only for the single product in the "id" extra.
			moreSkus = new ArrayList<String>();

			moreSkus.add(context.getIntent().getStringExtra("id"));
			context.mHelper.queryInventoryAsync(true, moreSkus, null,
					context.mGotInventoryListener);
		} catch (IabHelper.IabAsyncInProgressException e) {
		}
	}
}
