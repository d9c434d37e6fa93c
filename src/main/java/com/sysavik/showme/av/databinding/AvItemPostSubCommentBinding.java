/*
 * Binds the av_item_post_sub_comment layout, whose ConstraintLayout root holds three ImageViews, a
 * nested ConstraintLayout, a RichTextView and a time TextView. The inflate overloads inflate the
 * layout without attaching it, add it to the parent when asked, and pass the root to bind. bind
 * looks up the six views by id in order and breaks out at the first one that is null, throwing
 * with that id's resource name. Only when all six are found does it cast the root and build the
 * binding, whose fields are all final.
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

import com.learn.native_richtextpraser.ui.RichTextView;
import com.sysavik.showme.av.R;

public final class AvItemPostSubCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBlockSub;

  @NonNull
  public final ImageView btnCommentSub;

  @NonNull
  public final ImageView btnDeleteSub;

  /**
   * Looked up by id beneath the root, so it refers to a child container and not to rootView.
   */
  @NonNull
  public final ConstraintLayout clAction;

  @NonNull
  public final RichTextView tvContent;

  @NonNull
  public final TextView tvTimeSub;

  private AvItemPostSubCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBlockSub, @NonNull ImageView btnCommentSub,
      @NonNull ImageView btnDeleteSub, @NonNull ConstraintLayout clAction,
      @NonNull RichTextView tvContent, @NonNull TextView tvTimeSub) {
    this.rootView = rootView;
    this.btnBlockSub = btnBlockSub;
    this.btnCommentSub = btnCommentSub;
    this.btnDeleteSub = btnDeleteSub;
    this.clAction = clAction;
    this.tvContent = tvContent;
    this.tvTimeSub = tvTimeSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvItemPostSubCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvItemPostSubCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets the layout root, not the parent; addView does the attaching,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.av_item_post_sub_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvItemPostSubCommentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The order matters only for the error: with both btnBlockSub and tvTimeSub absent, the
      // exception names btnBlockSub.
      id = R.id.btnBlockSub;
      ImageView btnBlockSub = ViewBindings.findChildViewById(rootView, id);
      if (btnBlockSub == null) {
        break missingId;
      }

      id = R.id.btnCommentSub;
      ImageView btnCommentSub = ViewBindings.findChildViewById(rootView, id);
      if (btnCommentSub == null) {
        break missingId;
      }

      id = R.id.btnDeleteSub;
      ImageView btnDeleteSub = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteSub == null) {
        break missingId;
      }

      id = R.id.clAction;
      ConstraintLayout clAction = ViewBindings.findChildViewById(rootView, id);
      if (clAction == null) {
        break missingId;
      }

      id = R.id.tvContent;
      RichTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTimeSub;
      TextView tvTimeSub = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSub == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is handed a root that is not a
      // ConstraintLayout; this can only happen after all six lookups have succeeded.
      return new AvItemPostSubCommentBinding((ConstraintLayout) rootView, btnBlockSub,
          btnCommentSub, btnDeleteSub, clAction, tvContent, tvTimeSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
