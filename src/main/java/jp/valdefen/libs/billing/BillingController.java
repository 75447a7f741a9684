package jp.valdefen.libs.billing;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import com.android.billingclient.api.f_2;
import com.android.billingclient.api.i;
import com.android.billingclient.api.k;
import com.android.billingclient.api.m;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.valdefen.libs.billing.gpbl.BillingManager;
import jp.valdefen.wcat.AppConsts;
import jp.valdefen.wcat.R;

public class BillingController implements BillingManager.BillingUpdatesListener {
    public static HashMap<String, k> mSkuInfo = new HashMap<>();
    private static final String TAG = "BillingController";
    private BillingResultListener mBillingResultListener;
    private Activity mActivity;
    private AlertDialog mNewPurchaseAlertDialog = null;
    private AlertDialog mInventoryFoundAlertDialog = null;

    public BillingController(Activity activity, BillingResultListener listener) throws Exception {
        if (listener == null) {
            throw new Exception("listener must not be null.");
        }
        mActivity = activity;
        mBillingResultListener = listener;
        mBillingRunning = false;
    }

    public void Init() {
        mBillingManager = new BillingManager(mActivity, this, null);
        mBillingManager.init();
    }

    public void checkInventory(final boolean silent,         final String promoTag, final String pointTag, final boolean recoverPointOnly) {
        if (mBillingRunning) {
            Log.d(TAG, "[IABV3] Billing Process is already running");
            mBillingResultListener.onInventoryChecked(new ArrayList<i>(),
                    ResultType.ALREADY_RUNNING, 4, silent, "", "");
            return;
        }
        mBillingRunning = !silent; // a silent check does not mark billing as running
        Log.d(TAG, "[IABV3] checkInventory start querying inventory");

        mBillingManager.queryPurchases(new BillingManager.QueryPurchasesResponseListener() {
            @Override
            public void onQueryPurchaseFinished(i.a_2 result) {
                if (BillingManager.isOkResponse(result)) {
                    Log.d(TAG, "[IABV3] onQueryPurchaseFinished success");
                    processCheckInventoryResult(result, silent, promoTag, pointTag, recoverPointOnly);
                } else {
                    Log.e(TAG, "[IABV3] onQueryPurchaseFinished problem : " + result.c());
                    mBillingResultListener.onInventoryChecked(new ArrayList<i>(),
                            ResultType.API_ERROR, result.c(), silent, "", "");
                    if (!silent) {
                        finishBillingRunning();
                    }
                }
            }
        });
    }

    private void finishBillingRunning() {
        mBillingResultListener.onFinished();
        mBillingRunning = false;
    }

