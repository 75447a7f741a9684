/*
 * Connects a billing controller to a Unity scene. Static entry points for purchase, restore, the
 * promotion check and the pending check set mode flags and then hand work to the
 * BillingController, whose listener callbacks route results back here. Each purchase that is found
 * is posted to a deposit server; an accepted deposit shows a completion dialog and asks the
 * controller to consume the purchase. Dialogs are posted through a UI Handler, and flows end by
 * sending a message to the Unity object "ShopReceiver", whose method is picked by the
 * isPromoAndPoint and isRestore flags that the entry point set. Init must run first, because most
 * paths use the controller, activity and handler it stores.
 */
package jp.valdefen.lib.billing;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.UnfetchedProduct;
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
 * All state is static, so one billing session exists per process; calling Init again replaces the
 * controller, activity and handler.
 */
public class BillingHelper {
    /**
     * Created in Init; destroy and resetRunning check it for null, while the other entry points
     * expect Init to have run.
     */
    private static BillingController billingController = null;
    private static final String TAG = "BillingHelper";
    private static Activity mActivity;
    /**
     * Created with no arguments in Init, so it is bound to the looper of the thread that called
     * Init, and posted dialogs run on that thread.
     */
    private static Handler mUiHandler;

    private static final boolean isShowNativeErrorDialog = true; // エラーダイアログをネイティブ側で表示するかのフラグ

    private static final boolean isShowNativeCompleteDialog = true; // 購入、復旧完了ダイアログをネイティブ側で表示するかの
                                                                    // フラグ

    private static boolean isRestore = false; // リストア時の判定用フラグ

    private static boolean isPromoAndPoint = false; // プロモーション向けの購入、復旧判定用フラグ
    /**
     * Set by each entry point: true for user-started restore and purchase, false for the automatic
     * and promotion checks, where showNoRestoredDialog skips its dialog and ends the flow at once.
     */
    private static boolean isShowNoRestoredDialog;

    /**
     * CheckAndGivePromotionItems answers Unity with an empty result while this is false;
     * setSetupFinished lets package code change it.
     */
    private static boolean isSetupFinished = false; // セットアップ済みか判定用

    /**
     * Preferences file of purchases not yet deposited; entries are keyed by order id and removed
     * by that key, and each value is a JSON wrapper holding the signature and the original
     * purchase JSON.
     */
    private static final String DEPO_PREF_NAME = "depohelper";

    /**
     * Result types passed to the controller callbacks.
     */
    private static final int RESULT_TYPE_OK = 0;
    private static final int RESULT_TYPE_NEW_PURCHASE = 1;
    private static final int RESULT_TYPE_RESTORE = 2;
    /**
     * Reaches onInventoryChecked when the inventory check lets a purchase or restore go ahead.
     */
    private static final int RESULT_TYPE_CAN_START_BILLING = 3;
    private static final int RESULT_TYPE_USER_CANCELLED = -1;
    private static final int RESULT_TYPE_ALREADY_RUNNING = -4;
    private static final int RESULT_TYPE_ITEM_NOT_FOUND = -5;
    private static final int RESULT_TYPE_NW_NOT_REACHABLE = -6;
    private static final int RESULT_TYPE_API_ERROR = -3;
    private static final int RESULT_TYPE_CALL_QUERY_PRODUCT_DETAILS = -2;
    private static final int RESULT_TYPE_NO_PERMITTED = -7;
    private static final int RESULT_TYPE_ANOTHER_ERROR = -8;

    /**
     * Package-visible so CompleteDialogRunnable can tell a fresh deposit from the other accepted
     * codes, which get the already-deposited text.
     */
    static final int DEPOSIT_RESPONSE_CODE_OK = 100;
    private static final int DEPOSIT_RESPONSE_CODE_ALREADY_COMPLETED = 101;
    /**
     * Key names inside the JSON stored in the depohelper preferences, read by
     * getPurchaseFromJsonString.
     */
    private static final String PURCHASE_JSON_KEY_SIGNATURE = "signature";
    private static final String PURCHASE_JSON_KEY_ORGJSON = "orgjson";

