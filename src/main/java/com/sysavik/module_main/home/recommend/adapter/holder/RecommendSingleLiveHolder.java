/*
 * Binds a recommend card that shows one live group. It installs a click listener that carries the
 * index of the group's first item, and it tells handleLiveComponent whether that index is even.
 */
package com.sysavik.module_main.home.recommend.adapter.holder;

import android.view.View;

import live.LiveGroup;

public class RecommendSingleLiveHolder extends BaseLiveRecommendHolder {

    public RecommendSingleLiveHolder(View itemView, String refId, String refTitle) {
        super(itemView, refId, refTitle);
    }

    @Override
    public void setView(LiveGroup liveGroup) {
        // The group must hold at least one item, or get(0) throws. Index 4 gives true for the
        // parity flag, and index 5 gives false.
        int childPosition = liveGroup.getItems().get(0).getLiveInfo().getIndex();
        handleLiveComponent(this, liveGroup, childPosition % 2 == 0);
        itemView.setOnClickListener(new RecommendSingleLiveHolder$1(this, liveGroup, childPosition));
    }
}
