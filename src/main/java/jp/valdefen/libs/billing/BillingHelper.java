/*
 * Bridges the Play Billing Library and the Unity game so that purchases are credited by the game
 * server before they are consumed. Init must run first: it stores the activity, a UI Handler and a
 * BillingController whose listener receives every billing result. A purchase or restore starts
 * from StartBilling, CheckInventory or CheckAndGivePromotionItems and then moves through an
 * inventory check, the purchase flow, a server deposit POST, a result dialog and finally a
 * UnitySendMessage call. The static flags isRestore and isPromoAndPoint are shared by all steps
 * and pick the server URL, which purchases are restored, the dialog text and the Unity callback
 * name.
 */
package jp.valdefen.libs.billing;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.valdefen.network.HttpPostAsyncTask;
import jp.valdefen.network.HttpRequestListener;
import jp.valdefen.wcat.AppConsts;
import jp.valdefen.wcat.NetworkHelper;
import jp.valdefen.wcat.R;
import jp.valdefen.wcat.StartActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Billing Library processing helper
 */
public class BillingHelper {
    private static final String TAG = "BillingHelper";

    /**
     * These values are the same as the Play Billing Library's BillingResponseCode constants, so
     * they can be compared directly with the responseCode passed to the listener callbacks.
     */
    private static final int RESPONSE_CODE_OK = 0;
    private static final int RESPONSE_CODE_SERVICE_UNAVAILABLE = 2;
    private static final int RESPONSE_CODE_ERROR = 6;
    private static final int RESPONSE_CODE_USER_CANCELED = 1;
    private static final int RESPONSE_CODE_ITEM_ALREADY_OWNED = 7;
    private static final int RESPONSE_CODE_ITEM_UNAVAILABLE = 4;
    private static final int RESPONSE_CODE_BILLING_UNAVAILABLE = 3;
    private static final int RESPONSE_CODE_DEVELOPER_ERROR = 5;
    private static final int RESPONSE_CODE_ITEM_NOT_OWNED = 8;

    // for internal control
    private static final int RESPONSE_CODE_SERVICE_DISCONNECTED = -1;
    /**
     * Negative codes also match the Billing Library's values for disconnection, unsupported
     * feature and timeout.
     */
    private static final int RESPONSE_CODE_FEATURE_NOT_SUPPORTED = -2;
    private static final int RESPONSE_CODE_SERVICE_TIMEOUT = -3;
    // result type
    private static final int RESULT_TYPE_OK = 0;
    /**
     * These are compared against the resultType argument of the listener callbacks; negatives are
     * failures or cancellation, while 0 to 3 lead to restore, deposit or starting the purchase
     * flow.
     */
    private static final int RESULT_TYPE_USER_CANCELLED = -1;
    private static final int RESULT_TYPE_NEW_PURCHASE = 1;
    private static final int RESULT_TYPE_RESTORE = 2;
    private static final int RESULT_TYPE_CAN_START_BILLING = 3;
    private static final int RESULT_TYPE_CALL_QUERY_SKU_DETAILS = -2;
    private static final int RESULT_TYPE_API_ERROR = -3;
    private static final int RESULT_TYPE_ALREADY_RUNNING = -4;
    private static final int RESULT_TYPE_ITEM_NOT_FOUND = -5;
    private static final int RESULT_TYPE_NW_NOT_REACHABLE = -6;
    private static final int RESULT_TYPE_NO_PERMITTED = -7;
    private static final int RESULT_TYPE_ANOTHER_ERROR = -8;

    /**
     * Game server deposit result codes; 100 is the only code whose completion sends the product ID
     * to Unity, and 101 is one of the other codes that are still accepted as completed.
     */
    private static final int DEPOSIT_RESPONSE_CODE_OK = 100;
    private static final int DEPOSIT_RESPONSE_CODE_ALREADY_COMPLETED = 101;

