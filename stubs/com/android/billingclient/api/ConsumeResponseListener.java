package com.android.billingclient.api;

/** Part of the Play Billing stand-in (a billing service, not rebuilt): see BillingClient. */
public interface ConsumeResponseListener {
	void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
