/*
 * Wraps the view_fishing_game layout: a FrameLayout root holding one CustomWebView, exposed as
 * webFishingGame. Inflating goes through inflate, which passes the new root to bind; bind requires
 * the web view to be present and throws otherwise, so a returned binding always carries both
 * views.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.CustomWebView;
import com.sysavik.lib_showme.R;

public final class ViewFishingGameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomWebView webFishingGame;

  private ViewFishingGameBinding(@NonNull FrameLayout rootView,
      @NonNull CustomWebView webFishingGame) {
    this.rootView = rootView;
    this.webFishingGame = webFishingGame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFishingGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFishingGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value as the layout root rather than parent, which bind then casts to
    // FrameLayout; attaching, when asked for, is done by addView afterwards.
    View root = inflater.inflate(R.layout.view_fishing_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFishingGameBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.web_fishing_game;
      CustomWebView webFishingGame = ViewBindings.findChildViewById(rootView, id);
      if (webFishingGame == null) {
        break missingId;
      }

      return new ViewFishingGameBinding((FrameLayout) rootView, webFishingGame);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
