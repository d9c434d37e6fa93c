/*
 * Receives the server's verdict on a typed captcha and drives the dialog from it: acceptance
 * passes the stored code to the verified listener and closes the dialog, while rejection reloads a
 * fresh image and clears the input.
 */
package app.captcha;

import com.sysavik.lib_common.bean.CheckInfo;
import com.sysavik.lib_common.http.BaseResponse2;

import app.rx.BaseObserver;

class ConfirmCallback extends BaseObserver<CheckInfo> {
    final ConfirmClickListener listener;

    ConfirmCallback(ConfirmClickListener confirmClickListener) {
        listener = confirmClickListener;
    }

    @Override
    protected boolean handleBusinessError(BaseResponse2 baseResponse2) {
        // Code 2008 gets the same refresh as a rejected code before the base class handles the
        // error.
        if (baseResponse2.code == 2008) {
            listener.dialog.showError();
        }
        return super.handleBusinessError(baseResponse2);
    }

    @Override
    protected void onSuccess(CheckInfo checkInfo) {
        if (!listener.dialog.isShowing()) {
            return;
        }
        if (checkInfo.isTrue()) {
            ConfirmClickListener confirmClickListener = listener;
            OnVerifiedListener onVerifiedListener = confirmClickListener.verifiedListener;
            if (onVerifiedListener != null) {
                onVerifiedListener.onVerified(confirmClickListener.dialog.inputCode);
            }
            listener.dialog.dismiss();
            return;
        }
        listener.dialog.showError();
    }
}
