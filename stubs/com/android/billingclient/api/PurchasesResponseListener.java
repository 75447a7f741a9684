package com.android.billingclient.api;

/** Part of the Play Billing stand-in (a billing service, not rebuilt): see BillingClient. */
public interface PurchasesResponseListener {
	void onQueryPurchasesResponse(BillingResult billingResult, java.util.List<Purchase> purchases);
}
