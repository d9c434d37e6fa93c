/*
 * Holder for a recommend row with nothing to show: setView ignores the group and binds nothing,
 * keeping only the showcase fields.
 */
package com.sysavik.module_main.home.recommend.adapter.holder;

import android.view.View;

import live.LiveGroup;

public class RecommendEmptyHolder extends BaseRecommendHolder {

    public RecommendEmptyHolder(View itemView, String traceShowcaseName, String showcaseId) {
        super(itemView, traceShowcaseName, showcaseId);
    }

    @Override
    public void setView(LiveGroup group) {

    }

}
