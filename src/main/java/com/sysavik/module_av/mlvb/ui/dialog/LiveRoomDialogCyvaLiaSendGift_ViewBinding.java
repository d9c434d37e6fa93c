/*
 * Binds a LiveRoomDialogCyvaLiaSendGift dialog to its layout with ButterKnife. The constructor
 * looks up four required views into the dialog's fields and routes clicks on the send and close
 * views to its onViewClicked method. The two clickable views are held here so unbind can remove
 * their listeners. Unbind then nulls the dialog's fields and throws IllegalStateException if
 * called a second time.
 */
package com.sysavik.module_av.mlvb.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.sysavik.showme.av.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LiveRoomDialogCyvaLiaSendGift_ViewBinding implements Unbinder {
  private LiveRoomDialogCyvaLiaSendGift target;

  private View viewSendGift;

  private View viewClose;

  /**
   * A missing id or a view of the wrong class makes the lookup throw IllegalStateException naming
   * the quoted field or method, so any layout change must keep these ids and types.
   */
  @UiThread
  public LiveRoomDialogCyvaLiaSendGift_ViewBinding(final LiveRoomDialogCyvaLiaSendGift target,
      View source) {
    this.target = target;

    View view;
    target.mRlySendGiftBg = Utils.findRequiredViewAsType(source, R.id.rly_send_gift_bg, "field 'mRlySendGiftBg'", RelativeLayout.class);
    target.mTvGiftCoin = Utils.findRequiredViewAsType(source, R.id.tv_gift_coin, "field 'mTvGiftCoin'", TextView.class);
    target.mIvGiftThumbnail = Utils.findRequiredViewAsType(source, R.id.tv_gift_thumbnail, "field 'mIvGiftThumbnail'", ImageView.class);
    target.mTvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'mTvGiftName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bgv_send_gift, "method 'onViewClicked'");
    viewSendGift = view;
    // Debounced, so a second click that arrives before the listener re-enables on the next
    // main-thread pass is ignored, and a quick double tap cannot post the send event twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRoomDialogCyvaLiaSendGift target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call fail at the check above.
    this.target = null;

    target.mRlySendGiftBg = null;
    target.mTvGiftCoin = null;
    target.mIvGiftThumbnail = null;
    target.mTvGiftName = null;

    // Removing the listeners releases the target reference each one captured.
    viewSendGift.setOnClickListener(null);
    viewSendGift = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
