/*
 * Binds the divination-list header layout, giving typed access to its ConstraintLayout root, three
 * ImageViews, a LinearLayout and four TextViews. inflate creates the tree without attaching it,
 * adds it to a parent only when asked, and hands it to bind. bind resolves the eight children by
 * id in a fixed order and builds the binding only if every one is found; otherwise it throws,
 * naming the first id that had no match. The fields are final and public, so callers use them
 * directly after construction.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

public final class AvHeaderDivinationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatarBg;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivFirstAvatar;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEndTimeCountDown;

  @NonNull
  public final TextView tvFirstNickname;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so instances come only from bind, which passes eight children that are already known
   * to be non-null.
   */
  private AvHeaderDivinationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatarBg, @NonNull ImageView ivBg, @NonNull ImageView ivFirstAvatar,
      @NonNull LinearLayout llTitle, @NonNull TextView tvEndTime,
      @NonNull TextView tvEndTimeCountDown, @NonNull TextView tvFirstNickname,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivAvatarBg = ivAvatarBg;
    this.ivBg = ivBg;
    this.ivFirstAvatar = ivFirstAvatar;
    this.llTitle = llTitle;
    this.tvEndTime = tvEndTime;
    this.tvEndTimeCountDown = tvEndTimeCountDown;
    this.tvFirstNickname = tvFirstNickname;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvHeaderDivinationListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach: the root comes back detached, with no parent to supply its
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvHeaderDivinationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, addView adds the root afterwards,
    // so in that case parent must be non-null.
    View root = inflater.inflate(R.layout.av_header_divination_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvHeaderDivinationListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id always holds the most recent lookup; if tvEndTimeCountDown is missing, the six earlier
    // lookups have passed, the break leaves id on R.id.tvEndTimeCountDown, and tvFirstNickname and
    // tvTips are never searched.
    missingId: {
      id = R.id.ivAvatarBg;
      ImageView ivAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBg == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivFirstAvatar;
      ImageView ivFirstAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstAvatar == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      // The generic result is cast to TextView when assigned, so a view with this id of another
      // class raises a ClassCastException instead of a missing-id error.
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvEndTimeCountDown;
      TextView tvEndTimeCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeCountDown == null) {
        break missingId;
      }

      id = R.id.tvFirstNickname;
      TextView tvFirstNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstNickname == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws a ClassCastException.
      return new AvHeaderDivinationListBinding((ConstraintLayout) rootView, ivAvatarBg, ivBg,
          ivFirstAvatar, llTitle, tvEndTime, tvEndTimeCountDown, tvFirstNickname, tvTips);
    }
    // The message carries the resource name in package:type/entry form, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
