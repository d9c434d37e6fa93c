/*
 * Gives typed access to the five child views of the poke gift dialog layout, which is rooted in a
 * RelativeLayout. The inflate overloads build the tree from R.layout.av_dialog_poke_gift and hand
 * its root to bind. bind finds each child by id in a fixed order and returns a binding only when
 * all five exist; otherwise it throws, naming the first missing id.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

public final class AvDialogPokeGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbHitStatus;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvPokeGift;

  @NonNull
  public final TextView tvPokeSendGift;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, and all five fields are non-null.
   */
  private AvDialogPokeGiftBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbHitStatus,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvPokeGift,
      @NonNull TextView tvPokeSendGift, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbHitStatus = cbHitStatus;
    this.ivClose = ivClose;
    this.rvPokeGift = rvPokeGift;
    this.tvPokeSendGift = tvPokeSendGift;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvDialogPokeGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added with
   * parent.addView after inflation.
   */
  @NonNull
  public static AvDialogPokeGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent, which bind
    // relies on.
    View root = inflater.inflate(R.layout.av_dialog_poke_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvDialogPokeGiftBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Checks stop at the first missing view. If both cb_hit_status and a later id are absent, the
    // error names cb_hit_status.
    missingId: {
      id = R.id.cb_hit_status;
      CheckBox cbHitStatus = ViewBindings.findChildViewById(rootView, id);
      if (cbHitStatus == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_poke_gift;
      RecyclerView rvPokeGift = ViewBindings.findChildViewById(rootView, id);
      if (rvPokeGift == null) {
        break missingId;
      }

      id = R.id.tv_poke_send_gift;
      TextView tvPokeSendGift = ViewBindings.findChildViewById(rootView, id);
      if (tvPokeSendGift == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast assumes the layout root has that type. A root of any other type
      // throws ClassCastException here, after all the lookups have succeeded.
      return new AvDialogPokeGiftBinding((RelativeLayout) rootView, cbHitStatus, ivClose, rvPokeGift,
          tvPokeSendGift, tvTitle);
    }
    // Converts the int id left by the failing step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
