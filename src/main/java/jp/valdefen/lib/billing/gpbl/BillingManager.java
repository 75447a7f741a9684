/*
 * Wraps one Google Play Billing client for an activity and turns its callbacks into
 * BillingUpdatesListener and QueryPurchasesResponseListener calls. Consume, purchase flow,
 * purchase query and product detail requests all pass through executeServiceRequest. It runs a
 * request at once when connected, and otherwise starts a connection and runs it only after an OK
 * setup. Purchases reported by the client are appended to the shared mPurchases list, and the
 * whole list is forwarded. That list is cleared only when a purchase query succeeds. init starts
 * the first connection and reports it through onBillingClientSetupFinished, and destroy ends it.
 */
package jp.valdefen.lib.billing.gpbl;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class BillingManager implements PurchasesUpdatedListener {
    /**
     * Static, so each constructed manager replaces the key for every instance.
     */
    private static String BASE_64_ENCODED_PUBLIC_KEY = null;
    private static final String TAG = "BillingManager";
    private final Activity mActivity;
    private BillingClient mBillingClient;
    private final BillingUpdatesListener mBillingUpdatesListener;
    /**
     * Set true only by an OK setup and false on disconnect, and executeServiceRequest uses it to
     * decide whether to reconnect first.
     */
    private boolean mIsServiceConnected;
    /**
     * Grows with every successful purchase update and is emptied only by an OK purchase query. The
     * listener receives this same list object, not a copy, so later additions show through it.
     */
    private final List<Purchase> mPurchases = new ArrayList();
    /**
     * Created on the first consumeAsync call. Every purchase token passed to it is recorded here.
     */
    private Set<String> mTokensToBeConsumed;

    /**
     * Pairs the BillingResult of one purchase query with its purchase list. The list may be empty
     * but never null when it is built for an unsupported subscription query.
     */
    public class ValdefenPurchaseResult {
        private BillingResult mBillingResult;
        private List<Purchase> mPurchaseList;

        ValdefenPurchaseResult(BillingResult billingResult, List<Purchase> list) {
            this.mBillingResult = billingResult;
            this.mPurchaseList = list;
        }

        public List<Purchase> getPurchasesList() {
            return this.mPurchaseList;
        }

        public int getResponseCode() {
            return this.mBillingResult.getResponseCode();
        }
    }

    public interface QueryPurchasesResponseListener {
        void onQueryPurchaseFinished(ValdefenPurchaseResult purchaseResult);
    }

    public interface BillingUpdatesListener {
        void onBillingClientSetupFinished();

        void onConsumeFinished(String purchaseToken, int responseCode, String productId);

        void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
    }

    /**
     * Keeps the start time and the caller's listener for one queryPurchasesAsync call. It logs the
     * code and the elapsed time, then forwards the result through onQueryPurchasesFinished.
     */
    private class PurchaseQueryCallback implements PurchasesResponseListener {
        private final long startTimeMillis;
        private final QueryPurchasesResponseListener listener;

        PurchaseQueryCallback(long startTimeMillis, QueryPurchasesResponseListener listener) {
            this.startTimeMillis = startTimeMillis;
            this.listener = listener;
        }

        @Override
        public void onQueryPurchasesResponse(BillingResult billingResult, List list) {
            Log.i(BillingManager.TAG, "Querying queryPurchases() result code: " + billingResult.getResponseCode());
            // The start time is taken when the request runnable runs, after any connection setup,
            // not when queryPurchases is called. For example, a start of 1000 and a response at
            // 1250 logs "250ms".
            Log.i(BillingManager.TAG, "Querying purchases elapsed time: " + (System.currentTimeMillis() - this.startTimeMillis) + "ms");
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                Log.e(BillingManager.TAG, "queryPurchases() got an error response code: " + billingResult.getResponseCode());
            }
            BillingManager.this.onQueryPurchasesFinished(BillingManager.this.new ValdefenPurchaseResult(billingResult, list), this.listener);
        }
    }

    public static boolean isOkResponse(int responseCode) {
        return responseCode == BillingClient.BillingResponseCode.OK;
    }

    public static boolean isUserCancelled(int responseCode) {
        return responseCode == BillingClient.BillingResponseCode.USER_CANCELED;
    }

    /**
     * Registers this manager as the PurchasesUpdatedListener, so purchase flow results arrive at
     * onPurchasesUpdated, and enables pending one-time purchases. No connection is opened here.
     */
    public BillingManager(Activity activity, BillingUpdatesListener billingUpdatesListener, String base64EncodedPublicKey) {
        Log.d(TAG, "Creating Billing client.");
        BASE_64_ENCODED_PUBLIC_KEY = base64EncodedPublicKey;
        this.mActivity = activity;
        this.mBillingUpdatesListener = billingUpdatesListener;
        PendingPurchasesParams params = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build();
        this.mBillingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases(params).build();
    }

    public void destroy() {
        Log.d(TAG, "Destroying the manager.");
        // The client is ended and nulled only when isReady() reports it ready. Otherwise the reference
        // stays.
        if (this.mBillingClient != null && this.mBillingClient.isReady()) {
            this.mBillingClient.endConnection();
            this.mBillingClient = null;
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        int responseCode = billingResult.getResponseCode();
        // Any non-OK code, such as USER_CANCELED, goes to the listener with null purchases. An OK
        // result with a null list is also reported this way, with the OK code.
        if (responseCode != BillingClient.BillingResponseCode.OK || list == null) {
            this.mBillingUpdatesListener.onPurchasesUpdated(responseCode, null);
            return;
        }
        Iterator<Purchase> it = list.iterator();
        while (it.hasNext()) {
            handlePurchase(it.next());
        }
        // The size counts purchases kept from earlier updates too. For example, one purchase from
        // a prior update plus an OK update with an empty list still reports OK with a list of size
        // 1.
        if (this.mPurchases.size() > 0) {
            this.mBillingUpdatesListener.onPurchasesUpdated(responseCode, this.mPurchases);
        } else {
            // A successful result without any purchase is reported as an error (code 6)
            Log.e(TAG, "onPurchasesUpdated successful. But valid purchases were nothing.");
            this.mBillingUpdatesListener.onPurchasesUpdated(6, null);
        }
    }

    /**
     * The runnable runs only on an OK setup. Any other code drops it, and no listener is called. A
     * disconnect only clears the flag, so the next request through executeServiceRequest
     * reconnects.
     */
    public void startServiceConnection(final Runnable runnable) {
        this.mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                int responseCode = billingResult.getResponseCode();
                Log.d(BillingManager.TAG, "Setup finished. Response code: " + responseCode);
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    BillingManager.this.mIsServiceConnected = true;
                    if (runnable != null) {
                        runnable.run();
                    }
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                BillingManager.this.mIsServiceConnected = false;
            }
        });
    }

    /**
     * While disconnected, each call starts its own connection, so requests made before the first
     * setup finishes each open one.
     */
    private void executeServiceRequest(Runnable runnable) {
        if (this.mIsServiceConnected) {
            runnable.run();
        } else {
            startServiceConnection(runnable);
        }
    }

    /**
     * The runnable tells the listener that setup finished. A failed setup produces no callback at
     * all.
     */
    public void init() {
        Log.d(TAG, "Starting setup.");
        startServiceConnection(new Runnable() {
            @Override
            public void run() {
                BillingManager.this.mBillingUpdatesListener.onBillingClientSetupFinished();
                Log.d(BillingManager.TAG, "Setup successful. Querying inventory.");
            }
        });
    }

    /**
     * Only the purchase token is sent to the client. The product id is passed back unchanged to
     * onConsumeFinished so the caller can match the result.
     */
    public void consumeAsync(final String purchaseToken, final String productId) {
        if (this.mTokensToBeConsumed == null) {
            this.mTokensToBeConsumed = new HashSet();
        }
        // Duplicate tokens collapse in the set, but the consume request below is still sent each
        // time.
        this.mTokensToBeConsumed.add(purchaseToken);
        executeServiceRequest(new Runnable() {
            @Override
            public void run() {
                ConsumeResponseListener consumeListener = new ConsumeResponseListener() {
                    @Override
                    public void onConsumeResponse(BillingResult billingResult, String consumedToken) {
                        // The token the client reports, not the one passed in.
                        BillingManager.this.mBillingUpdatesListener.onConsumeFinished(consumedToken, billingResult.getResponseCode(), productId);
                    }
                };
                ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
                BillingManager.this.mBillingClient.consumeAsync(consumeParams, consumeListener);
            }
        });
    }

    /**
     * A synchronous check on the current client, with a warning logged for any non-OK code.
     */
    public boolean areSubscriptionsSupported() {
        int responseCode = this.mBillingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS).getResponseCode();
        if (responseCode != BillingClient.BillingResponseCode.OK) {
            Log.w(TAG, "areSubscriptionsSupported() got an error response: " + responseCode);
        }
        return responseCode == BillingClient.BillingResponseCode.OK;
    }

    public void initiatePurchaseFlow(final ProductDetails productDetails, final String developerPayload) {
        executeServiceRequest(new Runnable() {
            @Override
            public void run() {
                Log.d(BillingManager.TAG, "Launching in-app purchase flow. productId = " + productDetails.getProductId());
                BillingFlowParams.ProductDetailsParams productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build();
                // An anonymous ArrayList subclass whose initializer adds the single params object,
                // so the flow always covers exactly one product.
                ArrayList newArrayList = new ArrayList() {
                    {
                        add(productDetailsParams);
                    }
                };
                BillingManager.this.mBillingClient.launchBillingFlow(BillingManager.this.mActivity, BillingFlowParams.newBuilder().setProductDetailsParamsList(newArrayList).setObfuscatedAccountId(developerPayload).build());
            }
        });
    }

    /**
     * subscriptions selects "subs" when true and "inapp" when false.
     */
    public void queryPurchases(final QueryPurchasesResponseListener queryPurchasesResponseListener, final boolean subscriptions) {
        executeServiceRequest(new Runnable() {
            @Override
            public void run() {
                long currentTimeMillis = System.currentTimeMillis();
                // Subscription queries first check feature support on the client; in-app queries
                // go straight to queryPurchasesAsync.
                if (subscriptions) {
                    if (BillingManager.this.areSubscriptionsSupported()) {
                        BillingManager.this.mBillingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build(), new PurchaseQueryCallback(currentTimeMillis, queryPurchasesResponseListener));
                    } else {
                        Log.i(BillingManager.TAG, "Skipped subscription purchases query since they are not supported");
                        // If subscriptions are unsupported, the listener gets FEATURE_NOT_SUPPORTED with an
                        // empty list and the client is never queried.
                        BillingManager.this.onQueryPurchasesFinished(BillingManager.this.new ValdefenPurchaseResult(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED).build(), new ArrayList()), queryPurchasesResponseListener);
                    }
                } else {
                    BillingManager.this.mBillingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(), new PurchaseQueryCallback(currentTimeMillis, queryPurchasesResponseListener));
                }
            }
        });
    }

    /**
     * Wraps each id as an "inapp" product, so subscription ids need the ArrayList overload. An
     * empty id list builds an empty product list.
     */
    public void queryProductDetailsAsync(List<String> list, ProductDetailsResponseListener productDetailsResponseListener) {
        ArrayList<QueryProductDetailsParams.Product> arrayList = new ArrayList<>();
        for (String productId : list) {
            arrayList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType("inapp").build());
        }
        queryProductDetailsAsync(arrayList, productDetailsResponseListener);
    }

    /**
     * Product details go straight to the caller's listener, without passing through
     * BillingUpdatesListener.
     */
    public void queryProductDetailsAsync(final ArrayList<QueryProductDetailsParams.Product> queryProductDetailsParamsList, final ProductDetailsResponseListener productDetailsResponseListener) {
        executeServiceRequest(new Runnable() {
            @Override
            public void run() {
                mBillingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(queryProductDetailsParamsList).build(), productDetailsResponseListener);
            }
        });
    }

    /**
     * Appends with no check for duplicates, so a purchase reported twice appears twice in
     * mPurchases.
     */
    private void handlePurchase(Purchase purchase) {
        this.mPurchases.add(purchase);
    }

    /**
     * Clears mPurchases only when the client still exists and the code is OK. The purchases in the
     * result are not copied into mPurchases. A non-null listener receives the result whatever its
     * code.
     */
    private void onQueryPurchasesFinished(ValdefenPurchaseResult purchaseResult, QueryPurchasesResponseListener queryPurchasesResponseListener) {
        if (this.mBillingClient == null || purchaseResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            Log.w(TAG, "Billing client was null or result code (" + purchaseResult.getResponseCode() + ") was bad - quitting");
        } else {
            Log.d(TAG, "Query inventory was successful.");
			this.mPurchases.clear();
        }
        if (queryPurchasesResponseListener != null) {
			queryPurchasesResponseListener.onQueryPurchaseFinished(purchaseResult);
        }
    }

	/**
	 * Same test as the int overload, applied to the response code of a query result.
	 */
	public static boolean isOkResponse(BillingManager.ValdefenPurchaseResult paramValdefenPurchaseResult)
    {
		return isOkResponse(paramValdefenPurchaseResult.getResponseCode());
    }
}
