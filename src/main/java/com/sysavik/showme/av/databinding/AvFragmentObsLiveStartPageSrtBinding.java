/*
 * Data-binding base for the SRT live-start layout. It exposes four views (title text, URL text,
 * copy control and tip text) as final fields. The static bind and inflate overloads without a
 * component pass DataBindingUtil's default component to the overloads that take one. Those
 * overloads either bind an existing view or inflate the layout resource through ViewDataBinding,
 * then cast the result to this type.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavik.showme.av.R;

public abstract class AvFragmentObsLiveStartPageSrtBinding extends ViewDataBinding {
  @NonNull
  public final TextView srtTitle;

  @NonNull
  public final TextView srtUrl;

  @NonNull
  public final View srtUrlCopy;

  @NonNull
  public final TextView tip;

  /**
   * A subclass must pass the views in title, URL, copy control, tip order; the component, root and
   * local field count go straight to ViewDataBinding.
   */
  protected AvFragmentObsLiveStartPageSrtBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView srtTitle, TextView srtUrl, View srtUrlCopy, TextView tip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.srtTitle = srtTitle;
    this.srtUrl = srtUrl;
    this.srtUrlCopy = srtUrlCopy;
    this.tip = tip;
  }

  public static AvFragmentObsLiveStartPageSrtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AvFragmentObsLiveStartPageSrtBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvFragmentObsLiveStartPageSrtBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated against this layout id; the cast only holds if the
    // view really came from that layout.
    return (AvFragmentObsLiveStartPageSrtBinding)bind(component, view, R.layout.av_fragment_obs_live_start_page_srt);
  }

  @Deprecated
  @NonNull
  public static AvFragmentObsLiveStartPageSrtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag go to the inflater unchanged, so with attachToRoot true the
    // layout root is added to root.
    return (AvFragmentObsLiveStartPageSrtBinding)ViewDataBinding.inflateInternal(inflater, R.layout.av_fragment_obs_live_start_page_srt, root, attachToRoot, component);
  }

  @NonNull
  public static AvFragmentObsLiveStartPageSrtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvFragmentObsLiveStartPageSrtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false for attaching, the returned root belongs to no view group, and
    // the caller must add it.
    return (AvFragmentObsLiveStartPageSrtBinding)ViewDataBinding.inflateInternal(inflater, R.layout.av_fragment_obs_live_start_page_srt, null, false, component);
  }
}
