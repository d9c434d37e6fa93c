/*
 * Binds the prop-confirm dialog's five views and its two click targets. Both targets call
 * onViewClicked with the tapped view so the dialog can branch on its id. cancelView and
 * confirmView are held only so unbind can remove their listeners and release them.
 */
package com.sysavik.module_av.mlvb.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysavik.showme.av.R;

public class LiveRoomDialogPKPropConfirm_ViewBinding implements Unbinder {
  private LiveRoomDialogPKPropConfirm target;

  private View cancelView;

  private View confirmView;

  @UiThread
  public LiveRoomDialogPKPropConfirm_ViewBinding(LiveRoomDialogPKPropConfirm target, View source) {
    this.target = target;

    View view;
    target.mAvRoomPkPropTitle = Utils.findRequiredViewAsType(source, R.id.av_room_pk_prop_title, "field 'mAvRoomPkPropTitle'", TextView.class);
    target.mAvRoomPkPropThumbnail = Utils.findRequiredViewAsType(source, R.id.av_room_pk_prop_thumbnail, "field 'mAvRoomPkPropThumbnail'", ImageView.class);
    target.mAvRoomPkPropName = Utils.findRequiredViewAsType(source, R.id.av_room_pk_prop_name, "field 'mAvRoomPkPropName'", TextView.class);
    target.mAvRoomPkPropConfirmTv = Utils.findRequiredViewAsType(source, R.id.av_room_pk_prop_confirm_tv, "field 'mAvRoomPkPropConfirmTv'", TextView.class);
    // The cancel button is both a bound field and a click target, so it is looked up once with
    // findRequiredView and then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.av_room_pk_prop_cancel, "field 'mAvRoomPkPropCancel' and method 'onViewClicked'");
    target.mAvRoomPkPropCancel = Utils.castView(view, R.id.av_room_pk_prop_cancel, "field 'mAvRoomPkPropCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The confirm click target has a different id from mAvRoomPkPropConfirmTv, which is bound
    // separately so showProp can set its label.
    view = Utils.findRequiredView(source, R.id.av_room_pk_prop_confirm, "method 'onViewClicked'");
    confirmView = view;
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
    LiveRoomDialogPKPropConfirm target = this.target;
    // Unbinding twice throws IllegalStateException because the first call cleared target. After
    // the first call the dialog no longer holds any of its five views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvRoomPkPropTitle = null;
    target.mAvRoomPkPropThumbnail = null;
    target.mAvRoomPkPropName = null;
    target.mAvRoomPkPropConfirmTv = null;
    target.mAvRoomPkPropCancel = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
