/*
 * Connects the eleven child views of the av_magic_crystal_history_item layout, rooted in a
 * ConstraintLayout, to typed public fields. Either inflate overload creates the root detached,
 * optionally adds it to a parent, then calls bind. bind checks each id in a fixed order, from
 * award_cost to type_name_bk, and on the first null lookup throws a NullPointerException naming
 * that id. Only when all eleven are found does it cast the root and call the private constructor.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

public final class AvSolleZoHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView awardCost;

  @NonNull
  public final TextView awardCostTitle;

  @NonNull
  public final TextView awardCount;

  @NonNull
  public final ImageView awardIcon;

  @NonNull
  public final TextView awardName;

  @NonNull
  public final TextView awardValue;

  /**
   * Typed as plain View, like iconBk and typeNameBk, so any view type with this id satisfies the
   * lookup.
   */
  @NonNull
  public final View contentArea;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView giftTypeName;

  @NonNull
  public final View iconBk;

  @NonNull
  public final View typeNameBk;

  /**
   * Called only from bind once all eleven lookups are non-null, so none of the public fields of a
   * built binding is null.
   */
  private AvSolleZoHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView awardCost, @NonNull TextView awardCostTitle, @NonNull TextView awardCount,
      @NonNull ImageView awardIcon, @NonNull TextView awardName, @NonNull TextView awardValue,
      @NonNull View contentArea, @NonNull TextView date, @NonNull TextView giftTypeName,
      @NonNull View iconBk, @NonNull View typeNameBk) {
    this.rootView = rootView;
    this.awardCost = awardCost;
    this.awardCostTitle = awardCostTitle;
    this.awardCount = awardCount;
    this.awardIcon = awardIcon;
    this.awardName = awardName;
    this.awardValue = awardValue;
    this.contentArea = contentArea;
    this.date = date;
    this.giftTypeName = giftTypeName;
    this.iconBk = iconBk;
    this.typeNameBk = typeNameBk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvSolleZoHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent layout parameters applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvSolleZoHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes layout parameters; adding happens
    // separately below.
    View root = inflater.inflate(R.layout.av_magic_crystal_history_item, parent, false);
    // attachToParent true with a null parent makes addView throw after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvSolleZoHistoryItemBinding bind(@NonNull View rootView) {
    // id lives outside the labeled block so the throw below can report which lookup failed.
    int id;
    missingId: {
      id = R.id.award_cost;
      TextView awardCost = ViewBindings.findChildViewById(rootView, id);
      if (awardCost == null) {
        break missingId;
      }

      id = R.id.award_cost_title;
      TextView awardCostTitle = ViewBindings.findChildViewById(rootView, id);
      if (awardCostTitle == null) {
        break missingId;
      }

      id = R.id.award_count;
      TextView awardCount = ViewBindings.findChildViewById(rootView, id);
      if (awardCount == null) {
        break missingId;
      }

      id = R.id.award_icon;
      ImageView awardIcon = ViewBindings.findChildViewById(rootView, id);
      if (awardIcon == null) {
        break missingId;
      }

      id = R.id.award_name;
      TextView awardName = ViewBindings.findChildViewById(rootView, id);
      if (awardName == null) {
        break missingId;
      }

      id = R.id.award_value;
      TextView awardValue = ViewBindings.findChildViewById(rootView, id);
      if (awardValue == null) {
        break missingId;
      }

      id = R.id.content_area;
      View contentArea = ViewBindings.findChildViewById(rootView, id);
      if (contentArea == null) {
        break missingId;
      }

      // A missing date view breaks out here, so gift_type_name, icon_bk and type_name_bk are never
      // looked up and the message names date.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.gift_type_name;
      TextView giftTypeName = ViewBindings.findChildViewById(rootView, id);
      if (giftTypeName == null) {
        break missingId;
      }

      id = R.id.icon_bk;
      View iconBk = ViewBindings.findChildViewById(rootView, id);
      if (iconBk == null) {
        break missingId;
      }

      id = R.id.type_name_bk;
      View typeNameBk = ViewBindings.findChildViewById(rootView, id);
      if (typeNameBk == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all lookups, so a root of another type fails with
      // ClassCastException only when every child exists.
      return new AvSolleZoHistoryItemBinding((ConstraintLayout) rootView, awardCost,
          awardCostTitle, awardCount, awardIcon, awardName, awardValue, contentArea, date,
          giftTypeName, iconBk, typeNameBk);
    }
    // getResourceName gives the full package:type/name string, which the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
