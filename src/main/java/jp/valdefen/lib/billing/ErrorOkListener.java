package jp.valdefen.lib.billing;

import android.content.DialogInterface;

class ErrorOkListener implements DialogInterface.OnClickListener {
    final BillingHelper.ErrorDialog the_error_dialog_;

    ErrorOkListener(BillingHelper.ErrorDialog errorDialog) {
        this.the_error_dialog_ = errorDialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Hands the dialog's reset and Unity-notice flags back to BillingHelper once the user taps
        // OK.
        BillingHelper.OnCompleteErrorDialog(
                this.the_error_dialog_.shouldResetRunning,
                this.the_error_dialog_.shouldNotifyUnity
        );
    }
}