    private void processCheckInventoryResult(final i.a_2 result, final boolean silent, final String promoTag, final String pointTag, final boolean recoverPointOnly) {

        // purchases in the purchased state
        final ArrayList<i> purchases = new ArrayList<>();

        if (result.b() != null) {
            Log.d(TAG, "[IABV3] processCheckInventoryResult " + result.b().size());
            if (result.b() != null && result.b().size() > 0) {
                for (i nextContent : result.b()) {
                    if (nextContent.c() == 1) {
                        purchases.add(nextContent);
                    } else {
                        Log.d(TAG, "[IABV3] skip purchase Purchase = " + nextContent);
                    }
                }
            }
        }

        if (silent) {
            // silent mode reports the purchases without showing a dialog
            mBillingResultListener.onInventoryChecked(purchases, ResultType.OK, result.c(), true, "", "");
            return;
        }

        ArrayList<i> restorePurchases = new ArrayList<>();
        //PROMO
        final String PROMO_TAG = mActivity.getString(R.string.promo_tag);
        //POINT
        final String POINT_TAG = mActivity.getString(R.string.point_tag);
        for (i purchaseTmp : purchases) {
            String itemId = purchaseTmp.f();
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

        if (restorePurchases.size() == 0) {
            //store purchaser item not found
            mBillingResultListener.onInventoryChecked(purchases, ResultType.CAN_START_BILLING, result.c(), false, promoTag, pointTag);
            return;
        }

        //store purchaser item found
        String recoverMsg = mActivity.getString(R.string.dialog_message_terms_recovery2);

        mInventoryFoundAlertDialog = new AlertDialog.Builder(mActivity)
                .setTitle(R.string.dialog_title_terms_recovery)
                .setMessage(recoverMsg)
                .setPositiveButton(R.string.dialog_button_terms_conditions_exec, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int arg1) {
                        mInventoryFoundAlertDialog = null;
                        mBillingResultListener.onInventoryChecked(purchases, ResultType.RESTORE, result.c(), false, "", "");
                        finishBillingRunning();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        mInventoryFoundAlertDialog = null;
                        mBillingResultListener.onInventoryChecked(purchases, ResultType.USER_CANCELLED, result.c(), false, "", "");
                        finishBillingRunning();
                    }
                })
                .create();
        mInventoryFoundAlertDialog.show();
    }

    private void showSimpleDialog(int titleResourceId, String message, int okResourceId) {
        new AlertDialog.Builder(mActivity)
                .setTitle(titleResourceId)
                .setMessage(message)
                .setPositiveButton(okResourceId, null)
                .create().show();
    }

    public void destroy() {
        Log.e(TAG, "destroy");
        mBillingManager.destroy();
    }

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
        int CALL_QUERY_SKU_DETAILS = -2;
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
    public void onPurchasesUpdated(int resultCode, List<i> purchases) {

        Log.d(TAG, "[IABV3] onPurchasesUpdated: " + resultCode + ", purchase: " + purchases);
        if (!mBillingRunning) {
            return;
        }

        if (!BillingManager.isOkResponse(resultCode)) { // Handle a failed purchase
            Log.e(TAG, "[IABV3] onPurchasesUpdated : " + resultCode);
            showSimpleDialog(BillingManager.isUserCancelled(resultCode) ? android.R.string.cancel: R.string.network_error,
                    BillingManager.isUserCancelled(resultCode) ? mActivity.getString(R.string.payment_user_cancelled) : String.format(mActivity.getString(R.string.network_purchase_error), resultCode), R.string.dialog_button_ok);
            mBillingResultListener.onPurchasesUpdated(purchases, BillingManager.isUserCancelled(resultCode) ? ResultType.USER_CANCELLED : ResultType.API_ERROR, resultCode);
            finishBillingRunning();
            return;
        }
        Log.d(TAG, "[IABV3] onPurchasesUpdated successful. Start deposit.");
        mBillingResultListener.onPurchasesUpdated(purchases, ResultType.NEW_PURCHASE, resultCode);
        finishBillingRunning();
    }

    public void consumePurchase(String itemType, String purchaseToken) {
        mBillingManager.consumeAsync(itemType, purchaseToken);
    }

    @Override
    public void onConsumeFinished(String token, int resultCode, String resultMsg) {
        mBillingResultListener.onConsumeFinished(token, resultMsg, resultCode);
    }

    public k getSkuDetails(String productIdBase) {
        return mSkuInfo.get(productIdBase);
    }

    public void querySkuDetails(List<String> skuList) {
        mBillingManager.querySkuDetailsAsync(skuList, new m() {
            @Override
            public void a(f_2 responseCode, List<k> skuDetailsList) {
                int result = responseCode.a();

                if (result != 0) {
                    Log.e(TAG, "Unsuccessful query. Error code: " + result);
                } else if (skuDetailsList == null) {
                    Log.e(TAG, "SkuDetails is null");
                } else {
                    mSkuInfo.clear();
                    StringBuilder sb = new StringBuilder();
                    for (k skuDetails : skuDetailsList) {
                        String sku = skuDetails.b();
                        mSkuInfo.put(sku, skuDetails);

                        sb.append(skuDetails.toString());
                        sb.append(", ");
                    }
                    Log.e(TAG, "GetSkuDetails result=" + sb);
                }
                mBillingResultListener.onSkuDataReceived(skuDetailsList, result);
            }
        });
    }

    public void startBilling(final String productIdBase, final String developerPayload) {
        final k details = getSkuDetails(productIdBase);
        if (details == null) {
            mBillingResultListener.onPurchasesUpdated(new ArrayList<i>(),
                    mSkuInfo.size() == 0 ? ResultType.CALL_QUERY_SKU_DETAILS : ResultType.ITEM_NOT_FOUND,
                    4);
            finishBillingRunning();
            return;
        }

        String message = mActivity.getString(R.string.dialog_message_terms_conditions2);
        mNewPurchaseAlertDialog = new AlertDialog.Builder(mActivity)
                .setTitle(R.string.dialog_title_terms_conditions)
                .setMessage(message)
                .setNegativeButton(R.string.dialog_button_cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int arg1) {
                        mBillingResultListener.onPurchasesUpdated(new ArrayList<i>(), ResultType.USER_CANCELLED, 0);
                        mNewPurchaseAlertDialog = null;
                        finishBillingRunning();
                    }
                })
                .setNeutralButton(R.string.dialog_button_terms_conditions_check_contract, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int arg1) {
                        mBillingResultListener.onPurchasesUpdated(new ArrayList<i>(), ResultType.USER_CANCELLED, 0);
                        finishBillingRunning();
                        mNewPurchaseAlertDialog = null;

                        Uri uri = Uri.parse(mActivity.getString(R.string.url_terms));
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        mActivity.startActivity(intent);
                    }
                })
                .setPositiveButton(R.string.dialog_button_terms_conditions_continue, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int arg1) {
                        Handler handler = new Handler();
                        handler.post(new Runnable() {
                            public void run() {
                                mNewPurchaseAlertDialog = null;
                                mBillingManager.initiatePurchaseFlow(mSkuInfo.get(productIdBase), developerPayload);
                            }
                        });
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        mNewPurchaseAlertDialog = null;
                        mBillingResultListener.onPurchasesUpdated(new ArrayList<i>(), ResultType.USER_CANCELLED, 0);
                        finishBillingRunning();
                    }
                })
                .create();
        mNewPurchaseAlertDialog.show();
    }

    public void resetRunning() {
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
