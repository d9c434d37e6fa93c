/*
 * Alert dialog whose content is a single message text. It starts with the title hidden, and the
 * message turns grey once a title is set. The back key can be switched off, while the confirm and
 * cancel buttons come from BaseAlertDialog.
 */
package com.sysavik.lib_common.view.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import com.sysavik.commonlib.R;

public class MessageDialog extends BaseAlertDialog {
    private TextView messageView;
    private boolean cancelable = true;

    @Override
    protected int getContentLayoutId() {
        return R.layout.dialog_message;
    }

    public MessageDialog(Context context) {
        this(context, "");
    }


    @Override
    public void setTitleText(int title) {
        // The base int overload forwards to the String overload, which is overridden below, so the
        // colour ends up applied on either path.
        super.setTitleText(title);
        setMessageColor(R.color.c666666);
    }

    @Override
    public void setTitleText(String title) {
        super.setTitleText(title);

        setMessageColor(R.color.c666666);
    }

    public void setBackCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public MessageDialog(Context context, String message) {
        super(context);

        // The message view can be looked up here because the super constructor has already
        // inflated dialog_message into the content area.
        this.messageView = findViewById(R.id.tv_message);
        this.messageView.setText(message);
        hideTitle();
    }


    public void setMessage(int message) {
        String s = getContext().getString(message);
        setMessage(s);
    }

    public void setMessage(String message) {
        if (this.messageView != null) {
            this.messageView.setText(message);
        }
    }


    @Override
    public void onBackPressed() {
        // When back cancelling is off, the back key does nothing and the dialog stays open.
        if (cancelable) {
            super.onBackPressed();
        }
    }

    public void setMessageColor(@ColorRes int color) {
        if (this.messageView != null) {
            this.messageView.setTextColor(getContext().getResources().getColor(color));
        }
    }
}
