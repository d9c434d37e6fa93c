/*
 * Binds the view_fans_medal_empty layout: a LinearLayout root with a join control, a medal text, a
 * rule text-with-image and a tips text. The fans medal binding reuses its bind on the included
 * layout_empty view, and the layout can also be inflated alone through the inflate overloads. bind
 * checks the four children in a fixed order and throws a NullPointerException naming the first
 * missing id.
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

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_common.view.widget.TextImageView;
import com.sysavik.showme.av.R;

/**
 * When reached through ViewFansMedalBinding, rootView is the included layout_empty view, so its
 * class must be LinearLayout for the cast in bind to succeed.
 */
public final class ViewFansMedalEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackgroundView btJoin;

  @NonNull
  public final TextView tvMedal;

  @NonNull
  public final TextImageView tvRule;

  @NonNull
  public final TextView tvTips;

  private ViewFansMedalEmptyBinding(@NonNull LinearLayout rootView, @NonNull BackgroundView btJoin,
      @NonNull TextView tvMedal, @NonNull TextImageView tvRule, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btJoin = btJoin;
    this.tvMedal = tvMedal;
    this.tvRule = tvRule;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFansMedalEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFansMedalEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is this layout's LinearLayout root. Attaching
    // happens afterwards only on request.
    View root = inflater.inflate(R.layout.view_fans_medal_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFansMedalEmptyBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Order is bt_join, tv_medal, tv_rule, tv_tips. If tv_rule and tv_tips are both absent, only
    // tv_rule appears in the message.
    missingId: {
      id = R.id.bt_join;
      BackgroundView btJoin = ViewBindings.findChildViewById(rootView, id);
      if (btJoin == null) {
        break missingId;
      }

      id = R.id.tv_medal;
      TextView tvMedal = ViewBindings.findChildViewById(rootView, id);
      if (tvMedal == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextImageView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root cast comes after all four lookups. A root of the wrong class therefore fails with
      // ClassCastException, not the missing-view NullPointerException.
      return new ViewFansMedalEmptyBinding((LinearLayout) rootView, btJoin, tvMedal, tvRule, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
