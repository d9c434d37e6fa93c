/*
 * Butterknife binding for PersonalInformationActivity. The constructor looks up each annotated
 * view by id under the given root, assigns it to the activity's field, and wires the avatar click
 * to onClick through a debouncing listener. unbind reverses all of this.
 */
package com.sysavik.user.center.personal_information;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysavik.lib_common.view.widget.UserInfoFormLayout;
import com.sysavik.user.R;

public class PersonalInformationActivity_ViewBinding implements Unbinder {
  private PersonalInformationActivity target;

  private View avatarView;

  @UiThread
  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the layout has no avatar view, so a missing view fails at bind
    // time instead of later.
    View view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onClick'");
    target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    // Kept only so that unbind can remove the click listener.
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Enters the activity's onClick, which still passes through SingleClickAspect before any
        // handling.
        target.onClick(v);
      }
    });
    target.mLayoutNickname = Utils.findRequiredViewAsType(source, R.id.layout_nickname, "field 'mLayoutNickname'", UserInfoFormLayout.class);
    target.mLayoutGender = Utils.findRequiredViewAsType(source, R.id.layout_gender, "field 'mLayoutGender'", UserInfoFormLayout.class);
    target.mLayoutCountry = Utils.findRequiredViewAsType(source, R.id.layout_country, "field 'mLayoutCountry'", UserInfoFormLayout.class);
    target.mLayoutCity = Utils.findRequiredViewAsType(source, R.id.layout_city, "field 'mLayoutCity'", UserInfoFormLayout.class);
    target.mLayoutBirthday = Utils.findRequiredViewAsType(source, R.id.layout_birthday, "field 'mLayoutBirthday'", UserInfoFormLayout.class);
    target.mLayoutProfession = Utils.findRequiredViewAsType(source, R.id.layout_profession, "field 'mLayoutProfession'", UserInfoFormLayout.class);
    target.mEtMotto = Utils.findRequiredViewAsType(source, R.id.et_motto, "field 'mEtMotto'", EditText.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInformationActivity target = this.target;
    // A second unbind call fails instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail and drops the binding's own reference to
    // the activity.
    this.target = null;

    target.mIvAvatar = null;
    target.mLayoutNickname = null;
    target.mLayoutGender = null;
    target.mLayoutCountry = null;
    target.mLayoutCity = null;
    target.mLayoutBirthday = null;
    target.mLayoutProfession = null;
    target.mEtMotto = null;
    target.mScrollView = null;

    // The listener captured the activity, so removing it keeps the view from holding the activity.
    avatarView.setOnClickListener(null);
    avatarView = null;
  }
}
