/*
 * Binds a system-message row from communicate_item_system_msg whose root is a BackgroundView.
 * inflate builds the row and calls bind, which finds the content container, a detail icon and the
 * date, title and value texts in that order, then casts the root and builds the instance. A
 * missing child ends the search at once with an exception that names it.
 */
package com.sysavik.communicate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.communicate.R;
import com.sysavik.lib_common.view.widget.BackgroundView;

public final class CommunicateItemSystemMsgBinding implements ViewBinding {
  /**
   * Typed as BackgroundView, so bind requires a root of that type; the cast happens after all
   * lookups.
   */
  @NonNull
  private final BackgroundView rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final TextView tvSystemMsgDate;

  @NonNull
  public final TextView tvSystemMsgTitle;

  @NonNull
  public final TextView tvSystemMsgValue;

  private CommunicateItemSystemMsgBinding(@NonNull BackgroundView rootView,
      @NonNull LinearLayout content, @NonNull ImageView ivDetail,
      @NonNull TextView tvSystemMsgDate, @NonNull TextView tvSystemMsgTitle,
      @NonNull TextView tvSystemMsgValue) {
    this.rootView = rootView;
    this.content = content;
    this.ivDetail = ivDetail;
    this.tvSystemMsgDate = tvSystemMsgDate;
    this.tvSystemMsgTitle = tvSystemMsgTitle;
    this.tvSystemMsgValue = tvSystemMsgValue;
  }

  @Override
  @NonNull
  public BackgroundView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunicateItemSystemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunicateItemSystemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes only layout params; the row is attached below so bind gets this row root
    // rather than parent.
    View root = inflater.inflate(R.layout.communicate_item_system_msg, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunicateItemSystemMsgBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the missing view's id for the error message.
    int id;
    // If tv_system_msg_title is missing, content, iv_detail and tv_system_msg_date were found and
    // the exception names tv_system_msg_title; tv_system_msg_value is never searched.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_detail;
      ImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.tv_system_msg_date;
      TextView tvSystemMsgDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemMsgDate == null) {
        break missingId;
      }

      id = R.id.tv_system_msg_title;
      TextView tvSystemMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemMsgTitle == null) {
        break missingId;
      }

      id = R.id.tv_system_msg_value;
      TextView tvSystemMsgValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemMsgValue == null) {
        break missingId;
      }

      // Reached only after all five lookups; a root that is not a BackgroundView fails here with
      // ClassCastException.
      return new CommunicateItemSystemMsgBinding((BackgroundView) rootView, content, ivDetail,
          tvSystemMsgDate, tvSystemMsgTitle, tvSystemMsgValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind from ever returning null, as its @NonNull result promises.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
