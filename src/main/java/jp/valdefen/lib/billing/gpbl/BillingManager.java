package jp.valdefen.lib.billing.gpbl;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.b_2;
import com.android.billingclient.api.e_2;
import com.android.billingclient.api.f_2;
import com.android.billingclient.api.g_2;
import com.android.billingclient.api.i_2;
import com.android.billingclient.api.l_2;
import com.android.billingclient.api.m_2;
import com.android.billingclient.api.n_2;
import com.android.billingclient.api.p_2;
import com.android.billingclient.api.q_2;
import com.android.billingclient.api.r_2;
import com.android.billingclient.api.t_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Registers itself as the purchase-update listener of the client it builds. Each request connects
 * on demand before it runs.
 */
public class BillingManager implements q_2 {
    /**
     * Static, so every new manager overwrites the key for all instances.
     */
    private static String BASE_64_ENCODED_PUBLIC_KEY = null;
    private static final String TAG = "BillingManager";
    private final Activity mActivity;
    private b_2 mBillingClient;
    private final BillingUpdatesListener mBillingUpdatesListener;
    private boolean mIsServiceConnected;
    /**
     * Builds up across purchase updates. Only a successful purchase query clears it.
     */
    private final List<Purchase> mPurchases = new ArrayList();
    /**
     * Created on the first consumeAsync call. Every value passed as str is recorded here.
     */
    private Set<String> mTokensToBeConsumed;

    public class ValdefenPurchaseResult {
        private g_2 mBillingResult;
        private List<Purchase> mPurchaseList;

        ValdefenPurchaseResult(g_2 billingResult, List<Purchase> list) {
            this.mBillingResult = billingResult;
            this.mPurchaseList = list;
        }

        public List<Purchase> getPurchasesList() {
            return this.mPurchaseList;
        }

        /**
         * 0 means success, as isOkResponse checks.
         */
        public int getResponseCode() {
            return this.mBillingResult.c();
        }
    }

    public interface QueryPurchasesResponseListener {
        void onQueryPurchaseFinished(ValdefenPurchaseResult coplPurchaseResult);
    }

    public interface BillingUpdatesListener {
        void onBillingClientSetupFinished();

        void onConsumeFinished(String str, int i, String str2);

        void onPurchasesUpdated(int i, List<Purchase> list);
    }

    private class PurchaseQueryCallback implements p_2 {
        private final long startTimeMillis;
        private final QueryPurchasesResponseListener listener;

        PurchaseQueryCallback(long j, QueryPurchasesResponseListener queryPurchasesResponseListener) {
            this.startTimeMillis = j;
            this.listener = queryPurchasesResponseListener;
        }

        /**
         * Error codes are logged but still forwarded, so the listener must check the response code
         * itself.
         */
        @Override
        public void a(g_2 billingResult, List list) {
            Log.i(BillingManager.TAG, "Querying queryPurchases() result code: " + billingResult.c());
            Log.i(BillingManager.TAG, "Querying purchases elapsed time: " + (System.currentTimeMillis() - this.startTimeMillis) + "ms");
            if (billingResult.c() != 0) {
                Log.e(BillingManager.TAG, "queryPurchases() got an error response code: " + billingResult.c());
            }
            BillingManager.this.onQueryPurchasesFinished(BillingManager.this.new ValdefenPurchaseResult(billingResult, list), this.listener);
        }
    }

    /**
     * Response code 0 counts as success.
     */
    public static boolean isOkResponse(int i) {
        return i == 0;
    }

    /**
     * Response code 1 means the user cancelled.
     */
    public static boolean isUserCancelled(int i) {
        return i == 1;
    }

    public BillingManager(Activity activity, BillingUpdatesListener billingUpdatesListener, String base64EncodedPublicKey) {
        Log.d(TAG, "Creating Billing client.");
        BASE_64_ENCODED_PUBLIC_KEY = base64EncodedPublicKey;
        this.mActivity = activity;
        this.mBillingUpdatesListener = billingUpdatesListener;
        l_2 params = l_2.c().b().a();
        this.mBillingClient = b_2.f(activity).c(this).b(params).a();
    }

