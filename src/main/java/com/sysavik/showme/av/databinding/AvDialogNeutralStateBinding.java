/*
 * Binds a layout that is inflated straight into a caller-supplied parent, so the parent itself
 * becomes the binding's root and getRoot returns it. Only one view, an AppCompatImageView, is
 * required, and bind throws if it cannot be found.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

public final class AvDialogNeutralStateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivIconStateNeutralOfficial;

  private AvDialogNeutralStateBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivIconStateNeutralOfficial) {
    this.rootView = rootView;
    this.ivIconStateNeutralOfficial = ivIconStateNeutralOfficial;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvDialogNeutralStateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check backing the @NonNull annotation. A parent is mandatory because the layout's
    // views are placed directly into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the layout's top-level views become children
    // of parent.
    inflater.inflate(R.layout.av_dialog_neutral_state, parent);
    // bind receives parent, not an inflated root, so the lookup runs over parent's children.
    return bind(parent);
  }

  @NonNull
  public static AvDialogNeutralStateBinding bind(@NonNull View rootView) {
    // With a single required view, one plain check replaces the labelled block. If the view is
    // missing, the message names this id through getResourceName.
    int id = R.id.iv_icon_state_neutral_official;
    AppCompatImageView ivIconStateNeutralOfficial = ViewBindings.findChildViewById(rootView, id);
    if (ivIconStateNeutralOfficial == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new AvDialogNeutralStateBinding(rootView, ivIconStateNeutralOfficial);
  }
}
