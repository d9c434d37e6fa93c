/*
 * Wraps the children of a streamer ranking row in typed fields. Compared with the plain ranking
 * row it adds a last-place area and an image for the top position. Inflation always ends in bind,
 * which resolves fifteen children one by one in a fixed order. It returns the binding only if
 * every lookup succeeds, and otherwise throws for the first id it cannot find. Instances only hold
 * view references and keep no other state.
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
 * Constructed only through bind, since the constructor is private, so no instance exists with a
 * missing view.
 */
public final class ItemStreamerRankingHourCurrentInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarWithLiving awl;

  @NonNull
  public final ImageView ivAvatarBg;

  /**
   * Together with tvBottomLastPlace below, this is a required lookup. A layout without either view
   * makes bind throw instead of leaving the field null.
   */
  @NonNull
  public final LinearLayout llLastPlace;

  @NonNull
  public final LinearLayout llyEnd;

  @NonNull
  public final LinearLayout llyUserMsg;

  @NonNull
  public final View topCudeLine;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvBottomLastPlace;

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

  /**
   * Declared as an ImageView despite its tv prefix. Code that needs text from this view must treat
   * it as an image view, since that is the type bind assigns to it.
   */
  @NonNull
  public final ImageView tvStreamerTopNumValue;

  @NonNull
  public final TextView tvStreamerValue;

  private ItemStreamerRankingHourCurrentInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarWithLiving awl, @NonNull ImageView ivAvatarBg,
      @NonNull LinearLayout llLastPlace, @NonNull LinearLayout llyEnd,
      @NonNull LinearLayout llyUserMsg, @NonNull View topCudeLine, @NonNull View topLine,
      @NonNull TextView tvBottomLastPlace, @NonNull TextView tvEnd, @NonNull TextView tvRegion,
      @NonNull TextView tvStreamerLevel, @NonNull TextView tvStreamerNickname,
      @NonNull TextView tvStreamerNo, @NonNull ImageView tvStreamerTopNumValue,
      @NonNull TextView tvStreamerValue) {
    this.rootView = rootView;
    this.awl = awl;
    this.ivAvatarBg = ivAvatarBg;
    this.llLastPlace = llLastPlace;
    this.llyEnd = llyEnd;
    this.llyUserMsg = llyUserMsg;
    this.topCudeLine = topCudeLine;
    this.topLine = topLine;
    this.tvBottomLastPlace = tvBottomLastPlace;
    this.tvEnd = tvEnd;
    this.tvRegion = tvRegion;
    this.tvStreamerLevel = tvStreamerLevel;
    this.tvStreamerNickname = tvStreamerNickname;
    this.tvStreamerNo = tvStreamerNo;
    this.tvStreamerTopNumValue = tvStreamerTopNumValue;
    this.tvStreamerValue = tvStreamerValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind; every field below it refers to a descendant of this view.
    return rootView;
  }

  @NonNull
  public static ItemStreamerRankingHourCurrentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the caller decides later
    // where the row goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStreamerRankingHourCurrentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflate call. The parent only supplies layout params, and the
    // manual addView below runs when attachToParent is true, which then needs a non-null parent or
    // it throws NullPointerException.
    View root = inflater.inflate(R.layout.item_streamer_ranking_hour_current_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStreamerRankingHourCurrentInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks out to the error code after this block. Since id is assigned just
    // before each lookup, it still holds the failing id when control arrives there.
    missingId: {
      id = R.id.awl;
      // findChildViewById searches rootView's descendants; null means no view with this id exists
      // in the inflated tree.
      AvatarWithLiving awl = ViewBindings.findChildViewById(rootView, id);
      if (awl == null) {
        break missingId;
      }

      id = R.id.iv_avatar_bg;
      ImageView ivAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBg == null) {
        break missingId;
      }

      id = R.id.ll_last_place;
      LinearLayout llLastPlace = ViewBindings.findChildViewById(rootView, id);
      if (llLastPlace == null) {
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

      id = R.id.tv_bottom_last_place;
      TextView tvBottomLastPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomLastPlace == null) {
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

      id = R.id.tv_streamer_top_num_value;
      // The lookup result is assigned as an ImageView, so a view with this id of another type
      // fails with ClassCastException at this assignment, not with the missing-view error below.
      ImageView tvStreamerTopNumValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamerTopNumValue == null) {
        break missingId;
      }

      id = R.id.tv_streamer_value;
      TextView tvStreamerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamerValue == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, which throws ClassCastException if the layout's
      // root is a different type.
      return new ItemStreamerRankingHourCurrentInfoBinding((LinearLayout) rootView, awl, ivAvatarBg,
          llLastPlace, llyEnd, llyUserMsg, topCudeLine, topLine, tvBottomLastPlace, tvEnd, tvRegion,
          tvStreamerLevel, tvStreamerNickname, tvStreamerNo, tvStreamerTopNumValue, tvStreamerValue);
    }
    // Lookups stop at the first null, so the message names one id only. For example, with
    // ll_last_place and tv_region both absent, ll_last_place comes first in the lookup order and
    // is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException carrying the resource name, so handlers have
    // to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
