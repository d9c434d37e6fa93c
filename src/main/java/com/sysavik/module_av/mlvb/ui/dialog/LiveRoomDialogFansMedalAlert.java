/*
 * Shows a centred, dimmed alert with a fan medal and its title, which its close button dismisses.
 * initViews looks up the medal and title text views by id. setMedalInfo sets the title text
 * directly and leaves the medal view to MedalRenderer.showSkinOrFansMedal, passing the type,
 * value, skin image and the d_30 dimension resource. It returns the dialog for chaining and needs
 * initViews to have run first.
 */
package com.sysavik.module_av.mlvb.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.sysavik.lib_common.bean.CyvaLiaMemberDetail;
import com.sysavik.lib_common.view.dialog.CommonDialog;
import com.sysavik.lib_showme.utils.MedalRenderer;
import com.sysavik.showme.av.R;

public class LiveRoomDialogFansMedalAlert extends CommonDialog {
    /**
     * Both stay null until initViews assigns them, and setMedalInfo uses medalTitleText directly,
     * so calling it earlier throws NullPointerException.
     */
    private TextView medalText,medalTitleText;
    public LiveRoomDialogFansMedalAlert(Context context) {
        super(context);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.av_liveroom_dialog_fans_medal_alert;
    }

    @Override
    protected void initViews(Context context) {
        medalText = findViewById(R.id.tv_medal);
        medalTitleText = findViewById(R.id.tv_medal_title);
        findViewById(R.id.iv_close).setOnClickListener(this::onCloseClicked);
    }

    public LiveRoomDialogFansMedalAlert setMedalInfo(int medalType, String medalValue, String medalTitle, CyvaLiaMemberDetail.SkinImage skinImage) {
        medalTitleText.setText(medalTitle);
        // The size goes in as a dimension resource id, not a pixel value, and the skin image is
        // passed on unchanged.
        MedalRenderer.showSkinOrFansMedal(medalText,medalType,medalValue,R.dimen.d_30,skinImage);
        return this;
    }

    @Override
    protected float getDimAmount() {
        return 0.4f;
    }

    @Override
    protected int getWidth() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }


    private void onCloseClicked(View view) {
        dismiss();
    }

}
