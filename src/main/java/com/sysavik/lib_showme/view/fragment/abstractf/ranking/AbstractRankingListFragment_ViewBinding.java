/*
 * ButterKnife view binding for AbstractRankingListFragment: the constructor looks up each bound id
 * in the source view and stores it in the matching field, and unbind nulls those fields again. One
 * instance serves a single bind and unbind cycle.
 */
package com.sysavik.lib_showme.view.fragment.abstractf.ranking;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sysavik.lib_showme.R;

import butterknife.internal.Utils;

public class AbstractRankingListFragment_ViewBinding implements Unbinder {
    private AbstractRankingListFragment target;

    @UiThread
    public AbstractRankingListFragment_ViewBinding(AbstractRankingListFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mLayoutRefresh'", SmartRefreshLayout.class);
        target.mViewShadowBottom = Utils.findRequiredView(source, R.id.view_shadow_bottom, "field 'mViewShadowBottom'");
        target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'mCardView'", CardView.class);
        target.mFlyUserInfo = Utils.findRequiredViewAsType(source, R.id.fly_user_info, "field 'mFlyUserInfo'", FrameLayout.class);
        target.mViewShadow = Utils.findRequiredView(source, R.id.view_shadow, "field 'mViewShadow'");
        target.mTlCustomEmptyHite = Utils.findRequiredViewAsType(source, R.id.tl_custom_empty_hite, "field 'mTlCustomEmptyHite'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AbstractRankingListFragment target = this.target;
        // A second unbind call fails here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so the check above trips on any later call.
        this.target = null;

        target.mRecyclerView = null;
        target.mLayoutRefresh = null;
        target.mViewShadowBottom = null;
        target.mCardView = null;
        target.mFlyUserInfo = null;
        target.mViewShadow = null;
        target.mTlCustomEmptyHite = null;
    }
}
