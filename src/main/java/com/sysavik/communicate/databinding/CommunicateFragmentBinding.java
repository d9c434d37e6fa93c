/*
 * Binds R.layout.communicate_fragment to six required descendant views, one of them an
 * SVGAImageView from the svgaplayer library, and keeps the ConstraintLayout root for getRoot.
 * Either inflate overload inflates the layout and passes it to bind. bind searches for each ID in
 * turn and constructs the object only after all six are found; otherwise it throws, naming the
 * first missing one.
 */
package com.sysavik.communicate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.sysavik.communicate.R;

public final class CommunicateFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flLayoutContent;

  @NonNull
  public final AppCompatImageView ivContacts;

  /**
   * Looked up under rootView by R.id.layout_root and held apart from the root, which is kept in
   * rootView.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  /**
   * Typed as plain View; no subclass methods are reachable without a cast.
   */
  @NonNull
  public final View mainBottom;

  @NonNull
  public final SVGAImageView svgaContactsGuide;

  @NonNull
  public final TextView tvTitle;

  private CommunicateFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flLayoutContent, @NonNull AppCompatImageView ivContacts,
      @NonNull ConstraintLayout layoutRoot, @NonNull View mainBottom,
      @NonNull SVGAImageView svgaContactsGuide, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flLayoutContent = flLayoutContent;
    this.ivContacts = ivContacts;
    this.layoutRoot = layoutRoot;
    this.mainBottom = mainBottom;
    this.svgaContactsGuide = svgaContactsGuide;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunicateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunicateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same detached inflation as the other overload's path: a null parent combined with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.communicate_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunicateFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Order matters for error reporting. For example, with fl_layout_content present and
      // iv_contacts missing, the message names iv_contacts and the last four views are not
      // searched.
      id = R.id.fl_layout_content;
      FrameLayout flLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (flLayoutContent == null) {
        break missingId;
      }

      id = R.id.iv_contacts;
      AppCompatImageView ivContacts = ViewBindings.findChildViewById(rootView, id);
      if (ivContacts == null) {
        break missingId;
      }

      id = R.id.layout_root;
      ConstraintLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.main_bottom;
      View mainBottom = ViewBindings.findChildViewById(rootView, id);
      if (mainBottom == null) {
        break missingId;
      }

      id = R.id.svga_contacts_guide;
      SVGAImageView svgaContactsGuide = ViewBindings.findChildViewById(rootView, id);
      if (svgaContactsGuide == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a ConstraintLayout.
      return new CommunicateFragmentBinding((ConstraintLayout) rootView, flLayoutContent,
          ivContacts, layoutRoot, mainBottom, svgaContactsGuide, tvTitle);
    }
    // Runs only after a break, turning the stored integer ID into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
