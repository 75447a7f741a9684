/*
 * Callbacks through which BillingController reports setup, SKU data, inventory checks, purchase
 * updates and consumption results; BillingHelper's implementation sends each one to startBilling,
 * a server deposit, a dialog or a Unity notification according to resultType.
 */
package jp.valdefen.libs.billing;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface BillingResultListener {

    void onConsumeFinished(String token, String productId, int responseCode);

    void onFinished();

    void onInventoryChecked(List<Purchase> purchases, @BillingController.ResultType int resultType, int responseCode,
                            boolean promoAndPoint, String productId, String orderhash);

    void onPurchasesUpdated(List<Purchase> purchases, @BillingController.ResultType int resultType, int responseCode);

    void onSetupFinished();

    void onSkuDataReceived(List<SkuDetails> skuDetailsList, int resultType);
}