    /**
     * Same values as the Play Billing response codes; onConsumeFinished compares its code against
     * RESPONSE_CODE_OK.
     */
    private static final int RESPONSE_CODE_OK = 0;
    private static final int RESPONSE_CODE_USER_CANCELED = 1;
    private static final int RESPONSE_CODE_SERVICE_UNAVAILABLE = 2;
    private static final int RESPONSE_CODE_BILLING_UNAVAILABLE = 3;
    private static final int RESPONSE_CODE_ITEM_UNAVAILABLE = 4;
    private static final int RESPONSE_CODE_DEVELOPER_ERROR = 5;
    private static final int RESPONSE_CODE_ERROR = 6;
    private static final int RESPONSE_CODE_ITEM_ALREADY_OWNED = 7;
    private static final int RESPONSE_CODE_ITEM_NOT_OWNED = 8;
    private static final int RESPONSE_CODE_SERVICE_DISCONNECTED = -1;
    private static final int RESPONSE_CODE_FEATURE_NOT_SUPPORTED = -2;
    private static final int RESPONSE_CODE_SERVICE_TIMEOUT = -3;

    /**
     * True from StartBilling until a Notify*ToUnity call clears it; while it is false,
     * onPurchasesUpdated only forwards a bare update notice to Unity and deposits nothing.
     */
    private static boolean isBillingRunning = false;

