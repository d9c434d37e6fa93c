/*
 * Holds typed references to the children of a streamer ranking row whose root is a LinearLayout,
 * built once so list code can fill the row without searching by id again. Each inflate overload
 * inflates the row's layout and hands the root to bind. bind looks up all thirteen children in a
 * fixed order and either constructs the binding or throws for the first id it cannot find.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.view.widget.AvatarWithLiving;

/**
 * Only bind creates instances, because the constructor is private; each field refers to a view
 * inside the tree whose root is rootView.
 */
public final class ItemStreamerRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarWithLiving awl;

  @NonNull
  public final ImageView ivAvatarBg;

  @NonNull
  public final LinearLayout llyEnd;

  @NonNull
  public final LinearLayout llyUserMsg;

  /**
   * Typed as plain View, so any kind of view carrying this id satisfies the lookup.
   */
  @NonNull
  public final View topCudeLine;

  /**
   * Also a plain View, checked the same way as topCudeLine.
   */
  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvAnchorLevel;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvStreamerLevel;

  @NonNull
  public final TextView tvStreamerNickname;

  @NonNull
  public final TextView tvStreamerNo;

  @NonNull
  public final TextView tvStreamerValue;

  private ItemStreamerRankingBinding(@NonNull LinearLayout rootView, @NonNull AvatarWithLiving awl,
      @NonNull ImageView ivAvatarBg, @NonNull LinearLayout llyEnd, @NonNull LinearLayout llyUserMsg,
      @NonNull View topCudeLine, @NonNull View topLine, @NonNull TextView tvAnchorLevel,
      @NonNull TextView tvEnd, @NonNull TextView tvRegion, @NonNull TextView tvStreamerLevel,
      @NonNull TextView tvStreamerNickname, @NonNull TextView tvStreamerNo,
      @NonNull TextView tvStreamerValue) {
    this.rootView = rootView;
    this.awl = awl;
    this.ivAvatarBg = ivAvatarBg;
    this.llyEnd = llyEnd;
    this.llyUserMsg = llyUserMsg;
    this.topCudeLine = topCudeLine;
    this.topLine = topLine;
    this.tvAnchorLevel = tvAnchorLevel;
    this.tvEnd = tvEnd;
    this.tvRegion = tvRegion;
    this.tvStreamerLevel = tvStreamerLevel;
    this.tvStreamerNickname = tvStreamerNickname;
    this.tvStreamerNo = tvStreamerNo;
    this.tvStreamerValue = tvStreamerValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Gives back the LinearLayout root that bind received.
    return rootView;
  }

  @NonNull
  public static ItemStreamerRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, which leaves the row detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStreamerRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Adding to the parent is done manually on the next
    // lines, which requires a non-null parent whenever attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_streamer_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStreamerRankingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block to the error code after it. id is updated before
    // each lookup, so at that point it names the view that was not found.
    missingId: {
      id = R.id.awl;
      // The search covers descendants of rootView. A null result here means the inflated layout
      // has no view with this id.
      AvatarWithLiving awl = ViewBindings.findChildViewById(rootView, id);
      if (awl == null) {
        break missingId;
      }

      id = R.id.iv_avatar_bg;
      ImageView ivAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBg == null) {
        break missingId;
      }

      id = R.id.lly_end;
      LinearLayout llyEnd = ViewBindings.findChildViewById(rootView, id);
      if (llyEnd == null) {
        break missingId;
      }

      id = R.id.lly_user_msg;
      LinearLayout llyUserMsg = ViewBindings.findChildViewById(rootView, id);
      if (llyUserMsg == null) {
        break missingId;
      }

      id = R.id.top_cude_line;
      View topCudeLine = ViewBindings.findChildViewById(rootView, id);
      if (topCudeLine == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_anchor_level;
      TextView tvAnchorLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorLevel == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_region;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.tv_streamer_level;
      TextView tvStreamerLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamerLevel == null) {
        break missingId;
      }

      id = R.id.tv_streamer_nickname;
      TextView tvStreamerNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamerNickname == null) {
        break missingId;
      }

      id = R.id.tv_streamer_no;
      TextView tvStreamerNo = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamerNo == null) {
        break missingId;
      }

      id = R.id.tv_streamer_value;
      TextView tvStreamerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamerValue == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the root has any other type. Only the
      // root is cast explicitly here.
      return new ItemStreamerRankingBinding((LinearLayout) rootView, awl, ivAvatarBg, llyEnd,
          llyUserMsg, topCudeLine, topLine, tvAnchorLevel, tvEnd, tvRegion, tvStreamerLevel,
          tvStreamerNickname, tvStreamerNo, tvStreamerValue);
    }
    // Only the first missing id in lookup order is reported. If awl and tv_end were both absent,
    // the message would name awl alone.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so callers handling a missing view must catch
    // that rather than a resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
