/*
 * Binds the views of the user_activity_complete_user_info layout to typed fields, so callers reach
 * the avatar, birthday, code, motto, gender choices, commit and skip controls and the loading
 * overlay without repeated lookups. Both inflate overloads create the view tree and hand it to
 * bind. bind resolves each required child by id in a fixed order and builds an instance only when
 * every one is found. Each instance holds references into one inflated tree, and getRoot returns
 * the top ConstraintLayout for the caller to attach or pass to setContentView.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_common.view.widget.refresh.V3LoadingView;
import com.sysavik.user.R;

public final class UserActivityCompleteUserInfoBinding implements ViewBinding {
  /**
   * The inflated layout's top view, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackgroundView bgCommit;

  @NonNull
  public final BackgroundView bvAvatar;

  @NonNull
  public final ConstraintLayout clBackToolbar;

  /**
   * Refers to the same object as rootView, because bind casts the root itself instead of searching
   * for a child with this id.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * Declared as a plain TextView, so it has no input methods of its own, while the two other et
   * fields are EditText.
   */
  @NonNull
  public final TextView etBirthday;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etMotto;

  @NonNull
  public final LinearLayout flLayoutUser;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llGenderFemale;

  @NonNull
  public final LinearLayout llGenderMale;

  @NonNull
  public final LinearLayout llGenderSecret;

  @NonNull
  public final V3LoadingView progressLoadingBar;

  @NonNull
  public final RelativeLayout rlProgressLoadingBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvGenderFemale;

  @NonNull
  public final TextView tvGenderMale;

  @NonNull
  public final TextView tvGenderSecret;

  @NonNull
  public final TextView tvSkip;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private UserActivityCompleteUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundView bgCommit, @NonNull BackgroundView bvAvatar,
      @NonNull ConstraintLayout clBackToolbar, @NonNull ConstraintLayout clContainer,
      @NonNull TextView etBirthday, @NonNull EditText etCode, @NonNull EditText etMotto,
      @NonNull LinearLayout flLayoutUser, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout llGenderFemale, @NonNull LinearLayout llGenderMale,
      @NonNull LinearLayout llGenderSecret, @NonNull V3LoadingView progressLoadingBar,
      @NonNull RelativeLayout rlProgressLoadingBar, @NonNull ScrollView scrollView,
      @NonNull TextView tvCommit, @NonNull TextView tvGenderFemale, @NonNull TextView tvGenderMale,
      @NonNull TextView tvGenderSecret, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.bgCommit = bgCommit;
    this.bvAvatar = bvAvatar;
    this.clBackToolbar = clBackToolbar;
    this.clContainer = clContainer;
    this.etBirthday = etBirthday;
    this.etCode = etCode;
    this.etMotto = etMotto;
    this.flLayoutUser = flLayoutUser;
    this.ivAvatar = ivAvatar;
    this.llGenderFemale = llGenderFemale;
    this.llGenderMale = llGenderMale;
    this.llGenderSecret = llGenderSecret;
    this.progressLoadingBar = progressLoadingBar;
    this.rlProgressLoadingBar = rlProgressLoadingBar;
    this.scrollView = scrollView;
    this.tvCommit = tvCommit;
    this.tvGenderFemale = tvGenderFemale;
    this.tvGenderMale = tvGenderMale;
    this.tvGenderSecret = tvGenderSecret;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityCompleteUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent and no layout params from
    // one; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityCompleteUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the new root rather than parent. When
    // parent is non-null, it still supplies layout params for the root.
    View root = inflater.inflate(R.layout.user_activity_complete_user_info, parent, false);
    // Attachment happens here instead, which needs a non-null parent: with attachToParent true and
    // parent null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast on the first absent view rather than returning a binding with any null field.
   */
  @NonNull
  public static UserActivityCompleteUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below; only a run
    // in which all nineteen child lookups succeed reaches the return.
    missingId: {
      id = R.id.bg_commit;
      // findChildViewById searches below rootView and returns null when no view has the id. The
      // target type comes from the assignment, so a view of another class under this id fails with
      // a ClassCastException here.
      BackgroundView bgCommit = ViewBindings.findChildViewById(rootView, id);
      if (bgCommit == null) {
        break missingId;
      }

      id = R.id.bv_avatar;
      BackgroundView bvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (bvAvatar == null) {
        break missingId;
      }

      id = R.id.cl_back_toolbar;
      ConstraintLayout clBackToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clBackToolbar == null) {
        break missingId;
      }

      // No lookup and no new id here: the root itself is used, so a root that is not a
      // ConstraintLayout throws ClassCastException. id still holds R.id.cl_back_toolbar, which is
      // harmless because every break follows a fresh assignment.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.et_birthday;
      TextView etBirthday = ViewBindings.findChildViewById(rootView, id);
      if (etBirthday == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_motto;
      EditText etMotto = ViewBindings.findChildViewById(rootView, id);
      if (etMotto == null) {
        break missingId;
      }

      id = R.id.fl_layout_user;
      LinearLayout flLayoutUser = ViewBindings.findChildViewById(rootView, id);
      if (flLayoutUser == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_gender_female;
      LinearLayout llGenderFemale = ViewBindings.findChildViewById(rootView, id);
      if (llGenderFemale == null) {
        break missingId;
      }

      id = R.id.ll_gender_male;
      LinearLayout llGenderMale = ViewBindings.findChildViewById(rootView, id);
      if (llGenderMale == null) {
        break missingId;
      }

      id = R.id.ll_gender_secret;
      LinearLayout llGenderSecret = ViewBindings.findChildViewById(rootView, id);
      if (llGenderSecret == null) {
        break missingId;
      }

      id = R.id.progress_loading_bar;
      V3LoadingView progressLoadingBar = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingBar == null) {
        break missingId;
      }

      id = R.id.rl_progress_loading_bar;
      RelativeLayout rlProgressLoadingBar = ViewBindings.findChildViewById(rootView, id);
      if (rlProgressLoadingBar == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_gender_female;
      TextView tvGenderFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderFemale == null) {
        break missingId;
      }

      id = R.id.tv_gender_male;
      TextView tvGenderMale = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderMale == null) {
        break missingId;
      }

      id = R.id.tv_gender_secret;
      TextView tvGenderSecret = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderSecret == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // rootView reaches the constructor twice in effect, once as the root and once as
      // clContainer.
      return new UserActivityCompleteUserInfoBinding((ConstraintLayout) rootView, bgCommit,
          bvAvatar, clBackToolbar, clContainer, etBirthday, etCode, etMotto, flLayoutUser, ivAvatar,
          llGenderFemale, llGenderMale, llGenderSecret, progressLoadingBar, rlProgressLoadingBar,
          scrollView, tvCommit, tvGenderFemale, tvGenderMale, tvGenderSecret, tvSkip);
    }
    // Reached only by a break, so id is the id of the first view not found. For example, if every
    // view before et_code exists but et_code does not, the checks stop there and the message names
    // et_code's resource in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, the same type the container binding throws for a null
    // root.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
