// Part of the Play Billing stand-in (a billing service, not rebuilt): see BillingClient.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
	void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
