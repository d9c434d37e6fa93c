/*
 * Binds R.layout.communicate_fragment_follow_content, a LinearLayout root holding a FrameLayout
 * and a NormalRoundTab. inflate builds the tree and calls bind. bind requires both views and
 * throws with the missing ID's name if either is absent.
 */
package com.sysavik.communicate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.communicate.R;
import com.sysavik.lib_showme.view.widget.tab.NormalRoundTab;

public final class CommunicateFragmentFollowContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final NormalRoundTab tabLayout;

  private CommunicateFragmentFollowContentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flLayout, @NonNull NormalRoundTab tabLayout) {
    this.rootView = rootView;
    this.flLayout = flLayout;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunicateFragmentFollowContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunicateFragmentFollowContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching is manual below, so bind sees the layout's
    // root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.communicate_fragment_follow_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunicateFragmentFollowContentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // fl_layout is checked before tab_layout, so when both are missing only fl_layout appears in
      // the message.
      id = R.id.fl_layout;
      FrameLayout flLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      NormalRoundTab tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other type raises ClassCastException.
      return new CommunicateFragmentFollowContentBinding((LinearLayout) rootView, flLayout,
          tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
