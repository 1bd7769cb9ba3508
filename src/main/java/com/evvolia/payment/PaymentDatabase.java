/*
 * Keeps a list of purchase records in memory and persists it as JSON, passed through
 * Util.cryptoCode, to one file per charge kind. The constructor loads the file straight away.
 * updatePurchase appends a record and rewrites the file. confirmOrder removes a record by id and
 * rewrites the file. queryOrder reads the first record. Every method shares purchasedatas, which
 * loadDB replaces as a whole, so loadDB must run before any other call.
 */
package com.evvolia.payment;

import android.content.Context;

import com.google.gson.Gson;
import com.evvolia.payment.util.Util;
import com.evvolia.util.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PaymentDatabase {
	private static final boolean DEBUG_ON = false;
	private static final String TAG = "PaymentDatabase";

	Context context;
	/**
	 * Charge kinds choose which file loadDB and saveDB use; a kind not listed here falls back to
	 * the Google file.
	 */
	public final static int CHARGE_KIND_TEST = 0;
	public final static int CHARGE_KIND_SK = 1;
	public final static int CHARGE_KIND_KT = 2;
	public final static int CHARGE_KIND_LG = 3;
	public final static int CHARGE_KIND_GOOGLE = 4;
	public final static int CHARGE_KIND_SAMSUNG = 5;
	public final static int CHARGE_KIND_NAVER = 6;

	/**
	 * Overwritten by the constructor, so this default only matters before construction finishes.
	 */
	private int mChargeKind = CHARGE_KIND_GOOGLE;

	private final static String DATABASE_NAME_SK = "pa_sk.db";
	private final static String DATABASE_NAME_KT = "pa_kt.db";
	private final static String DATABASE_NAME_LG = "pa_lg.db";
	private final static String DATABASE_NAME_GG = "pay_google.db";
	private final static String DATABASE_NAME_SA = "pa_sa.db";
	private final static String DATABASE_NAME_NA = "pa_na.db";

	/**
	 * Loading happens here, so purchasedatas is set before any other method can be called.
	 */
	public PaymentDatabase(Context context, int chargekind) {
		this.context = context;
		this.mChargeKind = chargekind;
		loadDB();
	}

	public void close() {
	}

	/**
	 * Gson serialises this wrapper, so the field name datas becomes the JSON key; renaming it
	 * would stop existing files from loading.
	 */
	class PurchaseDatas {
		public List<PurchaseData> datas = new ArrayList<PaymentDatabase.PurchaseData>();

		public List<PurchaseData> getDatas() {
			return datas;
		}

		public void setDatas(List<PurchaseData> datas) {
			this.datas = datas;
		}
	}

	/**
	 * One stored purchase; a null order or product id is stored as an empty string, so saved JSON
	 * never holds null for them.
	 */
	class PurchaseData {
		long id;
		long state;
		long createAt;
		String orderId;
		String productId;

		public PurchaseData(long id, long state, long createAt, String orderId, String productId) {
			super();
			this.id = id;
			this.state = state;
			this.createAt = createAt;
			this.orderId = orderId == null ? "" : orderId;
			this.productId = productId == null ? "" : productId;
		}

	}

	/**
	 * New ids are the highest stored id plus one, so ids stay unique even after confirmOrder
	 * removes records: stored ids 3, 7, 5 give 8, and an empty list gives 1.
	 */
	private void insertOrder(String orderId, String productId, int state) {
		long id = 0;
		LogUtils.logDebug("", "8333");
		// next id is one above the highest stored id
		if (purchasedatas.datas.size() > 0)
			for (int i = 0; i < purchasedatas.datas.size(); i++)
				if (id < purchasedatas.datas.get(i).id)
					id = purchasedatas.datas.get(i).id;
		id += 1;
		LogUtils.logDebug("", "9000");
		// createAt is in whole seconds, not milliseconds.
		PurchaseData data = new PurchaseData(id, state, System.currentTimeMillis() / 1000, orderId, productId);
		purchasedatas.datas.add(data);
		LogUtils.logDebug("", "9333");
		saveDB();
	}

	private PurchaseDatas purchasedatas;

	/**
	 * Removes only the first record whose id matches and writes the file only when one is found;
	 * an unknown id changes nothing. Removing through the iterator avoids a
	 * ConcurrentModificationException.
	 */
	public void confirmOrder(int id) {
		for (Iterator<PurchaseData> iterator = purchasedatas.datas.iterator(); iterator.hasNext();) {
			PurchaseData data = iterator.next();
			if (data.id == id) {
				iterator.remove();
				saveDB();
				break;
			}
		}
	}

	/**
	 * Records are only ever appended, so this returns the earliest inserted one that is still
	 * stored, or null when the list is empty.
	 */
	public PurchaseData queryOrder() {
		if (purchasedatas.datas.size() > 0)
			return purchasedatas.datas.get(0);
		return null;
	}

	public void loadDB() {
		String data = null;
		try {
			if (mChargeKind == CHARGE_KIND_GOOGLE)
				data = new String(Util.loadFile(context, DATABASE_NAME_GG));
			else if (mChargeKind == CHARGE_KIND_SK)
				data = new String(Util.loadFile(context, DATABASE_NAME_SK));
			else if (mChargeKind == CHARGE_KIND_KT)
				data = new String(Util.loadFile(context, DATABASE_NAME_KT));
			else if (mChargeKind == CHARGE_KIND_LG)
				data = new String(Util.loadFile(context, DATABASE_NAME_LG));
			else if (mChargeKind == CHARGE_KIND_SAMSUNG)
				data = new String(Util.loadFile(context, DATABASE_NAME_SA));
			else if (mChargeKind == CHARGE_KIND_NAVER)
				data = new String(Util.loadFile(context, DATABASE_NAME_NA));
			else
				data = new String(Util.loadFile(context, DATABASE_NAME_GG));
		} catch (Exception e) {
			// Any read failure leaves data null, so the code below starts an empty list.
			e.printStackTrace();
		}
		if (data != null) {
			// saveDB applies the same cryptoCode call after serialising, so the two paths must
			// stay matched for files to round-trip.
			data = Util.cryptoCode(data);

			Gson gson = new Gson();
			purchasedatas = gson.fromJson(data, PurchaseDatas.class);
		} else {
			purchasedatas = new PurchaseDatas();
		}

	}

	/**
	 * Rewrites the whole list on every change rather than appending.
	 */
	public void saveDB() {
		LogUtils.logDebug("", "167   " + purchasedatas.getDatas());
		Gson gson = new Gson();
		String json = gson.toJson(purchasedatas);
		LogUtils.logDebug("", "156   " + json);
		json = Util.cryptoCode(json);
		LogUtils.logDebug("", "1588   " + json);

		// This branch chain must map kinds to files exactly as loadDB does.
		if (mChargeKind == CHARGE_KIND_GOOGLE)
			Util.saveFile(context, DATABASE_NAME_GG, json.getBytes());
		else if (mChargeKind == CHARGE_KIND_SK)
			Util.saveFile(context, DATABASE_NAME_SK, json.getBytes());
		else if (mChargeKind == CHARGE_KIND_KT)
			Util.saveFile(context, DATABASE_NAME_KT, json.getBytes());
		else if (mChargeKind == CHARGE_KIND_LG)
			Util.saveFile(context, DATABASE_NAME_LG, json.getBytes());
		else if (mChargeKind == CHARGE_KIND_SAMSUNG)
			Util.saveFile(context, DATABASE_NAME_SA, json.getBytes());
		else if (mChargeKind == CHARGE_KIND_NAVER)
			Util.saveFile(context, DATABASE_NAME_NA, json.getBytes());
		else
			Util.saveFile(context, DATABASE_NAME_GG, json.getBytes());
	}

	/**
	 * Always adds a new record; it never changes an existing one, so repeating an orderId stores a
	 * second record.
	 */
	public void updatePurchase(String orderId, String productId, int state) {
		insertOrder(orderId, productId, state);
	}
}
