/*
 * Binds the av_liveroom_popup_gift_grow layout: a RelativeLayout root with a title TextView, a
 * rule view and a RecyclerView. Both inflate overloads create the tree and defer to bind. bind
 * checks the three children in order and throws on the first missing one. The root is taken from
 * the view itself and also exposed as growGiftContainer, so getRoot and that field return the same
 * object.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.R;

public final class AvLiveroomPopupGiftGrowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView avGrowGiftTitle;

  /**
   * Held as plain View, so any view class under av_room_gift_grow_rule is accepted without a cast
   * error.
   */
  @NonNull
  public final View avRoomGiftGrowRule;

  @NonNull
  public final RecyclerView avRoomGrowGiftList;

  @NonNull
  public final RelativeLayout growGiftContainer;

  private AvLiveroomPopupGiftGrowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView avGrowGiftTitle, @NonNull View avRoomGiftGrowRule,
      @NonNull RecyclerView avRoomGrowGiftList, @NonNull RelativeLayout growGiftContainer) {
    this.rootView = rootView;
    this.avGrowGiftTitle = avGrowGiftTitle;
    this.avRoomGiftGrowRule = avRoomGiftGrowRule;
    this.avRoomGrowGiftList = avRoomGrowGiftList;
    this.growGiftContainer = growGiftContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomPopupGiftGrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveroomPopupGiftGrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root rather than parent.
    // With attachToParent true, a non-null parent is needed for the addView below.
    View root = inflater.inflate(R.layout.av_liveroom_popup_gift_grow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLiveroomPopupGiftGrowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.av_grow_gift_title;
      TextView avGrowGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (avGrowGiftTitle == null) {
        break missingId;
      }

      id = R.id.av_room_gift_grow_rule;
      View avRoomGiftGrowRule = ViewBindings.findChildViewById(rootView, id);
      if (avRoomGiftGrowRule == null) {
        break missingId;
      }

      id = R.id.av_room_grow_gift_list;
      RecyclerView avRoomGrowGiftList = ViewBindings.findChildViewById(rootView, id);
      if (avRoomGrowGiftList == null) {
        break missingId;
      }

      // This container is the root itself, so it needs no lookup and cannot trigger the missing-ID
      // throw. A root that is not a RelativeLayout fails with ClassCastException instead.
      RelativeLayout growGiftContainer = (RelativeLayout) rootView;

      return new AvLiveroomPopupGiftGrowBinding((RelativeLayout) rootView, avGrowGiftTitle,
          avRoomGiftGrowRule, avRoomGrowGiftList, growGiftContainer);
    }
    // id still holds the ID of the lookup that broke out, for example av_room_grow_gift_list when
    // the title and rule exist but the list does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
