/*
 * Binds the av_fragment_pk_rules layout, a LinearLayout root holding two TextViews, to typed
 * fields; both inflate methods end in bind, which finds dialog_title and then
 * tv_happy_pk_rules_3_2 and throws naming the first that is absent.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

public final class AvFragmentPkRulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView tvHappyPkRules32;

  private AvFragmentPkRulesBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogTitle,
      @NonNull TextView tvHappyPkRules32) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.tvHappyPkRules32 = tvHappyPkRules32;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvFragmentPkRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvFragmentPkRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root, which bind casts to
    // LinearLayout; attaching happens only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.av_fragment_pk_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvFragmentPkRulesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id always tracks the current lookup, so a break leaves it on the missing view's ID for the
      // message after the block.
      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The field name joins the digits as 32, while the ID keeps them apart as _3_2.
      id = R.id.tv_happy_pk_rules_3_2;
      TextView tvHappyPkRules32 = ViewBindings.findChildViewById(rootView, id);
      if (tvHappyPkRules32 == null) {
        break missingId;
      }

      // The cast fails if bind is given a root that is not a LinearLayout.
      return new AvFragmentPkRulesBinding((LinearLayout) rootView, dialogTitle, tvHappyPkRules32);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
