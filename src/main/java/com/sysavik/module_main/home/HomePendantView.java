/*
 * Inflates the pendant layout into itself and, on click, opens its url through the web route. It
 * is visible only while both enabled and inShowTab are true, and setInShowTab recomputes that each
 * time it is called.
 */
package com.sysavik.module_main.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.sysavik.lib_common.view.baseview.BaseView;
import com.sysavik.module_main.R;

import app.rx.TickScheduler;

public class HomePendantView extends LinearLayout {
  /**
   * Package-visible so the click listener can read it.
   */
  String url;

  private boolean inShowTab;
  private boolean enabled;

  public HomePendantView(Context context) {
    super(context);
    init(context);
  }

  public HomePendantView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public HomePendantView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  public void bindBaseView(BaseView baseView) {
  }

  private void updateVisibility() {
    // Both flags start false, so the view stays GONE until both are set.
    setVisibility(enabled && inShowTab ? View.VISIBLE : View.GONE);
  }

  private void init(Context context) {
    inflate(context, R.layout.main_view_home_pendant, this);
    ButterKnife.bind(this, this);

    setOnClickListener(new HomePendantView$1(this));
  }

  public void trackPendantClick() {
    // Cancels the scheduled task keyed "TIMING_GAME_PENDANT"; nothing else changes.
    TickScheduler.getInstance().removeTask("TIMING_GAME_PENDANT");
  }

  public void setInShowTab(boolean inShowTab) {
    this.inShowTab = inShowTab;
    updateVisibility();
  }
}
