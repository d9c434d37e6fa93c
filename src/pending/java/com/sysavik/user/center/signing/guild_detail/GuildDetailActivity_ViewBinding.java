/*
 * Binds the activity's view fields to their layout views and routes taps on the control icon,
 * apply button and cover view to onClick. Each field is looked up once, and a missing required
 * view fails at bind time. unbind reverses this: it clears every field and listener, and it may be
 * called only once.
 */
package com.sysavik.user.center.signing.guild_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_common.view.widget.ToolBarView;
import com.sysavik.user.R;

public class GuildDetailActivity_ViewBinding implements Unbinder {
  private GuildDetailActivity target;

  /**
   * Kept only so unbind can remove the listener from this view.
   */
  private View controlView;

  private View applicationView;

  private View view_hide;

  @UiThread
  public GuildDetailActivity_ViewBinding(final GuildDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", ToolBarView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    // Fetched as a plain View first, because it serves both as the field value and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.iv_control, "field 'mIvControl' and method 'onClick'");
    target.mIvControl = Utils.castView(view, R.id.iv_control, "field 'mIvControl'", ImageView.class);
    controlView = view;
    // The debouncing listener forwards to onClick, which still passes through the single-click
    // aspect before anything acts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bgv_application, "field 'mBgvApplication' and method 'onClick'");
    target.mBgvApplication = Utils.castView(view, R.id.bgv_application, "field 'mBgvApplication'", BackgroundView.class);
    applicationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvApplication = Utils.findRequiredViewAsType(source, R.id.tv_application, "field 'mTvApplication'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_hide, "field 'mViewHide' and method 'onClick'");
    // Stored as a plain View, so no cast is needed.
    target.mViewHide = view;
    view_hide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mViewShadow = Utils.findRequiredView(source, R.id.view_shadow, "field 'mViewShadow'");
    target.mTvMeasureMotto = Utils.findRequiredViewAsType(source, R.id.tv_measure_motto, "field 'mTvMeasureMotto'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuildDetailActivity target = this.target;
    // A second unbind fails fast here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRecyclerView = null;
    target.mIvBg = null;
    target.mIvControl = null;
    target.mBgvApplication = null;
    target.mTvApplication = null;
    target.mViewHide = null;
    target.mViewShadow = null;
    target.mTvMeasureMotto = null;

    // Clearing the listeners drops the anonymous classes that hold the activity, which would
    // otherwise keep it reachable through these views.
    controlView.setOnClickListener(null);
    controlView = null;
    applicationView.setOnClickListener(null);
    applicationView = null;
    view_hide.setOnClickListener(null);
    view_hide = null;
  }
}
