/*
 * Wraps the muti_loading layout: a LinearLayout root, also exposed as layoutLoadingCenter, holding
 * a V3LoadingView and a TextView found by id. The inflate methods hand the created tree to bind.
 * bind casts the root first and then looks up both children, throwing a NullPointerException that
 * names the first child it cannot find.
 */
package com.sysavik.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.commonlib.R;
import com.sysavik.lib_common.view.widget.refresh.V3LoadingView;

public final class MutiLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root LinearLayout itself, not to a nested child, so layoutLoadingCenter and
   * getRoot return the same view.
   */
  @NonNull
  public final LinearLayout layoutLoadingCenter;

  @NonNull
  public final V3LoadingView progressLoadingBar;

  @NonNull
  public final TextView tvMultiLoading;

  private MutiLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutLoadingCenter, @NonNull V3LoadingView progressLoadingBar,
      @NonNull TextView tvMultiLoading) {
    this.rootView = rootView;
    this.layoutLoadingCenter = layoutLoadingCenter;
    this.progressLoadingBar = progressLoadingBar;
    this.tvMultiLoading = tvMultiLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MutiLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MutiLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so parent only provides layout params; addView attaches when
    // asked, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.muti_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MutiLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before either child is checked.
      LinearLayout layoutLoadingCenter = (LinearLayout) rootView;

      // From here id is set before each lookup, so a break leaves it on the absent child, either
      // progress_loading_bar or tv_multi_loading.
      id = R.id.progress_loading_bar;
      V3LoadingView progressLoadingBar = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingBar == null) {
        break missingId;
      }

      id = R.id.tv_multi_loading;
      TextView tvMultiLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiLoading == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as layoutLoadingCenter, so both fields
      // hold the same object.
      return new MutiLoadingBinding((LinearLayout) rootView, layoutLoadingCenter, progressLoadingBar,
          tvMultiLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
