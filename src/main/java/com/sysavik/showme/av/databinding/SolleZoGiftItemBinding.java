/*
 * Binds the gift item layout: a ConstraintLayout root with ten child views, covering the gift's
 * icon, name, type, value, an award count, an exchange label and a cost with its icon. inflate
 * creates the tree from the layout resource, optionally attaches it, and hands the root to bind.
 * bind looks up the ten ids in a fixed order. The first one not found ends the lookups and
 * produces a NullPointerException naming that id. The binding is built only when all ten are
 * found.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;
import com.sysavik.showme.av.R.id;

public final class SolleZoGiftItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView awardCount;

  @NonNull
  public final TextView exchange;

  /**
   * Typed as a plain View, so the layout may use any view class for this id; the same holds for
   * solleZoIcon and typeNameBk.
   */
  @NonNull
  public final View giftArea;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final TextView giftTypeName;

  @NonNull
  public final TextView giftValue;

  /**
   * Filled from the view with id magic_crystal_cost, not from an id matching the field name.
   */
  @NonNull
  public final AppCompatTextView solleZoCost;

  /**
   * Filled from the view with id magic_crystal_icon.
   */
  @NonNull
  public final View solleZoIcon;

  @NonNull
  public final View typeNameBk;

  /**
   * Private, so instances come only from bind once all ten views are resolved. Argument order
   * follows the lookups in bind.
   */
  private SolleZoGiftItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView awardCount, @NonNull TextView exchange, @NonNull View giftArea,
      @NonNull ImageView giftIcon, @NonNull TextView giftName, @NonNull TextView giftTypeName,
      @NonNull TextView giftValue, @NonNull AppCompatTextView solleZoCost,
      @NonNull View solleZoIcon, @NonNull View typeNameBk) {
    this.rootView = rootView;
    this.awardCount = awardCount;
    this.exchange = exchange;
    this.giftArea = giftArea;
    this.giftIcon = giftIcon;
    this.giftName = giftName;
    this.giftTypeName = giftTypeName;
    this.giftValue = giftValue;
    this.solleZoCost = solleZoCost;
    this.solleZoIcon = solleZoIcon;
    this.typeNameBk = typeNameBk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolleZoGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolleZoGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters, so bind gets the layout root. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.magic_crystal_gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolleZoGiftItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Every lookup sets id first, so a break leaves id naming the failed view. Lookups past the
    // failure never run, so a layout missing several views reports only the earliest in this
    // order.
    missingId: {
      id = R.id.award_count;
      TextView awardCount = ViewBindings.findChildViewById(rootView, id);
      if (awardCount == null) {
        break missingId;
      }

      id = R.id.exchange;
      TextView exchange = ViewBindings.findChildViewById(rootView, id);
      if (exchange == null) {
        break missingId;
      }

      id = R.id.gift_area;
      View giftArea = ViewBindings.findChildViewById(rootView, id);
      if (giftArea == null) {
        break missingId;
      }

      id = R.id.gift_icon;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.gift_name;
      TextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.gift_type_name;
      TextView giftTypeName = ViewBindings.findChildViewById(rootView, id);
      if (giftTypeName == null) {
        break missingId;
      }

      id = R.id.gift_value;
      TextView giftValue = ViewBindings.findChildViewById(rootView, id);
      if (giftValue == null) {
        break missingId;
      }

      // The cost and icon fields take their views from the magic_crystal ids.
      id = R.id.magic_crystal_cost;
      AppCompatTextView solleZoCost = ViewBindings.findChildViewById(rootView, id);
      if (solleZoCost == null) {
        break missingId;
      }

      id = R.id.magic_crystal_icon;
      View solleZoIcon = ViewBindings.findChildViewById(rootView, id);
      if (solleZoIcon == null) {
        break missingId;
      }

      id = R.id.type_name_bk;
      View typeNameBk = ViewBindings.findChildViewById(rootView, id);
      if (typeNameBk == null) {
        break missingId;
      }

      // The given view must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SolleZoGiftItemBinding((ConstraintLayout) rootView, awardCount, exchange,
          giftArea, giftIcon, giftName, giftTypeName, giftValue, solleZoCost, solleZoIcon,
          typeNameBk);
    }
    // For example, if gift_icon is absent, the message ends with id/gift_icon, after the three
    // earlier lookups have succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
