/*
 * Declares the abstract data-binding type for av_fragment_obs_live_start_page_rtmp, exposing seven
 * id-bearing views as final fields. The two copy targets are typed as plain View, so only View
 * methods such as click listeners are available on them without a cast. Every static inflate and
 * bind overload routes to ViewDataBinding with this layout id, and the runtime supplies the
 * concrete subclass. Overloads without a component use DataBindingUtil.getDefaultComponent().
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

public abstract class AvFragmentObsLiveStartPageRtmpBinding extends ViewDataBinding {
  @NonNull
  public final TextView rtmpTitle;

  @NonNull
  public final TextView rtmpUrl;

  @NonNull
  public final View rtmpUrlCopy;

  @NonNull
  public final View streamerCodeCopy;

  @NonNull
  public final TextView streamerCodeTitle;

  @NonNull
  public final TextView streamerCodeUrl;

  @NonNull
  public final TextView tip;

  /**
   * The subclass assigns these fields exactly once, here; _localFieldCount is 0 because the layout
   * observes no fields.
   */
  protected AvFragmentObsLiveStartPageRtmpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView rtmpTitle, TextView rtmpUrl, View rtmpUrlCopy,
      View streamerCodeCopy, TextView streamerCodeTitle, TextView streamerCodeUrl, TextView tip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rtmpTitle = rtmpTitle;
    this.rtmpUrl = rtmpUrl;
    this.rtmpUrlCopy = rtmpUrlCopy;
    this.streamerCodeCopy = streamerCodeCopy;
    this.streamerCodeTitle = streamerCodeTitle;
    this.streamerCodeUrl = streamerCodeUrl;
    this.tip = tip;
  }

  @NonNull
  public static AvFragmentObsLiveStartPageRtmpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload after filling in the default component, so both paths
    // inflate the same way.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvFragmentObsLiveStartPageRtmpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated detached, with no parent, so the caller is responsible for adding it to
    // a container.
    return ViewDataBinding.<AvFragmentObsLiveStartPageRtmpBinding>inflateInternal(inflater, R.layout.av_fragment_obs_live_start_page_rtmp, null, false, component);
  }

  @NonNull
  public static AvFragmentObsLiveStartPageRtmpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvFragmentObsLiveStartPageRtmpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, root must be non-null; the returned binding still wraps the
    // layout's own root, not that container.
    return ViewDataBinding.<AvFragmentObsLiveStartPageRtmpBinding>inflateInternal(inflater, R.layout.av_fragment_obs_live_start_page_rtmp, root, attachToRoot, component);
  }

  public static AvFragmentObsLiveStartPageRtmpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvFragmentObsLiveStartPageRtmpBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This calls ViewDataBinding's static bind(Object, View, int), and the cast relies on the
    // runtime mapping this layout id to this type.
    return (AvFragmentObsLiveStartPageRtmpBinding)bind(component, view, R.layout.av_fragment_obs_live_start_page_rtmp);
  }
}
