/*
 * Binds the record dialog's six views and its dismiss button, whose click handler calls the
 * dialog's no-argument onViewClicked. dismissView is held only so unbind can remove that listener.
 * unbind clears every field it set and throws IllegalStateException if target is already null.
 */
package com.sysavik.module_av.mlvb.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysavik.showme.av.R;

public class LiveRoomDialogPKRecord_ViewBinding implements Unbinder {
  private LiveRoomDialogPKRecord target;

  private View dismissView;

  @UiThread
  public LiveRoomDialogPKRecord_ViewBinding(LiveRoomDialogPKRecord target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of another type, so all six ids must
    // be present in the record layout.
    target.mAvRoomPkRecordTotal = Utils.findRequiredViewAsType(source, R.id.av_room_pk_record_total, "field 'mAvRoomPkRecordTotal'", TextView.class);
    target.mAvRoomPkRecordVictory = Utils.findRequiredViewAsType(source, R.id.av_room_pk_record_victory, "field 'mAvRoomPkRecordVictory'", TextView.class);
    target.mAvRoomPkRecordRate = Utils.findRequiredViewAsType(source, R.id.av_room_pk_record_rate, "field 'mAvRoomPkRecordRate'", TextView.class);
    target.mAvRoomPkRecordRv = Utils.findRequiredViewAsType(source, R.id.av_room_pk_record_rv, "field 'mAvRoomPkRecordRv'", RecyclerView.class);
    target.mAvRoomPkRecordEmpty = Utils.findRequiredViewAsType(source, R.id.av_room_pk_record_empty, "field 'mAvRoomPkRecordEmpty'", LinearLayout.class);
    target.mAvRoomPkRecordContainer = Utils.findRequiredViewAsType(source, R.id.av_room_pk_record_container, "field 'mAvRoomPkRecordContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.av_room_pk_record_dismiss, "method 'onViewClicked'");
    dismissView = view;
    // The debouncing listener ignores a tap arriving in quick succession after another, so one
    // double tap does not call dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is not passed on because the dialog's handler takes no parameters.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRoomDialogPKRecord target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvRoomPkRecordTotal = null;
    target.mAvRoomPkRecordVictory = null;
    target.mAvRoomPkRecordRate = null;
    target.mAvRoomPkRecordRv = null;
    target.mAvRoomPkRecordEmpty = null;
    target.mAvRoomPkRecordContainer = null;

    dismissView.setOnClickListener(null);
    dismissView = null;
  }
}
