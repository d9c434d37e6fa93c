/*
 * Wraps the inflated gift-send bar layout and gives typed access to its views as final fields, so
 * callers skip repeated findViewById calls. Either inflate overload inflates the layout,
 * optionally attaches it, and hands the root to bind. bind casts the root and looks up every
 * required child by resource id in a fixed order. It throws as soon as one child is absent, and
 * otherwise passes all views to the private constructor. One binding instance therefore stays tied
 * to the single view tree it was built from.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.view.GiftComboButtonV2;
import com.sysavik.lib_showme.view.widget.FlyGiftView2;
import com.sysavik.lib_showme.view.widget.RollingTextView;

public final class AvLiveroomFunctionGiftSendBarV2Binding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind passes the same root object here and to
   * avRoomGiftSendContainer, so both fields point at one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by an id lookup: bind stores the root ConstraintLayout itself here, so changes made
   * through this field apply to the whole bar.
   */
  @NonNull
  public final ConstraintLayout avRoomGiftSendContainer;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clElebeanContainer;

  @NonNull
  public final ConstraintLayout clElecoinContainer;

  @NonNull
  public final ConstraintLayout clLuckyAnimContainer;

  @NonNull
  public final RollingTextView coinCount;

  @NonNull
  public final TextView elebeanCount;

  @NonNull
  public final ImageView elebeanIcon;

  @NonNull
  public final ImageView elebeanMore;

  @NonNull
  public final ImageView elecoinIcon;

  @NonNull
  public final ImageView elecoinIconAnim;

  @NonNull
  public final ImageView elecoinMore;

  @NonNull
  public final FlyGiftView2 flyView;

  @NonNull
  public final RelativeLayout giftSend;

  @NonNull
  public final ImageView giftSendBg1;

  @NonNull
  public final ImageView giftSendBg2;

  @NonNull
  public final TextView giftSendText;

  @NonNull
  public final ImageView ivFirstCharge;

  @NonNull
  public final LinearLayout layoutNormalSendButton;

  @NonNull
  public final TextView rtvLucky;

  @NonNull
  public final RecyclerView rvGiftNum;

  @NonNull
  public final GiftComboButtonV2 sendComboButton;

  @NonNull
  public final SVGAImageView svgaLucky;

  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final TextView tvLucky;

  /**
   * Only called from bind, which has already null-checked each argument; the constructor just
   * stores them, so its parameter order must match the argument order in bind.
   */
  private AvLiveroomFunctionGiftSendBarV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout avRoomGiftSendContainer, @NonNull ConstraintLayout clContainer,
      @NonNull ConstraintLayout clElebeanContainer, @NonNull ConstraintLayout clElecoinContainer,
      @NonNull ConstraintLayout clLuckyAnimContainer, @NonNull RollingTextView coinCount,
      @NonNull TextView elebeanCount, @NonNull ImageView elebeanIcon,
      @NonNull ImageView elebeanMore, @NonNull ImageView elecoinIcon,
      @NonNull ImageView elecoinIconAnim, @NonNull ImageView elecoinMore,
      @NonNull FlyGiftView2 flyView, @NonNull RelativeLayout giftSend,
      @NonNull ImageView giftSendBg1, @NonNull ImageView giftSendBg2, @NonNull TextView giftSendText,
      @NonNull ImageView ivFirstCharge, @NonNull LinearLayout layoutNormalSendButton,
      @NonNull TextView rtvLucky, @NonNull RecyclerView rvGiftNum,
      @NonNull GiftComboButtonV2 sendComboButton, @NonNull SVGAImageView svgaLucky,
      @NonNull TextView tvCharge, @NonNull TextView tvLucky) {
    this.rootView = rootView;
    this.avRoomGiftSendContainer = avRoomGiftSendContainer;
    this.clContainer = clContainer;
    this.clElebeanContainer = clElebeanContainer;
    this.clElecoinContainer = clElecoinContainer;
    this.clLuckyAnimContainer = clLuckyAnimContainer;
    this.coinCount = coinCount;
    this.elebeanCount = elebeanCount;
    this.elebeanIcon = elebeanIcon;
    this.elebeanMore = elebeanMore;
    this.elecoinIcon = elecoinIcon;
    this.elecoinIconAnim = elecoinIconAnim;
    this.elecoinMore = elecoinMore;
    this.flyView = flyView;
    this.giftSend = giftSend;
    this.giftSendBg1 = giftSendBg1;
    this.giftSendBg2 = giftSendBg2;
    this.giftSendText = giftSendText;
    this.ivFirstCharge = ivFirstCharge;
    this.layoutNormalSendButton = layoutNormalSendButton;
    this.rtvLucky = rtvLucky;
    this.rvGiftNum = rvGiftNum;
    this.sendComboButton = sendComboButton;
    this.svgaLucky = svgaLucky;
    this.tvCharge = tvCharge;
    this.tvLucky = tvLucky;
  }

  /**
   * Returns the ConstraintLayout given to bind; after inflate with attachToParent false, this is
   * the view the caller still has to add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomFunctionGiftSendBarV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no LayoutParams from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveroomFunctionGiftSendBarV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build suitable LayoutParams for the root;
    // attach is always false here, so attaching happens solely through addView below.
    View root = inflater.inflate(R.layout.av_liveroom_function_gift_send_bar_v2, parent, false);
    // attachToParent true requires a non-null parent: inflate(inflater, null, true) reaches
    // parent.addView with a null parent and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a child id is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static AvLiveroomFunctionGiftSendBarV2Binding bind(@NonNull View rootView) {
    // Records the id being looked up; after a break it still holds the id of the view that was not
    // found.
    int id;
    // Labeled block: each failed lookup breaks out, skipping the return and falling through to the
    // exception below, so the binding is returned only when every lookup succeeded.
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException at once; this same object becomes avRoomGiftSendContainer.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // ViewBindings.findChildViewById searches the root's descendants rather than the root
      // itself. The lookup order decides the error: if a layout lacked both cl_container and
      // tv_lucky, the break here fires first and the message names cl_container.
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.cl_elebean_container;
      ConstraintLayout clElebeanContainer = ViewBindings.findChildViewById(rootView, id);
      if (clElebeanContainer == null) {
        break missingId;
      }

      id = R.id.cl_elecoin_container;
      ConstraintLayout clElecoinContainer = ViewBindings.findChildViewById(rootView, id);
      if (clElecoinContainer == null) {
        break missingId;
      }

      id = R.id.cl_lucky_anim_container;
      ConstraintLayout clLuckyAnimContainer = ViewBindings.findChildViewById(rootView, id);
      if (clLuckyAnimContainer == null) {
        break missingId;
      }

      id = R.id.coin_count;
      // findChildViewById returns a generically typed view, so the cast to RollingTextView happens
      // at this assignment; a view with this id but another class throws ClassCastException
      // instead of yielding null.
      RollingTextView coinCount = ViewBindings.findChildViewById(rootView, id);
      if (coinCount == null) {
        break missingId;
      }

      id = R.id.elebean_count;
      TextView elebeanCount = ViewBindings.findChildViewById(rootView, id);
      if (elebeanCount == null) {
        break missingId;
      }

      id = R.id.elebean_icon;
      ImageView elebeanIcon = ViewBindings.findChildViewById(rootView, id);
      if (elebeanIcon == null) {
        break missingId;
      }

      id = R.id.elebean_more;
      ImageView elebeanMore = ViewBindings.findChildViewById(rootView, id);
      if (elebeanMore == null) {
        break missingId;
      }

      id = R.id.elecoin_icon;
      ImageView elecoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (elecoinIcon == null) {
        break missingId;
      }

      id = R.id.elecoin_icon_anim;
      ImageView elecoinIconAnim = ViewBindings.findChildViewById(rootView, id);
      if (elecoinIconAnim == null) {
        break missingId;
      }

      id = R.id.elecoin_more;
      ImageView elecoinMore = ViewBindings.findChildViewById(rootView, id);
      if (elecoinMore == null) {
        break missingId;
      }

      id = R.id.fly_view;
      FlyGiftView2 flyView = ViewBindings.findChildViewById(rootView, id);
      if (flyView == null) {
        break missingId;
      }

      id = R.id.gift_send;
      RelativeLayout giftSend = ViewBindings.findChildViewById(rootView, id);
      if (giftSend == null) {
        break missingId;
      }

      id = R.id.gift_send_bg_1;
      ImageView giftSendBg1 = ViewBindings.findChildViewById(rootView, id);
      if (giftSendBg1 == null) {
        break missingId;
      }

      id = R.id.gift_send_bg_2;
      ImageView giftSendBg2 = ViewBindings.findChildViewById(rootView, id);
      if (giftSendBg2 == null) {
        break missingId;
      }

      id = R.id.gift_send_text;
      TextView giftSendText = ViewBindings.findChildViewById(rootView, id);
      if (giftSendText == null) {
        break missingId;
      }

      id = R.id.iv_first_charge;
      ImageView ivFirstCharge = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstCharge == null) {
        break missingId;
      }

      id = R.id.layout_normal_send_button;
      LinearLayout layoutNormalSendButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutNormalSendButton == null) {
        break missingId;
      }

      id = R.id.rtv_lucky;
      TextView rtvLucky = ViewBindings.findChildViewById(rootView, id);
      if (rtvLucky == null) {
        break missingId;
      }

      id = R.id.rv_gift_num;
      RecyclerView rvGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (rvGiftNum == null) {
        break missingId;
      }

      id = R.id.send_combo_button;
      GiftComboButtonV2 sendComboButton = ViewBindings.findChildViewById(rootView, id);
      if (sendComboButton == null) {
        break missingId;
      }

      id = R.id.svga_lucky;
      SVGAImageView svgaLucky = ViewBindings.findChildViewById(rootView, id);
      if (svgaLucky == null) {
        break missingId;
      }

      id = R.id.tv_charge;
      TextView tvCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvCharge == null) {
        break missingId;
      }

      id = R.id.tv_lucky;
      TextView tvLucky = ViewBindings.findChildViewById(rootView, id);
      if (tvLucky == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; several neighbours share a type, such
      // as the run of ImageViews, so a swap would still compile but bind the wrong view to a
      // field.
      return new AvLiveroomFunctionGiftSendBarV2Binding((ConstraintLayout) rootView, root, clContainer,
          clElebeanContainer, clElecoinContainer, clLuckyAnimContainer, coinCount, elebeanCount,
          elebeanIcon, elebeanMore, elecoinIcon, elecoinIconAnim, elecoinMore, flyView, giftSend,
          giftSendBg1, giftSendBg2, giftSendText, ivFirstCharge, layoutNormalSendButton, rtvLucky,
          rvGiftNum, sendComboButton, svgaLucky, tvCharge, tvLucky);
    }
    // Reached only through a break; getResourceName turns the failed id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException rather than a resource exception, so code
    // that guards against layout mismatches has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
