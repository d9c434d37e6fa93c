/*
 * Wraps the "more fun" popup layout, holding its RelativeLayout root and the single ViewPager2
 * inside it. Both inflate overloads end in bind, which throws with the id's resource name if the
 * pager is missing.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.sysavik.showme.av.R;

public final class AvLiveroomPopupPlayFunMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager2 vpFunMore;

  private AvLiveroomPopupPlayFunMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager2 vpFunMore) {
    this.rootView = rootView;
    this.vpFunMore = vpFunMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomPopupPlayFunMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveroomPopupPlayFunMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view while the parent still shapes its layout
    // params. With attachToParent true, addView requires a non-null parent.
    View root = inflater.inflate(R.layout.av_liveroom_popup_play_fun_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLiveroomPopupPlayFunMoreBinding bind(@NonNull View rootView) {
    // There is only one required view, so this method throws directly instead of breaking out of a
    // labeled block as multi-view bindings do.
    int id = R.id.vp_fun_more;
    ViewPager2 vpFunMore = ViewBindings.findChildViewById(rootView, id);
    if (vpFunMore == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Requires the root to be a RelativeLayout; any other root type throws a ClassCastException
    // here, after the pager lookup has already succeeded.
    return new AvLiveroomPopupPlayFunMoreBinding((RelativeLayout) rootView, vpFunMore);
  }
}
