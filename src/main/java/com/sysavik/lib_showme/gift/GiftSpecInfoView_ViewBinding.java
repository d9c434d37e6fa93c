/*
 * Binds the gift_game_info_container view to the giftGameInfoContainer field of GiftSpecInfoView
 * and forwards its clicks to onViewClicked. unbind clears the field and the listener, and it
 * throws if it is called a second time.
 */
package com.sysavik.lib_showme.gift;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysavik.lib_showme.R;

public class GiftSpecInfoView_ViewBinding implements Unbinder {
  private GiftSpecInfoView target;

  /**
   * Kept only so unbind can remove the listener from the container.
   */
  private View giftGameInfoContainerView;

  @UiThread
  public GiftSpecInfoView_ViewBinding(GiftSpecInfoView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.gift_game_info_container, "field 'giftGameInfoContainer' and method 'onViewClicked'");
    target.giftGameInfoContainer = Utils.castView(view, R.id.gift_game_info_container, "field 'giftGameInfoContainer'", FrameLayout.class);
    giftGameInfoContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures the constructor parameter target, so it keeps calling the host
        // until it is removed in unbind.
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftSpecInfoView target = this.target;
    // Throws on a second unbind, because target is cleared on the line below the check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftGameInfoContainer = null;

    giftGameInfoContainerView.setOnClickListener(null);
    giftGameInfoContainerView = null;
  }
}
