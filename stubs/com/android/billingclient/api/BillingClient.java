package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for Google Play Billing's client (a billing service, not rebuilt): only the members the
 * program calls. Connecting succeeds; the store knows the products named under the app's package and
 * holds the purchases in {@link Store}; answers arrive on the main thread. A purchase flow answers
 * unpaid (the user did not pay) unless Store.paid is set, which only test code does.
 */
public class BillingClient {
	public @interface BillingResponseCode {
		int FEATURE_NOT_SUPPORTED = -2;
		int OK = 0;
		int USER_CANCELED = 1;
		int ITEM_NOT_OWNED = 8;
	}

	public @interface ProductType {
		String INAPP = "inapp";
		String SUBS = "subs";
	}

	public @interface FeatureType {
		String SUBSCRIPTIONS = "subscriptions";
	}

	/** What the store holds for this device. */
	public static final class Store {
		public static boolean paid = false;
		public static final List<Purchase> purchases = new ArrayList<Purchase>();
	}

	private final Context context;
	private final PurchasesUpdatedListener listener;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean ready;

	private BillingClient(Context context, PurchasesUpdatedListener listener) {
		this.context = context;
		this.listener = listener;
	}

	public static Builder newBuilder(Context context) {
		return new Builder(context);
	}

	public static final class Builder {
		private final Context context;
		private PurchasesUpdatedListener listener;

		private Builder(Context context) {
			this.context = context;
		}

		public Builder setListener(PurchasesUpdatedListener listener) {
			this.listener = listener;
			return this;
		}

		public Builder enablePendingPurchases(PendingPurchasesParams params) {
			return this;
		}

		public BillingClient build() {
			return new BillingClient(context, listener);
		}
	}

	private static BillingResult result(int code) {
		return BillingResult.newBuilder().setResponseCode(code).build();
	}

	public boolean isReady() {
		return ready;
	}

	public void endConnection() {
		ready = false;
	}

	public void startConnection(final BillingClientStateListener stateListener) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				ready = true;
				// The connection never drops in this stub, so onBillingServiceDisconnected is
				// never called, unlike Play Billing, where the service can disconnect.
				stateListener.onBillingSetupFinished(result(BillingResponseCode.OK));
			}
		});
	}

	public BillingResult isFeatureSupported(String feature) {
		// Every feature name, including subscriptions, gets OK here. Play Billing instead answers
		// FEATURE_NOT_SUPPORTED where the device's store lacks the feature.
		return result(BillingResponseCode.OK);
	}

	public void queryProductDetailsAsync(QueryProductDetailsParams params, final ProductDetailsResponseListener responseListener) {
		final List<ProductDetails> details = new ArrayList<ProductDetails>();
		final List<UnfetchedProduct> unfetched = new ArrayList<UnfetchedProduct>();
		String prefix = context.getPackageName() + ".";
		for (QueryProductDetailsParams.Product product : params.products) {
			if (product.productId.startsWith(prefix)) {
				// The name is the id minus the package prefix, e.g. "com.app.gem100" under package
				// "com.app" gives "gem100". Play Billing takes names from the store listing.
				details.add(new ProductDetails(product.productId, product.productType, product.productId.substring(prefix.length())));
			} else {
				unfetched.add(new UnfetchedProduct(product.productId));
			}
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				responseListener.onProductDetailsResponse(result(BillingResponseCode.OK), new QueryProductDetailsResult(details, unfetched));
			}
		});
	}

	public void queryPurchasesAsync(QueryPurchasesParams params, final PurchasesResponseListener responseListener) {
		final List<Purchase> held = new ArrayList<Purchase>();
		if (ProductType.INAPP.equals(params.productType)) {
			held.addAll(Store.purchases);
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK), held);
			}
		});
	}

	public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
		final List<Purchase> bought = new ArrayList<Purchase>();
		if (Store.paid) {
			try {
				for (BillingFlowParams.ProductDetailsParams item : params.productDetailsParamsList) {
					JSONObject json = new JSONObject()
							.put("orderId", "GPA." + UUID.randomUUID())
							.put("packageName", context.getPackageName())
							.put("productIds", new JSONArray().put(item.productDetails.getProductId()))
							.put("purchaseTime", System.currentTimeMillis())
							.put("purchaseState", Purchase.PurchaseState.PURCHASED)
							.put("purchaseToken", UUID.randomUUID().toString());
					// The signature is a fixed string. Play Billing instead supplies a real
					// signature over the purchase JSON.
					bought.add(new Purchase(json.toString(), "stand-in-signature"));
				}
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
			Store.purchases.addAll(bought);
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (bought.isEmpty()) {
					listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
				} else {
					listener.onPurchasesUpdated(result(BillingResponseCode.OK), bought);
				}
			}
		});
		return result(BillingResponseCode.OK);
	}

	public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener responseListener) {
		boolean owned = false;
		for (Purchase purchase : new ArrayList<Purchase>(Store.purchases)) {
			if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
				Store.purchases.remove(purchase);
				owned = true;
			}
		}
		final int code = owned ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
		handler.post(new Runnable() {
			@Override
			public void run() {
				responseListener.onConsumeResponse(result(code), params.purchaseToken);
			}
		});
	}
}
