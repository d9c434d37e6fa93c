/*
 * Wraps the comment-input dialog layout as typed references. The root is a RelativeLayout holding
 * eleven inner views, and the root is exposed a second time as inputOutsideView. Both inflate
 * overloads call bind, which searches for each child by id and stops at the first missing one with
 * a NullPointerException naming it. Otherwise it passes all of them to the private constructor.
 * Callers then read the public final fields, such as inputEditTextView, and use getRoot as the
 * view to display.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.R;

public final class DialogInputCommentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout inputAllContainer;

  @NonNull
  public final ConstraintLayout inputConfirmArea;

  @NonNull
  public final TextView inputConfirmTv;

  @NonNull
  public final ImageView inputDanmakuIv;

  @NonNull
  public final EditText inputEditTextView;

  @NonNull
  public final FrameLayout inputExtraContainer;

  @NonNull
  public final FrameLayout inputMedalArea;

  @NonNull
  public final TextView inputMedalTv;

  /**
   * This is the same object that getRoot returns, so a listener set on either applies to one view;
   * bind takes it from the root rather than by id lookup.
   */
  @NonNull
  public final RelativeLayout inputOutsideView;

  @NonNull
  public final ConstraintLayout inputViewContainer;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final LinearLayout llFunction;

  /**
   * Called only from bind once every child has been found, so all fields are non-null.
   */
  private DialogInputCommentsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout inputAllContainer, @NonNull ConstraintLayout inputConfirmArea,
      @NonNull TextView inputConfirmTv, @NonNull ImageView inputDanmakuIv,
      @NonNull EditText inputEditTextView, @NonNull FrameLayout inputExtraContainer,
      @NonNull FrameLayout inputMedalArea, @NonNull TextView inputMedalTv,
      @NonNull RelativeLayout inputOutsideView, @NonNull ConstraintLayout inputViewContainer,
      @NonNull ImageView ivEmoji, @NonNull LinearLayout llFunction) {
    this.rootView = rootView;
    this.inputAllContainer = inputAllContainer;
    this.inputConfirmArea = inputConfirmArea;
    this.inputConfirmTv = inputConfirmTv;
    this.inputDanmakuIv = inputDanmakuIv;
    this.inputEditTextView = inputEditTextView;
    this.inputExtraContainer = inputExtraContainer;
    this.inputMedalArea = inputMedalArea;
    this.inputMedalTv = inputMedalTv;
    this.inputOutsideView = inputOutsideView;
    this.inputViewContainer = inputViewContainer;
    this.ivEmoji = ivEmoji;
    this.llFunction = llFunction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root rather than parent. A
    // non-null parent still provides layout params, and attachToParent true requires that parent
    // to be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_input_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView should come from dialog_input_comments; a root that is not a RelativeLayout fails the
   * casts with ClassCastException.
   */
  @NonNull
  public static DialogInputCommentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each search, so a break leaves it holding the id that failed. If
    // input_medal_tv were absent, seven lookups would pass and id would end as
    // R.id.input_medal_tv.
    missingId: {
      id = R.id.input_all_container;
      LinearLayout inputAllContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputAllContainer == null) {
        break missingId;
      }

      id = R.id.input_confirm_area;
      ConstraintLayout inputConfirmArea = ViewBindings.findChildViewById(rootView, id);
      if (inputConfirmArea == null) {
        break missingId;
      }

      id = R.id.input_confirm_tv;
      TextView inputConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (inputConfirmTv == null) {
        break missingId;
      }

      id = R.id.input_danmaku_iv;
      ImageView inputDanmakuIv = ViewBindings.findChildViewById(rootView, id);
      if (inputDanmakuIv == null) {
        break missingId;
      }

      id = R.id.input_edit_text_view;
      EditText inputEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (inputEditTextView == null) {
        break missingId;
      }

      id = R.id.input_extra_container;
      FrameLayout inputExtraContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputExtraContainer == null) {
        break missingId;
      }

      id = R.id.input_medal_area;
      FrameLayout inputMedalArea = ViewBindings.findChildViewById(rootView, id);
      if (inputMedalArea == null) {
        break missingId;
      }

      id = R.id.input_medal_tv;
      TextView inputMedalTv = ViewBindings.findChildViewById(rootView, id);
      if (inputMedalTv == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, not the root itself, so the root
      // view is taken by a cast. id is not updated here, so a later failure still reports that
      // later id.
      RelativeLayout inputOutsideView = (RelativeLayout) rootView;

      id = R.id.input_view_container;
      ConstraintLayout inputViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputViewContainer == null) {
        break missingId;
      }

      id = R.id.iv_emoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.ll_function;
      LinearLayout llFunction = ViewBindings.findChildViewById(rootView, id);
      if (llFunction == null) {
        break missingId;
      }

      return new DialogInputCommentsBinding((RelativeLayout) rootView, inputAllContainer,
          inputConfirmArea, inputConfirmTv, inputDanmakuIv, inputEditTextView, inputExtraContainer,
          inputMedalArea, inputMedalTv, inputOutsideView, inputViewContainer, ivEmoji, llFunction);
    }
    // This is reached only through a break. getResourceName turns the failing id into
    // package:id/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
