/*
 * Inflates a nickname row with a sex icon and a level label into a caller's container and binds
 * the three views. The required parent becomes the binding's root; bind looks up each child by id
 * and throws with the first missing id's resource name.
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

public final class LayoutNicknameWithLabelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvStreamerNickname;

  private LayoutNicknameWithLabelBinding(@NonNull View rootView, @NonNull ImageView ivSex,
      @NonNull TextView tvLevel, @NonNull TextView tvStreamerNickname) {
    this.rootView = rootView;
    this.ivSex = ivSex;
    this.tvLevel = tvLevel;
    this.tvStreamerNickname = tvStreamerNickname;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNicknameWithLabelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast on a null parent, since the views must be added into an existing container.
    Objects.requireNonNull(parent, "parent");
    // Attaching here means the returned binding's root is the parent, not a new view.
    inflater.inflate(R.layout.layout_nickname_with_label, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutNicknameWithLabelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you wouldn't otherwise write.
    int id;
    // Lookup order is iv_sex, tv_level, tv_streamer_nickname, and the first absent one is the one
    // named in the exception.
    missingId: {
      id = R.id.iv_sex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_streamer_nickname;
      TextView tvStreamerNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamerNickname == null) {
        break missingId;
      }

      return new LayoutNicknameWithLabelBinding(rootView, ivSex, tvLevel, tvStreamerNickname);
    }
    // id still holds the value set just before the failed lookup, which is how the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
