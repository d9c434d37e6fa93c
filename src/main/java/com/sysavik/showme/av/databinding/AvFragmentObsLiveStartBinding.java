/*
 * Declares the abstract data-binding type for av_fragment_obs_live_start, exposing its eight
 * id-bearing views as final fields. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The data-binding
 * runtime then creates the concrete subclass that matches that id. Overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent(). The fields are set once, through the
 * protected constructor.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_common.view.widget.tablayout.DslTabLayout;
import com.sysavik.showme.av.R;

public abstract class AvFragmentObsLiveStartBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avRoomPreviewClose;

  @NonNull
  public final ViewPager2 obsModeViewpager;

  @NonNull
  public final TextView previewRule;

  @NonNull
  public final BackgroundView previewStart;

  @NonNull
  public final TextView pushUrlTitle;

  @NonNull
  public final FrameLayout shareContainer;

  @NonNull
  public final DslTabLayout tabPushUrl;

  @NonNull
  public final TextView tvRefresh;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields it must track listeners for;
   * the Impl subclass passes 0 because the layout has no expressions.
   */
  protected AvFragmentObsLiveStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avRoomPreviewClose, ViewPager2 obsModeViewpager, TextView previewRule,
      BackgroundView previewStart, TextView pushUrlTitle, FrameLayout shareContainer,
      DslTabLayout tabPushUrl, TextView tvRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avRoomPreviewClose = avRoomPreviewClose;
    this.obsModeViewpager = obsModeViewpager;
    this.previewRule = previewRule;
    this.previewStart = previewStart;
    this.pushUrlTitle = pushUrlTitle;
    this.shareContainer = shareContainer;
    this.tabPushUrl = tabPushUrl;
    this.tvRefresh = tvRefresh;
  }

  @NonNull
  public static AvFragmentObsLiveStartBinding inflate(@NonNull LayoutInflater inflater) {
    // The two-step chain first supplies the default component and then reaches the deprecated
    // overload, which does the actual inflation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvFragmentObsLiveStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attach false, so the returned binding's root is detached and its
    // layout params are not resolved against a container.
    return ViewDataBinding.<AvFragmentObsLiveStartBinding>inflateInternal(inflater, R.layout.av_fragment_obs_live_start, null, false, component);
  }

  @NonNull
  public static AvFragmentObsLiveStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvFragmentObsLiveStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be a container, and the binding still wraps the
    // inflated layout root rather than that container.
    return ViewDataBinding.<AvFragmentObsLiveStartBinding>inflateInternal(inflater, R.layout.av_fragment_obs_live_start, root, attachToRoot, component);
  }

  public static AvFragmentObsLiveStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvFragmentObsLiveStartBinding bind(@NonNull View view, @Nullable Object component) {
    // The unqualified bind call resolves to ViewDataBinding's static bind(Object, View, int),
    // distinguished by argument order; the cast depends on the runtime mapping this layout id to
    // this type.
    return (AvFragmentObsLiveStartBinding)bind(component, view, R.layout.av_fragment_obs_live_start);
  }
}
