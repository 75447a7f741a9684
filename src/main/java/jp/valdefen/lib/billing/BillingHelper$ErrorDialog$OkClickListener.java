package jp.valdefen.lib.billing;

import android.content.DialogInterface;

class BillingHelper$ErrorDialog$OkClickListener implements DialogInterface.OnClickListener {
    final BillingHelper$ErrorDialog the_error_dialog_;

    BillingHelper$ErrorDialog$OkClickListener(BillingHelper$ErrorDialog errorDialog) {
        this.the_error_dialog_ = errorDialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Hands the dialog's pending and restore flags back to BillingHelper once the user taps
        // OK.
        BillingHelper.onErrorDialogComplete(
                this.the_error_dialog_.pending,
                this.the_error_dialog_.restore
        );
    }
}
