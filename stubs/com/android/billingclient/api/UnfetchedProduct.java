// Part of the Play Billing stand-in (a billing service, not rebuilt): see BillingClient.
package com.android.billingclient.api;

public final class UnfetchedProduct {
	private final String productId;

	UnfetchedProduct(String productId) {
		this.productId = productId;
	}

	public String getProductId() {
		return productId;
	}
}