    /**
     * Becomes true only after onSetupFinished has requested SKU details; until then
     * CheckAndGivePromotionItems answers Unity at once with an empty result.
     */
    private static boolean isSetupFinished;
    private static final boolean isShowNativeErrorDialog = true;
    /**
     * Package-private and set by each entry point; when isPromoAndPoint is false it picks the
     * restore Unity callback, and it switches CompleteDialog to the restore wording.
     */
    static boolean isRestore;
    /**
     * True only in the promotion and point flow. It has priority in NotifyToUnity, redirects
     * PostRequest to the promotion or point URLs and limits getRestorePurchases to tagged items.
     */
    private static boolean isPromoAndPoint;

    /**
     * Name of the SharedPreferences file that holds purchases the server has not yet confirmed.
     * Each key is an order ID and each value is a JSON object with the two keys below.
     */
    private static final String DEPO_PREF_NAME = "depohelper";
    private static final String PURCHASE_JSON_KEY_SIGNATURE = "signature";
    private static final String PURCHASE_JSON_KEY_ORGJSON = "orgjson";
    private static final boolean isShowNativeCompleteDialog = true;

    /**
     * Used by the static dialogs, string lookups and SharedPreferences access, so Init must have
     * run before any of them.
     */
    static Activity mActivity;
    private static BillingController billingController;
    /**
     * Created in Init, so it posts to the Looper of the thread that called Init; error, completion
     * and no-restore dialogs are posted through it, which lets listener callbacks and network
     * callbacks show dialogs.
     */
    private static Handler mUiHandler;

    /**
     * 初期化処理
     */
    public static void Init(Activity activity) throws Exception {
        // Every field set here is used by later static calls; calling them before Init fails on
        // the null controller, activity or handler.
        Log.d(TAG, "init start.");
        mActivity = activity;
        mUiHandler = new Handler();
        billingController = new BillingController(activity, new BillingResultListener() {

            @Override
            public void onSetupFinished() {
                Log.d(TAG, "on Setup Finished.");
                // SKU details are requested right after setup so that GetProductNameById can later
                // resolve display names for the purchase-complete message.
                List<String> productItems = Arrays.asList(AppConsts.itemCodeId);
                billingController.querySkuDetails(productItems);
                isSetupFinished = true;
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "on Finished.");
            }

            @Override
            public void onSkuDataReceived(final List<SkuDetails> skuDetailsList, final int resultType) {
                Log.d(TAG, "on Sku Data Received.");
            }

            @Override
            public void onInventoryChecked(List<Purchase> purchases,
                                           final int resultType, final int responseCode,
                                           boolean promoAndPoint, String productId, String
                                                   orderhash) {
                Log.d(TAG, "on Inventory Checked.");

                // For this result the purchase flow may begin. StartBilling passes a product ID,
                // but CheckInventory passes two empty strings, so a restore that finds nothing to
                // restore ends in the no-restored dialog.
                if (resultType == RESULT_TYPE_CAN_START_BILLING) {

                    if (!productId.isEmpty() || !orderhash.isEmpty()) {
                        billingController.startBilling(productId, orderhash);
                    } else {
                        showNoRestoredDialog();
                    }

                } else if ((resultType == RESULT_TYPE_RESTORE && !promoAndPoint) ||
                        (resultType == RESULT_TYPE_OK && promoAndPoint && isPromoAndPoint)) {
                    // Both branches restore: a plain restore outside the promotion mode, or an OK
                    // result in promotion mode confirmed by both the controller's promoAndPoint
                    // argument and this class's own flag.
                    isRestore = true;
                    final ArrayList<Purchase> restorePurchases = getRestorePurchases(purchases);
                    // If no purchase passes the filter, Unity gets an empty result and the
                    // controller's running state is cleared, because no deposit callback will do
                    // it.
                    if (restorePurchases.isEmpty()) {
                        NotifyToUnity("");
                        resetRunning();
                    } else {
                        for (Purchase restorePurchase : restorePurchases) {
                            // Each purchase gets its own deposit POST, and each response later
                            // shows its own completion or error dialog.
                            depositRequest((StartActivity) activity, restorePurchase);
                        }
                    }
                } else if (resultType == RESULT_TYPE_USER_CANCELLED) {
                    // Cancelling needs no dialog; Unity is told about it with an empty result.
                    NotifyToUnity("");
                } else if (resultType != RESULT_TYPE_OK) {
                    // Any other failure is mapped to a message; the error dialog then resets the
                    // controller and notifies Unity when it is dismissed.
                    showErrorDialog(GetErrorMessage(resultType, responseCode), true, true);
                } else {
                    // A plain OK outside the restore and promotion cases has nothing to deposit,
                    // so Unity gets an empty result.
                    NotifyToUnity("");
                }
            }

            @Override
            public void onPurchasesUpdated(List<Purchase> purchases,
                                           int resultType, int responseCode) {
                Log.d(TAG, "on Purchases Updated.");

                if (resultType == RESULT_TYPE_USER_CANCELLED) {
                    NotifyToUnity("");
                } else if (resultType == RESULT_TYPE_NEW_PURCHASE || resultType == RESULT_TYPE_RESTORE) {          //newpurchase、restore
                    // New purchases and restored purchases both go to the server before they are
                    // consumed; DepositListener consumes each one after the server accepts it.
                    for (Purchase purchase : purchases) {
                        depositRequest((StartActivity) activity, purchase);
                    }
                } else {
                    Log.e(TAG, "OnPurchasesUpdated GetErrorMessage: type{" + resultType +
                            "}, " +
                            "responseCode={" + responseCode + "}");
                    // Unhandled result types such as API errors fall through here, and
                    // GetErrorMessage shows the API response code in the text.
                    showErrorDialog(GetErrorMessage(resultType, responseCode), true, true);
                }
            }

            @Override
            public void onConsumeFinished(String token, String productId, int responseCode) {

                Log.d(TAG, "on Consume Finished.");
                // When consumption fails, the default server error text is shown and the running
                // state is reset, but notifyUnity is false because Unity was already told through
                // the completion dialog.
                if (responseCode != RESPONSE_CODE_OK) {
                    showErrorDialog(null, true, false);
                }
            }
        });

