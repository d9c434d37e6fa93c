/*
 * Binds the gift-receive popup: a tab indicator, a count row with a total text, a RecyclerView, a
 * loading layout, and an empty-state layout with its text, all inside a FrameLayout root. inflate
 * builds the layout detached, optionally adds it to the given parent, and passes the new root to
 * bind. bind resolves seven views by id and takes giftContainer straight from the root. It then
 * returns the binding, or throws with the name of the first id it could not find.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.CommonTabScrollLayout;
import com.sysavik.showme.av.R;

public final class AvLiveroomPopupGiftReceiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout avGiftReceiveCountContainer;

  @NonNull
  public final LinearLayout avGiftReceiveEmpty;

  @NonNull
  public final CommonTabScrollLayout avGiftReceiveTabIndicator;

  @NonNull
  public final TextView avRoomReceiveEmptyTv;

  /**
   * Not a child view: bind assigns the root here, so giftContainer and getRoot return the same
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout giftContainer;

  @NonNull
  public final TextView giftTotal;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final RecyclerView vpContainer;

  private AvLiveroomPopupGiftReceiveBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout avGiftReceiveCountContainer,
      @NonNull LinearLayout avGiftReceiveEmpty,
      @NonNull CommonTabScrollLayout avGiftReceiveTabIndicator,
      @NonNull TextView avRoomReceiveEmptyTv, @NonNull FrameLayout giftContainer,
      @NonNull TextView giftTotal, @NonNull LinearLayout layoutLoading,
      @NonNull RecyclerView vpContainer) {
    this.rootView = rootView;
    this.avGiftReceiveCountContainer = avGiftReceiveCountContainer;
    this.avGiftReceiveEmpty = avGiftReceiveEmpty;
    this.avGiftReceiveTabIndicator = avGiftReceiveTabIndicator;
    this.avRoomReceiveEmptyTv = avRoomReceiveEmptyTv;
    this.giftContainer = giftContainer;
    this.giftTotal = giftTotal;
    this.layoutLoading = layoutLoading;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomPopupGiftReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from its XML attributes until a caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveroomPopupGiftReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the layout's own view; a non-null parent is used only to
    // build its LayoutParams.
    View root = inflater.inflate(R.layout.av_liveroom_popup_gift_receive, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLiveroomPopupGiftReceiveBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Ids are checked in the order shown and id is updated before each search, so a failure
    // reports the first absent one. A view that exists but has another class than its variable
    // fails with ClassCastException at the assignment instead.
    missingId: {
      id = R.id.av_gift_receive_count_container;
      LinearLayout avGiftReceiveCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (avGiftReceiveCountContainer == null) {
        break missingId;
      }

      id = R.id.av_gift_receive_empty;
      LinearLayout avGiftReceiveEmpty = ViewBindings.findChildViewById(rootView, id);
      if (avGiftReceiveEmpty == null) {
        break missingId;
      }

      id = R.id.av_gift_receive_tab_indicator;
      CommonTabScrollLayout avGiftReceiveTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (avGiftReceiveTabIndicator == null) {
        break missingId;
      }

      id = R.id.av_room_receive_empty_tv;
      TextView avRoomReceiveEmptyTv = ViewBindings.findChildViewById(rootView, id);
      if (avRoomReceiveEmptyTv == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after the first four
      // lookups have already passed.
      FrameLayout giftContainer = (FrameLayout) rootView;

      id = R.id.gift_total;
      TextView giftTotal = ViewBindings.findChildViewById(rootView, id);
      if (giftTotal == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.vp_container;
      RecyclerView vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      return new AvLiveroomPopupGiftReceiveBinding((FrameLayout) rootView,
          avGiftReceiveCountContainer, avGiftReceiveEmpty, avGiftReceiveTabIndicator,
          avRoomReceiveEmptyTv, giftContainer, giftTotal, layoutLoading, vpContainer);
    }
    // For example, if only layout_loading is absent, the lookups through gift_total succeed, id
    // holds R.id.layout_loading, and the message ends in ":id/layout_loading".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
