package jp.valdefen.lib.billing;

import android.content.DialogInterface;

class ErrorOkListener implements DialogInterface.OnClickListener {
    final BillingHelper.ErrorDialog dialog;

    ErrorOkListener(BillingHelper.ErrorDialog errorDialog) {
        this.dialog = errorDialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Hands the dialog's reset and Unity-notice flags back to BillingHelper once the user taps
        // OK.
        BillingHelper.OnCompleteErrorDialog(
                this.dialog.shouldResetRunning,
                this.dialog.shouldNotifyUnity
        );
    }
}
