/*
 * Handles taps on the captcha dialog's confirm background by sending the typed code to the server,
 * or by showing a toast when captureInput returns null.
 */
package app.captcha;

import android.view.View;

import com.sysavik.commonlib.R;

import ui.toast.ToastUtils2;

class ConfirmClickListener implements View.OnClickListener {
    final GraphicVerifyDialog dialog;
    final OnVerifiedListener verifiedListener;

    ConfirmClickListener(GraphicVerifyDialog dialog, OnVerifiedListener onVerifiedListener) {
        this.dialog = dialog;
        verifiedListener = onVerifiedListener;
    }

    @Override   // android.view.View.OnClickListener
    public void onClick(View view) {
        if (dialog.captureInput() != null) {
            // ConfirmCallback reads dialog.inputCode, which captureInput has just set.
            GraphicCodeRepository.getInstance().reqCheckGraphicCode(dialog.inputCode, new ConfirmCallback(this));
        } else {
            ToastUtils2.show(dialog.getContext().getResources().getString(R.string.toast_verify_code_unable_null));
        }
    }
}
