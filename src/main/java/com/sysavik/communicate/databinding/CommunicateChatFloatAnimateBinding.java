/*
 * Binds the communicate_chat_float_animate layout, whose views are inflated directly into a
 * caller-supplied parent, so that parent becomes the binding root. inflate requires a non-null
 * parent and then runs bind over it to find the LiveRoomAnimateView child by id.
 */
package com.sysavik.communicate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.communicate.R;
import com.sysavik.module_av.mlvb.ui.widget.LiveRoomAnimateView;

import java.util.Objects;

public final class CommunicateChatFloatAnimateBinding implements ViewBinding {
  /**
   * Typed as plain View because, when built through inflate, it is the parent passed in rather
   * than a view the layout creates.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LiveRoomAnimateView giftAnimateView;

  private CommunicateChatFloatAnimateBinding(@NonNull View rootView,
      @NonNull LiveRoomAnimateView giftAnimateView) {
    this.rootView = rootView;
    this.giftAnimateView = giftAnimateView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunicateChatFloatAnimateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent. This is why bind searches
    // parent and why there is no overload without one.
    inflater.inflate(R.layout.communicate_chat_float_animate, parent);
    return bind(parent);
  }

  @NonNull
  public static CommunicateChatFloatAnimateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.giftAnimateView;
      LiveRoomAnimateView giftAnimateView = ViewBindings.findChildViewById(rootView, id);
      if (giftAnimateView == null) {
        break missingId;
      }

      return new CommunicateChatFloatAnimateBinding(rootView, giftAnimateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
