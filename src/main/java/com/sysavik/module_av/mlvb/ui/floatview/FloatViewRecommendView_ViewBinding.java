/*
 * Binds the views of a FloatViewRecommendView from its inflated layout and clears them again. The
 * constructor looks up each required view by id, casts it and writes it into the target's fields.
 * Two of the views also get click listeners that forward to target.onViewClicked. The binding
 * keeps those two views so unbind can remove their listeners. Unbind may be called once, after
 * which all of the target's bound fields are null.
 */
package com.sysavik.module_av.mlvb.ui.floatview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysavik.showme.av.R;

public class FloatViewRecommendView_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private FloatViewRecommendView target;

  /**
   * Kept only so unbind can detach the click listener set on this view.
   */
  private View containerBgView;

  private View containerView;

  /**
   * Must run on the UI thread; findRequiredView throws if an id is missing from source, so every
   * listed view has to exist in the layout.
   */
  @UiThread
  public FloatViewRecommendView_ViewBinding(FloatViewRecommendView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.av_slide_recommend_click_bg, "field 'mAvSlideRecommendContainerBg' and method 'onViewClicked'");
    target.mAvSlideRecommendContainerBg = Utils.castView(view, R.id.av_slide_recommend_click_bg, "field 'mAvSlideRecommendContainerBg'", TextView.class);
    containerBgView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding them to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.av_slide_recommend_container, "field 'mAvSlideRecommendContainer' and method 'onViewClicked'");
    target.mAvSlideRecommendContainer = Utils.castView(view, R.id.av_slide_recommend_container, "field 'mAvSlideRecommendContainer'", RelativeLayout.class);
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are display-only, so they are bound by type with no listener and no kept
    // reference.
    target.mAvSlideRecommendRv = Utils.findRequiredViewAsType(source, R.id.av_slide_recommend_rv, "field 'mAvSlideRecommendRv'", RecyclerView.class);
    target.mAvSlideRecommendBgIv = Utils.findRequiredViewAsType(source, R.id.av_slide_recommend_bg, "field 'mAvSlideRecommendBgIv'", ImageView.class);
    target.mAvSlideRecommendPendantBgIv = Utils.findRequiredViewAsType(source, R.id.av_slide_recommend_pendant_bg, "field 'mAvSlideRecommendPendantBgIv'", ImageView.class);
    target.mAvSlideRecommendEmptyIv = Utils.findRequiredViewAsType(source, R.id.av_slide_recommend_empty_iv, "field 'mAvSlideRecommendEmptyIv'", ImageView.class);
    target.mAvSlideRecommendEmptyTv = Utils.findRequiredViewAsType(source, R.id.av_slide_recommend_empty_tv, "field 'mAvSlideRecommendEmptyTv'", TextView.class);
    target.mAvSlideRecommendTitle = Utils.findRequiredViewAsType(source, R.id.av_slide_recommend_title, "field 'mAvSlideRecommendTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FloatViewRecommendView target = this.target;
    // A second call fails here rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvSlideRecommendContainerBg = null;
    target.mAvSlideRecommendContainer = null;
    target.mAvSlideRecommendRv = null;
    target.mAvSlideRecommendBgIv = null;
    target.mAvSlideRecommendPendantBgIv = null;
    target.mAvSlideRecommendEmptyIv = null;
    target.mAvSlideRecommendEmptyTv = null;
    target.mAvSlideRecommendTitle = null;

    containerBgView.setOnClickListener(null);
    containerBgView = null;
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
