/*
 * The JSON is parsed once in the constructor. optString gives an empty string for a missing key,
 * so only text that is not a JSON object throws.
 */
package com.evvolia.util.google.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A purchase as the billing service reports it: the SKU and developer payload from its JSON.
 */
public class Purchase {
	String mSku;
	String mDeveloperPayload;

	public Purchase(String jsonPurchaseInfo) throws JSONException {
		JSONObject o = new JSONObject(jsonPurchaseInfo);
		mSku = o.optString("productId");
		mDeveloperPayload = o.optString("developerPayload");
	}

	public String getSku() { return mSku; }
	public String getDeveloperPayload() { return mDeveloperPayload; }
}
