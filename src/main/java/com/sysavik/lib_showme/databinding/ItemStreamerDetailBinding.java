/*
 * Binds the swipeable streamer detail row, whose root is a SwipeMenuLayout, to typed fields for
 * its action container, delete button, avatar, icons and texts. inflate builds the view tree and
 * hands it to bind. bind finds all eleven required children and only then calls the private
 * constructor, so every field of a binding is non-null. The root fills both rootView and
 * swipeLayout, so either field reaches the same swipe container.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.SwipeMenuLayout;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.view.widget.AvatarWithLiving;
import com.sysavik.lib_showme.view.widget.RelationshipImageView;

public final class ItemStreamerDetailBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  /**
   * Typed as a LinearLayout, not a Button, so only LinearLayout and View methods are available on
   * it.
   */
  @NonNull
  public final LinearLayout btnAction;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final AvatarWithLiving itemAvatar;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivFancy;

  @NonNull
  public final RelationshipImageView ivFollowStatus;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Alias of rootView: bind assigns the cast root here instead of searching for a child.
   */
  @NonNull
  public final SwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView tvStreamerDate;

  @NonNull
  public final TextView tvStreamerId;

  @NonNull
  public final TextView tvStreamerIdTitle;

  @NonNull
  public final TextView tvStreamerNickname;

  /**
   * Reached only from bind, after each argument has been found, which keeps the non-null field
   * contract.
   */
  private ItemStreamerDetailBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull LinearLayout btnAction, @NonNull Button btnDelete, @NonNull AvatarWithLiving itemAvatar,
      @NonNull ImageView ivAction, @NonNull ImageView ivFancy,
      @NonNull RelationshipImageView ivFollowStatus, @NonNull LinearLayout llContent,
      @NonNull SwipeMenuLayout swipeLayout, @NonNull TextView tvStreamerDate,
      @NonNull TextView tvStreamerId, @NonNull TextView tvStreamerIdTitle,
      @NonNull TextView tvStreamerNickname) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnDelete = btnDelete;
    this.itemAvatar = itemAvatar;
    this.ivAction = ivAction;
    this.ivFancy = ivFancy;
    this.ivFollowStatus = ivFollowStatus;
    this.llContent = llContent;
    this.swipeLayout = swipeLayout;
    this.tvStreamerDate = tvStreamerDate;
    this.tvStreamerId = tvStreamerId;
    this.tvStreamerIdTitle = tvStreamerIdTitle;
    this.tvStreamerNickname = tvStreamerNickname;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStreamerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither given layout params from a container nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStreamerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params; the third argument is false so that
    // attaching happens explicitly below.
    View root = inflater.inflate(R.layout.item_streamer_detail, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStreamerDetailBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so that, after a break, the error names the view that was
    // not found.
    int id;
    // Checks run in this declared order and stop at the first view that is absent, so the error
    // names only that one view.
    missingId: {
      id = R.id.btnAction;
      LinearLayout btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.item_avatar;
      AvatarWithLiving itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.ivAction;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.iv_fancy;
      ImageView ivFancy = ViewBindings.findChildViewById(rootView, id);
      if (ivFancy == null) {
        break missingId;
      }

      id = R.id.iv_follow_status;
      RelationshipImageView ivFollowStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowStatus == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The root needs no lookup, but it must really be a SwipeMenuLayout, or this cast throws
      // ClassCastException.
      SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

      id = R.id.tv_streamer_date;
      TextView tvStreamerDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamerDate == null) {
        break missingId;
      }

      id = R.id.tv_streamer_id;
      TextView tvStreamerId = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamerId == null) {
        break missingId;
      }

      id = R.id.tv_streamer_id_title;
      TextView tvStreamerIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamerIdTitle == null) {
        break missingId;
      }

      id = R.id.tv_streamer_nickname;
      TextView tvStreamerNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamerNickname == null) {
        break missingId;
      }

      return new ItemStreamerDetailBinding((SwipeMenuLayout) rootView, btnAction, btnDelete,
          itemAvatar, ivAction, ivFancy, ivFollowStatus, llContent, swipeLayout, tvStreamerDate,
          tvStreamerId, tvStreamerIdTitle, tvStreamerNickname);
    }
    // Only a break reaches this point. The id is turned into its resource name, and the
    // NullPointerException message ends with it, for example the name of tv_streamer_date if that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
