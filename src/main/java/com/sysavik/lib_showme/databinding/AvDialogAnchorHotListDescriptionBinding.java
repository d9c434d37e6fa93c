/*
 * Holds typed references to the views of the av_dialog_anchor_hot_list_description layout, whose
 * root is a LinearLayout. inflate creates the view tree from that layout and passes its root to
 * bind. bind looks up seven child views by ID in a fixed order and stores them in final fields
 * next to the root. Either path yields a fully populated instance or throws, so every public field
 * is non-null once an instance exists.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.R;

public final class AvDialogAnchorHotListDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llInfluenceFactors;

  @NonNull
  public final ImageView tvBarBack;

  @NonNull
  public final TextView tvHotOther;

  @NonNull
  public final TextView tvHotValue;

  @NonNull
  public final TextView tvHotValueDescription;

  @NonNull
  public final TextView tvInfluenceFactors;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so no instance can be built with a
   * missing view.
   */
  private AvDialogAnchorHotListDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llInfluenceFactors, @NonNull ImageView tvBarBack,
      @NonNull TextView tvHotOther, @NonNull TextView tvHotValue,
      @NonNull TextView tvHotValueDescription, @NonNull TextView tvInfluenceFactors,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.llInfluenceFactors = llInfluenceFactors;
    this.tvBarBack = tvBarBack;
    this.tvHotOther = tvHotOther;
    this.tvHotValue = tvHotValue;
    this.tvHotValueDescription = tvHotValueDescription;
    this.tvInfluenceFactors = tvInfluenceFactors;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvDialogAnchorHotListDescriptionBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed; it is reassigned before each lookup.
    int id;
    // Each null result breaks out of this block and skips the remaining lookups; the return inside
    // runs only when all seven succeed. Example: if tv_hot_value is absent, the first three
    // lookups succeed, id is left at R.id.tv_hot_value, and the code after the block reports that
    // name.
    missingId: {
      id = R.id.ll_influence_factors;
      LinearLayout llInfluenceFactors = ViewBindings.findChildViewById(rootView, id);
      if (llInfluenceFactors == null) {
        break missingId;
      }

      id = R.id.tv_bar_back;
      ImageView tvBarBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBarBack == null) {
        break missingId;
      }

      id = R.id.tv_hot_other;
      TextView tvHotOther = ViewBindings.findChildViewById(rootView, id);
      if (tvHotOther == null) {
        break missingId;
      }

      id = R.id.tv_hot_value;
      TextView tvHotValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHotValue == null) {
        break missingId;
      }

      id = R.id.tv_hot_value_description;
      TextView tvHotValueDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvHotValueDescription == null) {
        break missingId;
      }

      id = R.id.tv_influence_factors;
      TextView tvInfluenceFactors = ViewBindings.findChildViewById(rootView, id);
      if (tvInfluenceFactors == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after the lookups, so a root that is not a LinearLayout fails with
      // ClassCastException rather than with the missing-ID error.
      return new AvDialogAnchorHotListDescriptionBinding((LinearLayout) rootView, llInfluenceFactors,
          tvBarBack, tvHotOther, tvHotValue, tvHotValueDescription, tvInfluenceFactors, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AvDialogAnchorHotListDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root stands alone until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvDialogAnchorHotListDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned view is the layout's own root rather than
    // the parent; attaching is done by hand below. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.av_dialog_anchor_hot_list_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
