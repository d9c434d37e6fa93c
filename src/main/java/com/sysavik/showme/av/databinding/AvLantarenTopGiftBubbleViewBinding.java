/*
 * Binds the seven views of the av_lantaren_top_gift_bubble_view layout, two ImageViews and five
 * TextViews, under a container the caller supplies. inflate adds the layout's views into that
 * parent and binds against the parent, so getRoot returns the caller's ViewGroup rather than a
 * newly created view. bind resolves each id in a fixed order and constructs the holder only after
 * all seven are found. If any id is absent, it throws a NullPointerException naming the first
 * missing one, so a returned binding has every field set.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

import java.util.Objects;

public final class AvLantarenTopGiftBubbleViewBinding implements ViewBinding {
  /**
   * The container the child views were looked up in; with inflate it is the parent argument
   * itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView giftBubbleBg;

  @NonNull
  public final TextView giftBubbleGiftQuantity;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final TextView give;

  @NonNull
  public final TextView receiverNickname;

  @NonNull
  public final TextView senderNickname;

  private AvLantarenTopGiftBubbleViewBinding(@NonNull View rootView,
      @NonNull ImageView giftBubbleBg, @NonNull TextView giftBubbleGiftQuantity,
      @NonNull ImageView giftIcon, @NonNull TextView giftName, @NonNull TextView give,
      @NonNull TextView receiverNickname, @NonNull TextView senderNickname) {
    this.rootView = rootView;
    this.giftBubbleBg = giftBubbleBg;
    this.giftBubbleGiftQuantity = giftBubbleGiftQuantity;
    this.giftIcon = giftIcon;
    this.giftName = giftName;
    this.give = give;
    this.receiverNickname = receiverNickname;
    this.senderNickname = senderNickname;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent may not be null, because the two-argument inflate attaches the layout's views to it and
   * returns it; requireNonNull reports "parent" before inflation.
   */
  @NonNull
  public static AvLantarenTopGiftBubbleViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.av_lantaren_top_gift_bubble_view, parent);
    // Binding on parent means every child of parent is searched, not only those this call
    // inflated.
    return bind(parent);
  }

  @NonNull
  public static AvLantarenTopGiftBubbleViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id stays in scope after the labeled block so the failing lookup can be named. Example: if
    // gift_bubble_bg, gift_bubble_gift_quantity and gift_icon are found but gift_name is not, id
    // holds R.id.gift_name when the break happens and that name goes into the message.
    missingId: {
      id = R.id.gift_bubble_bg;
      ImageView giftBubbleBg = ViewBindings.findChildViewById(rootView, id);
      if (giftBubbleBg == null) {
        break missingId;
      }

      id = R.id.gift_bubble_gift_quantity;
      TextView giftBubbleGiftQuantity = ViewBindings.findChildViewById(rootView, id);
      if (giftBubbleGiftQuantity == null) {
        break missingId;
      }

      id = R.id.gift_icon;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.gift_name;
      TextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.give;
      // The lookup's generic return is cast to TextView here; a view with id give of another type
      // fails with ClassCastException instead of the missing-view error.
      TextView give = ViewBindings.findChildViewById(rootView, id);
      if (give == null) {
        break missingId;
      }

      id = R.id.receiver_nickname;
      TextView receiverNickname = ViewBindings.findChildViewById(rootView, id);
      if (receiverNickname == null) {
        break missingId;
      }

      id = R.id.sender_nickname;
      TextView senderNickname = ViewBindings.findChildViewById(rootView, id);
      if (senderNickname == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new AvLantarenTopGiftBubbleViewBinding(rootView, giftBubbleBg,
          giftBubbleGiftQuantity, giftIcon, giftName, give, receiverNickname, senderNickname);
    }
    // Converts the numeric id to its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
