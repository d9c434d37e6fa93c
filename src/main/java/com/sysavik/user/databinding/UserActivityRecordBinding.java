/*
 * Binds the user_activity_record layout, exposing a ViewPager2 and a DslTabLayout that sit under a
 * LinearLayout root. inflate builds the view tree and passes its root to bind. bind resolves both
 * children, then returns the binding or throws naming the missing id.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.sysavik.lib_common.view.widget.tablayout.DslTabLayout;
import com.sysavik.user.R;

public final class UserActivityRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 vpRecordContainer;

  @NonNull
  public final DslTabLayout vpTabIndicator;

  private UserActivityRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 vpRecordContainer, @NonNull DslTabLayout vpTabIndicator) {
    this.rootView = rootView;
    this.vpRecordContainer = vpRecordContainer;
    this.vpTabIndicator = vpTabIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false yields correct layout params without attaching. The addView call
    // below does the attaching, so attachToParent true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.user_activity_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityRecordBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search. If vp_record_container is found and vp_tab_indicator is not,
    // the break exits with id equal to R.id.vp_tab_indicator.
    missingId: {
      id = R.id.vp_record_container;
      ViewPager2 vpRecordContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpRecordContainer == null) {
        break missingId;
      }

      id = R.id.vp_tab_indicator;
      DslTabLayout vpTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vpTabIndicator == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Both children are already checked
      // non-null here.
      return new UserActivityRecordBinding((LinearLayout) rootView, vpRecordContainer,
          vpTabIndicator);
    }
    // The message uses the resource name rather than the raw int, so the missing view is readable
    // in the stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
