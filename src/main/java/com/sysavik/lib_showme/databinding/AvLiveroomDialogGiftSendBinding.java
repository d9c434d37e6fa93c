/*
 * Inflates the gift send dialog layout and binds its FrameLayout root plus four children found by
 * id. The root is also stored a second time as giftContainer, so that field and getRoot return the
 * same object. bind checks flNobility, gift_listContainer, llContainer and tvChooseGiftTitle in
 * that order and throws on the first one absent, so no partly filled binding is ever returned.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.R;

public final class AvLiveroomDialogGiftSendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flNobility;

  /**
   * Not looked up by id: bind stores the root view itself here, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout giftContainer;

  @NonNull
  public final FrameLayout giftListContainer;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvChooseGiftTitle;

  private AvLiveroomDialogGiftSendBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flNobility, @NonNull FrameLayout giftContainer,
      @NonNull FrameLayout giftListContainer, @NonNull LinearLayout llContainer,
      @NonNull TextView tvChooseGiftTitle) {
    this.rootView = rootView;
    this.flNobility = flNobility;
    this.giftContainer = giftContainer;
    this.giftListContainer = giftListContainer;
    this.llContainer = llContainer;
    this.tvChooseGiftTitle = tvChooseGiftTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomDialogGiftSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveroomDialogGiftSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches below only on request, so bind always receives the layout's
    // own root and not parent.
    View root = inflater.inflate(R.layout.av_liveroom_dialog_gift_send, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLiveroomDialogGiftSendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.flNobility;
      FrameLayout flNobility = ViewBindings.findChildViewById(rootView, id);
      if (flNobility == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for, because findChildViewById skips the
      // view it starts from and would never match the root's own id. This cast is the first point
      // where a non-FrameLayout root throws ClassCastException.
      FrameLayout giftContainer = (FrameLayout) rootView;

      // Only reached when flNobility was found; each later check likewise assumes every earlier
      // one passed.
      id = R.id.gift_listContainer;
      FrameLayout giftListContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftListContainer == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tvChooseGiftTitle;
      TextView tvChooseGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseGiftTitle == null) {
        break missingId;
      }

      return new AvLiveroomDialogGiftSendBinding((FrameLayout) rootView, flNobility, giftContainer,
          giftListContainer, llContainer, tvChooseGiftTitle);
    }
    // Resolves the last id assigned before the break, for example tvChooseGiftTitle when only that
    // view is absent, into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
