package jp.valdefen.lib.billing;

import androidx.appcompat.app.d_2;

import jp.valdefen.wcat.R;

/**
 * Shows a billing error dialog; posted as a Runnable because the dialog show() must run on the UI
 * thread.
 */
class BillingHelper$ErrorDialog implements Runnable {
    final BillingHelper.ErrorMessage error_message_;
    final boolean pending;
    final boolean restore;

    BillingHelper$ErrorDialog(BillingHelper.ErrorMessage errorMessage, boolean z, boolean z2) {
        this.error_message_ = errorMessage;
        this.pending = z;
        this.restore = z2;
    }

    @Override
    public void run() {
        String str;
        String str2;
        // A null message selects the generic payment server texts below.
        if (this.error_message_ != null) {
            str2 = this.error_message_.title;
            str = this.error_message_.message;
        } else {
            // No message from the server: fall back to the generic server error texts
            str2 = BillingHelper.getActivity().getString(R.string.payment_server_error_title);
            str = BillingHelper.getActivity().getString(R.string.payment_server_error_message);
        }
        // Both the OK and cancel listeners get this dialog, so each can read its pending and
        // restore flags.
        new d_2.a_2(BillingHelper.getActivity())
                .o(str2)
                .h(str)
                .m(R.string.dialog_button_ok, new BillingHelper$ErrorDialog$OkClickListener(this))
                .j(new BillingHelper$ErrorDialog$ErrorCancelListener(this))
                .a()
                .show();
    }
}
