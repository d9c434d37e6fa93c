/*
 * Holds typed references to the twelve views of the audience-sort float guide layout so callers
 * reach them as fields instead of looking them up by ID. The views form three guide panels, and
 * each is a ConstraintLayout holding a BackgroundView, an arrow ImageView and a TextView. Every
 * static bind and inflate overload ends in ViewDataBinding's bind or inflateInternal with this
 * layout's ID, and the result is cast to this type. The concrete subclass builds the instance and
 * fills the fields through the protected constructor.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.showme.av.R;

/**
 * Abstract so the factory methods can return whichever subclass the data binding runtime creates
 * for this layout, while callers depend only on the public view fields.
 */
public abstract class AvLiveroomFloatGuideAudienceSortBinding extends ViewDataBinding {
  @NonNull
  public final BackgroundView bgAudienceIncomeGuide;

  @NonNull
  public final BackgroundView bgAudienceSortGuide;

  @NonNull
  public final BackgroundView bgIncomeSortGuide;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgArrowIncome;

  @NonNull
  public final ImageView imgIncomeArrow;

  @NonNull
  public final ConstraintLayout layoutAudienceIncomeGuide;

  @NonNull
  public final ConstraintLayout layoutAudienceSortGuide;

  @NonNull
  public final ConstraintLayout layoutIncomeSortGuide;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvGuideIncome;

  @NonNull
  public final TextView tvIncomeGuide;

  /**
   * Only subclasses call this, and each view argument is stored as given. _localFieldCount tells
   * the base class how many observable fields this binding tracks.
   */
  protected AvLiveroomFloatGuideAudienceSortBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BackgroundView bgAudienceIncomeGuide,
      BackgroundView bgAudienceSortGuide, BackgroundView bgIncomeSortGuide, ImageView imgArrow,
      ImageView imgArrowIncome, ImageView imgIncomeArrow,
      ConstraintLayout layoutAudienceIncomeGuide, ConstraintLayout layoutAudienceSortGuide,
      ConstraintLayout layoutIncomeSortGuide, TextView tvGuide, TextView tvGuideIncome,
      TextView tvIncomeGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgAudienceIncomeGuide = bgAudienceIncomeGuide;
    this.bgAudienceSortGuide = bgAudienceSortGuide;
    this.bgIncomeSortGuide = bgIncomeSortGuide;
    this.imgArrow = imgArrow;
    this.imgArrowIncome = imgArrowIncome;
    this.imgIncomeArrow = imgIncomeArrow;
    this.layoutAudienceIncomeGuide = layoutAudienceIncomeGuide;
    this.layoutAudienceSortGuide = layoutAudienceSortGuide;
    this.layoutIncomeSortGuide = layoutIncomeSortGuide;
    this.tvGuide = tvGuide;
    this.tvGuideIncome = tvGuideIncome;
    this.tvIncomeGuide = tvIncomeGuide;
  }

  /**
   * Binds a view tree that is already inflated, using the default binding component. The view is
   * expected to be the root of the av_liveroom_float_guide_audience_sort layout.
   */
  public static AvLiveroomFloatGuideAudienceSortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the new view comes back
   * unattached. When it is true, the view is added to root.
   */
  @NonNull
  public static AvLiveroomFloatGuideAudienceSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvLiveroomFloatGuideAudienceSortBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base bind resolving this layout ID to this binding type.
    return (AvLiveroomFloatGuideAudienceSortBinding)bind(component, view, R.layout.av_liveroom_float_guide_audience_sort);
  }

  @Deprecated
  @NonNull
  public static AvLiveroomFloatGuideAudienceSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AvLiveroomFloatGuideAudienceSortBinding)inflateInternal(inflater, R.layout.av_liveroom_float_guide_audience_sort, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and attachToRoot false, so the root view gets no layout parameters from a
   * parent and the caller must add it to a container.
   */
  @NonNull
  public static AvLiveroomFloatGuideAudienceSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvLiveroomFloatGuideAudienceSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AvLiveroomFloatGuideAudienceSortBinding)inflateInternal(inflater, R.layout.av_liveroom_float_guide_audience_sort, null, false, component);
  }
}
