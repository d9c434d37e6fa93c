/*
 * Wraps the views of the user_dialog_privileges_manager layout in final fields, so callers reach
 * each child without repeated id lookups. Callers get an instance from either inflate method,
 * which loads the layout and passes its root to bind, or by calling bind on a view they already
 * hold. bind resolves every child by id and treats the root itself as the container. It throws
 * NullPointerException naming the first id it cannot find, so a layout that drops or renames a
 * view fails at bind time instead of at first use.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.press.PressTextView;
import com.sysavik.user.R;

public final class UserDialogPrivilegesManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final RelativeLayout layoutTwoBtn;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final View middleLine;

  @NonNull
  public final CheckBox selectAll;

  @NonNull
  public final CheckBox selectHour;

  @NonNull
  public final PressTextView tvCancel;

  @NonNull
  public final PressTextView tvComfirm;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor only stores the references.
   */
  private UserDialogPrivilegesManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull EditText etInput, @NonNull EditText etRemark,
      @NonNull RelativeLayout layoutTwoBtn, @NonNull LinearLayout llContainer,
      @NonNull View middleLine, @NonNull CheckBox selectAll, @NonNull CheckBox selectHour,
      @NonNull PressTextView tvCancel, @NonNull PressTextView tvComfirm, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.etInput = etInput;
    this.etRemark = etRemark;
    this.layoutTwoBtn = layoutTwoBtn;
    this.llContainer = llContainer;
    this.middleLine = middleLine;
    this.selectAll = selectAll;
    this.selectHour = selectHour;
    this.tvCancel = tvCancel;
    this.tvComfirm = tvComfirm;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDialogPrivilegesManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDialogPrivilegesManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachToParent is true. The inflater still uses parent to build
    // layout params but returns the inflated root, not the parent. The addView below then does the
    // attaching.
    View root = inflater.inflate(R.layout.user_dialog_privileges_manager, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDialogPrivilegesManagerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    // A break skips the return and falls to the error path with id still set. Lookups run in the
    // order written, so if both et_remark and tv_title are missing, only et_remark is reported.
    missingId: {
      // A plain cast with no lookup. It throws ClassCastException before any child is checked if
      // the layout's root is not a ConstraintLayout.
      ConstraintLayout cl_container = (ConstraintLayout) rootView;

      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.layout_two_btn;
      RelativeLayout layoutTwoBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwoBtn == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.middle_line;
      View middleLine = ViewBindings.findChildViewById(rootView, id);
      if (middleLine == null) {
        break missingId;
      }

      id = R.id.select_all;
      CheckBox selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.select_hour;
      CheckBox selectHour = ViewBindings.findChildViewById(rootView, id);
      if (selectHour == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      PressTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_comfirm;
      PressTextView tvComfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvComfirm == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view, so no field of the new instance is
      // null.
      return new UserDialogPrivilegesManagerBinding((ConstraintLayout) rootView, cl_container,
          etInput, etRemark, layoutTwoBtn, llContainer, middleLine, selectAll, selectHour, tvCancel,
          tvComfirm, tvDesc, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the missing view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any required view fails here, and no partly bound instance is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
