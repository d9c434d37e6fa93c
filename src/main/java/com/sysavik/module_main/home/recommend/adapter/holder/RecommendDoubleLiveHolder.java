/*
 * Binds one cell of a two-column live grid. It reads the cell's position from the first item's
 * live info, works out whether the cell sits in the left column, and binds it through
 * handleLiveComponent before attaching the click listener.
 */
package com.sysavik.module_main.home.recommend.adapter.holder;

import android.view.View;

import java.util.ArrayList;

import live.LiveGroup;
import live.LiveShowHolder;
import recommend.RecommendDataManager;

public class RecommendDoubleLiveHolder extends BaseLiveRecommendHolder {

    public RecommendDoubleLiveHolder(View itemView, String traceShowcaseName, String showcaseId) {
        super(itemView, traceShowcaseName, showcaseId);
    }

    /**
     * When selected, an even-sized list puts even indices on the left and an odd-sized list puts
     * odd indices on the left: with 5 holders, index 1 gives true and index 2 gives false. A
     * selected index of -1 or past the end returns true. When not selected, even indices are on
     * the left, and -1 gives false because -1 % 2 is -1.
     */
    private boolean isLeft(boolean selected, String groupId, int index) {
        if (selected) {
            ArrayList<LiveShowHolder> mLiveShow = RecommendDataManager.getInstance().getLiveHolders(groupId);
            if (index != -1 && index < mLiveShow.size()) {
                if (mLiveShow.size() % 2 == 0) {
                    return index % 2 == 0;
                } else {
                    return (index - 1) % 2 == 0;
                }
            } else {
                return true;
            }
        }
        return index % 2 == 0;
    }

    @Override
    public void setView(LiveGroup group) {
        // Expects at least one item, since get(0) throws on an empty list.
        int position = group.getItems().get(0).getLiveInfo().getIndex();
        handleLiveComponent(this, group, isLeft(group.isSelected(), group.getName(), position));
        itemView.setOnClickListener(new RecommendDoubleLiveHolder$1(this, group, position));
    }
}
