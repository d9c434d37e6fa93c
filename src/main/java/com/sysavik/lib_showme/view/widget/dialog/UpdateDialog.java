/*
 * Shows a version-update dialog built from a VersionUpdateInfo: the constructor inflates the
 * layout, fills in the release note, and hides the later button and blocks cancelling when the
 * info asks for a forced update and the app config allows it. The window width is set after layout
 * to match the background view, but only while the activity is alive and the dialog is showing.
 * The activity reference is cleared on detach, so getActivity returns null afterwards. Callers
 * attach the update action through setUpdateClickListener and can switch the confirm text with
 * showUpdatingText.
 */
package com.sysavik.lib_showme.view.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysavik.lib_common.bean.VersionUpdateInfo;
import com.sysavik.lib_common.util.AppConfig;
import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.view.widget.ScrollTextView;

import activity.AppContext;

import log.Logger;

public class UpdateDialog extends Dialog {

    private ScrollTextView versionDescView;
    private BackgroundView updateButton;
    private TextView laterOnButton;
    private TextView confirmButton;
    private ImageView headImage;
    private Activity activity;
    private boolean forceUpdate;

    public UpdateDialog(Activity context, VersionUpdateInfo versionUpdateInfo) {
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        final Window dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_update);
        final View bgView = findViewById(R.id.bgv_bg);
        // Posted so the background view has been measured first; before layout its width would
        // still be zero.
        bgView.post(() -> adjustWindowWidth(dialogWindow, bgView));
        activity = context;
        versionDescView = findViewById(R.id.tv_version_desc);
        updateButton = findViewById(R.id.bgv_update);
        laterOnButton = findViewById(R.id.later_on);
        confirmButton = findViewById(R.id.tv_confirm);
        headImage = findViewById(R.id.iv_update_head);

        forceUpdate = versionUpdateInfo.isForceUpdate();
        // Both conditions must hold; a forced update with the config switch off still shows the
        // later button and stays cancelable.
        if (forceUpdate && AppConfig.Companion.getInstance().isForceUpdateEnabled()) {
            setCanceledOnTouchOutside(false);
            setCancelable(false);
            laterOnButton.setVisibility(View.GONE);
        }
        versionDescView.setText(versionUpdateInfo.getReleaseNote());
        headImage.setImageDrawable(AppContext.getInstance().getResources().getDrawable(R.drawable.bg_update_dialog_head));

        laterOnButton.setOnClickListener(view -> dismiss());
    }

    private void adjustWindowWidth(Window dialogWindow, View bgView) {
        // The posted task can run after the dialog was dismissed or the activity finished;
        // getActivity is null once detached, so the width is left unchanged in those cases.
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed() && isShowing()) {
            try {
                //设置宽度
                WindowManager.LayoutParams params = dialogWindow.getAttributes();
                params.width = bgView.getWidth();
                dialogWindow.setAttributes(params);
            } catch (Exception e) {
                Logger.error("UpdateDialog", e.getMessage(), e);
            }
        }
    }

    public Activity getActivity() {
        return activity;
    }

    public void showUpdatingText() {
        confirmButton.setText(AppContext.getInstance().getResources().getString(R.string.update_ing));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        activity = null;
    }

    public void setUpdateClickListener(View.OnClickListener onClickListener) {
        updateButton.setOnClickListener(onClickListener);
    }

}
