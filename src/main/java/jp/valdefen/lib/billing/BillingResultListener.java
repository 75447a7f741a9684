/*
 * Callbacks that a billing layer reports to at each stage: setup, product details, inventory
 * checks, purchase updates, consumption, the pending check, and finish. Inventory and update
 * callbacks carry a BillingController.ResultType and a response code. Inventory callbacks also
 * carry a silent flag and the start SKU ids.
 */
package jp.valdefen.lib.billing;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.UnfetchedProduct;

import java.util.List;

public interface BillingResultListener {

    public abstract void onCheckedPending(boolean result, boolean success);

    public abstract void onConsumeFinished(String purchaseToken, String productId, int responseCode);

    public abstract void onFinished();

    /**
     * type must be one of the BillingController.ResultType constants.
     */
    public abstract void onInventoryChecked(List<Purchase> purchases, @BillingController.ResultType int type, int responseCode, boolean silent, String startSkuId, String startOldSku);

    public abstract void onProductDataReceived(List<ProductDetails> productDetailsList, List<UnfetchedProduct> unfetchedProducts, int responseCode);

    public abstract void onPurchasesUpdated(List<Purchase> purchases, @BillingController.ResultType int type, int responseCode);

    public abstract void onSetupFinished();
}