        // The controller is started only after the listener is attached, so setup completion
        // always reaches onSetupFinished.
        billingController.Init();
    }

    public static void destroy() {
        if (billingController != null) {
            billingController.destroy();
        }
    }

    /**
     * Maps a result type to a Japanese title and message. For example, RESULT_TYPE_ALREADY_RUNNING
     * (-4) gives a message ending in "(-4)", and an API error with respCd 6 falls to the default
     * case and gives "(api:6)".
     */
    private static ErrorMessage GetErrorMessage(int _resultType, int respCd) {

        String title = "エラー";
        String msg = null;

        switch (_resultType) {
            case RESULT_TYPE_ANOTHER_ERROR:
                msg = "エラーが発生しました(" + _resultType + ")";
                break;
            case RESULT_TYPE_ITEM_NOT_FOUND:
                title = "アイテムを購入できません";
                msg = "選択されたアイテムは無効です。\n別の種類のアイテムを選択してください。";
                break;
            case RESULT_TYPE_USER_CANCELLED:
                title = null;
                break;
            case RESULT_TYPE_CALL_QUERY_SKU_DETAILS:
                msg = "エラーが発生しました(" + _resultType + ")";
                break;
            case RESULT_TYPE_ALREADY_RUNNING:
                msg = "エラーが発生しました(" + _resultType + ")";
                break;
            default:
                msg = "エラーが発生しました(api:" + respCd + ")";
                break;
        }

        // USER_CANCELLED leaves msg null, so null is returned, and ErrorDialog then shows the
        // generic server error strings.
        ErrorMessage errorMessage = null;
        if (msg != null) {
            errorMessage = new ErrorMessage(title, msg);
        }
        return errorMessage;

    }

    public static String GetProductNameById(final String productId) {
        // Returns an empty string when the SKU details are not loaded, and CompleteDialog then
        // uses its default purchase text.
        SkuDetails skuDetails = billingController.getSkuDetails(productId);
        return skuDetails != null ? skuDetails.getTitle() : "";
    }

    /**
     * Startup Purchase Request.
     */
    public static void StartBilling(final String productId, final String param) {

        // A normal purchase clears both flags, so its result goes to Unity's buyItem callback.
        Log.d(TAG, "StartBilling productId: " + productId);
        isRestore = false;
        isPromoAndPoint = false; //通常の課金

        // Purchases stored as not yet deposited take priority: the new purchase is not started and
        // the user is offered recovery instead.
        List<Purchase> unDepositedPurchase = getUnDepositedPurchase();
        if (unDepositedPurchase.isEmpty()) {
            billingController.checkInventory(false, productId, param, isPromoAndPoint);
            return;
        }

        // The recovery results must reach Unity as restores, so isRestore is set again even though
        // this call began as a purchase.
        isRestore = true;
        restoreUnDepositPurchase(unDepositedPurchase);
    }

    /**
     * Startup Purchase Check.
     */
    public static void CheckInventory() {
        Log.d(TAG, "CheckInventory");
        // The flags make this a restore without promotion or point handling, so its results go to
        // the restore callback.
        isPromoAndPoint = false; //復元に分岐するがプロモーションやポイントは行わない
        isRestore = true;

        // Pending deposits are recovered first; otherwise the empty product ID and empty order
        // hash make a result that cannot start a purchase end in the no-restored dialog.
        List<Purchase> unDepositedPurchase = getUnDepositedPurchase();
        if (unDepositedPurchase.isEmpty()) {
            billingController.checkInventory(false, "", "", isPromoAndPoint);
            return;
        }

        restoreUnDepositPurchase(unDepositedPurchase);
    }


    /**
     * 消費アイテムの中でプロモーションアイテムとポイントアイテムを付与する。
     */
    public static void CheckAndGivePromotionItems() {
        Log.d(TAG, "CheckAndGivePromotionItems");
        // The flags are set before the setup check, so the early empty reply is already sent to
        // the promotion callback.
        isPromoAndPoint = true;
        isRestore = true;
        if (!isSetupFinished) {
            NotifyToUnity("");
            return;
        }
        // The first argument true appears to be the same flag that onInventoryChecked receives as
        // promoAndPoint, which makes the OK-result restore branch apply.
        billingController.checkInventory(true, "", "", true);
    }


    /**
     * Consumes the given purchase.
     */
    private static void ConsumePurchase(final String token, final String productId) {
        billingController.consumePurchase(token, productId);
    }


    /**
     * Return 'android'.
     */
    public static String GetPurchaseType() {
        Log.d(TAG, "GetPurchaseType : type = android");
        return "android";
    }

    /**
     * Notify the result to the Unity side.
     *
     * @param result Product ID, or empty when there is nothing to report
     */
    private static void NotifyToUnity(final String result) {
        // The order matters: promotion mode wins over restore, and restore wins over a normal
        // purchase. For example, after CheckAndGivePromotionItems both flags are true, so the call
        // goes to OnCompleteGooglePromoAndPoint.
        if (isPromoAndPoint) {
            UnityPlayer.UnitySendMessage("ShopReceiver", "OnCompleteGooglePromoAndPoint",
                    result);
        } else if (isRestore) {
            UnityPlayer.UnitySendMessage("ShopReceiver", "OnRestoreGoogleItem", result);
        } else {
            UnityPlayer.UnitySendMessage("ShopReceiver", "buyItem", result);
        }
    }

    /**
     * Request POST communication of purchase data.
     *
     * @param purchase Purchase data, Product ID, order ID, etc.
     */
    private static void depositRequest(StartActivity activity, Purchase purchase) {
        // Every purchase deposited through this path gets a DepositListener, which consumes the
        // purchase once the server confirms it.
        PostRequest(activity, purchase, new DepositListener(purchase));
    }

    private static void PostRequest(StartActivity activity, Purchase purchase,
                                    HttpRequestListener listener) {
        // The tags are substrings of SKU IDs and mark promotion and point items.
        String promoTag = activity.getString(R.string.promo_tag);
        String pointTag = activity.getString(R.string.point_tag);
        String sku = purchase.getSku();
        // The deposit URL is the default. In promotion mode a SKU containing the promo tag
        // switches to the promotion URL, and the point check runs second, so a SKU that contains
        // both tags ends on the point URL.
        String url = NetworkHelper.getUrlForDepositWithAck();
        if (sku.contains(promoTag) && isPromoAndPoint) {
            url = NetworkHelper.getUrlForPromotion();
        }
        if (sku.contains(pointTag) && isPromoAndPoint) {
            url = NetworkHelper.getUrlForPoint();
        }

        Map<String, String> requestParameter = new HashMap<>();
        // The server receives the purchase's raw JSON and its signature, so it can verify the Play
        // purchase on its own side.
        requestParameter.put("signedData", purchase.getOriginalJson());
        requestParameter.put("signature", purchase.getSignature());
        // The session ID and the app version code come from the StartActivity config and tie the
        // deposit to the current login.
        requestParameter.put("mainToken", activity.getConfig().getSession().getSid());
        requestParameter.put("iabver", "3"); //NOTE: for server side process
        requestParameter.put("apv", String.valueOf(activity.getConfig().getVersionCode()));

        HttpPostAsyncTask task = new HttpPostAsyncTask(activity, url,
                requestParameter);
        task.setListener(listener);
        // The POST is asynchronous; its result reaches only the given listener, so the next step
        // of the flow starts from that listener.
        task.execute();
    }

    private static void showErrorDialog(final ErrorMessage errorMessage,
                                        final boolean resetRunning,
                                        final boolean notifyUnity) {
        // The dialog is posted to the UI handler because this method is called from billing and
        // network callbacks.
        mUiHandler.post(new ErrorDialog(errorMessage, resetRunning, notifyUnity));
    }

    private static void showNoRestoredDialog() {

        // In promotion mode an empty result is expected, so no dialog is shown and the flow
        // finishes at once.
        if (!isPromoAndPoint) {
            mUiHandler.post(new Runnable() {
                @Override
                public void run() {
                    String title = mActivity.getString(R.string
                            .payment_no_purchased_item_title);
                    String message = mActivity.getString(R.string
                            .payment_no_purchased_item_message);

                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mActivity);
                    builder.setTitle(title)
                            .setMessage(message)
                            .setPositiveButton(R.string.dialog_button_ok, new DialogInterface
                                    .OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            OnCompleteNoRestoredDialog();
                                        }
                                    })
                            .setOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    OnCompleteNoRestoredDialog();
                                }
                            }).create().show();

                }
            });
        } else {
            OnCompleteNoRestoredDialog();
        }

    }

    /**
     * Runs when the no-restored dialog is closed by OK or by cancel, or directly in promotion
     * mode; it frees the controller and answers Unity with an empty result.
     */
    private static void OnCompleteNoRestoredDialog() {
        resetRunning();
        NotifyToUnity("");
    }

    private static void showCompleteDialog(String productId, final int responseCode) {
        // The completion dialog is posted like the error dialog; Unity is notified only when the
        // user closes it.
        mUiHandler.post(new CompleteDialog(productId, responseCode));
    }

    /**
     * Handles the server response for one purchase that came from the billing flow; the purchase
     * is kept so it can be consumed after the server accepts it.
     */
    private static class DepositListener implements HttpRequestListener {
        private Purchase purchase;

        DepositListener(Purchase purchase) {
            this.purchase = purchase;
        }

        /**
         * 送信に失敗したときに呼ばれる関数
         *
         * @param task    非同期タスク
         * @param exception 原因
         */
        @Override
        public void onReceiveError(HttpPostAsyncTask task, Exception exception) {
            Log.e(TAG, "[IABV3] postDepositAsync.onReceiveError : " +
                    exception.getMessage());

            // A network failure resets the running state and sends Unity an empty result when the
            // user closes the dialog; the purchase stays unconsumed.
            showErrorDialog(null, true, true);
        }

        /**
         * 送信に成功したときに呼ばれる関数
         *
         * @param task     非同期タスク
         * @param response サーバのレスポンスの内容
         */
        @Override
        public void onReceiveResponse(HttpPostAsyncTask task, String response) {
            try {
                JSONObject json = new JSONObject(response);
                final int responseCode = json.getInt("code");

                // The server's accepted codes include new deposit (100) and already completed
                // (101); any other code, or a body that is not JSON, leads to the error dialog.
                if (responseCode == 100 || responseCode == 300 || responseCode == 203 ||
                        responseCode == 401 || responseCode == 101) {
                    showCompleteDialog(purchase.getSku(), responseCode);
                    // Consumption is requested only after the server has accepted the deposit, so
                    // a failed deposit leaves the purchase owned and it can be restored later.
                    billingController.consumePurchase(purchase.getPurchaseToken(), purchase.getSku());
                } else {
                    showErrorDialog(null, true, true);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                showErrorDialog(null, true, true);
            }
        }
    }

    /**
     * Only code 100 sends the product ID to Unity. For example, 101 (already completed) sends an
     * empty string, so the game grants nothing a second time.
     */
    static void OnCompleteCompleteDialog(String productId, int responseCode) {
        if (responseCode == 100) {
            NotifyToUnity(productId);
        } else {
            NotifyToUnity("");
        }
    }

    public static void resetRunning() {
        // The null check lets this be called before Init or after a failed Init without throwing.
        if (billingController != null) {
            billingController.resetRunning();
        }
    }

    /**
     * Rebuilds a stored purchase from its saved raw JSON and signature; it returns null when the
     * stored value is not valid JSON or lacks either key.
     */
    private static Purchase getPurchaseFromJsonString(String jsonString) {
        Purchase purchase = null;
        try {
            JSONObject object = new JSONObject(jsonString);
            String signature = object.getString(PURCHASE_JSON_KEY_SIGNATURE);
            String orgjson = object.getString(PURCHASE_JSON_KEY_ORGJSON);
            purchase = new Purchase(orgjson, signature);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return purchase;
    }

    /**
     * Outside promotion mode, only SKUs with neither tag are kept. In promotion mode, only tagged
     * SKUs that exactly match an entry in the promotion or point ID lists are kept. A tagged SKU
     * in the lists is therefore dropped by a normal restore.
     */
    private static ArrayList<Purchase> getRestorePurchases(List<Purchase> purchases) {
        ArrayList<Purchase> restorePurchases = new ArrayList<>();
        String promoTag = mActivity.getString(R.string.promo_tag);
        String pointTag = mActivity.getString(R.string.point_tag);

        for (Purchase purchase : purchases) {
            if (!purchase.getSku().contains(promoTag) && !purchase.getSku().contains(pointTag)) {
                if (!isPromoAndPoint) {
                    restorePurchases.add(purchase);
                }

            } else {
                boolean isAdd = false;
                if (isPromoAndPoint) {
                    for (String item : AppConsts.promoItemId) {
                        if (purchase.getSku().equals(item)) {
                            restorePurchases.add(purchase);
                            isAdd = true;
                        }
                    }
                    // The point list is checked only when the SKU did not match any promotion ID.
                    if (!isAdd) {
                        for (String item : AppConsts.pointItemId) {
                            if (purchase.getSku().equals(item)) {
                                restorePurchases.add(purchase);
                                break;
                            }
                        }
                    }
                }
            }
        }
        return restorePurchases;
    }

    private static ArrayList<Purchase> getUnDepositedPurchase() {
        SharedPreferences pref = mActivity.getSharedPreferences(DEPO_PREF_NAME, Context
                .MODE_PRIVATE);

        Map<String, ?> purchasesMap = pref.getAll();

        ArrayList<Purchase> undepositedPurchase = new ArrayList<>();
        // Each stored value is read as a String, and entries that fail to parse are deleted, so a
        // corrupt entry does not block later purchases.
        for (Map.Entry<String, ?> entry : purchasesMap.entrySet()) {
            String jsonString = (String) entry.getValue();
            Purchase purchase = getPurchaseFromJsonString(jsonString);
            if (purchase == null) {
                removeUnDepositedPurchaseByOrderId(entry.getKey());
            } else {
                undepositedPurchase.add(purchase);
            }
        }
        return undepositedPurchase;
    }

    /**
     * Returns false for a null purchase or an empty order ID, since entries are keyed by order ID.
     */
    private static boolean removeUnDepositedPurchase(Purchase purchase) {

        if (purchase == null) {
            return false;
        }
        final String orderId = purchase.getOrderId();
        if (orderId.isEmpty()) {
            return false;
        }
        mActivity.getSharedPreferences(DEPO_PREF_NAME, Context.MODE_PRIVATE);
        return removeUnDepositedPurchaseByOrderId(orderId);
    }

    private static boolean removeUnDepositedPurchaseByOrderId(final String orderId) {
        if (orderId == null || orderId.isEmpty()) {
            return false;
        }
        SharedPreferences pref = mActivity.getSharedPreferences
                (DEPO_PREF_NAME, Context.MODE_PRIVATE);
        // commit writes synchronously and returns whether the removal was stored;
        // restoreUnDepositPurchase needs that result before it shows the completion dialog.
        return pref.edit().remove(orderId).commit();
    }

    /**
     * Asks the user before resending the stored purchases. This dialog is shown directly on the
     * calling thread, not through mUiHandler.
     */
    private static void restoreUnDepositPurchase(final List<Purchase> purchases) {
        new AlertDialog.Builder(mActivity)
                .setTitle(R.string.dialog_title_terms_recovery)
                .setMessage(mActivity.getString(R.string.dialog_message_terms_recovery2))
                .setPositiveButton(R.string.dialog_button_terms_conditions_exec, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Each stored purchase gets its own POST with an inline listener that
                        // removes the stored entry instead of consuming the purchase.
                        for (final Purchase purchase : purchases) {
                            PostRequest((StartActivity) mActivity, purchase, new
                                    HttpRequestListener() {
                                        @Override
                                        public void onReceiveError
                                                (HttpPostAsyncTask task,
                                                 Exception exception) {
                                            // The error dialog here does not reset the controller,
                                            // since this path did not start a billing operation.
                                            showErrorDialog(null, false, true);
                                        }

                                        @Override
                                        public void onReceiveResponse(HttpPostAsyncTask task,
                                                                      String response) {
                                            try {
                                                JSONObject json = new JSONObject(response);
                                                int code = json.getInt("code");
                                                // Success needs both an accepted server code and a
                                                // successful removal of the stored entry; if either
                                                // fails, the error dialog is shown and the entry may
                                                // remain for the next try.
                                                if ((code == 100 || code == 300 || code ==
                                                        203 || code == 401 || code == 101) &&
                                                        removeUnDepositedPurchase(purchase
                                                        )) {
                                                    showCompleteDialog(purchase.getSku(), code);
                                                    return;
                                                }

                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            showErrorDialog(null, false, true);
                                        }
                                    });
                        }
                    }
                }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Dismissing the recovery prompt sends Unity an empty result; the stored purchases
                // stay for a later attempt.
                NotifyToUnity("");
            }
        }).create().show();
    }

    /**
     * Runnable that shows an error dialog on the UI handler and, on OK or cancel, resets the
     * running state and notifies Unity as the two flags say.
     */
    private static final class ErrorDialog implements Runnable {
        final boolean resetRunning;
        final boolean notifyUnity;
        final ErrorMessage errorMessage;

        ErrorDialog(ErrorMessage errorMessage, boolean resetRunning, boolean notifyUnity) {
            this.errorMessage = errorMessage;
            this.resetRunning = resetRunning;
            this.notifyUnity = notifyUnity;
        }

        @Override
        public void run() {
            String title;
            String message;
            // A null message, whether from GetErrorMessage or passed on purpose, falls back to the
            // generic payment server error strings.
            if (errorMessage != null) {
                title = errorMessage.title;
                message = errorMessage.message;
            } else {
                title = mActivity.getString(R.string.payment_server_error_title);
                message = mActivity.getString(R.string.payment_server_error_message);
            }

            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mActivity);
            builder.setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(R.string.dialog_button_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            OnCompleteErrorDialog(resetRunning, notifyUnity);
                        }
                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            OnCompleteErrorDialog(resetRunning, notifyUnity);
                        }
                    }).create().show();
        }
    }

    /**
     * Runnable that shows the deposit result and then reports it to Unity through
     * OnCompleteCompleteDialog, with the same product ID and code it was built with.
     */
    private static final class CompleteDialog implements Runnable {
        final String productId;
        final int responseCode;

        CompleteDialog(String productId, int responseCode) {
            this.productId = productId;
            this.responseCode = responseCode;
        }

        @Override
        public void run() {
            String title;
            String message;

            // In restore mode the text depends only on whether the SKU contains the promo tag; the
            // response code is not used for the text here.
            if (isRestore) {
                String temptag = mActivity.getString(R.string.promo_tag);
                if (productId.contains(temptag)) {
                    title = mActivity.getString(R.string.notification_promotion_title);
                    message = mActivity.getString(R.string.notification_promotion_message);
                } else {
                    title = mActivity.getString(R.string.payment_no_purchased_item_title);
                    message = mActivity.getString(R.string.notification_already_deposited);
                }
            } else {
                if (responseCode == 100) {
                    final String productName = GetProductNameById(productId);
                    title = mActivity.getString(R.string.payment_purchased_item_title);
                    // The product name replaces the "%s" in the resource string; when the SKU
                    // details are missing, the name is empty and the default text is used.
                    message = productName.isEmpty() ?
                            mActivity.getString(R.string.notification_purchase_item_default) :
                            mActivity.getString(R.string.notification_purchase_item).replace
                                    ("%s", productName);
                } else {
                    title = mActivity.getString(R.string.payment_no_purchased_item_title);
                    message = mActivity.getString(R.string.notification_already_deposited);
                }
            }

            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mActivity);
            builder.setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(R.string.dialog_button_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            OnCompleteCompleteDialog(productId, responseCode);
                        }
                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            OnCompleteCompleteDialog(productId, responseCode);
                        }
                    }).create().show();
        }
    }

    /**
     * Shared end of every error dialog; each flag acts on its own, so a caller can reset without
     * notifying, as the consume-failure path does.
     */
    static void OnCompleteErrorDialog(boolean resetRunning, boolean notifyUnity) {
        if (resetRunning) {
            resetRunning();
        }
        if (notifyUnity) {
            NotifyToUnity("");
        }
    }

    /**
     * A null title is allowed, and then the dialog has no title. GetErrorMessage creates this only
     * when a message exists.
     */
    static class ErrorMessage {
        String title;
        String message;

        ErrorMessage(String title, String message) {
            this.title = title;
            this.message = message;
        }
    }
}
