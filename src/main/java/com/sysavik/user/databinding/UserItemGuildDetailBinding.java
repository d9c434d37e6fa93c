/*
 * Wraps the user_item_guild_detail layout, exposing its single motto label as a final field beside
 * the LinearLayout root. Both inflate overloads end in bind, which builds the holder once that
 * label is found.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.user.R;

public final class UserItemGuildDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null after construction, because only bind reaches the private constructor, and only
   * after the null check.
   */
  @NonNull
  public final TextView tvGuildMotto;

  private UserItemGuildDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGuildMotto) {
    this.rootView = rootView;
    this.tvGuildMotto = tvGuildMotto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemGuildDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemGuildDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_item_guild_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemGuildDetailBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing it is reported by its resource name.
    int id;
    // Even with a single lookup the labeled block is used, so the missing-view path matches the
    // other bindings: break, then resolve id to its name and throw.
    missingId: {
      id = R.id.tv_guild_motto;
      TextView tvGuildMotto = ViewBindings.findChildViewById(rootView, id);
      if (tvGuildMotto == null) {
        break missingId;
      }

      return new UserItemGuildDetailBinding((LinearLayout) rootView, tvGuildMotto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
