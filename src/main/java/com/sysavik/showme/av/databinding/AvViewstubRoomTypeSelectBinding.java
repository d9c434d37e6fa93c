/*
 * Wraps the av_viewstub_room_type_select layout, whose root view is a PayRoomTypeSelectView. The
 * binding holds that one view under two names: getRoot() and ptvRoomTypeSelectAv return the same
 * instance. bind performs no child lookup, so there is no missing-view path.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysavik.module_av.payroom.widge.PayRoomTypeSelectView;
import com.sysavik.showme.av.R;

public final class AvViewstubRoomTypeSelectBinding implements ViewBinding {
  @NonNull
  private final PayRoomTypeSelectView rootView;

  @NonNull
  public final PayRoomTypeSelectView ptvRoomTypeSelectAv;

  private AvViewstubRoomTypeSelectBinding(@NonNull PayRoomTypeSelectView rootView,
      @NonNull PayRoomTypeSelectView ptvRoomTypeSelectAv) {
    this.rootView = rootView;
    this.ptvRoomTypeSelectAv = ptvRoomTypeSelectAv;
  }

  @Override
  @NonNull
  public PayRoomTypeSelectView getRoot() {
    return rootView;
  }

  @NonNull
  public static AvViewstubRoomTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvViewstubRoomTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating with false. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.av_viewstub_room_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvViewstubRoomTypeSelectBinding bind(@NonNull View rootView) {
    // This explicit check makes a null root throw an NPE with the message "rootView" before the
    // cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a PayRoomTypeSelectView throws ClassCastException here. On success, this
    // one reference fills both fields.
    PayRoomTypeSelectView ptvRoomTypeSelectAv = (PayRoomTypeSelectView) rootView;

    return new AvViewstubRoomTypeSelectBinding((PayRoomTypeSelectView) rootView,
        ptvRoomTypeSelectAv);
  }
}