    public void destroy() {
        Log.d(TAG, "Destroying the manager.");
        b_2 mBillingClient = this.mBillingClient;
        // The client is ended and nulled only when d() reports it ready. Otherwise the reference
        // stays.
        if (mBillingClient != null && mBillingClient.d()) {
            this.mBillingClient.b();
            this.mBillingClient = null;
        }
    }

    @Override
    public void onPurchasesUpdated(g_2 billingResult, List<Purchase> list) {
        int responseCode = billingResult.c();
        // A failure or a null list reaches the listener as the code with a null list.
        if (responseCode != 0 || list == null) {
            this.mBillingUpdatesListener.onPurchasesUpdated(responseCode, null);
            return;
        }
        Iterator<Purchase> it = list.iterator();
        while (it.hasNext()) {
            handlePurchase(it.next());
        }
        // mPurchases may still hold purchases from earlier updates. The listener receives this
        // live list, not a copy of the current batch.
        if (this.mPurchases.size() > 0) {
            this.mBillingUpdatesListener.onPurchasesUpdated(responseCode, this.mPurchases);
        } else {
            // A successful result without any purchase is reported as an error (code 6)
            Log.e(TAG, "onPurchasesUpdated successful. But valid purchases were nothing.");
            this.mBillingUpdatesListener.onPurchasesUpdated(6, null);
        }
    }

