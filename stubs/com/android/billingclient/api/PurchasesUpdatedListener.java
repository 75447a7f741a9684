package com.android.billingclient.api;

/** Part of the Play Billing stand-in (a billing service, not rebuilt): see BillingClient. */
public interface PurchasesUpdatedListener {
	void onPurchasesUpdated(BillingResult billingResult, java.util.List<Purchase> purchases);
}
