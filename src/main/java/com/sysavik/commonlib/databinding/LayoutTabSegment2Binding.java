/*
 * Wraps the layout_tab_segment2 layout, whose ConstraintLayout root holds a MsgView and a
 * TextView, in one object with typed fields. Both inflate methods end in bind. bind looks up each
 * required child under the root and then either builds the holder or throws a NullPointerException
 * that names the first id it could not find.
 */
package com.sysavik.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.widget.MsgView;
import com.sysavik.commonlib.R;

public final class LayoutTabSegment2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MsgView rtvMsgTip;

  @NonNull
  public final TextView tvTabTitle;

  private LayoutTabSegment2Binding(@NonNull ConstraintLayout rootView, @NonNull MsgView rtvMsgTip,
      @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.rtvMsgTip = rtvMsgTip;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so no container supplies layout params for the root and the
   * result stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static LayoutTabSegment2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabSegment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent; attaching is done separately below, and a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.layout_tab_segment2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabSegment2Binding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break out of this labelled block leaves id holding
    // the one that was not found, and the lines after the block report it.
    missingId: {
      id = R.id.rtv_msg_tip;
      MsgView rtvMsgTip = ViewBindings.findChildViewById(rootView, id);
      if (rtvMsgTip == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException even
      // after both children were found.
      return new LayoutTabSegment2Binding((ConstraintLayout) rootView, rtvMsgTip, tvTabTitle);
    }
    // getResourceName turns the failing numeric id into its resource name so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