    /**
     * Stores the activity, creates the UI handler on the calling thread, builds the controller
     * with a listener that routes its callbacks back into this class, then starts the controller.
     * The listener casts the captured activity to StartActivity before depositing, so Init must
     * receive a StartActivity.
     */
    public static void Init(final Activity activity) throws Exception {
        Log.d(TAG, "init start.");
        mActivity = activity;
        mUiHandler = new Handler();
        billingController = new BillingController(activity, new BillingResultListener() {
            @Override
            public void onSetupFinished() {
                Log.d(TAG, "on Setup Finished.");
                // 起動時に一度問い合わせ実施
                billingController.queryProductDetails(Arrays.asList(AppConsts.itemCodeId));
                // Set after the product query call returns; CheckAndGivePromotionItems checks this
                // flag before it asks for inventory.
                isSetupFinished = true;
            }

            @Override
            public void onPurchasesUpdated(List<Purchase> purchases, int type, int responseCode) {
                // Updates that arrive outside a StartBilling flow are not deposited here; Unity is
                // only told that purchases changed.
                if (isBillingRunning == false) {
                    Log.d(TAG, "on Purchases Updated. (not Billing Running)");
                    NotifyPurchasesUpdatedToUnity();
                    return;
                }
                Log.d(TAG, "on Purchases Updated.");
                switch (type) {
                    case RESULT_TYPE_USER_CANCELLED: { // -1はユーザーキャンセル
                        NotifyToUnity("");
                    }
                    break;
                    case RESULT_TYPE_NEW_PURCHASE: // New purchase
                    case RESULT_TYPE_RESTORE: { // Found previous purchases
                        // A null or empty list still ends the flow with an empty result, so Unity
                        // is not left waiting.
                        if (purchases == null || purchases.isEmpty()) {
                            NotifyToUnity("");
                            break;
                        }
                        // One deposit request per purchase; each reply is handled by its own
                        // DepositResponseListener, so Unity may get one result per purchase.
                        for (Purchase purchase : purchases) {
                            depositRequest((StartActivity) activity, purchase);
                        }
                    }
                    break;
                    default:
                        Log.e(TAG, "OnPurchasesUpdated GetErrorMessage: type{" + type + "}, responseCode={" + responseCode + "}");
                        // Type -1 is handled above, so GetErrorMessage returns a message here; the
                        // dialog is shown, and closing it resets the running state and tells
                        // Unity.
                        ErrorMessage msg = GetErrorMessage(type, responseCode);
                        showErrorDialog(msg, true, true);
                        break;
                }
            }

            @Override
            public void onConsumeFinished(String purchaseToken, String productId, int responseCode) {
                Log.d(TAG, "on Consume Finished.");

                // 消費失敗エラー
                if (responseCode != RESPONSE_CODE_OK) {
                    showErrorDialog(null, true, false);
                }
            }

            @Override
            public void onInventoryChecked(List<Purchase> purchases, int type, int responseCode, boolean silent, String startSkuId, String startOldSku) {
                Log.d(TAG, "on Inventory Checked.");
                // The restore entry points pass "" for both ids, so empty ids mean a restore that
                // reached this result and found nothing; a purchase passes its sku, and billing
                // starts.
                if (type == RESULT_TYPE_CAN_START_BILLING) {
                    if (startSkuId.isEmpty() && startOldSku.isEmpty()) {
                        showNoRestoredDialog();
                    } else {
                        billingController.startBilling(startSkuId, startOldSku);
                    }
                    return;
                }

                // Found purchases are deposited in two cases: a RESTORE result for a non-silent
                // request, or an OK result for a silent request in promo/point mode.
                if ((type == RESULT_TYPE_RESTORE && silent == false) || (type == RESULT_TYPE_OK && silent && isPromoAndPoint)) {

                    isRestore = true; // リストアフラグON
                    // Filters by mode: promo/point mode keeps only listed promotion and point
                    // items, and normal mode keeps only untagged items.
                    ArrayList<Purchase> purchaseToBeLoad = getRestorePurchases(purchases);
                    // Nothing is left to deposit, so the flow ends with an empty result and the
                    // controller's running state is released.
                    if (purchaseToBeLoad.isEmpty()) {
                        NotifyToUnity("");
                        resetRunning();
                        return;
                    }
                    for (Purchase purchase : purchaseToBeLoad) {
                        depositRequest((StartActivity) activity, purchase);
                    }
                } else {
                    if (type == RESULT_TYPE_USER_CANCELLED) {
                        NotifyToUnity("");
                        return;
                    }
                    if (type != RESULT_TYPE_OK) { // エラーダイアログを出す
                        ErrorMessage msg = GetErrorMessage(type, responseCode);
                        showErrorDialog(msg, true, true);
                        return;
                    }

                    // Only an OK result that was not deposited above reaches this line, such as a
                    // non-silent OK or a silent OK outside promo mode; Unity gets an empty result.
                    NotifyToUnity("");
                }
            }

            @Override
            public void onProductDataReceived(List<ProductDetails> productDetailsList, List<UnfetchedProduct> unfetchedProducts, int responseCode) {
                Log.d(TAG, "on Product Data Received.");
            }

            @Override
            public void onFinished() {
                // 各種処理の完了通知
                Log.d(TAG, "on Finished.");
            }

            @Override
            public void onCheckedPending(boolean result, boolean success) {
                // Unity is told through NotifyPendingToUnity below, so the error dialog is posted without
                // a Unity notice.
                if (success == false) {
                    showErrorDialog(null, false, false);
                }
                NotifyPendingToUnity(result, success);
            }
        });

        // Runs after the listener is in place, so the controller's callbacks, starting with
        // onSetupFinished, have somewhere to go.
        billingController.Init();
    }

    /**
     * Promotion/point mode: both flags are set, so NotifyToUnity picks
     * OnCompleteGooglePromoAndPoint, and the no-items dialog is suppressed. Before setup finishes
     * it answers Unity with an empty result at once. Otherwise it passes true where the other
     * entry points pass false as the first and fourth arguments, which lets onInventoryChecked
     * deposit on an OK result.
     */
    public static void CheckAndGivePromotionItems() {
        Log.d(TAG, "CheckAndGivePromotionItems");
        isPromoAndPoint = true;
        isRestore = true;
        isShowNoRestoredDialog = false;
        if (isSetupFinished == false) {
            NotifyToUnity("");
            return;
        }
        billingController.checkInventory(true, "", "", true, false);
    }

    /**
     * User-started restore: purchases stored locally as undeposited come first and go through a
     * confirmation dialog, and the store inventory is checked only when none are stored.
     * isSyncIfNotFound is passed through unchanged.
     */
    public static void CheckInventory(boolean isSyncIfNotFound) {// 復旧
        Log.d(TAG, "CheckInventory");
        isPromoAndPoint = false;
        isRestore = true;
        isShowNoRestoredDialog = true;
        List restore_purchases = getUnDepositedPurchase();
        if (restore_purchases.isEmpty()) {
            billingController.checkInventory(false, "", "", isPromoAndPoint, isSyncIfNotFound);
        } else {
            restoreUnDepositPurchase(restore_purchases);
        }
    }

