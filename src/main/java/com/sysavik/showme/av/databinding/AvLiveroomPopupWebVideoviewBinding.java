/*
 * Connects the views of layout av_liveroom_popup_web_videoview to typed fields on a CardView root.
 * inflate inflates the layout and calls bind. bind uses the root itself as the container and looks
 * up only a back ImageView and a CustomWebView by id. Both are required, and bind throws if either
 * is absent.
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
import com.sysavik.showme.av.R;

public final class AvLiveroomPopupWebVideoviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView avRoomWebDialogContainer;

  @NonNull
  public final ImageView webBack;

  @NonNull
  public final CustomWebView webView;

  private AvLiveroomPopupWebVideoviewBinding(@NonNull CardView rootView,
      @NonNull CardView avRoomWebDialogContainer, @NonNull ImageView webBack,
      @NonNull CustomWebView webView) {
    this.rootView = rootView;
    this.avRoomWebDialogContainer = avRoomWebDialogContainer;
    this.webBack = webBack;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomPopupWebVideoviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveroomPopupWebVideoviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent shapes the root's LayoutParams without attaching it. Attaching is done only
    // by the explicit addView.
    View root = inflater.inflate(R.layout.av_liveroom_popup_web_videoview, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLiveroomPopupWebVideoviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself, cast before any lookup. A root that is not a CardView
      // throws ClassCastException here, and this field can never cause the missing-id exception.
      CardView avRoomWebDialogContainer = (CardView) rootView;

      // If both children are missing, web_back is checked first and is the one reported.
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

      // The container and the root argument are the same CardView object.
      return new AvLiveroomPopupWebVideoviewBinding((CardView) rootView, avRoomWebDialogContainer,
          webBack, webView);
    }
    // Reached only by break. The failing id is expanded to its package:type/name text for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
