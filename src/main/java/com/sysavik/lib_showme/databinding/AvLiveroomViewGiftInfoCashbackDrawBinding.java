/*
 * Gives typed access to three views of a layout that inflate adds straight into a container, and
 * keeps that container as the root. bind finds the question icon and the two text views in that
 * order. It constructs the binding only when all three are present, and otherwise throws with the
 * first absent view's resource name.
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

public final class AvLiveroomViewGiftInfoCashbackDrawBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView questionIcon;

  @NonNull
  public final TextView tip2;

  @NonNull
  public final TextView tp1;

  private AvLiveroomViewGiftInfoCashbackDrawBinding(@NonNull View rootView,
      @NonNull ImageView questionIcon, @NonNull TextView tip2, @NonNull TextView tp1) {
    this.rootView = rootView;
    this.questionIcon = questionIcon;
    this.tip2 = tip2;
    this.tp1 = tp1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomViewGiftInfoCashbackDrawBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent must be non-null: it both receives the inflated views and becomes the root passed to
    // bind.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.av_liveroom_view_gift_info_cashback_draw, parent);
    return bind(parent);
  }

  @NonNull
  public static AvLiveroomViewGiftInfoCashbackDrawBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure reports which one is missing.
    int id;
    missingId: {
      id = R.id.question_icon;
      ImageView questionIcon = ViewBindings.findChildViewById(rootView, id);
      if (questionIcon == null) {
        break missingId;
      }

      // tip2 is looked up only within rootView, so the same id used by other layouts does not
      // clash here.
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

      return new AvLiveroomViewGiftInfoCashbackDrawBinding(rootView, questionIcon, tip2, tp1);
    }
    // id still holds the last value assigned before the break, which is the lookup that returned
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
