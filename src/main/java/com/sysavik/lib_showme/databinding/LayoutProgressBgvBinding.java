/*
 * Inflates a progress display made of a color progress bar, a background image and two text views
 * into a required parent, then binds them. The parent acts as the root. bind checks the four ids
 * in order and either returns a binding with every field set or throws naming the first absent
 * view.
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

import com.sysavik.lib_common.view.widget.progress.ColorProgressBar;
import com.sysavik.lib_showme.R;

import java.util.Objects;

public final class LayoutProgressBgvBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ColorProgressBar cpbProgress;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTips;

  private LayoutProgressBgvBinding(@NonNull View rootView,
      @NonNull ColorProgressBar cpbProgress, @NonNull ImageView ivBg,
      @NonNull TextView tvProgress, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.cpbProgress = cpbProgress;
    this.ivBg = ivBg;
    this.tvProgress = tvProgress;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressBgvBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent cannot be null because the layout's views go straight into it.
    Objects.requireNonNull(parent, "parent");
    // Inflation adds the views to parent, so the caller's container already shows them when this
    // returns.
    inflater.inflate(R.layout.layout_progress_bgv, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutProgressBgvBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you wouldn't otherwise write.
    int id;
    // cpb_progress is resolved first; if it and tv_tips are both missing, the message names only
    // cpb_progress.
    missingId: {
      id = R.id.cpb_progress;
      ColorProgressBar cpbProgress = ViewBindings.findChildViewById(rootView, id);
      if (cpbProgress == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Fields follow the same order as the lookups, and none can be null here because each miss
      // exits the block.
      return new LayoutProgressBgvBinding(rootView, cpbProgress, ivBg, tvProgress, tvTips);
    }
    // Resolving the name needs the root's resources, so a root without valid resources would fail
    // here instead of with the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