    /**
     * Same restore mode as CheckInventory, but it skips the local undeposited list and suppresses
     * the no-items dialog, so an empty result ends without a dialog.
     */
    public static void CheckInventoryAuto() {
        Log.d(TAG, "CheckInventoryAuto");

        isPromoAndPoint = false;
        isRestore = true;
        isShowNoRestoredDialog = false;
        billingController.checkInventory(false, "", "", false, false);
    }

    /**
     * Marks a purchase as running and applies the same rule of undeposited purchases first. Stored
     * purchases are restored before anything is bought; otherwise checkInventory with the sku
     * leads to CAN_START_BILLING and then to startBilling in onInventoryChecked.
     */
    public static void StartBilling(String skuId, String oldSku) {// 購入
        Log.d(TAG, "StartBilling productId: " + skuId);

        isBillingRunning = true;
        isRestore = false;
        isPromoAndPoint = false;
        isShowNoRestoredDialog = true;

        List restore_purchases = getUnDepositedPurchase();
        if (restore_purchases.isEmpty()) {
            billingController.checkInventory(false, skuId, oldSku, isPromoAndPoint, false);
        } else {
            // Switches to restore mode so the result goes to OnRestoreGoogleItem and not to
            // buyItem.
            isRestore = true;
            restoreUnDepositPurchase(restore_purchases);
        }

    }

    /**
     * The answer comes back through onCheckedPending, which reports to HasGooglePendingItem.
     */
    public static void CheckPending() {
        billingController.checkPending();
    }

    private static void ConsumePurchase(String purchaseToken, final String productId) {
        billingController.consumePurchase(purchaseToken, productId);
    }

    /**
     * The empty payload only tells Unity that purchases changed; it also clears the running flag
     * so later updates take the same path.
     */
    private static void NotifyPurchasesUpdatedToUnity() {
        UnityPlayer.UnitySendMessage("ShopReceiver", "OnGooglePurchasesUpdated", "");
        isBillingRunning = false;
    }

    /**
     * Sends "true" or "false" when the check succeeded and an empty string when it failed, so
     * Unity can tell a failure apart from having no pending items.
     */
    private static void NotifyPendingToUnity(boolean result, boolean success) {

        if (success) {
            UnityPlayer.UnitySendMessage("ShopReceiver", "HasGooglePendingItem", result ? "true" : "false");
        } else {
            UnityPlayer.UnitySendMessage("ShopReceiver", "HasGooglePendingItem", "");
        }

        isBillingRunning = false;
    }

    /**
     * Routes the final result by mode in this order: promotion first, then restore, then purchase.
     * Example: CheckAndGivePromotionItems sets both flags, so its results go to
     * OnCompleteGooglePromoAndPoint. The data is a product id after a deposit with code 100, and
     * empty on the paths shown here otherwise.
     */
    private static void NotifyToUnity(String data) {
        if (isPromoAndPoint) {
            UnityPlayer.UnitySendMessage("ShopReceiver", "OnCompleteGooglePromoAndPoint", data);
        } else if (isRestore) {
            UnityPlayer.UnitySendMessage("ShopReceiver", "OnRestoreGoogleItem", data);
        } else {
            UnityPlayer.UnitySendMessage("ShopReceiver", "buyItem", data);
        }
        isBillingRunning = false;
    }

    /**
     * Returns an empty string when the controller has no details for the id;
     * CompleteDialogRunnable then falls back to the default purchase text.
     */
    public static String GetProductNameById(String pId) {
        String productName = "";
        ProductDetails product_detail = billingController.getProductDetails(pId);
        if (product_detail != null) {
            productName = product_detail.getName();
        }
        return productName;
    }

