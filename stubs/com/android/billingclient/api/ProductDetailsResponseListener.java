package com.android.billingclient.api;

/** Part of the Play Billing stand-in (a billing service, not rebuilt): see BillingClient. */
public interface ProductDetailsResponseListener {
	void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult result);
}
