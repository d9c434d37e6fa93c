/*
 * Connects a GiftSendBarView to the views inside its inflated layout and sends their clicks to its
 * handler methods. The constructor looks up each required view by id, stores it in the matching
 * field of the target, and sets click listeners on eight of those views. Two of them pass the
 * clicked view to onViewClicked. Three call onClickEleCoinArea and three call onClickEleBeanArea.
 * unbind reverses this by clearing the target's fields and removing the listeners, and it can run
 * only once for each binding.
 */
package com.sysavik.lib_showme.gift;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.view.widget.FlyGiftView2;
import com.sysavik.lib_showme.view.widget.GiftComboButton;
import com.sysavik.lib_showme.view.widget.RollingTextView;

public class GiftSendBarView_ViewBinding implements Unbinder {
  /**
   * Holds the bound GiftSendBarView from the constructor until unbind. A null value means the
   * bindings have already been cleared.
   */
  private GiftSendBarView target;

  /**
   * This field and the seven View fields after it keep each view that has a listener, so unbind
   * can detach that listener later. Views that only fill a field are not kept here.
   */
  private View giftSendView;

  private View giftSendQuantityContainerView;

  private View coinCountView;

  private View eleBeanCountView;

  private View elecoinIconView;

  private View elecoinMoreView;

  private View elebeanIconView;

  private View elebeanMoreView;