    /**
     * Called when the completion dialog closes by OK or cancel. Only code 100 reports the product
     * id; another accepted code such as 101 reports an empty string.
     */
    static void OnCompleteCompleteDialog(String productId, int responseCode) {
        // 効能完了を通知する条件
        if (responseCode == DEPOSIT_RESPONSE_CODE_OK) {
            NotifyToUnity(productId);
        } else {
            NotifyToUnity("");
        }
    }

    /**
     * Called when an error dialog closes; the flags are the ones the ErrorDialog was posted with.
     */
    static void OnCompleteErrorDialog(boolean isResetRunning, boolean isNotifyUnity) {
        if (isResetRunning) {
            resetRunning();
        }
        if (isNotifyUnity) {
            NotifyToUnity("");
        }
    }

    /**
     * Ends a restore that found nothing: it releases the running state and sends an empty result.
     */
    private static void OnCompleteNoRestoredDialog() {
        resetRunning();
        NotifyToUnity("");
    }

    /**
     * Handles the server reply for one purchase. The purchase is consumed only after the server
     * returns one of the accepted codes; any other code, unparsable JSON or a network error leaves
     * it unconsumed and ends the flow by resetting the running state and sending Unity an empty
     * result.
     */
    private static class DepositResponseListener implements HttpRequestListener {

        private Purchase mPurchase = null;

        DepositResponseListener(Purchase purchase) {
            mPurchase = purchase;
        }

        public void onReceiveResponse(HttpPostAsyncTask requester, String resValue) {
            try {
                JSONObject jsonObject = new JSONObject(resValue);

                int responseCode = jsonObject.getInt("code");
                // Any of these five codes counts as accepted; restoreUnDepositPurchase uses the
                // same list.
                if (responseCode == DEPOSIT_RESPONSE_CODE_OK || responseCode == 300 || responseCode == 203 || responseCode == 401 || responseCode == DEPOSIT_RESPONSE_CODE_ALREADY_COMPLETED) {
                    // レシートをショップサーバーに送信成功
                    // 商品情報を取得
                    String productId = mPurchase.getProducts().get(0);

                    // The dialog is posted for later while consumption is requested straight away,
                    // so the two run independently; a failed consume comes back through
                    // onConsumeFinished.
                    showCompleteDialog(productId, responseCode);
                    // 領収書の確認が取れたら消費をリクエスト
                    billingController.consumePurchase(mPurchase.getPurchaseToken(), productId);
                } else {
                    // レシートをサーバーへ送信成功だが想定外のコードが返ってきた場合
                    showErrorDialog(null, true, true);
                    return;
                }
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
                // レシートをサーバーへ送信成功だが何らかの原因でjsonパースで例外発生した場合
                showErrorDialog(null, true, true);
                return;
            }
        }

        public void onReceiveError(HttpPostAsyncTask requester, Exception ex) {
            Log.e(TAG, "[IABV3] postDepositAsync.onReceiveError : " + ex.getMessage());
            // レシートをサーバーへの送信失敗
            showErrorDialog(null, true, true);
        }
    }

    /**
     * Title and body for a native error dialog; a null ErrorMessage means no dialog is shown.
     */
    static class ErrorMessage {
        String title;
        String message;

        ErrorMessage(String title, String message) {
            this.title = title;
            this.message = message;
        }
    }

    /**
     * Builds dialog text from a result type. A user cancel gives null; -8, -4 and -2 show the type
     * number; -5 shows a fixed invalid-item text; any other type shows the response code. Example:
     * type -3 with responseCode 6 gives "エラーが発生しました(api:6)".
     */
    static ErrorMessage GetErrorMessage(int type, int responseCode) {
        String title = "エラー";
        String mes = null;
        switch (type) {
            case RESULT_TYPE_USER_CANCELLED:
                break;
            case RESULT_TYPE_ANOTHER_ERROR:
                mes = "エラーが発生しました(" + type + ")";
                break;
            case RESULT_TYPE_ITEM_NOT_FOUND:
                title = "アイテムを購入できません";
                mes = "選択されたアイテムは無効です。\n別の種類のアイテムを選択してください。";
                break;
            case RESULT_TYPE_ALREADY_RUNNING:
            case RESULT_TYPE_CALL_QUERY_PRODUCT_DETAILS:
                mes = "エラーが発生しました(" + type + ")";
                break;
            default:
                mes = "エラーが発生しました(api:" + responseCode + ")";
                break;
        }
        if (mes != null) {
            return new ErrorMessage(title, mes);
        }
        return null;
    }

