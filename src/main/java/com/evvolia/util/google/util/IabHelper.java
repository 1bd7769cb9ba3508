/*
 * Binds to the Play Store's billing service, asks whether in-app items are supported, and later
 * reads owned purchases and, optionally, SKU details into an Inventory. A query needs a successful
 * startSetup first, because queryInventory calls mService, which only onServiceConnected sets and
 * which onServiceDisconnected and dispose clear. mAsyncInProgress allows one query at a time: it
 * is set on the calling thread and cleared on the main thread just before the listener runs. After
 * dispose, the helper holds no connection and startSetup can bind again.
 */
package com.evvolia.util.google.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Talks to the Play Store's in-app billing service (version 3): setup, and inventory queries on
 * a background thread, one at a time. Nothing in the game starts a purchase flow.
 */
public class IabHelper {
	/**
	 * The service's codes used here are 0 and 3, while the helper's own failures use negative
	 * codes, so an IabResult shows whether the service or the helper failed.
	 */
	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
	public static final int IABHELPER_REMOTE_EXCEPTION = -1001;
	public static final int IABHELPER_BAD_RESPONSE = -1002;
	public static final String ITEM_TYPE_INAPP = "inapp";

	Context mContext;
	/**
	 * True from the moment queryInventoryAsync is accepted until its result is posted back to the
	 * main thread.
	 */
	boolean mAsyncInProgress = false;
	/**
	 * Null until onServiceConnected runs, and null again after a disconnect or dispose.
	 */
	IInAppBillingService mService;
	ServiceConnection mServiceConn;

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inv);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	/**
	 * Thrown when queryInventoryAsync is called while an earlier query has not yet reported.
	 */
	public static class IabAsyncInProgressException extends Exception {
		public IabAsyncInProgressException(String message) {
			super(message);
		}
	}

	public IabHelper(Context ctx, String gameId, String mode) {
		// Holding the application context rather than the activity means neither the binding nor
		// the background query keeps an activity alive.
		mContext = ctx.getApplicationContext();
	}

	/**
	 * This helper writes no log, so there is nothing to turn on or off.
	 */
	public void enableDebugLogging(boolean enable) {
	}

	/**
	 * Reports billing unavailable at once when no billing service resolves; otherwise binds to it
	 * and reports whether it supports in-app items.
	 */
	public void startSetup(final OnIabSetupFinishedListener listener) {
		Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
		// Naming the Play Store package makes the intent explicit, which bindService requires on
		// Android 5 and later.
		serviceIntent.setPackage("com.android.vending");
		List<ResolveInfo> services = mContext.getPackageManager().queryIntentServices(serviceIntent, 0);
		// Here the listener runs synchronously on the caller's thread. On the bind path it runs
		// later, from onServiceConnected on the main thread.
		if (services == null || services.isEmpty()) {
			listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
					"Billing service unavailable on device."));
			return;
		}
		mServiceConn = new ServiceConnection() {
			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				mService = IInAppBillingService.Stub.asInterface(service);
				IabResult result;
				try {
					// Asks about API version 3 for in-app items. Any code the service returns is
					// passed through, so a 3 gives a result whose isSuccess is false.
					int response = mService.isBillingSupported(3, mContext.getPackageName(), ITEM_TYPE_INAPP);
					result = new IabResult(response, response == BILLING_RESPONSE_RESULT_OK
							? "Setup successful." : "In-app billing v3 is not supported.");
				} catch (RemoteException e) {
					// A dead or failing binder becomes code -1001, so the listener still gets
					// exactly one result for this connection.
					result = new IabResult(IABHELPER_REMOTE_EXCEPTION, "RemoteException during setup.");
				}
				listener.onIabSetupFinished(result);
			}

			@Override
			public void onServiceDisconnected(ComponentName name) {
				// Android keeps the binding after a disconnect and calls onServiceConnected again
				// if the service comes back, which sets mService and runs the setup listener once
				// more.
				mService = null;
			}
		};
		// BIND_AUTO_CREATE starts the service if it is not running. The outcome arrives only
		// through mServiceConn.
		mContext.bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE);
	}

	public void dispose() {
		// unbindService throws IllegalArgumentException for a connection that is not bound, so a
		// dispose without a setup skips it.
		if (mServiceConn != null) {
			mContext.unbindService(mServiceConn);
		}
		// Clearing the connection makes a second dispose do nothing.
		mServiceConn = null;
		mService = null;
	}

	/**
	 * No purchase flow is started here, so there is no request to handle.
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void queryInventoryAsync(QueryInventoryFinishedListener listener) throws IabAsyncInProgressException {
		// Reads owned purchases only, with no SKU details.
		queryInventoryAsync(false, null, null, listener);
	}

	/**
	 * Queries on a background thread and tells the listener on the main thread. Subscriptions are
	 * not queried.
	 */
	public void queryInventoryAsync(final boolean querySkuDetails, final List<String> moreItemSkus,
			List<String> moreSubsSkus, final QueryInventoryFinishedListener listener)
			throws IabAsyncInProgressException {
		// Callers must wait for onQueryInventoryFinished before starting another query.
		if (mAsyncInProgress) {
			throw new IabAsyncInProgressException("An inventory query is already in progress.");
		}
		mAsyncInProgress = true;
		// The handler is tied to the main looper whatever thread calls this, so the listener
		// always runs on the main thread.
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			public void run() {
				// The inventory is created before the query, so on a failure the listener still
				// gets whatever was filled. For example, purchases are kept even if the
				// SKU-details request then fails.
				final Inventory inv = new Inventory();
				IabResult queried;
				try {
					queried = queryInventory(inv, querySkuDetails, moreItemSkus);
				} catch (RemoteException e) {
					queried = new IabResult(IABHELPER_REMOTE_EXCEPTION, "RemoteException while querying inventory.");
				} catch (JSONException e) {
					// A purchase or detail string that is not valid JSON becomes code -1002.
					queried = new IabResult(IABHELPER_BAD_RESPONSE, "Bad response while querying inventory.");
				}
				final IabResult result = queried;
				handler.post(new Runnable() {
					public void run() {
						// The flag is cleared before the listener runs, so the listener may start
						// the next query itself.
						mAsyncInProgress = false;
						listener.onQueryInventoryFinished(result, inv);
					}
				});
			}
		}).start();
	}

	IabResult queryInventory(Inventory inv, boolean querySkuDetails, List<String> moreItemSkus)
			throws RemoteException, JSONException {
		String packageName = mContext.getPackageName();
		// A null continuation token asks for the first page of owned in-app items.
		Bundle owned = mService.getPurchases(3, packageName, ITEM_TYPE_INAPP, null);
		int response = owned.getInt("RESPONSE_CODE");
		// On an error code the inventory stays empty, and the service's code is passed on.
		if (response != BILLING_RESPONSE_RESULT_OK) {
			return new IabResult(response, "Error querying owned items.");
		}
		for (String json : owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST")) {
			Purchase purchase = new Purchase(json);
			// Purchases are keyed by SKU, so if two entries share a SKU, the later one replaces
			// the earlier.
			inv.mPurchaseMap.put(purchase.getSku(), purchase);
		}
		// Details are fetched only when the caller asked for them and gave at least one SKU.
		// Otherwise only purchases are returned.
		if (querySkuDetails && moreItemSkus != null && !moreItemSkus.isEmpty()) {
			Bundle query = new Bundle();
			// putStringArrayList takes an ArrayList, so the caller's list is copied into one.
			query.putStringArrayList("ITEM_ID_LIST", new ArrayList<String>(moreItemSkus));
			Bundle details = mService.getSkuDetails(3, packageName, ITEM_TYPE_INAPP, query);
			response = details.getInt("RESPONSE_CODE");
			if (response != BILLING_RESPONSE_RESULT_OK) {
				return new IabResult(response, "Error querying SKU details.");
			}
			for (String json : details.getStringArrayList("DETAILS_LIST")) {
				// getString throws JSONException when productId is absent, which fails the whole
				// query with -1002.
				inv.mSkuDetailsMap.put(new JSONObject(json).getString("productId"), json);
			}
		}
		return new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful.");
	}
}
