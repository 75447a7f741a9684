package jp.valdefen.lib.billing;

import android.content.DialogInterface;

/**
 * OK ends the flow through OnCompleteCompleteDialog, exactly as cancelling does.
 */
class CompleteOkListener implements DialogInterface.OnClickListener {
    final CompleteDialogRunnable runnable;

    CompleteOkListener(CompleteDialogRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BillingHelper.OnCompleteCompleteDialog(runnable.productId, runnable.responseCode);
    }
}