    /**
     * When enabled, shows the localized no-purchased-items dialog and ends the flow on OK or on
     * cancel; otherwise it ends the flow at once without a dialog.
     */
    private static void showNoRestoredDialog() {
        if (isShowNoRestoredDialog) {
            mUiHandler.post(new Runnable() {

                @Override
                public void run() {
                    String title = getActivity().getString(R.string.payment_no_purchased_item_title);
                    String message = getActivity().getString(R.string.payment_no_purchased_item_message);
                    new androidx.appcompat.app.AlertDialog.Builder(getActivity()).setTitle(title).setMessage(message).setPositiveButton(R.string.dialog_button_ok, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            OnCompleteNoRestoredDialog();
                        }
                    }).setOnCancelListener(new DialogInterface.OnCancelListener() {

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
     * Both the dialog and the Unity notice sent when it closes run later on the handler's thread.
     */
    private static void showCompleteDialog(String productId, int responseCode) {
        mUiHandler.post(new CompleteDialogRunnable(productId, responseCode));

    }

    private static void showErrorDialog(final ErrorMessage msg, boolean isResetRunning, boolean isNotifyUnity) {

        mUiHandler.post(new ErrorDialog(msg, isResetRunning, isNotifyUnity));
    }

    /**
     * With a message, a native dialog is shown and the flow ends through ErrorOkListener or
     * ErrorCancelListener. With no message and a Unity notice requested, the flow ends immediately.
     */
    static class ErrorDialog implements Runnable {
        final ErrorMessage msg;
        final boolean shouldResetRunning;
        final boolean shouldNotifyUnity;

        ErrorDialog(ErrorMessage msg, boolean isResetRunning, boolean isNotifyUnity) {
            this.msg = msg;
            shouldResetRunning = isResetRunning;
            shouldNotifyUnity = isNotifyUnity;
        }

        @Override
        public void run() {
            // Since isShowNativeErrorDialog is true, msg picks the branch: with a message, a
            // dialog is shown and its listeners later call OnCompleteErrorDialog with these flags;
            // with no message, the flow ends right here.
            if (shouldNotifyUnity) {
                if (isShowNativeErrorDialog && msg != null) {
                    String title = msg.title;
                    String message = msg.message;
                    new androidx.appcompat.app.AlertDialog.Builder(getActivity()).setTitle(title).setMessage(message)
                            .setPositiveButton(R.string.dialog_button_ok, new ErrorOkListener(this)).setOnCancelListener(new ErrorCancelListener(this)).create().show();
                } else {
                    if (shouldResetRunning)
                        resetRunning();
                    NotifyToUnity(msg == null ? "" : msg.message);
                }
            } else {
                // Without a Unity notice, a dialog is shown only when there is a message, and
                // closing it calls OnCompleteErrorDialog, which then acts only on the reset flag.
                if (isShowNativeErrorDialog && msg != null) {

                    String title = msg.title;
                    String message = msg.message;

                    new androidx.appcompat.app.AlertDialog.Builder(getActivity()).setTitle(title).setMessage(message)
                            .setPositiveButton(R.string.dialog_button_ok, new ErrorOkListener(this)).setOnCancelListener(new ErrorCancelListener(this)).create().show();
                }
            }
        }
    }

    /**
     * Asks the user to confirm recovery of locally stored purchases, then posts each one to the
     * deposit server. For an accepted code the stored entry is removed by order id, and the
     * completion dialog appears only if that removal committed. Error paths post the error dialog
     * with the reset flag off. Cancelling the confirmation sends an empty result.
     */
    private static void restoreUnDepositPurchase(final List<Purchase> purchases) {
        new AlertDialog.Builder(mActivity).setTitle(R.string.dialog_title_terms_recovery)
                .setMessage(mActivity.getString(R.string.dialog_message_terms_recovery2))
                .setPositiveButton(R.string.dialog_button_terms_conditions_exec, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        for (final Purchase purchase : purchases) {
                            PostRequest((StartActivity) getActivity(), purchase, new HttpRequestListener() {
                                @Override
                                public void onReceiveResponse(HttpPostAsyncTask t, String resValue) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(resValue);
                                        int responseCode = jsonObject.getInt("code");
                                        // Removal must succeed as well; a purchase whose order id
                                        // is empty cannot be removed and so takes the error path.
                                        if ((responseCode == DEPOSIT_RESPONSE_CODE_OK || responseCode == 300 || responseCode == 203 || responseCode == 401 || responseCode == DEPOSIT_RESPONSE_CODE_ALREADY_COMPLETED) && removeUnDepositedPurchase(purchase)) {
                                            String productId = purchase.getProducts().get(0);
                                            showCompleteDialog(productId, responseCode);
                                        } else {
                                            showErrorDialog(null, false, true);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        showErrorDialog(null, false, true);
                                    }
                                }

                                @Override
                                public void onReceiveError(HttpPostAsyncTask t, Exception ex) {
                                    showErrorDialog(null, false, true);
                                }
                            });
                        }
                    }
                }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        NotifyToUnity("");
                    }
                }).create().show();
    }

