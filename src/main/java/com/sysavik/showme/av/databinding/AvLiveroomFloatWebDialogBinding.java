/*
 * Connects a web dialog layout, made of a CustomWebView and a close ImageView, to code by
 * inflating it into a supplied parent. The parent then serves as the root. bind looks up the two
 * views in a fixed order, stores them in final fields and returns the binding. It throws a
 * NullPointerException naming the first id it can't find, so a layout missing both views reports
 * only the web view.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.CustomWebView;
import com.sysavik.showme.av.R;

import java.util.Objects;

public final class AvLiveroomFloatWebDialogBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CustomWebView avRoomWebDialog;

  @NonNull
  public final ImageView closeBtn;

  private AvLiveroomFloatWebDialogBinding(@NonNull View rootView,
      @NonNull CustomWebView avRoomWebDialog, @NonNull ImageView closeBtn) {
    this.rootView = rootView;
    this.avRoomWebDialog = avRoomWebDialog;
    this.closeBtn = closeBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is merged into the non-null parent rather than returned as its own view, so getRoot
   * later returns this same parent.
   */
  @NonNull
  public static AvLiveroomFloatWebDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.av_liveroom_float_web_dialog, parent);
    return bind(parent);
  }

  @NonNull
  public static AvLiveroomFloatWebDialogBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each lookup writes id before searching, so a break always leaves id naming the view just
    // missed; the web view is checked before the close button.
    missingId: {
      id = R.id.av_room_web_dialog;
      CustomWebView avRoomWebDialog = ViewBindings.findChildViewById(rootView, id);
      if (avRoomWebDialog == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      return new AvLiveroomFloatWebDialogBinding(rootView, avRoomWebDialog, closeBtn);
    }
    // Shared failure path for both lookups: the message is built from the last id assigned, which
    // is the view that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
