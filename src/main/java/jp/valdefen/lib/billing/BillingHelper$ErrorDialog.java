/*
 * Shows a billing error alert on the activity returned by BillingHelper.getActivity(), so run()
 * has to execute on that activity's UI thread. The title and message come from the given error
 * message, or from the generic server error strings when it is null. The OK button and cancel
 * handlers each receive this instance, which carries the pending and restore flags.
 */
package jp.valdefen.lib.billing;

import androidx.appcompat.app.AlertDialog;

import jp.valdefen.wcat.R;

class BillingHelper$ErrorDialog implements Runnable {
    final BillingHelper.ErrorMessage errorMessage;
    final boolean pending;
    final boolean restore;

    BillingHelper$ErrorDialog(BillingHelper.ErrorMessage errorMessage, boolean pending, boolean restore) {
        this.errorMessage = errorMessage;
        this.pending = pending;
        this.restore = restore;
    }

    @Override
    public void run() {
        String message;
        String title;
        if (this.errorMessage != null) {
            title = this.errorMessage.title;
            message = this.errorMessage.message;
        } else {
            // No message from the server: fall back to the generic server error texts
            title = BillingHelper.getActivity().getString(R.string.payment_server_error_title);
            message = BillingHelper.getActivity().getString(R.string.payment_server_error_message);
        }
        // The dialog is cancelable, so both a back press and the OK button lead to a handler that
        // has this instance.
        new AlertDialog.Builder(BillingHelper.getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.dialog_button_ok, new BillingHelper$ErrorDialog$OkClickListener(this))
                .setOnCancelListener(new BillingHelper$ErrorDialog$ErrorCancelListener(this))
                .create()
                .show();
    }
}
