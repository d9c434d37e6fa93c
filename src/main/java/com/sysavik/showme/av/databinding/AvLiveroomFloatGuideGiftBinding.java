/*
 * Holds typed references to the nine views of the gift float guide layout. The views are a matting
 * view, a MotionLayout, a RelativeLayout that hosts the guide animation, and the background, text,
 * image and placeholder views inside it. Every static bind and inflate overload ends in
 * ViewDataBinding's bind or inflateInternal with av_liveroom_float_guide_gift, and the result is
 * cast to this type. A concrete subclass fills the fields through the protected constructor after
 * mapping the inflated tree.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_common.view.widget.matting.MattingView;
import com.sysavik.showme.av.R;

/**
 * Abstract so the data binding runtime can return its own subclass from the factories. Callers use
 * only the public fields.
 */
public abstract class AvLiveroomFloatGuideGiftBinding extends ViewDataBinding {
  @NonNull
  public final BackgroundView bgGiftGuide;

  @NonNull
  public final ImageView giftGuideTopEle;

  @NonNull
  public final ImageView imgGiftIcon;

  @NonNull
  public final RelativeLayout layoutGiftGuideAnim;

  @NonNull
  public final MattingView mattingView;

  @NonNull
  public final MotionLayout motionGiftGuide;

  @NonNull
  public final RelativeLayout rootMotionGiftGuide;

  @NonNull
  public final TextView tvSlideHorizontalTips;

  @NonNull
  public final View viewGuideAnimStaff;

  /**
   * Each view is stored exactly as passed, and _localFieldCount goes to the base class as the
   * number of observable fields tracked.
   */
  protected AvLiveroomFloatGuideGiftBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BackgroundView bgGiftGuide, ImageView giftGuideTopEle,
      ImageView imgGiftIcon, RelativeLayout layoutGiftGuideAnim, MattingView mattingView,
      MotionLayout motionGiftGuide, RelativeLayout rootMotionGiftGuide,
      TextView tvSlideHorizontalTips, View viewGuideAnimStaff) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgGiftGuide = bgGiftGuide;
    this.giftGuideTopEle = giftGuideTopEle;
    this.imgGiftIcon = imgGiftIcon;
    this.layoutGiftGuideAnim = layoutGiftGuideAnim;
    this.mattingView = mattingView;
    this.motionGiftGuide = motionGiftGuide;
    this.rootMotionGiftGuide = rootMotionGiftGuide;
    this.tvSlideHorizontalTips = tvSlideHorizontalTips;
    this.viewGuideAnimStaff = viewGuideAnimStaff;
  }

  /**
   * Uses the default binding component. The view must be the root of the gift guide layout for the
   * base bind to produce this type.
   */
  public static AvLiveroomFloatGuideGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters. With it true, the inflated view
   * is added to root.
   */
  @NonNull
  public static AvLiveroomFloatGuideGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvLiveroomFloatGuideGiftBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AvLiveroomFloatGuideGiftBinding)bind(component, view, R.layout.av_liveroom_float_guide_gift);
  }

  @Deprecated
  @NonNull
  public static AvLiveroomFloatGuideGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on inflateInternal creating this binding type for
    // av_liveroom_float_guide_gift.
    return (AvLiveroomFloatGuideGiftBinding)inflateInternal(inflater, R.layout.av_liveroom_float_guide_gift, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view has no parent layout parameters
   * until the caller adds it somewhere.
   */
  @NonNull
  public static AvLiveroomFloatGuideGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvLiveroomFloatGuideGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AvLiveroomFloatGuideGiftBinding)inflateInternal(inflater, R.layout.av_liveroom_float_guide_gift, null, false, component);
  }
}
