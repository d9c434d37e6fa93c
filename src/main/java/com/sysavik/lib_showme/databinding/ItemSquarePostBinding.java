/*
 * Wraps the inflated square-post item layout in one object that holds typed references to its
 * child views, so callers don't have to look each one up by id. Callers either call inflate, which
 * inflates the layout and passes its root to bind, or call bind directly on a view they already
 * have. bind looks up every required child in a fixed order and builds the binding only when all
 * of them are found. If any child is missing, it throws naming that child's resource id.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.learn.native_richtextpraser.ui.RichTextView;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.square.ui.widget.PostItemVideoView;
import com.sysavik.lib_showme.square.ui.widget.PostLinkShowView;
import com.sysavik.lib_showme.square.ui.widget.PostMediaGalleryView;
import com.sysavik.lib_showme.square.ui.widget.PostPraiseActionButton;
import com.sysavik.lib_showme.square.ui.widget.PostUserInfoView;

/**
 * Holds 24 public child-view references plus the private root, all final and set once by the
 * constructor, so a binding always reflects the view tree it was built from.
 */
public final class ItemSquarePostBinding implements ViewBinding {
  /**
   * The root is kept private and returned through getRoot, which narrows the ViewBinding return
   * type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgTimeHot;

  @NonNull
  public final CheckedTextView btnComment;

  @NonNull
  public final ImageView btnExpand;

  @NonNull
  public final CheckedTextView btnMoreAction;

  @NonNull
  public final PostPraiseActionButton btnPraise;

  @NonNull
  public final CheckedTextView btnRewards;

  @NonNull
  public final ConstraintLayout clTimeLocation;

  @NonNull
  public final View cuttingLine;

  @NonNull
  public final PostMediaGalleryView galleryView;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to every view it
   * references, so hiding groupMy hides all of them together.
   */
  @NonNull
  public final Group groupMy;

  @NonNull
  public final Group groupRewardGuide;

  @NonNull
  public final PostUserInfoView infoView;

  @NonNull
  public final View itemLine;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final ImageView ivRewardGuideLogo;

  @NonNull
  public final PostLinkShowView linkView;

  @NonNull
  public final RichTextView tvContent;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMyHot;

  @NonNull
  public final TextView tvMyTime;

  @NonNull
  public final TextView tvRewardGuide;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final PostItemVideoView videoView;

  /**
   * The constructor is private, so bind is the only way to create an instance; that is why every
   * field can be marked non-null.
   */
  private ItemSquarePostBinding(@NonNull ConstraintLayout rootView, @NonNull View bgTimeHot,
      @NonNull CheckedTextView btnComment, @NonNull ImageView btnExpand,
      @NonNull CheckedTextView btnMoreAction, @NonNull PostPraiseActionButton btnPraise,
      @NonNull CheckedTextView btnRewards, @NonNull ConstraintLayout clTimeLocation,
      @NonNull View cuttingLine, @NonNull PostMediaGalleryView galleryView, @NonNull Group groupMy,
      @NonNull Group groupRewardGuide, @NonNull PostUserInfoView infoView, @NonNull View itemLine,
      @NonNull ImageView ivArrow, @NonNull ImageView ivHot, @NonNull ImageView ivRewardGuideLogo,
      @NonNull PostLinkShowView linkView, @NonNull RichTextView tvContent,
      @NonNull TextView tvLocation, @NonNull TextView tvMyHot, @NonNull TextView tvMyTime,
      @NonNull TextView tvRewardGuide, @NonNull TextView tvTime,
      @NonNull PostItemVideoView videoView) {
    this.rootView = rootView;
    this.bgTimeHot = bgTimeHot;
    this.btnComment = btnComment;
    this.btnExpand = btnExpand;
    this.btnMoreAction = btnMoreAction;
    this.btnPraise = btnPraise;
    this.btnRewards = btnRewards;
    this.clTimeLocation = clTimeLocation;
    this.cuttingLine = cuttingLine;
    this.galleryView = galleryView;
    this.groupMy = groupMy;
    this.groupRewardGuide = groupRewardGuide;
    this.infoView = infoView;
    this.itemLine = itemLine;
    this.ivArrow = ivArrow;
    this.ivHot = ivHot;
    this.ivRewardGuideLogo = ivRewardGuideLogo;
    this.linkView = linkView;
    this.tvContent = tvContent;
    this.tvLocation = tvLocation;
    this.tvMyHot = tvMyHot;
    this.tvMyTime = tvMyTime;
    this.tvRewardGuide = tvRewardGuide;
    this.tvTime = tvTime;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no ViewGroup to build layout params from, so the root's
   * layout_* attributes are dropped until the view is added somewhere.
   */
  @NonNull
  public static ItemSquarePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSquarePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. That way the parent supplies layout params but the call
    // returns the inflated root; with true, LayoutInflater would return the parent, and bind would
    // receive the wrong view.
    View root = inflater.inflate(R.layout.item_square_post, parent, false);
    // A caller that passes attachToParent true must also pass a non-null parent, because addView
    // is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a freshly inflated layout gets the same checks for
    // missing views as a view bound later.
    return bind(root);
  }

