/*
 * IabHelper fills both maps directly, and the getters return null for a SKU that is not owned or
 * whose details were not fetched.
 */
package com.evvolia.util.google.util;

import java.util.HashMap;
import java.util.Map;

/**
 * What an inventory query returned: the owned purchases by SKU, and the SKU details (the
 * service's JSON) by SKU when they were asked for.
 */
public class Inventory {
	Map<String, Purchase> mPurchaseMap = new HashMap<String, Purchase>();
	Map<String, String> mSkuDetailsMap = new HashMap<String, String>();

	public Purchase getPurchase(String sku) { return mPurchaseMap.get(sku); }
	public String getSkuDetails(String sku) { return mSkuDetailsMap.get(sku); }
}
