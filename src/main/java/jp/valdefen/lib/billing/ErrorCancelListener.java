/*
 * Ends the error flow when the error dialog is cancelled, reusing the reset and Unity-notice flags
 * the ErrorDialog was posted with.
 */
package jp.valdefen.lib.billing;

import android.content.DialogInterface;

class ErrorCancelListener implements DialogInterface.OnCancelListener {
    final BillingHelper.ErrorDialog dialog;

    ErrorCancelListener(BillingHelper.ErrorDialog errorDialog) {
        dialog = errorDialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        BillingHelper.OnCompleteErrorDialog(this.dialog.shouldResetRunning, this.dialog.shouldNotifyUnity);
    }
}
