/*
 * Builds a typed view holder for the chat image item layout, whose root is a
 * GravityConstraintLayout. inflate loads R.layout.communicate_item_chat_image and passes the root
 * to bind. bind looks up six child views in order and builds the binding, or throws naming the
 * first ID it cannot find. The layout must therefore keep every ID and view type listed here.
 */
package com.sysavik.communicate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.communicate.R;
import com.sysavik.lib_common.view.msg.GravityConstraintLayout;

public final class CommunicateItemChatImageBinding implements ViewBinding {
  /**
   * Typed as GravityConstraintLayout so getRoot can return it without a cast.
   */
  @NonNull
  private final GravityConstraintLayout rootView;

  @NonNull
  public final ImageView alertView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvError;

  private CommunicateItemChatImageBinding(@NonNull GravityConstraintLayout rootView,
      @NonNull ImageView alertView, @NonNull ImageView avatar, @NonNull ImageView image,
      @NonNull ProgressBar loadingView, @NonNull TextView tvDate, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.alertView = alertView;
    this.avatar = avatar;
    this.image = image;
    this.loadingView = loadingView;
    this.tvDate = tvDate;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public GravityConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunicateItemChatImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. Otherwise the inflater uses it only to
   * build layout params, and addView attaches afterward so bind still gets the item's own root.
   */
  @NonNull
  public static CommunicateItemChatImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.communicate_item_chat_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunicateItemChatImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one aborts with its ID.
    int id;
    // Each null lookup breaks out of this block with id set to the failing resource. For example,
    // if alert_view and avatar are found but image is not, the message names image.
    missingId: {
      id = R.id.alert_view;
      ImageView alertView = ViewBindings.findChildViewById(rootView, id);
      if (alertView == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root tag stops being a
      // GravityConstraintLayout.
      return new CommunicateItemChatImageBinding((GravityConstraintLayout) rootView, alertView,
          avatar, image, loadingView, tvDate, tvError);
    }
    // Runs only after a break. The exception replaces a null return, so callers always get all six
    // fields set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
