/*
 * Binds the update dialog layout, whose root is a BackgroundView that also fills the bgvBg field.
 * bind takes that root by a cast, then finds five children by id, the last being the
 * ScrollTextView tvVersionDesc. Any missing child stops it with a NullPointerException naming the
 * id. The inflate overloads inflate dialog_update and pass the result to bind.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.view.widget.ScrollTextView;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final BackgroundView rootView;

  /**
   * Same object as rootView; bind assigns both from the one root view.
   */
  @NonNull
  public final BackgroundView bgvBg;

  @NonNull
  public final BackgroundView bgvUpdate;

  @NonNull
  public final ImageView ivUpdateHead;

  @NonNull
  public final TextView laterOn;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final ScrollTextView tvVersionDesc;

  /**
   * Only bind calls this, once every lookup has succeeded.
   */
  private DialogUpdateBinding(@NonNull BackgroundView rootView, @NonNull BackgroundView bgvBg,
      @NonNull BackgroundView bgvUpdate, @NonNull ImageView ivUpdateHead,
      @NonNull TextView laterOn, @NonNull TextView tvConfirm,
      @NonNull ScrollTextView tvVersionDesc) {
    this.rootView = rootView;
    this.bgvBg = bgvBg;
    this.bgvUpdate = bgvUpdate;
    this.ivUpdateHead = ivUpdateHead;
    this.laterOn = laterOn;
    this.tvConfirm = tvConfirm;
    this.tvVersionDesc = tvVersionDesc;
  }

  @Override
  @NonNull
  public BackgroundView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the layout root itself. A non-null parent still
    // lends it layout params, and attachToParent true needs that parent for addView.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is bgvBg itself, and findChildViewById searches only descendants, so the root is
      // cast directly. A root of another type throws ClassCastException here, before any lookup.
      BackgroundView bgvBg = (BackgroundView) rootView;

      id = R.id.bgv_update;
      BackgroundView bgvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (bgvUpdate == null) {
        break missingId;
      }

      id = R.id.iv_update_head;
      ImageView ivUpdateHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateHead == null) {
        break missingId;
      }

      id = R.id.later_on;
      TextView laterOn = ViewBindings.findChildViewById(rootView, id);
      if (laterOn == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_version_desc;
      ScrollTextView tvVersionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionDesc == null) {
        break missingId;
      }

      return new DialogUpdateBinding((BackgroundView) rootView, bgvBg, bgvUpdate, ivUpdateHead,
          laterOn, tvConfirm, tvVersionDesc);
    }
    // This is reached only by a break, with id naming the failed lookup. For example, it is
    // R.id.later_on when laterOn is absent after two earlier lookups succeed, and getResourceName
    // gives its full package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
