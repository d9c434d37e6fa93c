/*
 * Binds and releases six views of VodListFragment under ButterKnife's Unbinder contract. The
 * constructor fills the fragment's fields from the inflated layout, and unbind nulls them again so
 * the fragment no longer holds those views.
 */
package com.sysavik.module_av.shortvideo.play.video_new;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sysavik.lib_common.view.widget.EmptyView;
import com.sysavik.lib_common.view.widget.VideoSquareMenu;
import com.sysavik.lib_common.view.widget.refresh.V3LoadingView;
import com.sysavik.showme.av.R;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class VodListFragment_ViewBinding implements Unbinder {
  private VodListFragment target;

  /**
   * Every lookup is required. If the layout lacks any of these ids, or holds a view of another
   * type, ButterKnife throws here rather than leaving a null field.
   */
  @UiThread
  public VodListFragment_ViewBinding(VodListFragment target, View source) {
    this.target = target;

    target.mVerticalViewPager = Utils.findRequiredViewAsType(source, R.id.vertical_view_pager, "field 'mVerticalViewPager'", VerticalViewPager.class);
    target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mLayoutRefresh'", SmartRefreshLayout.class);
    target.menuView = Utils.findRequiredViewAsType(source, R.id.view_menu, "field 'menuView'", VideoSquareMenu.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'loadingView'", V3LoadingView.class);
    target.imgPlaceHolder = Utils.findRequiredViewAsType(source, R.id.img_placeholder, "field 'imgPlaceHolder'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VodListFragment target = this.target;
    // A null target means unbind has already run, so a second call is an error rather than a
    // silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are nulled, so this binding stops referencing the fragment.
    this.target = null;

    target.mVerticalViewPager = null;
    target.mLayoutRefresh = null;
    target.menuView = null;
    target.emptyView = null;
    target.loadingView = null;
    target.imgPlaceHolder = null;
  }
}
