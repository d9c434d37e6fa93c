/*
 * Connects FansMedalView to its inflated layout. The constructor looks up each required child by
 * id and assigns the matching field. For six clickable views it attaches a debouncing listener
 * that forwards to onViewClicked. ButterKnife.bind in FansMedalView creates it, and unbind
 * reverses it, clearing the fields and detaching the listeners; it may be called only once.
 */
package com.sysavik.module_av.mlvb.ui.widget.fans;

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
import com.sysavik.lib_common.view.widget.MultiStatusView;
import com.sysavik.showme.av.R;

public class FansMedalView_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private FansMedalView target;

  /**
   * Clickable views are kept here so unbind can detach their listeners; bt_join and tv_rule have
   * no field in the target.
   */
  private View viewAvatar;

  private View viewName;

  private View viewBack;

  private View viewBottom;

  private View viewJoin;

  private View viewRule;

  @UiThread
  public FansMedalView_ViewBinding(FansMedalView target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw when the id is missing or the view has the wrong type; the
    // quoted text names the field or method in that error.
    target.mMultiStatusView = Utils.findRequiredViewAsType(source, R.id.multi_status_view, "field 'mMultiStatusView'", MultiStatusView.class);
    target.mRvRecycle = Utils.findRequiredViewAsType(source, R.id.rv_recycle, "field 'mRvRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onViewClicked'");
    target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    viewAvatar = view;
    // ButterKnife's DebouncingOnClickListener drops a click while another debounced click is still
    // pending, so near-simultaneous taps on these views yield one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'mTvName' and method 'onViewClicked'");
    target.mTvName = Utils.castView(view, R.id.tv_name, "field 'mTvName'", TextView.class);
    viewName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBtName = Utils.findRequiredViewAsType(source, R.id.bt_name, "field 'mBtName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'mBtBack' and method 'onViewClicked'");
    target.mBtBack = Utils.castView(view, R.id.bt_back, "field 'mBtBack'", BackgroundView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_bottom is bound as a plain View and also gets a click listener.
    view = Utils.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom' and method 'onViewClicked'");
    target.mLlBottom = view;
    viewBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bt_join and tv_rule only need the click handler, so no field of the target is set for them.
    view = Utils.findRequiredView(source, R.id.bt_join, "method 'onViewClicked'");
    viewJoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onViewClicked'");
    viewRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FansMedalView target = this.target;
    // Guards against a second call, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMultiStatusView = null;
    target.mRvRecycle = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mBtName = null;
    target.mBtBack = null;
    target.mLlBottom = null;

    // Detaching the listeners stops the views from keeping the target reachable through them.
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewName.setOnClickListener(null);
    viewName = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBottom.setOnClickListener(null);
    viewBottom = null;
    viewJoin.setOnClickListener(null);
    viewJoin = null;
    viewRule.setOnClickListener(null);
    viewRule = null;
  }
}
