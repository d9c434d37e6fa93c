/*
 * Declares the data-binding base type for the av_liveroom_float_game_pendant_layout_v3 layout and
 * exposes its RelativeLayout container as a final field. The static factories either inflate that
 * layout or bind a view tree already inflated from it. Each one fixes the layout id and goes
 * through the ViewDataBinding helpers, so the object returned is the concrete subclass the library
 * builds for this layout. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take one.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavik.showme.av.R;

public abstract class AvLiveroomFloatGamePendantLayoutV3Binding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlContainer;

  /**
   * Called by the concrete subclass with the container it found while mapping the inflated
   * hierarchy; the base constructor receives the count of observable fields the subclass tracks.
   */
  protected AvLiveroomFloatGamePendantLayoutV3Binding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlContainer = rlContainer;
  }

  /**
   * Binds a view tree already inflated from this layout, using the default component.
   */
  public static AvLiveroomFloatGamePendantLayoutV3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AvLiveroomFloatGamePendantLayoutV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvLiveroomFloatGamePendantLayoutV3Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds with this layout's id and casts the generic ViewDataBinding that comes back to this
    // type.
    return (AvLiveroomFloatGamePendantLayoutV3Binding)bind(component, view, R.layout.av_liveroom_float_game_pendant_layout_v3);
  }

  @NonNull
  @Deprecated
  public static AvLiveroomFloatGamePendantLayoutV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root. With a null root, nothing
    // is attached.
    return ViewDataBinding.<AvLiveroomFloatGamePendantLayoutV3Binding>inflateInternal(inflater, R.layout.av_liveroom_float_game_pendant_layout_v3, root, attachToRoot, component);
  }

  @NonNull
  public static AvLiveroomFloatGamePendantLayoutV3Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvLiveroomFloatGamePendantLayoutV3Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the new tree stays detached and the caller must add
    // getRoot() to a container itself.
    return ViewDataBinding.<AvLiveroomFloatGamePendantLayoutV3Binding>inflateInternal(inflater, R.layout.av_liveroom_float_game_pendant_layout_v3, null, false, component);
  }
}
