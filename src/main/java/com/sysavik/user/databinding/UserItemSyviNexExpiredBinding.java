/*
 * Binds the layout user_item_dress_up_expired, exposing an ImageView, an EleSVGAImageView, a
 * BackgroundView container and three TextViews. inflate always builds the tree detached, attaches
 * it only on request, and then calls bind, which looks up the six ids in order and constructs the
 * binding only when all are found. Two fields have names that differ from their ids: tvSyviNexDesc
 * is looked up from tv_dress_up_desc and tvSyviNexTitle from tv_dress_up_title.
 */
package com.sysavik.user.databinding;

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

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_showme.svga.EleSVGAImageView;
import com.sysavik.user.R;

public final class UserItemSyviNexExpiredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final EleSVGAImageView imgIconSvga;

  @NonNull
  public final BackgroundView layoutIcon;

  @NonNull
  public final TextView tvSyviNexDesc;

  @NonNull
  public final TextView tvSyviNexTitle;

  @NonNull
  public final TextView tvExpiredDate;

  private UserItemSyviNexExpiredBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgIcon, @NonNull EleSVGAImageView imgIconSvga,
      @NonNull BackgroundView layoutIcon, @NonNull TextView tvSyviNexDesc,
      @NonNull TextView tvSyviNexTitle, @NonNull TextView tvExpiredDate) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.imgIconSvga = imgIconSvga;
    this.layoutIcon = layoutIcon;
    this.tvSyviNexDesc = tvSyviNexDesc;
    this.tvSyviNexTitle = tvSyviNexTitle;
    this.tvExpiredDate = tvExpiredDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemSyviNexExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is no container to generate layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemSyviNexExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater; a non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.user_item_dress_up_expired, parent, false);
    // Needs a non-null parent when true, as addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemSyviNexExpiredBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set for the error message.
    int id;
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // The view under img_icon_svga must be an EleSVGAImageView; another class throws
      // ClassCastException on this assignment.
      id = R.id.img_icon_svga;
      EleSVGAImageView imgIconSvga = ViewBindings.findChildViewById(rootView, id);
      if (imgIconSvga == null) {
        break missingId;
      }

      id = R.id.layout_icon;
      BackgroundView layoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutIcon == null) {
        break missingId;
      }

      // Fills tvSyviNexDesc; the field name and the id differ, so searching the layout for the
      // field name will not find this view.
      id = R.id.tv_dress_up_desc;
      TextView tvSyviNexDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSyviNexDesc == null) {
        break missingId;
      }

      id = R.id.tv_dress_up_title;
      TextView tvSyviNexTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSyviNexTitle == null) {
        break missingId;
      }

      id = R.id.tv_expired_date;
      TextView tvExpiredDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredDate == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; the cast throws ClassCastException otherwise.
      return new UserItemSyviNexExpiredBinding((ConstraintLayout) rootView, imgIcon, imgIconSvga,
          layoutIcon, tvSyviNexDesc, tvSyviNexTitle, tvExpiredDate);
    }
    // e.g. if tv_expired_date is the only absent view, all five earlier lookups pass and the
    // message names tv_expired_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
