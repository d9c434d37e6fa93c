/*
 * View binding for main_fragment_ad. bind looks up three views below a FrameLayout root in a fixed
 * order. It returns a binding that holds them, or throws naming the first id it could not find.
 * inflate always inflates detached, adds the view to a parent if asked, and then binds it.
 */
package com.sysavik.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.press.PressTextView;
import com.sysavik.module_main.R;

public final class MainFragmentAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout adContainerAction;

  /**
   * A PressTextView from the common widget library; the binding only stores the reference and sets
   * no listener.
   */
  @NonNull
  public final PressTextView tvSkip;

  private MainFragmentAdBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull FrameLayout adContainerAction, @NonNull PressTextView tvSkip) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adContainerAction = adContainerAction;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root is the layout's top view rather than parent; with attachToParent
    // true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.main_fragment_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is ad_container, ad_container_action, tv_skip; if both of the last two are
      // absent, the message names ad_container_action, because the first failed lookup stops the
      // block.
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_container_action;
      FrameLayout adContainerAction = ViewBindings.findChildViewById(rootView, id);
      if (adContainerAction == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      PressTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a FrameLayout.
      return new MainFragmentAdBinding((FrameLayout) rootView, adContainer, adContainerAction,
          tvSkip);
    }
    // Reached only through a break, when id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
