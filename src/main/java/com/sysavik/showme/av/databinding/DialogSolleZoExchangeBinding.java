/*
 * Holds typed references to the views of the dialog_magic_crystal_exchange layout. inflate and
 * bind share one route: inflate builds the tree, and bind resolves fourteen children by id and
 * fails on the first absent one. The fifteenth field, dialogBk, is not looked up but is the root
 * itself, so dialogBk and getRoot return the same object.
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

public final class DialogSolleZoExchangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView awardCount;

  @NonNull
  public final ImageView awardIcon;

  /**
   * bkLight, btnClose, contentBk, iconBk, solleZoIcon and typeNameBk are typed as plain View, so
   * bind accepts any view class under those ids.
   */
  @NonNull
  public final View bkLight;

  @NonNull
  public final View btnClose;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final View contentBk;

  /**
   * Same object as rootView; bind assigns it without a lookup.
   */
  @NonNull
  public final ConstraintLayout dialogBk;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final TextView giftTypeName;

  @NonNull
  public final TextView giftValue;

  @NonNull
  public final View iconBk;

  @NonNull
  public final TextView solleZoCost;

  @NonNull
  public final View solleZoIcon;

  @NonNull
  public final TextView sure;

  @NonNull
  public final View typeNameBk;

  private DialogSolleZoExchangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView awardCount, @NonNull ImageView awardIcon, @NonNull View bkLight,
      @NonNull View btnClose, @NonNull TextView cancel, @NonNull View contentBk,
      @NonNull ConstraintLayout dialogBk, @NonNull TextView giftName,
      @NonNull TextView giftTypeName, @NonNull TextView giftValue, @NonNull View iconBk,
      @NonNull TextView solleZoCost, @NonNull View solleZoIcon, @NonNull TextView sure,
      @NonNull View typeNameBk) {
    this.rootView = rootView;
    this.awardCount = awardCount;
    this.awardIcon = awardIcon;
    this.bkLight = bkLight;
    this.btnClose = btnClose;
    this.cancel = cancel;
    this.contentBk = contentBk;
    this.dialogBk = dialogBk;
    this.giftName = giftName;
    this.giftTypeName = giftTypeName;
    this.giftValue = giftValue;
    this.iconBk = iconBk;
    this.solleZoCost = solleZoCost;
    this.solleZoIcon = solleZoIcon;
    this.sure = sure;
    this.typeNameBk = typeNameBk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSolleZoExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSolleZoExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind below expects the ids of this layout resource, so changing the resource means the ids
    // must still exist in the new one.
    View root = inflater.inflate(R.layout.dialog_magic_crystal_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSolleZoExchangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.bk_light;
      View bkLight = ViewBindings.findChildViewById(rootView, id);
      if (bkLight == null) {
        break missingId;
      }

      id = R.id.btnClose;
      View btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content_bk;
      View contentBk = ViewBindings.findChildViewById(rootView, id);
      if (contentBk == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, which only searches below rootView, so it
      // is cast directly. A root that is not a ConstraintLayout throws ClassCastException here,
      // before gift_name and the later ids are checked.
      ConstraintLayout dialogBk = (ConstraintLayout) rootView;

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

      id = R.id.icon_bk;
      View iconBk = ViewBindings.findChildViewById(rootView, id);
      if (iconBk == null) {
        break missingId;
      }

      // solleZoCost is filled from the magic_crystal_cost id and solleZoIcon from
      // magic_crystal_icon, so field names and id names differ when tracing the layout.
      id = R.id.magic_crystal_cost;
      TextView solleZoCost = ViewBindings.findChildViewById(rootView, id);
      if (solleZoCost == null) {
        break missingId;
      }

      id = R.id.magic_crystal_icon;
      View solleZoIcon = ViewBindings.findChildViewById(rootView, id);
      if (solleZoIcon == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.type_name_bk;
      View typeNameBk = ViewBindings.findChildViewById(rootView, id);
      if (typeNameBk == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as dialogBk.
      return new DialogSolleZoExchangeBinding((ConstraintLayout) rootView, awardCount,
          awardIcon, bkLight, btnClose, cancel, contentBk, dialogBk, giftName, giftTypeName,
          giftValue, iconBk, solleZoCost, solleZoIcon, sure, typeNameBk);
    }
    // If, say, cancel is absent, the lookups for award_count through btnClose succeed, id is left
    // at R.id.cancel, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
