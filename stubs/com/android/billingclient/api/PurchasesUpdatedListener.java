// Part of the Play Billing stand-in (a billing service, not rebuilt): see BillingClient.
package com.android.billingclient.api;

public interface PurchasesUpdatedListener {
	void onPurchasesUpdated(BillingResult billingResult, java.util.List<Purchase> purchases);
}