  @NonNull
  public static ItemSquarePostBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any check below jumps past the return to the error code after this block, with
    // id still holding the id that failed.
    missingId: {
      // The lookups run in a fixed order and stop at the first miss, so if several views are
      // missing, only the earliest one in this sequence is reported.
      id = R.id.bgTimeHot;
      View bgTimeHot = ViewBindings.findChildViewById(rootView, id);
      if (bgTimeHot == null) {
        break missingId;
      }

      id = R.id.btnComment;
      CheckedTextView btnComment = ViewBindings.findChildViewById(rootView, id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.btnExpand;
      ImageView btnExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnExpand == null) {
        break missingId;
      }

      id = R.id.btnMoreAction;
      CheckedTextView btnMoreAction = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreAction == null) {
        break missingId;
      }

      id = R.id.btnPraise;
      PostPraiseActionButton btnPraise = ViewBindings.findChildViewById(rootView, id);
      if (btnPraise == null) {
        break missingId;
      }

      id = R.id.btnRewards;
      CheckedTextView btnRewards = ViewBindings.findChildViewById(rootView, id);
      if (btnRewards == null) {
        break missingId;
      }

      id = R.id.clTimeLocation;
      ConstraintLayout clTimeLocation = ViewBindings.findChildViewById(rootView, id);
      if (clTimeLocation == null) {
        break missingId;
      }

      id = R.id.cuttingLine;
      View cuttingLine = ViewBindings.findChildViewById(rootView, id);
      if (cuttingLine == null) {
        break missingId;
      }

      id = R.id.galleryView;
      PostMediaGalleryView galleryView = ViewBindings.findChildViewById(rootView, id);
      if (galleryView == null) {
        break missingId;
      }

      id = R.id.groupMy;
      // Group is looked up and null-checked like any visible child, so a layout without this
      // helper fails the same way as one missing a TextView.
      Group groupMy = ViewBindings.findChildViewById(rootView, id);
      if (groupMy == null) {
        break missingId;
      }

      id = R.id.groupRewardGuide;
      Group groupRewardGuide = ViewBindings.findChildViewById(rootView, id);
      if (groupRewardGuide == null) {
        break missingId;
      }

      id = R.id.infoView;
      PostUserInfoView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.itemLine;
      View itemLine = ViewBindings.findChildViewById(rootView, id);
      if (itemLine == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivHot;
      ImageView ivHot = ViewBindings.findChildViewById(rootView, id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.ivRewardGuideLogo;
      ImageView ivRewardGuideLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardGuideLogo == null) {
        break missingId;
      }

      id = R.id.linkView;
      PostLinkShowView linkView = ViewBindings.findChildViewById(rootView, id);
      if (linkView == null) {
        break missingId;
      }

      id = R.id.tvContent;
      // findChildViewById returns a result typed to the variable it is assigned to. If the id
      // points to a view of another class, the assignment fails with a ClassCastException instead
      // of returning null.
      RichTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvMyHot;
      TextView tvMyHot = ViewBindings.findChildViewById(rootView, id);
      if (tvMyHot == null) {
        break missingId;
      }

      id = R.id.tvMyTime;
      TextView tvMyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTime == null) {
        break missingId;
      }

      id = R.id.tvRewardGuide;
      TextView tvRewardGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardGuide == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.videoView;
      PostItemVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // This line is reached only when all 24 lookups returned non-null. The root itself is cast,
      // not looked up, so a root that isn't a ConstraintLayout throws ClassCastException here.
      return new ItemSquarePostBinding((ConstraintLayout) rootView, bgTimeHot, btnComment,
          btnExpand, btnMoreAction, btnPraise, btnRewards, clTimeLocation, cuttingLine, galleryView,
          groupMy, groupRewardGuide, infoView, itemLine, ivArrow, ivHot, ivRewardGuideLogo,
          linkView, tvContent, tvLocation, tvMyHot, tvMyTime, tvRewardGuide, tvTime, videoView);
    }
    // getResourceName gives the full "package:id/entry" form. For example, if btnComment is
    // missing, the message ends with ":id/btnComment", which points straight at the layout entry
    // to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