    public static String GetPurchaseType() {
        Log.d(TAG, "GetPurchaseType : type = android");
        return "android";
    };

    /**
     * Does nothing before Init.
     */
    public static void destroy() {
        if (billingController != null)
            billingController.destroy();
    }

    static Activity getActivity() {
        return mActivity;
    }

    /**
     * Read by CompleteDialogRunnable to choose the restore text over the purchase text.
     */
    static boolean isRestore() {
        return isRestore;
    }

    static void setSetupFinished(boolean setSetupFinished) {
        BillingHelper.isSetupFinished = setSetupFinished;
    }

    /**
     * Picks the endpoint from the product id: the deposit-with-ack URL by default, replaced by the
     * promotion URL when the id contains the promo tag and by the point URL when it contains the
     * point tag. The point check runs last, so it wins when both tags appear. Posts the purchase
     * JSON, signature, session id, IAB version and app version code.
     */
    private static void PostRequest(StartActivity activity, Purchase purchase, HttpRequestListener listener) {

        String promotag = activity.getString(R.string.promo_tag);
        String pointtag = activity.getString(R.string.point_tag);
        String productId = purchase.getProducts().get(0);
        String url = NetworkHelper.getUrlForDepositWithAck();
        if (productId.contains(promotag)) {
            url = NetworkHelper.getUrlForPromotion();
        }
        if (productId.contains(pointtag)) {
            url = NetworkHelper.getUrlForPoint();
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("signedData", purchase.getOriginalJson());
        params.put("signature", purchase.getSignature());
        params.put("mainToken", activity.getConfig().getSession().getSid());
        params.put("iabver", "3"); // IAB version
        params.put("apv", String.valueOf(activity.getConfig().getVersionCode()));
        HttpPostAsyncTask postDepositAsync = new HttpPostAsyncTask(activity, url, params);
        postDepositAsync.setListener(listener);
        postDepositAsync.execute();
    }

    private static void depositRequest(final StartActivity activity, final Purchase purchase) {
        PostRequest(activity, purchase, new DepositResponseListener(purchase));
    }

    /**
     * Rebuilds a Purchase from the stored wrapper; a missing key or unparsable JSON returns null.
     */
    private static Purchase getPurchaseFromJsonString(String jsonstring) {
        Purchase p = null;
        try {
            JSONObject jsonObject = new JSONObject(jsonstring);
            String signature = jsonObject.getString(PURCHASE_JSON_KEY_SIGNATURE);
            String orgjsonstring = jsonObject.getString(PURCHASE_JSON_KEY_ORGJSON);
            p = new Purchase(orgjsonstring, signature);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return p;
    }

    /**
     * Reads every entry in the depohelper preferences and turns it into a Purchase; entries that
     * cannot be read are deleted by their key, so later calls do not see them.
     */
    private static ArrayList<Purchase> getUnDepositedPurchase() {
        SharedPreferences depo_pref = mActivity.getSharedPreferences(DEPO_PREF_NAME, Context.MODE_PRIVATE);
        Map<String, ?> allentry_map = depo_pref.getAll();
        ArrayList<Purchase> undepositedpurchase = new ArrayList<Purchase>();
        for (Map.Entry<String, ?> hash : allentry_map.entrySet()) {
            String entryValue = (String) hash.getValue();
            Purchase p = getPurchaseFromJsonString(entryValue);
            if (p != null) {
                undepositedpurchase.add(p);
            } else {
                removeUnDepositedPurchaseByOrderId(hash.getKey());
            }
        }
        return undepositedpurchase;
    }

    /**
     * Tagged items, whose id contains the promo or point tag, are kept only in promo mode and only
     * if they appear in promoItemId or pointItemId; untagged items are kept only outside promo
     * mode. Example: in promo mode a tagged id found in neither list is dropped, and in normal
     * mode every tagged id is dropped.
     */
    private static ArrayList<Purchase> getRestorePurchases(List<Purchase> purchases) {
        // 復元したい商品のリスト
        ArrayList<Purchase> purchaseToBeLoad = new ArrayList<Purchase>();

        // プロモーション向けアイテムのタグ
        String promotag = mActivity.getString(R.string.promo_tag);
        String pointtag = mActivity.getString(R.string.point_tag);

        // 復元レシートでループ
        for (Purchase purchase : purchases) {

            // 商品情報を取得
            String productId = purchase.getProducts().get(0);

            // プロモやポイントのタグが付いていたらプロモーション向け復元時のみ対象

            if (productId.contains(promotag) || productId.contains(pointtag)) {

                // プロモーション向け復元処理の場合はプロモーションアイテムだけを対象にする
                if (isPromoAndPoint) {

                    // プロモーションアイテムを判定
                    boolean isFind = false;

                    for (String id : AppConsts.promoItemId) {

                        // プロモーションアイテムの場合
                        if (productId.equals(id)) {

                            // 復元リストへ追加
                            purchaseToBeLoad.add(purchase);
                            isFind = true;

                        }
                    }
                    // 発見したら次の要素へ
                    if (isFind) {
                        // Skips the point list after a promotion match, so a purchase whose id is
                        // in both lists is not added twice.
                        continue;
                    }
                    for (String id : AppConsts.pointItemId) {

                        // ポイントアイテムの場合
                        if (productId.equals(id)) {

                            // 復元リストへ追加
                            purchaseToBeLoad.add(purchase);
                            break;

                        }
                    }
                }

                // Tagged items stop here and never reach the rule for untagged items below.
                continue;
            }
            // 通常商品の復元時のみ追加
            if (isPromoAndPoint == false) {
                // 復元リストへ追加
                purchaseToBeLoad.add(purchase);
            }
        }

        return purchaseToBeLoad;
    }

    /**
     * Returns false for null or for a purchase with an empty order id; otherwise it returns
     * whether the preference removal committed.
     */
    private static boolean removeUnDepositedPurchase(Purchase p) {
        boolean isRemoved = false;
        String orderId = "";
        if (p == null)
            return isRemoved;
        if (!(orderId = p.getOrderId()).isEmpty()) {
            mActivity.getSharedPreferences(DEPO_PREF_NAME, Context.MODE_PRIVATE);
            isRemoved = removeUnDepositedPurchaseByOrderId(orderId);
        }
        return isRemoved;
    }

    /**
     * commit writes synchronously and returns whether the write succeeded, and
     * restoreUnDepositPurchase uses that result to choose between the completion path and the
     * error path.
     */
    private static boolean removeUnDepositedPurchaseByOrderId(String orderId) {
        boolean isRemoved = false;
        if (orderId == null || orderId.isEmpty())
            return isRemoved;

        SharedPreferences depo_pref = mActivity.getSharedPreferences(DEPO_PREF_NAME, Context.MODE_PRIVATE);
        isRemoved = depo_pref.edit().remove(orderId).commit();
        return isRemoved;
    }

    /**
     * Clears the controller's running state; does nothing before Init.
     */
    public static void resetRunning() {
        if (billingController != null)
            billingController.resetRunning();
    }
}
