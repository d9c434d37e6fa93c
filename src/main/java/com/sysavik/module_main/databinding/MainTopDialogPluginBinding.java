/*
 * Binds the top dialog layout: a ConstraintLayout root, also exposed as contentArea, with two
 * RichTextView fields for title and content, a background ImageView, a CircleImageView header and
 * an SVGAImageView. inflate inflates the layout unattached, adds it to parent only when asked, and
 * delegates to bind. bind checks the five children in order and throws for the first one that is
 * absent.
 */
package com.sysavik.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.learn.native_richtextpraser.ui.RichTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.sysavik.lib_common.view.widget.CircleImageView;
import com.sysavik.module_main.R;

public final class MainTopDialogPluginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RichTextView content;

  @NonNull
  public final ConstraintLayout contentArea;

  @NonNull
  public final ImageView contentBk;

  @NonNull
  public final CircleImageView header;

  @NonNull
  public final SVGAImageView headerShine;

  @NonNull
  public final RichTextView title;

  private MainTopDialogPluginBinding(@NonNull ConstraintLayout rootView,
      @NonNull RichTextView content, @NonNull ConstraintLayout contentArea,
      @NonNull ImageView contentBk, @NonNull CircleImageView header,
      @NonNull SVGAImageView headerShine, @NonNull RichTextView title) {
    this.rootView = rootView;
    this.content = content;
    this.contentArea = contentArea;
    this.contentBk = contentBk;
    this.header = header;
    this.headerShine = headerShine;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTopDialogPluginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTopDialogPluginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; passing attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.main_top_dialog_plugin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTopDialogPluginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      // content and title are both RichTextView and are found by separate ids, so nothing here
      // tells them apart beyond the id each lookup uses.
      RichTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // contentArea is the root itself rather than a child, so it needs no lookup and cannot be
      // missing; it is the same object getRoot returns.
      ConstraintLayout contentArea = (ConstraintLayout) rootView;

      id = R.id.content_bk;
      ImageView contentBk = ViewBindings.findChildViewById(rootView, id);
      if (contentBk == null) {
        break missingId;
      }

      id = R.id.header;
      CircleImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_shine;
      // The lookup returns its result already typed, so a view of another type under header_shine
      // fails with ClassCastException at this assignment.
      SVGAImageView headerShine = ViewBindings.findChildViewById(rootView, id);
      if (headerShine == null) {
        break missingId;
      }

      id = R.id.title;
      RichTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MainTopDialogPluginBinding((ConstraintLayout) rootView, content, contentArea,
          contentBk, header, headerShine, title);
    }
    // For example, with header found but header_shine absent, id equals R.id.header_shine and the
    // message ends in id/header_shine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
