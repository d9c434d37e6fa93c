/*
 * Inflates an icon, title and red tip label directly into a required parent container and binds
 * them. The parent serves as the root, and bind resolves all three children by id, throwing on the
 * first one missing so a binding is only returned when all three exist.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.R;

import java.util.Objects;

public final class LayoutIconWithRedTipsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvRedTips;

  @NonNull
  public final TextView tvTitle;

  private LayoutIconWithRedTipsBinding(@NonNull View rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvRedTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvRedTips = tvRedTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIconWithRedTipsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Views are added into parent immediately, and calling this twice on one parent adds a second
    // set.
    inflater.inflate(R.layout.layout_icon_with_red_tips, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutIconWithRedTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you wouldn't otherwise write.
    int id;
    // Checked in the order iv_icon, tv_red_tips, tv_title; the message names the first one not
    // found, for example tv_red_tips when both it and tv_title are missing.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_red_tips;
      TextView tvRedTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRedTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root stays typed as View, so the caller's container can be any ViewGroup.
      return new LayoutIconWithRedTipsBinding(rootView, ivIcon, tvRedTips, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
