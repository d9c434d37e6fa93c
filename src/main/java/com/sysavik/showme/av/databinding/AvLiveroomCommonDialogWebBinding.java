/*
 * Wraps a layout whose root RelativeLayout is also its only bound view, so getRoot and
 * avRoomWebDialogContainer return the same object. inflate creates the layout detached, adds it to
 * a parent only on request, and bind does the null check and cast.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysavik.showme.av.R;

public final class AvLiveroomCommonDialogWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout avRoomWebDialogContainer;

  private AvLiveroomCommonDialogWebBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout avRoomWebDialogContainer) {
    this.rootView = rootView;
    this.avRoomWebDialogContainer = avRoomWebDialogContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomCommonDialogWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveroomCommonDialogWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params. The addView call below does
    // the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.av_liveroom_common_dialog_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLiveroomCommonDialogWebBinding bind(@NonNull View rootView) {
    // This gives a NullPointerException with the message "rootView". A root that is not a
    // RelativeLayout fails with a ClassCastException at the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout avRoomWebDialogContainer = (RelativeLayout) rootView;

    return new AvLiveroomCommonDialogWebBinding((RelativeLayout) rootView,
        avRoomWebDialogContainer);
  }
}
