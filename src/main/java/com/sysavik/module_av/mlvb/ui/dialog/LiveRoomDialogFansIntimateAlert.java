/*
 * Shows a centred, dimmed alert with an intimate value and its description, which its close button
 * dismisses. initViews looks the two text views up by id, and setIntimateInfo fills them and
 * returns the dialog for chaining, so it must run after initViews has set those fields.
 */
package com.sysavik.module_av.mlvb.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.sysavik.lib_common.view.dialog.CommonDialog;
import com.sysavik.showme.av.R;

public class LiveRoomDialogFansIntimateAlert extends CommonDialog {
    /**
     * Both stay null until initViews assigns them, so calling setIntimateInfo before then throws
     * NullPointerException.
     */
    private TextView intimateValueText,intimateDescText;
    public LiveRoomDialogFansIntimateAlert(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.av_liveroom_dialog_fans_intimate_alert;
    }

    @Override
    protected void initViews(Context context) {
        intimateValueText = findViewById(R.id.tv_intimate_value);
        intimateDescText = findViewById(R.id.tv_intimate_desc);
        findViewById(R.id.iv_close).setOnClickListener(this::onCloseClicked);
    }

    /**
     * Returns this so further calls can be chained on the same dialog.
     */
    public LiveRoomDialogFansIntimateAlert setIntimateInfo(String intimateValue, String intimateDesc) {
        intimateValueText.setText(intimateValue);
        intimateDescText.setText(intimateDesc);
        return this;
    }



    @Override
    protected int getWidth() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected float getDimAmount() {
        return 0.4f;
    }


    private void onCloseClicked(View view) {
        dismiss();
    }


}
