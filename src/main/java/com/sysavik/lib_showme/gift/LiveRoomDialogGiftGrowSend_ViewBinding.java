/*
 * Binds the container, title and grid views of LiveRoomDialogGiftGrowSend to its fields, and wires
 * the rule button's clicks to onViewClicked. The rule button has no field and is kept only in
 * growRuleView. unbind clears the three fields and the listener, and it throws if it is called
 * more than once.
 */
package com.sysavik.lib_showme.gift;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysavik.lib_showme.R;

public class LiveRoomDialogGiftGrowSend_ViewBinding implements Unbinder {
  private LiveRoomDialogGiftGrowSend target;

  /**
   * The only view kept by this binding. It has a listener but no field on the target, so unbind
   * needs this reference to detach it.
   */
  private View growRuleView;

  @UiThread
  public LiveRoomDialogGiftGrowSend_ViewBinding(LiveRoomDialogGiftGrowSend target, View source) {
    this.target = target;

    View view;
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.grow_gift_container, "field 'mContainer'", RelativeLayout.class);
    target.mGiftTitle = Utils.findRequiredViewAsType(source, R.id.av_grow_gift_title, "field 'mGiftTitle'", TextView.class);
    target.mAvRoomGrowGiftList = Utils.findRequiredViewAsType(source, R.id.av_room_grow_gift_list, "field 'mAvRoomGrowGiftList'", RecyclerView.class);
    // Looked up only for its click handler. If this id is missing from the layout, the lookup
    // throws, using the quoted description.
    view = Utils.findRequiredView(source, R.id.av_room_gift_grow_rule, "method 'onViewClicked'");
    growRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRoomDialogGiftGrowSend target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes any later unbind call throw at the check above.
    this.target = null;

    target.mContainer = null;
    target.mGiftTitle = null;
    target.mAvRoomGrowGiftList = null;

    // Detaching the listener removes the captured reference to the dialog held by the rule button.
    growRuleView.setOnClickListener(null);
    growRuleView = null;
  }
}
