/*
 * Ends a purchase or restore flow when the completion dialog is cancelled, passing its product id
 * and deposit code to OnCompleteCompleteDialog.
 */
package jp.valdefen.lib.billing;

import android.content.DialogInterface;

class CompleteCancelListener implements DialogInterface.OnCancelListener {
    final CompleteDialogRunnable runnable;

    CompleteCancelListener(CompleteDialogRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        BillingHelper.OnCompleteCompleteDialog(runnable.productId, runnable.responseCode);
    }
}
