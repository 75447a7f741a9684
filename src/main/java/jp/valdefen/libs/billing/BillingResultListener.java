package jp.valdefen.libs.billing;

import com.android.billingclient.api.i;
import com.android.billingclient.api.k;

import java.util.List;

public interface BillingResultListener {

    void onConsumeFinished(String token, String productId, int responseCode);

    void onFinished();

    void onInventoryChecked(List<i> purchases, @BillingController.ResultType int resultType, int responseCode,
                            boolean promoAndPoint, String productId, String orderhash);

    void onPurchasesUpdated(List<i> purchases, @BillingController.ResultType int resultType, int responseCode);

    void onSetupFinished();

    void onSkuDataReceived(List<k> skuDetailsList, int resultType);
}
