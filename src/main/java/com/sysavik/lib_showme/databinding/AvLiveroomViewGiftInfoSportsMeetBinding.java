/*
 * Binds three text views of one layout, tip2, tp1 and tv_now_add. inflate attaches the layout to
 * the parent and passes that parent to bind, which looks the views up in that order and throws a
 * NullPointerException with the first absent ID's resource name.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.R;

import java.util.Objects;

public final class AvLiveroomViewGiftInfoSportsMeetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tip2;

  @NonNull
  public final TextView tp1;

  @NonNull
  public final TextView tvNowAdd;

  /**
   * Private, so every instance comes from bind after all three views were found.
   */
  private AvLiveroomViewGiftInfoSportsMeetBinding(@NonNull View rootView, @NonNull TextView tip2,
      @NonNull TextView tp1, @NonNull TextView tvNowAdd) {
    this.rootView = rootView;
    this.tip2 = tip2;
    this.tp1 = tp1;
    this.tvNowAdd = tvNowAdd;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomViewGiftInfoSportsMeetBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Each id assignment comes before its lookup so a break reports the right view; if tip2 is
      // absent, tp1 and tv_now_add are never searched.
      id = R.id.tip2;
      TextView tip2 = ViewBindings.findChildViewById(rootView, id);
      if (tip2 == null) {
        break missingId;
      }

      id = R.id.tp1;
      TextView tp1 = ViewBindings.findChildViewById(rootView, id);
      if (tp1 == null) {
        break missingId;
      }

      id = R.id.tv_now_add;
      TextView tvNowAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvNowAdd == null) {
        break missingId;
      }

      return new AvLiveroomViewGiftInfoSportsMeetBinding(rootView, tip2, tp1, tvNowAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AvLiveroomViewGiftInfoSportsMeetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails at once with the message "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.av_liveroom_view_gift_info_sports_meet, parent);
    // The parent doubles as the root returned by getRoot.
    return bind(parent);
  }
}
