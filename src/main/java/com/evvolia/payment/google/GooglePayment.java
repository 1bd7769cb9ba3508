/*
 * Activity that drives Google in-app billing through IabHelper. onCreate builds mHelper from
 * intent extras and starts setup asynchronously. GooglePaymentSetupListener then registers
 * mBroadcastReceiver and queries inventory through mGotInventoryListener. Later broadcasts trigger
 * new queries, and activity results are forwarded to mHelper. finishWithError records a purchase
 * with state 1 in the Google purchase file and closes the activity. onDestroy unregisters the
 * receiver and disposes the helper.
 */
package com.evvolia.payment.google;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.evvolia.payment.PaymentDatabase;
import com.evvolia.util.google.util.IabBroadcastReceiver;
import com.evvolia.util.google.util.IabHelper;
import com.evvolia.util.google.util.Purchase;

import java.util.Timer;

public class GooglePayment extends Activity implements IabBroadcastReceiver.IabBroadcastListener {
	public static final boolean DEBUG_ON = false;
	private static final String TAG = "GooglePayment";
	public static final boolean PAYMENT_TEST = false;
	private static final String[] TEST_PURCHASE_CODE = { "android.test.purchased",
			"android.test.canceled", "android.test.refunded",
			"android.test.item_unavailable" };
	/**
	 * Holds the dialog that showSpinner opens, so that dismissSpinner can close it.
	 */
	private ProgressDialog mProgressDialog;
	// The helper object
	IabHelper mHelper;

	// Provides purchase notification while this app is running
	IabBroadcastReceiver mBroadcastReceiver;

	boolean isPurchaseReady = false;
	boolean isPurchaseStart = false;

	public void purchaseStart(String productId) {

	}

	// (arbitrary) request code for the purchase flow
	static final int RC_REQUEST = 10001;

	// Listener that's called when we finish querying the items and subscriptions
	// we own
	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new GooglePaymentInventoryListener();

	// Callback for when a purchase is finished
	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new GooglePaymentPurchaseListener();

	/**
	 * Any exception while building or showing the dialog is swallowed, so alert never throws to
	 * its caller.
	 */
	void alert(String message) {
		try {
			AlertDialog.Builder bld = new AlertDialog.Builder(this);
			bld.setMessage(message);
			bld.setOnCancelListener(new GooglePaymentCancelListener());
			bld.setNeutralButton("OK", new GooglePaymentClickListener());
			bld.create().show();
		} catch (Exception e) {
		}
	}

	/**
	 * Concatenating with an empty string turns a null message into the text "null" instead of
	 * failing.
	 */
	void complain(String message) {
		alert("" + message);
	}

	@Override
	protected void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
	}

	/**
	 * Relies on mHelper being set, which holds from onCreate until onDestroy clears it.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Pass on the activity result to the helper for handling
		if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
			// not handled, so handle it ourselves (here's where you'd
			// perform any handling of activity results not related to in-app
			// billing...
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new GooglePaymentConsumeListener();

	/**
	 * Opens a fresh database, which reloads the file, and stores a record with an empty order id,
	 * the product from the "id" extra, and state 1 before finishing.
	 */
	protected void finishWithError() {

		PaymentDatabase db = new PaymentDatabase(this, PaymentDatabase.CHARGE_KIND_GOOGLE);

		db.updatePurchase(null, getIntent().getStringExtra("id"), 1);
		db.close();
		finish();
	}

	/**
	 * The back key is ignored, so the activity leaves only through explicit finish calls.
	 */
	@Override
	public void onBackPressed() {
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * The "freedownmode" extra defaults to true, which passes "0" to IabHelper; only an explicit
	 * false passes "1".
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String key = getIntent().getStringExtra("key");
		if (getIntent().getBooleanExtra("freedownmode", true)) {
			mHelper = new IabHelper(this, getIntent().getStringExtra("gameid"), "0");
		} else {
			mHelper = new IabHelper(this, getIntent().getStringExtra("gameid"), "1");
		}

		mHelper.enableDebugLogging(false);
		isPurchaseReady = false;
		isPurchaseStart = false;

		// Setup completes asynchronously; GooglePaymentSetupListener receives the result.
		mHelper.startSetup(new GooglePaymentSetupListener(this));
	}

	// We're being destroyed. It's important to dispose of the helper here!
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The receiver exists only after a successful setup, hence the null check.
		if (mBroadcastReceiver != null)
			unregisterReceiver(mBroadcastReceiver);

		try {
			if (mHelper != null)
				mHelper.dispose();
		} catch (Exception e) {
		}
		mHelper = null;
	}

	@Override
	public void receivedBroadcast() {
		// Received a broadcast notification that the inventory of items has
		// changed
		Log.d(TAG, "Received broadcast notification. Querying inventory.");
		// If an asynchronous operation is already running, the exception is swallowed and this
		// refresh is skipped.
		try {
			mHelper.queryInventoryAsync(mGotInventoryListener);
		} catch (IabHelper.IabAsyncInProgressException e) {
		}
	}

	boolean verifyDeveloperPayload(Purchase p) {
		String payload = p.getDeveloperPayload();

		/*
		 * TODO: verify that the developer payload of the purchase is correct. It will be the same one
		 * that you sent when initiating the purchase. WARNING: Locally generating a random string when
		 * starting a purchase and verifying it here might seem like a good approach, but this will fail in
		 * the case where the user purchases an item on one device and then uses your app on a different
		 * device, because on the other device you will not have access to the random string you originally
		 * generated. So a good developer payload has these characteristics: 1. If two different users
		 * purchase an item, the payload is different between them, so that one user's purchase can't be
		 * replayed to another user. 2. The payload must be such that you can verify it even when the app
		 * wasn't the one who initiated the purchase flow (so that items purchased by the user on one
		 * device work on other devices owned by the user). Using your own server to store and verify
		 * developer payloads across app installations is recommended.
		 */

		return true;
	}

	/**
	 * Does nothing when no dialog was shown; the field keeps the dismissed dialog afterwards.
	 */
	public void dismissSpinner() {
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
		}
	}

	/**
	 * Closes any earlier dialog first so that only one spinner shows, then schedules
	 * SpinnerTimeoutTask on a new Timer thread 10000 ms (10 seconds) later.
	 */
	public void showSpinner() {
		dismissSpinner();
		mProgressDialog = ProgressDialog.show(this, "", "Please Wait", false);

		SpinnerTimeoutTask timeoutTask = new SpinnerTimeoutTask();
		new Timer().schedule(timeoutTask, 10000);
	}
}
