/*
 * Stand-in for the in-app billing Purchase (not the real billing helper): an owned item, its sku
 * and the developer payload sent with it. Nothing in the app makes one; only a test builds one
 * and puts it into an Inventory.
 */
package com.teldatia.util;

public class Purchase {
	private String sku;
	private String developerPayload;

	/**
	 * The real class parses the purchase's JSON and signature instead.
	 */
	public Purchase(String sku, String developerPayload) {
		this.sku = sku;
		this.developerPayload = developerPayload;
	}

	public String getSku() {
		return sku;
	}

	public String getDeveloperPayload() {
		return developerPayload;
	}

	@Override
	public String toString() {
		return "Purchase(sku:" + sku + ", payload:" + developerPayload + ")";
	}
}