  /**
   * Must run on the UI thread. Every id looked up here must exist in source. If one is missing,
   * the lookup throws and the quoted description is used in the error message.
   */
  @UiThread
  public GiftSendBarView_ViewBinding(GiftSendBarView target, View source) {
    this.target = target;

    View view;
    target.mGiftSendBarContainer = Utils.findRequiredView(source, R.id.av_room_gift_send_container, "field 'mGiftSendBarContainer'");
    target.mGiftSendText = Utils.findRequiredViewAsType(source, R.id.gift_send_text, "field 'mGiftSendText'", TextView.class);
    // The view is looked up once as a plain View and then cast, because the same view both fills a
    // field and receives a listener.
    view = Utils.findRequiredView(source, R.id.gift_send, "field 'mGiftSendContainer' and method 'onViewClicked'");
    target.mGiftSendContainer = Utils.castView(view, R.id.gift_send, "field 'mGiftSendContainer'", RelativeLayout.class);
    giftSendView = view;
    // The anonymous listener captures the constructor parameter target, not the field. Setting the
    // field to null alone would not stop clicks from reaching the host, so unbind also removes the
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so onViewClicked can tell gift_send apart from the
        // quantity container by id.
        target.onViewClicked(v);
      }
    });
    target.mGiftSendBg2 = Utils.findRequiredViewAsType(source, R.id.gift_send_bg_2, "field 'mGiftSendBg2'", ImageView.class);
    target.mGiftSendBg1 = Utils.findRequiredViewAsType(source, R.id.gift_send_bg_1, "field 'mGiftSendBg1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.gift_send_quantity_container, "field 'mGiftSendQuantityContainer' and method 'onViewClicked'");
    target.mGiftSendQuantityContainer = Utils.castView(view, R.id.gift_send_quantity_container, "field 'mGiftSendQuantityContainer'", BackgroundView.class);
    giftSendQuantityContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mGiftSendQuantityTv = Utils.findRequiredViewAsType(source, R.id.gift_send_quantity_tv, "field 'mGiftSendQuantityTv'", TextView.class);
    target.mGiftSendQuantityIv = Utils.findRequiredViewAsType(source, R.id.gift_send_quantity_iv, "field 'mGiftSendQuantityIv'", ImageView.class);
    // coin_count, elecoin_icon and elecoin_more all call onClickEleCoinArea with no argument, so a
    // tap on any of the three does the same thing.
    view = Utils.findRequiredView(source, R.id.coin_count, "field 'mCoinCount' and method 'onClickEleCoinArea'");
    target.mCoinCount = Utils.castView(view, R.id.coin_count, "field 'mCoinCount'", RollingTextView.class);
    coinCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEleCoinArea();
      }
    });
    // elebean_count, elebean_icon and elebean_more all call onClickEleBeanArea with no argument,
    // so the three act as one tap area.
    view = Utils.findRequiredView(source, R.id.elebean_count, "field 'mEleBeanCount' and method 'onClickEleBeanArea'");
    target.mEleBeanCount = Utils.castView(view, R.id.elebean_count, "field 'mEleBeanCount'", TextView.class);
    eleBeanCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEleBeanArea();
      }
    });
    // These views only fill fields and get no listener.
    target.comboButton = Utils.findRequiredViewAsType(source, R.id.send_combo_button, "field 'comboButton'", GiftComboButton.class);
    target.comboFlyView = Utils.findRequiredViewAsType(source, R.id.fly_view, "field 'comboFlyView'", FlyGiftView2.class);
    target.layoutNormalSendButton = Utils.findRequiredViewAsType(source, R.id.layout_normal_send_button, "field 'layoutNormalSendButton'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.elecoin_icon, "field 'mElecoinIcon' and method 'onClickEleCoinArea'");
    target.mElecoinIcon = Utils.castView(view, R.id.elecoin_icon, "field 'mElecoinIcon'", ImageView.class);
    elecoinIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEleCoinArea();
      }
    });
    view = Utils.findRequiredView(source, R.id.elecoin_more, "field 'mElecoinMore' and method 'onClickEleCoinArea'");
    target.mElecoinMore = Utils.castView(view, R.id.elecoin_more, "field 'mElecoinMore'", ImageView.class);
    elecoinMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEleCoinArea();
      }
    });
    view = Utils.findRequiredView(source, R.id.elebean_icon, "field 'mElebeanIcon' and method 'onClickEleBeanArea'");
    target.mElebeanIcon = Utils.castView(view, R.id.elebean_icon, "field 'mElebeanIcon'", ImageView.class);
    elebeanIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEleBeanArea();
      }
    });
    view = Utils.findRequiredView(source, R.id.elebean_more, "field 'mElebeanMore' and method 'onClickEleBeanArea'");
    target.mElebeanMore = Utils.castView(view, R.id.elebean_more, "field 'mElebeanMore'", ImageView.class);
    elebeanMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEleBeanArea();
      }
    });
    // The lucky-animation views from here on are also field-only, so no reference to them is kept
    // in this binding.
    target.mElecoinIconAnim = Utils.findRequiredViewAsType(source, R.id.elecoin_icon_anim, "field 'mElecoinIconAnim'", ImageView.class);
    target.mClLuckyAnimContainer = Utils.findRequiredViewAsType(source, R.id.cl_lucky_anim_container, "field 'mClLuckyAnimContainer'", ConstraintLayout.class);
    target.mSvgaLucky = Utils.findRequiredViewAsType(source, R.id.svga_lucky, "field 'mSvgaLucky'", SVGAImageView.class);
    target.mRtvLucky = Utils.findRequiredViewAsType(source, R.id.rtv_lucky, "field 'mRtvLucky'", TextView.class);
    target.mTvLucky = Utils.findRequiredViewAsType(source, R.id.tv_lucky, "field 'mTvLucky'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first so this.target can be cleared right away. A second
    // call then finds null and throws.
    GiftSendBarView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null lets the host view stop holding references to the child views.
    target.mGiftSendBarContainer = null;
    target.mGiftSendText = null;
    target.mGiftSendContainer = null;
    target.mGiftSendBg2 = null;
    target.mGiftSendBg1 = null;
    target.mGiftSendQuantityContainer = null;
    target.mGiftSendQuantityTv = null;
    target.mGiftSendQuantityIv = null;
    target.mCoinCount = null;
    target.mEleBeanCount = null;
    target.comboButton = null;
    target.comboFlyView = null;
    target.layoutNormalSendButton = null;
    target.mElecoinIcon = null;
    target.mElecoinMore = null;
    target.mElebeanIcon = null;
    target.mElebeanMore = null;
    target.mElecoinIconAnim = null;
    target.mClLuckyAnimContainer = null;
    target.mSvgaLucky = null;
    target.mRtvLucky = null;
    target.mTvLucky = null;

    // Removing each listener breaks the path from the views back to the target through the
    // listeners. The kept reference is then cleared.
    giftSendView.setOnClickListener(null);
    giftSendView = null;
    giftSendQuantityContainerView.setOnClickListener(null);
    giftSendQuantityContainerView = null;
    coinCountView.setOnClickListener(null);
    coinCountView = null;
    eleBeanCountView.setOnClickListener(null);
    eleBeanCountView = null;
    elecoinIconView.setOnClickListener(null);
    elecoinIconView = null;
    elecoinMoreView.setOnClickListener(null);
    elecoinMoreView = null;
    elebeanIconView.setOnClickListener(null);
    elebeanIconView = null;
    elebeanMoreView.setOnClickListener(null);
    elebeanMoreView = null;
  }
}
