/*
 * Supplies a float view with no layout resource (getLayoutId returns 0) and a FloatSlidePresenter
 * built around the view itself, leaving its show, init and visibility hooks empty.
 */
package com.sysavik.module_av.mlvb.ui.floatview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysavik.module_av.mlvb.base.FloatViewBaseView;

import floatcontrol.FloatSlidePresenter;

public class FloatViewSlideView extends FloatViewBaseView<FloatSlidePresenter> {

  public FloatViewSlideView(@NonNull Context context) {
    super(context);
  }

  @Override
  protected int getLayoutId() {
    return 0;
  }

  @Override
  public FloatSlidePresenter createController() {
    // Each call creates a new presenter bound to this view.
    return new FloatSlidePresenter(this);
  }

  @Override
  protected void onShow() {

  }

  public FloatViewSlideView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public FloatViewSlideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Ignores the flag; visibility is not changed here.
   */
  @Override
  public void setVisible(boolean visible) {
  }

  @Override
  protected void onInit(Context context) {
  }
}
