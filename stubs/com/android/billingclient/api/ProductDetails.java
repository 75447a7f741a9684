// Part of the Play Billing stand-in (a billing service, not rebuilt): see BillingClient.
package com.android.billingclient.api;

public final class ProductDetails {
	private final String productId;
	private final String productType;
	private final String name;

	ProductDetails(String productId, String productType, String name) {
		this.productId = productId;
		this.productType = productType;
		this.name = name;
	}

	public String getProductId() {
		return productId;
	}

	public String getProductType() {
		return productType;
	}

	public String getName() {
		return name;
	}
}
