/*
 * Runs the Google Play purchase and restore flows for one activity. It wraps a BillingManager,
 * shows the terms and recovery dialogs, and reports every outcome through BillingResultListener.
 * The mBillingRunning flag marks one interactive flow at a time: a non-silent checkInventory sets
 * it, finishBillingRunning clears it and fires onFinished, and onPurchasesUpdated drops store
 * updates while it is clear. Init must run before any query, because it creates the
 * BillingManager. Purchases handed on for deposit are saved in a private preferences file and
 * removed once consuming their token succeeds, while product details are cached in a static map
 * that startBilling reads.
 */
package jp.valdefen.lib.billing;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.valdefen.lib.billing.gpbl.BillingManager;
import jp.valdefen.wcat.AppConsts;
import jp.valdefen.wcat.R;

import org.json.JSONException;
import org.json.JSONObject;

public class BillingController implements BillingManager.BillingUpdatesListener {
    /**
     * Static cache of product details keyed by product id, shared by every controller instance.
     * Each successful queryProductDetails replaces it wholesale, and getProductDetails and the
     * continue button of the purchase dialog read it.
     */
    public static HashMap<String, ProductDetails> mProductInfo = new HashMap<>();
    /**
     * Preferences file holding purchases that are awaiting deposit: keepUnDeposited writes entries
     * and removeUnDeposited deletes them.
     */
    private static final String DEPO_PREF_NAME = "depohelper";
    private static final String TAG = "BillingController";
    private BillingResultListener mBillingResultListener;
    private Activity mActivity;
    /**
     * Both dialogs are held so that resetRunning can dismiss them. Each is set back to null when
     * its buttons or its cancel listener close it.
     */
    private AlertDialog mNewPurchaseAlertDialog = null;
    private AlertDialog mInventoryFoundAlertDialog = null;

    /**
     * A null listener is rejected here because every path reports through it without checking. The
     * constructor does not touch billing, so Init must follow.
     */
    public BillingController(Activity activity, BillingResultListener listener) throws Exception {
        if (listener == null) {
            throw new Exception("listener must not be null.");
        }
        mActivity = activity;
        mBillingResultListener = listener;
        mBillingRunning = false;
    }

    public void Init() {
        // Registers this controller as the update listener. Setup completion arrives later through
        // onBillingClientSetupFinished.
        mBillingManager = new BillingManager(mActivity, this, null);
        mBillingManager.init();
    }

    /**
     * startSkuId and startOldSku are the product id and old sku handed on to start billing when
     * nothing is found to restore; with syncIfNotFound the store is asked once more before that.
     */
    public void checkInventory(final boolean silent, final String startSkuId, final String startOldSku, final boolean recoverPointOnly, final boolean syncIfNotFound) {
        // A second check while a non-silent flow is running is refused with ALREADY_RUNNING. The
        // running flag is left as it is, so the flow in progress keeps ownership.
        if (mBillingRunning) {
            Log.d(TAG, "[IABV3] Billing Process is already running");
            mBillingResultListener.onInventoryChecked(new ArrayList<Purchase>(),
                    ResultType.ALREADY_RUNNING, 4, silent, "", "");
            return;
        }
        mBillingRunning = !silent; // a silent check does not mark billing as running
        queryInventory(silent, startSkuId, startOldSku, recoverPointOnly, syncIfNotFound);
    }

    /**
     * Asks the store for owned purchases and hands a successful result to
     * processCheckInventoryResult; any other result is reported as API_ERROR with the store's
     * code. processCheckInventoryResult calls this again with syncIfNotFound false, so the resync
     * happens at most once.
     */
    private void queryInventory(final boolean silent, final String startSkuId, final String startOldSku, final boolean recoverPointOnly, final boolean syncIfNotFound) {
        Log.d(TAG, "[IABV3] checkInventory start querying inventory");

        mBillingManager.queryPurchases(new BillingManager.QueryPurchasesResponseListener() {
            @Override
            public void onQueryPurchaseFinished(BillingManager.ValdefenPurchaseResult result) {
                if (BillingManager.isOkResponse(result)) {
                    Log.d(TAG, "[IABV3] onQueryPurchaseFinished success");
                    processCheckInventoryResult(result, silent, startSkuId, startOldSku, recoverPointOnly, syncIfNotFound);
                } else {
                    Log.e(TAG, "[IABV3] onQueryPurchaseFinished problem : " + result.getResponseCode());
                    mBillingResultListener.onInventoryChecked(new ArrayList<Purchase>(),
                            ResultType.API_ERROR, result.getResponseCode(), silent, "", "");
                    // Only a non-silent check set the running flag, so only such a check clears it
                    // and fires onFinished.
                    if (!silent) {
                        finishBillingRunning();
                    }
                }
            }
        }, false);
    }

