/*
 * Binds two text views, tip2 and tp1, from one layout under a root view. inflate attaches the
 * layout to the parent and passes that parent to bind; bind checks tip2 then tp1 and throws a
 * NullPointerException naming the first one not found, so a built binding holds no null view.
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

/**
 * 星辰奇缘礼物
 */
public final class AvLiveroomViewGiftInfoInterstellarAdventureBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tip2;

  @NonNull
  public final TextView tp1;

  private AvLiveroomViewGiftInfoInterstellarAdventureBinding(@NonNull View rootView,
      @NonNull TextView tip2, @NonNull TextView tp1) {
    this.rootView = rootView;
    this.tip2 = tip2;
    this.tp1 = tp1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomViewGiftInfoInterstellarAdventureBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The labelled block acts as an early exit: a break skips the constructor call and lands on
    // the error path with id still set to the failed lookup.
    missingId: {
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

      return new AvLiveroomViewGiftInfoInterstellarAdventureBinding(rootView, tip2, tp1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AvLiveroomViewGiftInfoInterstellarAdventureBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.av_liveroom_view_gift_info_interstellar_adventure, parent);
    // Since the root is the parent, getRoot returns the caller's container rather than a new view.
    return bind(parent);
  }
}
