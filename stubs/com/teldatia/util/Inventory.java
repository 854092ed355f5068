/*
 * Stand-in for the in-app billing Inventory (not the real billing helper): the items the user
 * owns, by sku. Each IabHelper keeps one, handed out by queryInventoryAsync; it starts empty and
 * billing never fills it. addPurchase is for tests only: the app must not call it.
 */
package com.teldatia.util;

import java.util.HashMap;

public class Inventory {
	private HashMap<String, Purchase> purchases = new HashMap<String, Purchase>();

	Inventory() {
	}

	public Purchase getPurchase(String sku) {
		return purchases.get(sku);
	}

	// for tests only: makes the inventory hold a purchase
	public void addPurchase(Purchase purchase) {
		purchases.put(purchase.getSku(), purchase);
	}

	void erasePurchase(String sku) {
		purchases.remove(sku);
	}
}
