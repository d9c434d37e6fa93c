/*
 * Agreement screen built on WebViewActivity that adds a floating confirm-apply button and reacts
 * to the presenter's outcomes. A click goes through SignProtocolActivity$1 to
 * SignProtocolPresenter, which either submits the application or first checks the phone binding;
 * results come back through the SignProtocolView callbacks below. Submission and the
 * already-signed cases move to SigningDetailActivity and close this screen, while a missing phone
 * opens a dialog that leads to the bind-phone flow.
 */
package com.sysavik.user.center.signing.protocol;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysavik.lib_common.bean.AssociationApplyReq;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_common.view.dialog.MessageDialog;
import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_showme.view.activity.WebViewActivity;
import com.sysavik.user.R;
import com.sysavik.user.center.signing.signing_detail.SigningDetailActivity;
import event.SignSubmittedEvent;
import ui.toast.ToastUtils2;

public class SignProtocolActivity extends WebViewActivity<SignProtocolPresenter> implements SignProtocolView {

    @Override
    public void initWithBundle(Bundle savedInstanceState) {
        // Runs after super.initWithBundle, so the button is added once the base screen has been
        // initialised.
        super.initWithBundle(savedInstanceState);
        setupConfirmButton();
    }

    private void setupConfirmButton() {
        BackgroundView button = new BackgroundView(this);
        button.setColor(getResources().getColor(R.color.cFD085E));
        button.setRadius(ScreenUtils.getDimensionPixelSize(R.dimen.d_25));
        getFlyContainer().addView(button);
        // The button has a fixed size taken from dimension resources and is centred horizontally
        // at the bottom with a bottom margin. These rules take effect only when the container is a
        // RelativeLayout.
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(ScreenUtils.getDimensionPixelSize(R.dimen.d_311), ScreenUtils.getDimensionPixelSize(R.dimen.d_49));
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.bottomMargin = ScreenUtils.getDimensionPixelSize(R.dimen.d_32);
        button.setLayoutParams(params);
        TextView textView = new TextView(this);
        textView.setTextColor(getResources().getColor(R.color.cFFFFFF));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.getDimensionPixelSize(R.dimen.s_15));
        textView.setText(getString(R.string.confirm_apply));
        button.addView(textView);
        // Uses a fresh params object for the label so the button keeps its own; the label is
        // centred inside the button.
        params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(params);
        button.setOnClickListener(new SignProtocolActivity$1(this));
    }

    /**
     * Writes the extras this screen reads back: target_id, firstLiveType and secondLiveType feed
     * the AssociationApplyReq built on confirm. The keys must stay in step with the readers here
     * and in SignProtocolActivity$1.
     */
    public static void start(Context context, int targetId, String agreementUrl, int firstLiveType, int secondLiveType) {
        Intent intent = new Intent(context, SignProtocolActivity.class);
        intent.putExtra("target_id", targetId);
        intent.putExtra("url", agreementUrl);
        intent.putExtra("firstLiveType", firstLiveType);
        intent.putExtra("secondLiveType", secondLiveType);
        context.startActivity(intent);
    }

    @Override
    protected SignProtocolPresenter createPresenter() {
        return new SignProtocolPresenter();
    }

    /**
     * Called for the presenter's bind-phone error code and handled the same way as
     * onNoMobileBound.
     */
    @Override
    public void onNeedBindPhone() {
        showBindPhoneDialog();
    }

    @Override
    public void onSignSubmitted() {
        jumpToSigningDetail();
    }

    @Override
    public void onNoMobileBound() {
        showBindPhoneDialog();
    }

    /**
     * The confirm listener is given the dialog itself so that it can dismiss it after launching
     * the bind-phone screen.
     */
    private void showBindPhoneDialog() {
        MessageDialog dialog = new MessageDialog(this, getString(R.string.signing_type_dialog_bind_phone));
        dialog.setCancelText(getString(R.string.cancel));
        dialog.setConfirmText(getString(R.string.skip_bind));
        dialog.setOnConfirmClickListener(new SignProtocolActivity$2(this, dialog));
        dialog.show();
    }

    @Override
    public void onSignedAlready() {
        jumpToSigningDetail();
        ToastUtils2.show(getResources().getString(R.string.is_signed_toast));
    }

    @Override
    public void onGuildUnenableSign() {
        ToastUtils2.show(getResources().getString(R.string.guild_unenable_sign_toast));
    }

    /**
     * Called by the presenter once a mobile binding is found. It rebuilds the request from the
     * intent extras, using 0 for any missing extra, and submits it.
     */
    @Override
    public void requestAssociationApply() {
        Intent intent = getIntent();
        getPresenter().applyAssociation2(new AssociationApplyReq(intent.getIntExtra("target_id", 0), intent.getIntExtra("firstLiveType", 0), intent.getIntExtra("secondLiveType", 0)));
    }

    @Override
    public void onSignExists() {
        jumpToSigningDetail();
        ToastUtils2.show(getResources().getString(R.string.is_exist_sign_toast));
    }

    /**
     * Shared by the submitted, already-signed and already-exists outcomes. It starts the detail
     * screen, posts SignSubmittedEvent on the default EventBus for its subscribers, then finishes
     * so that Back does not return to the agreement.
     */
    private void jumpToSigningDetail() {
        Intent intent = new Intent(this, SigningDetailActivity.class);
        startActivity(intent);
        org.greenrobot.eventbus.EventBus.getDefault().post(new SignSubmittedEvent());
        this.finish();
    }
}
