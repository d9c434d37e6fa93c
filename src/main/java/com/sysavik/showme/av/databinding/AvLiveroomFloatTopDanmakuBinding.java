/*
 * Declares the typed data-binding holder for the av_liveroom_float_top_danmaku layout. It has
 * fifteen public view fields, grouped by the suffixes 11, 12, 21, 22 and 31 into five sets, each
 * with a DanmakuMotionLayout2, a WrapWidthFrameLayout and a content view. Instances come from
 * ViewDataBinding's inflate and bind machinery, which the static methods call with this layout's
 * resource id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.learn.native_richtextpraser.ui.RichTextView;
import com.sysavik.module_av.mlvb.ui.floatview.DanmakuMotionLayout2;
import com.sysavik.module_av.mlvb.ui.floatview.WrapWidthFrameLayout;
import com.sysavik.module_av.mlvb.ui.widget.NobleDanmakuChildView;
import com.sysavik.showme.av.R;

public abstract class AvLiveroomFloatTopDanmakuBinding extends ViewDataBinding {
  @NonNull
  public final RichTextView danmaku11;

  @NonNull
  public final RichTextView danmaku12;

  @NonNull
  public final RichTextView danmaku21;

  @NonNull
  public final RichTextView danmaku22;

  /**
   * Unlike the other four sets, the 31 set holds a NobleDanmakuChildView rather than a
   * RichTextView.
   */
  @NonNull
  public final NobleDanmakuChildView danmaku31;

  @NonNull
  public final WrapWidthFrameLayout frameDanmaku11;

  @NonNull
  public final WrapWidthFrameLayout frameDanmaku12;

  @NonNull
  public final WrapWidthFrameLayout frameDanmaku21;

  @NonNull
  public final WrapWidthFrameLayout frameDanmaku22;

  @NonNull
  public final WrapWidthFrameLayout frameDanmaku31;

  @NonNull
  public final DanmakuMotionLayout2 motionDanmaku11;

  @NonNull
  public final DanmakuMotionLayout2 motionDanmaku12;

  @NonNull
  public final DanmakuMotionLayout2 motionDanmaku21;

  @NonNull
  public final DanmakuMotionLayout2 motionDanmaku22;

  @NonNull
  public final DanmakuMotionLayout2 motionDanmaku31;

  /**
   * _localFieldCount is the number of observable fields the superclass tracks for change
   * callbacks. Each view is stored exactly as passed, so the caller must supply the views already
   * found in this layout.
   */
  protected AvLiveroomFloatTopDanmakuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RichTextView danmaku11, RichTextView danmaku12, RichTextView danmaku21,
      RichTextView danmaku22, NobleDanmakuChildView danmaku31,
      WrapWidthFrameLayout frameDanmaku11, WrapWidthFrameLayout frameDanmaku12,
      WrapWidthFrameLayout frameDanmaku21, WrapWidthFrameLayout frameDanmaku22,
      WrapWidthFrameLayout frameDanmaku31, DanmakuMotionLayout2 motionDanmaku11,
      DanmakuMotionLayout2 motionDanmaku12, DanmakuMotionLayout2 motionDanmaku21,
      DanmakuMotionLayout2 motionDanmaku22, DanmakuMotionLayout2 motionDanmaku31) {
    super(_bindingComponent, _root, _localFieldCount);
    this.danmaku11 = danmaku11;
    this.danmaku12 = danmaku12;
    this.danmaku21 = danmaku21;
    this.danmaku22 = danmaku22;
    this.danmaku31 = danmaku31;
    this.frameDanmaku11 = frameDanmaku11;
    this.frameDanmaku12 = frameDanmaku12;
    this.frameDanmaku21 = frameDanmaku21;
    this.frameDanmaku22 = frameDanmaku22;
    this.frameDanmaku31 = frameDanmaku31;
    this.motionDanmaku11 = motionDanmaku11;
    this.motionDanmaku12 = motionDanmaku12;
    this.motionDanmaku21 = motionDanmaku21;
    this.motionDanmaku22 = motionDanmaku22;
    this.motionDanmaku31 = motionDanmaku31;
  }

  @NonNull
  public static AvLiveroomFloatTopDanmakuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AvLiveroomFloatTopDanmakuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the new view unattached, so the caller must add
    // getRoot() to a container itself.
    return ViewDataBinding.<AvLiveroomFloatTopDanmakuBinding>inflateInternal(inflater, R.layout.av_liveroom_float_top_danmaku, null, false, component);
  }

  @NonNull
  public static AvLiveroomFloatTopDanmakuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AvLiveroomFloatTopDanmakuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters for the new view, which stays detached.
    return ViewDataBinding.<AvLiveroomFloatTopDanmakuBinding>inflateInternal(inflater, R.layout.av_liveroom_float_top_danmaku, root, attachToRoot, component);
  }

  /**
   * Binds to a view that already holds this layout instead of inflating a new one.
   */
  public static AvLiveroomFloatTopDanmakuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvLiveroomFloatTopDanmakuBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The superclass bind returns a general ViewDataBinding for the given layout id. The cast
    // relies on that id mapping to a subclass of this type, so the view must come from this same
    // layout.
    return (AvLiveroomFloatTopDanmakuBinding)bind(component, view, R.layout.av_liveroom_float_top_danmaku);
  }
}
