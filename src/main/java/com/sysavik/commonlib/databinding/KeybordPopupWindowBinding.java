/*
 * Binds the keybord_popup_window layout, whose root LinearLayout is also its only named view, so
 * getRoot and popuplayout return the same object. inflate builds the view, and bind checks it for
 * null and casts it with no child lookups.
 */
package com.sysavik.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysavik.commonlib.R;

public final class KeybordPopupWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout popuplayout;

  private KeybordPopupWindowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout popuplayout) {
    this.rootView = rootView;
    this.popuplayout = popuplayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeybordPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeybordPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.keybord_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeybordPopupWindowBinding bind(@NonNull View rootView) {
    // The explicit check turns a null root into a NullPointerException named rootView before the
    // cast; a root of another type still fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout popuplayout = (LinearLayout) rootView;

    return new KeybordPopupWindowBinding((LinearLayout) rootView, popuplayout);
  }
}
