/*
 * Binds R.layout.communicate_fragment_follow_new to a DslTabLayout and a ViewPager2 under a
 * ConstraintLayout root. The inflate overloads create the tree and delegate to bind. bind returns
 * an instance only when both views are found and otherwise throws, naming the first missing ID.
 * The binding itself does not connect the tab layout to the pager.
 */
package com.sysavik.communicate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.sysavik.communicate.R;
import com.sysavik.lib_common.view.widget.tablayout.DslTabLayout;

public final class CommunicateFragmentFollowNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DslTabLayout tabFollows;

  @NonNull
  public final ViewPager2 vpContainer;

  private CommunicateFragmentFollowNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull DslTabLayout tabFollows, @NonNull ViewPager2 vpContainer) {
    this.rootView = rootView;
    this.tabFollows = tabFollows;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunicateFragmentFollowNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunicateFragmentFollowNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout root. A non-null parent only shapes layout params,
    // and attachToParent true requires one.
    View root = inflater.inflate(R.layout.communicate_fragment_follow_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunicateFragmentFollowNewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // tab_follows is looked up first, so its absence is reported even if vp_container is also
      // missing.
      id = R.id.tab_follows;
      DslTabLayout tabFollows = ViewBindings.findChildViewById(rootView, id);
      if (tabFollows == null) {
        break missingId;
      }

      id = R.id.vp_container;
      ViewPager2 vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new CommunicateFragmentFollowNewBinding((ConstraintLayout) rootView, tabFollows,
          vpContainer);
    }
    // Reached only through a break, when id holds the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
