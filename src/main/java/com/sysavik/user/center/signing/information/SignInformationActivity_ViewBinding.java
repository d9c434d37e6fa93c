/*
 * Binds the activity's annotated view fields to views looked up in the given root, and routes
 * clicks on the complete button to the activity's onClick. unbind reverses this by clearing every
 * field and the click listener.
 */
package com.sysavik.user.center.signing.information;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_common.view.widget.UserInfoFormLayout;
import com.sysavik.user.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SignInformationActivity_ViewBinding implements Unbinder {
  private SignInformationActivity target;

  /**
   * Kept so unbind can detach the click listener from the complete button.
   */
  private View view9;

  @UiThread
  public SignInformationActivity_ViewBinding(final SignInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception when the id is absent or has another type, so
    // the layout must contain every bound view.
    target.mLayoutRealName = Utils.findRequiredViewAsType(source, R.id.layout_real_name, "field 'mLayoutRealName'", UserInfoFormLayout.class);
    target.mLayoutIdNumber = Utils.findRequiredViewAsType(source, R.id.layout_id_number, "field 'mLayoutIdNumber'", UserInfoFormLayout.class);
    target.mLayoutFbAccount = Utils.findRequiredViewAsType(source, R.id.layout_fb_account, "field 'mLayoutFbAccount'", UserInfoFormLayout.class);
    target.mLayoutInstagramAccount = Utils.findRequiredViewAsType(source, R.id.layout_instagram_account, "field 'mLayoutInstagramAccount'", UserInfoFormLayout.class);
    // The complete button is both stored in a field and wired to onClick, so it is found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.bgv_complete, "field 'mBgbComplete' and method 'onClick'");
    target.mBgbComplete = Utils.castView(view, R.id.bgv_complete, "field 'mBgbComplete'", BackgroundView.class);
    view9 = view;
    // The debouncing listener filters rapid repeated clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'mTvComplete'", TextView.class);
    target.mFlLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'mFlLayout'", FrameLayout.class);
    target.mIvIdCardFace = Utils.findRequiredViewAsType(source, R.id.iv_id_card_face, "field 'mIvIdCardFace'", ImageView.class);
    target.mIvIdCardBack = Utils.findRequiredViewAsType(source, R.id.iv_id_card_back, "field 'mIvIdCardBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInformationActivity target = this.target;
    // A second unbind is rejected, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutRealName = null;
    target.mLayoutIdNumber = null;
    target.mLayoutFbAccount = null;
    target.mLayoutInstagramAccount = null;
    target.mBgbComplete = null;
    target.mTvComplete = null;
    target.mFlLayout = null;
    target.mIvIdCardFace = null;
    target.mIvIdCardBack = null;

    // Detaching the listener drops its reference to the activity.
    view9.setOnClickListener(null);
    view9 = null;
  }
}
