/*
 * Wraps the root ConstraintLayout of the magic_divine_look_award_detail_dialog layout together
 * with its close view, content background, gift pack title and list container. Both inflate
 * overloads create the layout detached, attach it only when asked, and then hand the new root to
 * bind. bind requires all four children and the root's type. A missing child ends in a
 * NullPointerException naming its id.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

/**
 * getRoot is typed as ConstraintLayout because bind casts the root to that class.
 */
public final class MiroRaLookAwardDetailDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View close;

  @NonNull
  public final View contentAreaBk;

  @NonNull
  public final TextView giftPackName;

  @NonNull
  public final FrameLayout listContainer;

  private MiroRaLookAwardDetailDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View close, @NonNull View contentAreaBk, @NonNull TextView giftPackName,
      @NonNull FrameLayout listContainer) {
    this.rootView = rootView;
    this.close = close;
    this.contentAreaBk = contentAreaBk;
    this.giftPackName = giftPackName;
    this.listContainer = listContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached inflation: no parent and no attaching. The caller must add getRoot to
   * a container itself.
   */
  @NonNull
  public static MiroRaLookAwardDetailDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiroRaLookAwardDetailDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, so bind receives
    // that root. When parent is given, it still shapes the root's layout params. Attaching is then
    // done by hand on the next lines.
    View root = inflater.inflate(R.layout.magic_divine_look_award_detail_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiroRaLookAwardDetailDialogBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups go close, content_area_bk, gift_pack_name, list_container. The reported id is the
    // first of these that has no matching child.
    missingId: {
      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content_area_bk;
      View contentAreaBk = ViewBindings.findChildViewById(rootView, id);
      if (contentAreaBk == null) {
        break missingId;
      }

      id = R.id.gift_pack_name;
      TextView giftPackName = ViewBindings.findChildViewById(rootView, id);
      if (giftPackName == null) {
        break missingId;
      }

      id = R.id.list_container;
      FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout. This happens
      // only after all four children were found.
      return new MiroRaLookAwardDetailDialogBinding((ConstraintLayout) rootView, close,
          contentAreaBk, giftPackName, listContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
