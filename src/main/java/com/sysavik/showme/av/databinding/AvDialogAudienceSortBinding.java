/*
 * Binds the audience-sort dialog layout to typed view references. inflate loads the layout and
 * hands its top view to bind, which looks up each required child by resource id and builds an
 * instance only when every one is found. The instance exposes two text views used as cancel and
 * OK, a radio group with two radio buttons, a description and a title, plus the LinearLayout top
 * view. All references are final and fixed at construction.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

public final class AvDialogAudienceSortBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts it to LinearLayout, so a layout whose
   * top element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final RadioGroup radioGroupSort;

  @NonNull
  public final RadioButton rbContribute;

  @NonNull
  public final RadioButton rbExp;

  /**
   * Same object as rootView, exposed publicly under its own name. bind gets it by casting rootView
   * rather than by searching, because findChildViewById only looks beneath the view it is given.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private AvDialogAudienceSortBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnOk, @NonNull RadioGroup radioGroupSort,
      @NonNull RadioButton rbContribute, @NonNull RadioButton rbExp, @NonNull LinearLayout root,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.radioGroupSort = radioGroupSort;
    this.rbContribute = rbContribute;
    this.rbExp = rbExp;
    this.root = root;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvDialogAudienceSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no parent-derived layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvDialogAudienceSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // while still returning the inflated view rather than parent. Attaching is done separately
    // below so that bind always receives the layout's own top view.
    View root = inflater.inflate(R.layout.av_dialog_audience_sort, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvDialogAudienceSortBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set, so on break it holds the first view not found and the message
    // below names it. The lookups run in this fixed order, so only that first missing view is
    // reported even if several are absent.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.radio_group_sort;
      RadioGroup radioGroupSort = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSort == null) {
        break missingId;
      }

      id = R.id.rb_contribute;
      RadioButton rbContribute = ViewBindings.findChildViewById(rootView, id);
      if (rbContribute == null) {
        break missingId;
      }

      id = R.id.rb_exp;
      RadioButton rbExp = ViewBindings.findChildViewById(rootView, id);
      if (rbExp == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;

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

      return new AvDialogAudienceSortBinding((LinearLayout) rootView, btnCancel, btnOk,
          radioGroupSort, rbContribute, rbExp, root, tvDesc, tvTitle);
    }
    // getResourceName turns the int id into its full package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
