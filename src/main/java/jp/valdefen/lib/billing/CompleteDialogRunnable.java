/*
 * Builds and shows the completion dialog after a deposit reply, running on the UI handler that
 * BillingHelper posts it to. Its text depends on the mode and on the deposit code. Closing the
 * dialog by OK or by cancel sends the product id and code to
 * BillingHelper.OnCompleteCompleteDialog, which ends the flow.
 */
package jp.valdefen.lib.billing;

import androidx.appcompat.app.AlertDialog;

import jp.valdefen.wcat.R;

class CompleteDialogRunnable implements Runnable {

    final String productId;
    final int responseCode;

    CompleteDialogRunnable(String productId, int responseCode) {
        this.productId = productId;
        this.responseCode = responseCode;
    }

    @Override
    public void run() {
        String title;
        String message;
        // In restore mode the code is ignored: promo-tagged ids get the promotion text, and every
        // other id gets the already-deposited text.
        if (BillingHelper.isRestore()) {
            String promotag = BillingHelper.getActivity().getString(R.string.promo_tag);
            if (productId.contains(promotag)) {
                title = BillingHelper.getActivity().getString(R.string.notification_promotion_title);
                message = BillingHelper.getActivity().getString(R.string.notification_promotion_message);
            } else {
                title = BillingHelper.getActivity().getString(R.string.payment_no_purchased_item_title);
                message = BillingHelper.getActivity().getString(R.string.notification_already_deposited);
            }
        } else {
            // 100 は入金成功のコード
            if (responseCode != BillingHelper.DEPOSIT_RESPONSE_CODE_OK) {
                title = BillingHelper.getActivity().getString(R.string.payment_no_purchased_item_title);
                message = BillingHelper.getActivity().getString(R.string.notification_already_deposited);
            } else {
                // A name is found only when the controller holds product details for this id;
                // otherwise the default purchase text is used.
                String productName = BillingHelper.GetProductNameById(productId);
                title = BillingHelper.getActivity().getString(R.string.payment_purchased_item_title);
                if (productName.isEmpty()) {
                    message = BillingHelper.getActivity().getString(R.string.notification_purchase_item_default);
                } else {
                    // The product name replaces every literal "%s" in the resource string; no
                    // format arguments are used.
                    message = BillingHelper.getActivity().getString(R.string.notification_purchase_item).replace("%s", productName);
                }
            }
        }

        new AlertDialog.Builder(BillingHelper.getActivity()).setTitle(title).setMessage(message)
                .setPositiveButton(R.string.dialog_button_ok, new CompleteOkListener(this))
                .setOnCancelListener(new CompleteCancelListener(this)).create().show();
    }
}
