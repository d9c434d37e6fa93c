/*
 * Binds the views of the av_item_suit_gift layout to typed fields. inflate builds the tree and
 * passes its root to bind. bind finds four children by id and treats the root itself as the
 * clContainer field. A missing child ends binding with an exception naming its resource.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.sysavik.lib_common.view.widget.ClipRoundImageView;
import com.sysavik.lib_showme.R;

public final class AvItemSuitGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAImageView activeSvga;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView defBk;

  @NonNull
  public final ClipRoundImageView giftIcon;

  @NonNull
  public final ImageView selectBk;

  private AvItemSuitGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAImageView activeSvga, @NonNull ConstraintLayout clContainer,
      @NonNull ImageView defBk, @NonNull ClipRoundImageView giftIcon,
      @NonNull ImageView selectBk) {
    this.rootView = rootView;
    this.activeSvga = activeSvga;
    this.clContainer = clContainer;
    this.defBk = defBk;
    this.giftIcon = giftIcon;
    this.selectBk = selectBk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvItemSuitGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes cannot be turned into layout params, so
    // they take effect only once some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvItemSuitGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than the parent. The parent is still used to
    // build the root's layout params.
    View root = inflater.inflate(R.layout.av_item_suit_gift, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvItemSuitGiftBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // A null from any lookup breaks out of this block to the throw, so the constructor is reached
    // only when all four children exist.
    missingId: {
      id = R.id.active_svga;
      SVGAImageView activeSvga = ViewBindings.findChildViewById(rootView, id);
      if (activeSvga == null) {
        break missingId;
      }

      // clContainer is the root itself, not a child lookup, so it and getRoot return the same
      // object and cannot be missing.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.def_bk;
      ImageView defBk = ViewBindings.findChildViewById(rootView, id);
      if (defBk == null) {
        break missingId;
      }

      id = R.id.gift_icon;
      ClipRoundImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.select_bk;
      ImageView selectBk = ViewBindings.findChildViewById(rootView, id);
      if (selectBk == null) {
        break missingId;
      }

      return new AvItemSuitGiftBinding((ConstraintLayout) rootView, activeSvga, clContainer, defBk,
          giftIcon, selectBk);
    }
    // id is left at the first absent view, e.g. R.id.gift_icon when only active_svga and def_bk
    // were found. The message reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