    /**
     * Reports whether the store holds a purchase still pending payment.
     */
    public void checkPending() {
        // Independent of the running flag: it neither checks nor sets mBillingRunning.
        mBillingManager.queryPurchases(new BillingManager.QueryPurchasesResponseListener() {
            @Override
            public void onQueryPurchaseFinished(BillingManager.ValdefenPurchaseResult result) {
                boolean hasPending = false;
                // A failed query or a null list yields false. The second argument lets the
                // listener tell "no pending purchase" apart from "could not ask".
                if (BillingManager.isOkResponse(result) && result.getPurchasesList() != null) {
                    for (Purchase purchase : result.getPurchasesList()) {
                        // One PENDING purchase is enough: states PURCHASED then PENDING give true.
                        hasPending |= purchase.getPurchaseState() == Purchase.PurchaseState.PENDING;
                    }
                }
                mBillingResultListener.onCheckedPending(hasPending, BillingManager.isOkResponse(result));
            }
        }, false);
    }

    /**
     * Common end of every interactive flow. The listener runs while the flag is still set, so a
     * checkInventory called from inside onFinished gets ALREADY_RUNNING.
     */
    private void finishBillingRunning() {
        mBillingResultListener.onFinished();
        mBillingRunning = false;
    }

    private void processCheckInventoryResult(final BillingManager.ValdefenPurchaseResult result, final boolean silent, final String startSkuId, final String startOldSku, final boolean recoverPointOnly, final boolean syncIfNotFound) {

        // purchases in the purchased state
        final ArrayList<Purchase> purchases = new ArrayList<>();

        // Only PURCHASED entries are kept. Pending ones are logged and skipped, so they never
        // reach restore or deposit.
        if (result.getPurchasesList() != null) {
            Log.d(TAG, "[IABV3] processCheckInventoryResult " + result.getPurchasesList().size());
            if (result.getPurchasesList() != null && result.getPurchasesList().size() > 0) {
                for (Purchase nextContent : result.getPurchasesList()) {
                    if (nextContent.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        purchases.add(nextContent);
                    } else {
                        Log.d(TAG, "[IABV3] skip purchase Purchase = " + nextContent);
                    }
                }
            }
        }

        // Silent checks skip the restore filtering below, so the listener receives every purchased
        // item. The running flag, never set for silent calls, is not touched.
        if (silent) {
            // silent mode reports the purchases without showing a dialog
            mBillingResultListener.onInventoryChecked(purchases, ResultType.OK, result.getResponseCode(), true, "", "");
            return;
        }

        final ArrayList<Purchase> restorePurchases = new ArrayList<>();
        //PROMO
        final String PROMO_TAG = mActivity.getString(R.string.promo_tag);
        //POINT
        final String POINT_TAG = mActivity.getString(R.string.point_tag);
        // Ids containing the promo or point tag are restored only in recoverPointOnly mode, and
        // only if listed in AppConsts.promoItemId or pointItemId. Other ids are restored only when
        // recoverPointOnly is false. Example: with recoverPointOnly true, a point-tagged id
        // missing from pointItemId is dropped, and an untagged id is dropped as well.
        for (Purchase purchaseTmp : purchases) {
            // Only the first product id of each purchase is examined.
            String itemId = purchaseTmp.getProducts().get(0);
            if (itemId.contains(PROMO_TAG) || itemId.contains(POINT_TAG)) {
                if (recoverPointOnly) {
                    //GooglePlay recover charge Point or PROMO only
                    boolean isPromo = false;
                    String[] items = AppConsts.promoItemId;
                    for (String item : items) {
                        if (itemId.equals(item)) {
                            restorePurchases.add(purchaseTmp);
                            isPromo = true;
                        }
                    }
                    if (!isPromo) {
                        items = AppConsts.pointItemId;
                        for (String item : items) {
                            if (itemId.equals(item)) {
                                restorePurchases.add(purchaseTmp);
                                break;
                            }
                        }
                    }
                }
            } else {
                if (!recoverPointOnly) {
                    //GooglePlay recover non-charge item
                    restorePurchases.add(purchaseTmp);
                }
            }
        }

        // With nothing to restore and syncIfNotFound set, the store is queried once more with that
        // option off. Otherwise CAN_START_BILLING is reported with the start ids, and the running
        // flag stays set for the purchase that follows.
        if (restorePurchases.size() == 0) {
            if (syncIfNotFound) {
                queryInventory(silent, startSkuId, startOldSku, recoverPointOnly, false);
                return;
            }
            //store purchaser item not found
            mBillingResultListener.onInventoryChecked(purchases, ResultType.CAN_START_BILLING, result.getResponseCode(), false, startSkuId, startOldSku);
            return;
        }

        //store purchaser item found
        String recoverMsg = mActivity.getString(R.string.dialog_message_terms_recovery2);

        // The dialog has only a positive button, so closing it by back or by touching outside goes
        // through the cancel listener. Both paths clear the field and end the flow.
        mInventoryFoundAlertDialog = new AlertDialog.Builder(mActivity)
                .setTitle(R.string.dialog_title_terms_recovery)
                .setMessage(recoverMsg)
                .setPositiveButton(R.string.dialog_button_terms_conditions_exec, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mInventoryFoundAlertDialog = null;
                        // Restored purchases are saved as undeposited before the listener is told.
                        // They therefore stay recorded until a consume of their token succeeds.
                        keepUnDeposited(restorePurchases);
                        mBillingResultListener.onInventoryChecked(purchases, ResultType.RESTORE, result.getResponseCode(), false, "", "");
                        finishBillingRunning();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        mInventoryFoundAlertDialog = null;
                        mBillingResultListener.onInventoryChecked(purchases, ResultType.USER_CANCELLED, result.getResponseCode(), false, "", "");
                        finishBillingRunning();
                    }
                })
                .create();
        mInventoryFoundAlertDialog.show();
    }

    /**
     * One-button message dialog with no click handler, used to show purchase failures.
     */
    private void showSimpleDialog(int titleResourceId, String message, int okResourceId) {
        new AlertDialog.Builder(mActivity)
                .setTitle(titleResourceId)
                .setMessage(message)
                .setPositiveButton(okResourceId, null)
                .create().show();
    }

    /**
     * Only the BillingManager is released; the static product cache is kept.
     */
    public void destroy() {
        Log.e(TAG, "destroy");
        mBillingManager.destroy();
    }

    /**
     * Result codes passed to the listener. Positive values are successes that name the next step,
     * OK is used for silent checks, and negative values are failures.
     */
    public @interface ResultType {
        int NEW_PURCHASE = 1;
        int RESTORE = 2;
        int CAN_START_BILLING = 3;

        //Failed
        int USER_CANCELLED = -1;
        int API_ERROR = -3;
        int ALREADY_RUNNING = -4;
        int ITEM_NOT_FOUND = -5;
        int NO_PERMITTED = -7;
        int ANOTHER_ERROR = -8;
        int CALL_QUERY_PRODUCT_DETAILS = -2;
        int NW_NOT_REACHABLE = -6;

        int OK = 0;
    }

    private BillingManager mBillingManager;
    private boolean mBillingRunning;

    @Override
    public void onBillingClientSetupFinished() {
        mBillingResultListener.onSetupFinished();
    }

    @Override
    public void onPurchasesUpdated(int resultCode, List<Purchase> purchases) {

        Log.d(TAG, "[IABV3] onPurchasesUpdated: " + resultCode + ", purchase: " + purchases);
        // Updates that arrive outside an interactive flow are dropped. A purchase completing after
        // resetRunning, or without a preceding non-silent check, is neither saved nor reported
        // here.
        if (!mBillingRunning) {
            return;
        }

        // A user cancel shows the cancel title and message, and any other code shows a network
        // error with the code formatted in. The listener then gets USER_CANCELLED or API_ERROR.
        if (!BillingManager.isOkResponse(resultCode)) { // Handle a failed purchase
            Log.e(TAG, "[IABV3] onPurchasesUpdated : " + resultCode);
            showSimpleDialog(BillingManager.isUserCancelled(resultCode) ? android.R.string.cancel: R.string.network_error,
                    BillingManager.isUserCancelled(resultCode) ? mActivity.getString(R.string.payment_user_cancelled) : String.format(mActivity.getString(R.string.network_purchase_error), resultCode), R.string.dialog_button_ok);
            mBillingResultListener.onPurchasesUpdated(purchases, BillingManager.isUserCancelled(resultCode) ? ResultType.USER_CANCELLED : ResultType.API_ERROR, resultCode);
            finishBillingRunning();
            return;
        }
        Log.d(TAG, "[IABV3] onPurchasesUpdated successful. Start deposit.");
        // Purchases are saved before the listener starts the deposit, so a failed deposit can be
        // posted again later.
        keepUnDeposited(purchases);
        mBillingResultListener.onPurchasesUpdated(purchases, ResultType.NEW_PURCHASE, resultCode);
        finishBillingRunning();
    }

    public void consumePurchase(String purchaseToken, String productId) {
        // The result arrives in onConsumeFinished.
        mBillingManager.consumeAsync(purchaseToken, productId);
    }

    @Override
    public void onConsumeFinished(String purchaseToken, int resultCode, String productId) {
        // Only a successful consume removes the saved entry. A failed consume leaves the purchase
        // recorded as undeposited.
        if (BillingManager.isOkResponse(resultCode)) {
            removeUnDeposited(purchaseToken);
        }
        mBillingResultListener.onConsumeFinished(purchaseToken, productId, resultCode);
    }

    /**
     * Each purchase handed on for deposit is kept (order id -> signature and original JSON) until its
     * consume succeeds, so that a failed deposit is posted again.
     */
    private void keepUnDeposited(List<Purchase> purchases) {
        // Entries are keyed by order id, so saving the same purchase twice overwrites it instead
        // of duplicating it. A purchase that fails JSON encoding is logged and skipped while the
        // rest are still written, and commit writes synchronously.
        SharedPreferences.Editor editor = mActivity.getSharedPreferences(DEPO_PREF_NAME, Context.MODE_PRIVATE).edit();
        for (Purchase purchase : purchases) {
            try {
                JSONObject json = new JSONObject().put("signature", purchase.getSignature()).put("orgjson", purchase.getOriginalJson());
                editor.putString(purchase.getOrderId(), json.toString());
            } catch (JSONException e) {
                Log.e(TAG, "keepUnDeposited", e);
            }
        }
        editor.commit();
    }

    private void removeUnDeposited(String purchaseToken) {
        SharedPreferences pref = mActivity.getSharedPreferences(DEPO_PREF_NAME, Context.MODE_PRIVATE);
        // Entries are keyed by order id but consume supplies a token, so each saved entry is
        // parsed to find the ones whose token matches. Entries that fail to parse are logged and
        // left in place.
        for (Map.Entry<String, ?> entry : pref.getAll().entrySet()) {
            try {
                // Only the stored original JSON is needed to rebuild the Purchase and read its
                // token; the saved signature is not used.
                Purchase kept = new Purchase(new JSONObject((String) entry.getValue()).getString("orgjson"), "");
                if (kept.getPurchaseToken().equals(purchaseToken)) {
                    pref.edit().remove(entry.getKey()).commit();
                }
            } catch (JSONException e) {
                Log.e(TAG, "removeUnDeposited", e);
            }
        }
    }

    public ProductDetails getProductDetails(String productIdBase) {
        // Returns null when the id is not in the cache, for example before any product query has
        // succeeded.
        return mProductInfo.get(productIdBase);
    }

    public void queryProductDetails(List<String> productList) {
        // The cache is refilled only on an OK response with a non-null list; on failure the
        // previous cache stays. The listener is called in every case, and the list or the
        // unfetched products may be null.
        mBillingManager.queryProductDetailsAsync(productList, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult queryResult) {
                int result = billingResult.getResponseCode();
                List<ProductDetails> productDetailsList = queryResult == null ? null : queryResult.getProductDetailsList();

                if (!BillingManager.isOkResponse(result)) {
                    Log.e(TAG, "Unsuccessful query. Error code: " + result);
                } else if (productDetailsList == null) {
                    Log.e(TAG, "ProductDetails is null");
                } else {
                    // Clearing first drops products absent from this response, so the cache
                    // reflects only the latest query.
                    mProductInfo.clear();
                    StringBuilder sb = new StringBuilder();
                    for (ProductDetails productDetails : productDetailsList) {
                        String productId = productDetails.getProductId();
                        mProductInfo.put(productId, productDetails);

                        sb.append(productId);
                        sb.append(", ");
                    }
                    Log.e(TAG, "GetProductDetails result=" + sb);
                }
                mBillingResultListener.onProductDataReceived(productDetailsList,
                        queryResult == null ? null : queryResult.getUnfetchedProductList(), result);
            }
        });
    }

    public void startBilling(final String productIdBase, final String developerPayload) {
        final ProductDetails details = getProductDetails(productIdBase);
        // Missing details are reported as CALL_QUERY_PRODUCT_DETAILS when the cache is empty,
        // meaning details were never loaded, and as ITEM_NOT_FOUND when the cache lacks only this
        // id. The flow ends either way.
        if (details == null) {
            mBillingResultListener.onPurchasesUpdated(new ArrayList<Purchase>(),
                    mProductInfo.size() == 0 ? ResultType.CALL_QUERY_PRODUCT_DETAILS : ResultType.ITEM_NOT_FOUND,
                    4);
            finishBillingRunning();
            return;
        }

        String message = mActivity.getString(R.string.dialog_message_terms_conditions2);
        // Cancel, the contract button and dismissal each report USER_CANCELLED with code 0 and end
        // the flow; the contract button also opens the terms URL. Continue does not end the flow:
        // its outcome comes through onPurchasesUpdated, which finishes it.
        mNewPurchaseAlertDialog = new AlertDialog.Builder(mActivity)
                .setTitle(R.string.dialog_title_terms_conditions)
                .setMessage(message)
                .setNegativeButton(R.string.dialog_button_cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        mBillingResultListener.onPurchasesUpdated(new ArrayList<Purchase>(), ResultType.USER_CANCELLED, 0);
                        mNewPurchaseAlertDialog = null;
                        finishBillingRunning();
                    }
                })
                .setNeutralButton(R.string.dialog_button_terms_conditions_check_contract, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        mBillingResultListener.onPurchasesUpdated(new ArrayList<Purchase>(), ResultType.USER_CANCELLED, 0);
                        finishBillingRunning();
                        mNewPurchaseAlertDialog = null;

                        Uri uri = Uri.parse(mActivity.getString(R.string.url_terms));
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        mActivity.startActivity(intent);
                    }
                })
                .setPositiveButton(R.string.dialog_button_terms_conditions_continue, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The purchase flow is posted to the current thread's looper, so it starts
                        // after the click handling returns. The product is read from the cache
                        // again when the posted task runs.
                        Handler handler = new Handler();
                        handler.post(new Runnable() {
                            public void run() {
                                mNewPurchaseAlertDialog = null;
                                mBillingManager.initiatePurchaseFlow(mProductInfo.get(productIdBase), developerPayload);
                            }
                        });
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        mNewPurchaseAlertDialog = null;
                        mBillingResultListener.onPurchasesUpdated(new ArrayList<Purchase>(), ResultType.USER_CANCELLED, 0);
                        finishBillingRunning();
                    }
                })
                .create();
        mNewPurchaseAlertDialog.show();
    }

    public void resetRunning() {
        // Does nothing unless a flow is running. Dialog.dismiss does not fire the cancel
        // listeners, so the dialogs report nothing themselves; the listener hears only onFinished.
        if (mBillingRunning) {
            Log.e(TAG, "resetRunning");
            if (mNewPurchaseAlertDialog != null) {
                mNewPurchaseAlertDialog.dismiss();
                mNewPurchaseAlertDialog = null;
            }
            if (mInventoryFoundAlertDialog != null) {
                mInventoryFoundAlertDialog.dismiss();
                mInventoryFoundAlertDialog = null;
            }
            mBillingRunning = false;
            finishBillingRunning();
        }
    }
}