    /**
     * The runnable runs only after setup returns 0. A failed setup drops it with no callback.
     */
    public void startServiceConnection(final Runnable runnable) {
        this.mBillingClient.i(new e_2() {
            @Override
            public void a(g_2 billingResult) {
                int responseCode = billingResult.c();
                Log.d(BillingManager.TAG, "Setup finished. Response code: " + responseCode);
                if (responseCode == 0) {
                    BillingManager.this.mIsServiceConnected = true;
                    if (runnable != null) {
                        runnable.run();
                    }
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Clearing the flag makes the next executeServiceRequest reconnect first.
                BillingManager.this.mIsServiceConnected = false;
            }
        });
    }

    /**
     * Runs at once when connected, otherwise after a successful reconnect.
     */
    private void executeServiceRequest(Runnable runnable) {
        if (this.mIsServiceConnected) {
            runnable.run();
        } else {
            startServiceConnection(runnable);
        }
    }

    /**
     * onBillingClientSetupFinished fires only if setup succeeds.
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
     * Only str is sent to the client. str2 is passed back unchanged to onConsumeFinished so the
     * caller can match the result.
     */
    public void consumeAsync(String str, String str2) {
        if (this.mTokensToBeConsumed == null) {
            this.mTokensToBeConsumed = new HashSet();
        }
        this.mTokensToBeConsumed.add(str);
        final String str3 = str;
        final String str4 = str2;
        Runnable r0 = new Runnable() {
            @Override
            public void run() {
                i_2 consumeListener = new i_2() {
                    @Override
                    public void a(g_2 billingResult, String str) {
                        // This str is the value the client reports, not the outer parameter.
                        BillingManager.this.mBillingUpdatesListener.onConsumeFinished(str, billingResult.c(), str4);
                    }
                };
                com.android.billingclient.api.h_2 consumeParams = com.android.billingclient.api.h_2.b().b(str3).a();
                BillingManager.this.mBillingClient.a(consumeParams, consumeListener);
            }
        };
        executeServiceRequest(r0);
    }

    public boolean areSubscriptionsSupported() {
        // Any nonzero code means subscriptions are treated as unsupported.
        int responseCode = this.mBillingClient.c("subscriptions").c();
        if (responseCode != 0) {
            Log.w(TAG, "areSubscriptionsSupported() got an error response: " + responseCode);
        }
        return responseCode == 0;
    }

    public void initiatePurchaseFlow(m_2 productDetails, String str) {
        final m_2 productDetails2 = productDetails;
        final String str2 = str;
        executeServiceRequest(new Runnable() {
            @Override
            public void run() {
                Log.d(BillingManager.TAG, "Launching in-app purchase flow. productId = " + productDetails2.c());
                f_2.b_2 productDetailsParams = f_2.b_2.a().b(productDetails2).a();
                // A single-element list holding the one product to buy.
                ArrayList newArrayList = new ArrayList() {
                    {
                        add(productDetailsParams);
                    }
                };
                BillingManager.this.mBillingClient.e(BillingManager.this.mActivity, f_2.a().c(newArrayList).b(str2).a());
            }
        });
    }

    /**
     * z selects "subs" when true and "inapp" when false.
     */
    public void queryPurchases(final QueryPurchasesResponseListener queryPurchasesResponseListener, final boolean z) {
        executeServiceRequest(new Runnable() {
            @Override
            public void run() {
                long currentTimeMillis = System.currentTimeMillis();
                if (z) {
                    if (BillingManager.this.areSubscriptionsSupported()) {
                        BillingManager.this.mBillingClient.h(t_2.a().b("subs").a(), new PurchaseQueryCallback(currentTimeMillis, queryPurchasesResponseListener));
                    } else {
                        Log.i(BillingManager.TAG, "Skipped subscription purchases query since they are not supported");
                        // If subscriptions are unsupported, the listener gets code -2 with an
                        // empty list and the client is never queried.
                        BillingManager.this.onQueryPurchasesFinished(BillingManager.this.new ValdefenPurchaseResult(g_2.d().d(-2).a(), new ArrayList()), queryPurchasesResponseListener);
                    }
                } else {
                    BillingManager.this.mBillingClient.h(t_2.a().b("inapp").a(), new PurchaseQueryCallback(currentTimeMillis, queryPurchasesResponseListener));
                }
            }
        });
    }

    /**
     * Every id is queried as "inapp".
     */
    public void queryProductDetailsAsync(List<String> list, n_2 productDetailsResponseListener) {
        ArrayList<r_2.b_2> arrayList = new ArrayList<>();
        for (String productId : list) {
            arrayList.add(r_2.b_2.a().b(productId).c("inapp").a());
        }
        queryProductDetailsAsync(arrayList, productDetailsResponseListener);
    }

    public void queryProductDetailsAsync(final ArrayList<r_2.b_2> queryProductDetailsParamsList, final n_2 productDetailsResponseListener) {
        executeServiceRequest(new Runnable() {
            @Override
            public void run() {
                // Runs only once the service is connected.
                mBillingClient.g(r_2.a().b(queryProductDetailsParamsList).a(), productDetailsResponseListener);
            }
        });
    }

    private void handlePurchase(Purchase purchase) {
        this.mPurchases.add(purchase);
    }

    private void onQueryPurchasesFinished(ValdefenPurchaseResult coplPurchaseResult, QueryPurchasesResponseListener queryPurchasesResponseListener) {
        // A null client or a nonzero code leaves mPurchases unchanged. A successful query empties
        // it, so later purchase updates start fresh.
        if (this.mBillingClient == null || coplPurchaseResult.getResponseCode() != 0) {
            Log.w(TAG, "Billing client was null or result code (" + coplPurchaseResult.getResponseCode() + ") was bad - quitting");
        } else {
            Log.d(TAG, "Query inventory was successful.");
			this.mPurchases.clear();
        }
        // The listener gets the original result either way. A null listener is skipped.
        if (queryPurchasesResponseListener != null) {
			queryPurchasesResponseListener.onQueryPurchaseFinished(coplPurchaseResult);
        }
    }

	public static boolean isOkResponse(BillingManager.ValdefenPurchaseResult paramValdefenPurchaseResult)
    {
		return isOkResponse(paramValdefenPurchaseResult.getResponseCode());
    }
}
