package jp.valdefen.lib.billing;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.UnfetchedProduct;

import java.util.List;

/**
 * Callbacks through which the billing layer reports setup, product data, inventory, purchase
 * updates and consume results.
 */
public interface BillingResultListener {

    public abstract void onCheckedPending(boolean z, boolean z2);

    public abstract void onConsumeFinished(String str, String str2, int i);

    public abstract void onFinished();

    /**
     * The first int must be one of the BillingController.ResultType constants.
     */
    public abstract void onInventoryChecked(List<Purchase> list, @BillingController.ResultType int i, int i2, boolean z, String str, String str2);

    public abstract void onProductDataReceived(List<ProductDetails> list, List<UnfetchedProduct> list2, int i);

    public abstract void onPurchasesUpdated(List<Purchase> list, @BillingController.ResultType int i, int i2);

    public abstract void onSetupFinished();
}
