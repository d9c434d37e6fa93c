/*
 * Connects the views of layout av_liveroom_popup_web to typed fields on a CardView root. inflate
 * inflates the layout and calls bind. bind takes the container from the root itself and looks up
 * four children by id: a close ImageView, a V3LoadingView, a back ImageView and a CustomWebView. A
 * layout missing any of those children makes bind throw, naming the first one missing.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.CustomWebView;
import com.sysavik.lib_common.view.widget.refresh.V3LoadingView;
import com.sysavik.showme.av.R;

public final class AvLiveroomPopupWebBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView avRoomWebDialogContainer;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final V3LoadingView loadingView;

  @NonNull
  public final ImageView webBack;

  @NonNull
  public final CustomWebView webView;

  private AvLiveroomPopupWebBinding(@NonNull CardView rootView,
      @NonNull CardView avRoomWebDialogContainer, @NonNull ImageView closeBtn,
      @NonNull V3LoadingView loadingView, @NonNull ImageView webBack,
      @NonNull CustomWebView webView) {
    this.rootView = rootView;
    this.avRoomWebDialogContainer = avRoomWebDialogContainer;
    this.closeBtn = closeBtn;
    this.loadingView = loadingView;
    this.webBack = webBack;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomPopupWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveroomPopupWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root matching LayoutParams. The flag
    // check below does the attaching.
    View root = inflater.inflate(R.layout.av_liveroom_popup_web, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLiveroomPopupWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root cast to CardView, not a looked-up child, so it can never be the
      // missing view and needs no id. This cast runs first, so a root of another type fails with
      // ClassCastException before any lookup. avRoomWebDialogContainer and rootView end up as the
      // same object.
      CardView avRoomWebDialogContainer = (CardView) rootView;

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // The loadingView and webView ids are camel-cased in the resources, unlike close_btn and
      // web_back.
      id = R.id.loadingView;
      V3LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.web_back;
      ImageView webBack = ViewBindings.findChildViewById(rootView, id);
      if (webBack == null) {
        break missingId;
      }

      id = R.id.webView;
      CustomWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed. The container and root arguments are the same
      // CardView.
      return new AvLiveroomPopupWebBinding((CardView) rootView, avRoomWebDialogContainer, closeBtn,
          loadingView, webBack, webView);
    }
    // Only reachable by break. The message names the first child id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
