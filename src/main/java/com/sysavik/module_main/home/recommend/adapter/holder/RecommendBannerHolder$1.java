/*
 * Fills each banner page for RecommendBannerHolder: it loads the item image, refreshes the shared
 * page counter views and attaches a click listener bound to that item and its position.
 */
package com.sysavik.module_main.home.recommend.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.module_main.R;

import live.LiveGroup;
import live.LiveListItem;

class RecommendBannerHolder$1 implements BGABanner.Adapter<View, LiveListItem> {
    /**
     * Counter text views from the holder's layout; every page fill overwrites both of them.
     */
    final TextView moleculeView;
    final TextView denominatorView;
    final RecommendBannerHolder holder;
    final LiveGroup group;

    RecommendBannerHolder$1(RecommendBannerHolder holder, TextView moleculeView, TextView denominatorView, LiveGroup group) {
        this.holder = holder;
        this.moleculeView = moleculeView;
        this.denominatorView = denominatorView;
        this.group = group;
    }

    @Override
    public void fillBannerItem(BGABanner banner, View itemView, @Nullable LiveListItem model, int position) {
        ImageView iv = itemView.findViewById(R.id.iv_banner);
        // The image address is taken from model.getLabel() and shown with d_12 rounded corners.
        // The counters below use the banner's current item rather than the filled position, so
        // current item 0 of 4 pages shows 1 and 4.
        ImageLoadUtils.loadRounded(model.getLabel(), iv, R.dimen.d_12);
        //banner序号指示器
        moleculeView.setText(String.valueOf(banner.getCurrentItem() + 1));
        //banner总数指示器
        denominatorView.setText(String.valueOf(banner.getItemCount()));
        // A new listener is set on each fill, replacing any earlier one on a reused page view.
        itemView.setOnClickListener(new RecommendBannerHolder$1$1(this, model, position));
    }

}
