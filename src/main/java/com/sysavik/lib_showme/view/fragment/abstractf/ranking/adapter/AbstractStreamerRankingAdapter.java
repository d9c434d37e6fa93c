/*
 * Base list adapter for ranking rows that holds the settings subclasses read while binding:
 * ranking type, show type, region, anchor id, entry point and total count. Callers set these
 * through the setters before rows bind, since convert in StreamerRankingAdapter reads them on
 * every bind.
 */
package com.sysavik.lib_showme.view.fragment.abstractf.ranking.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class AbstractStreamerRankingAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    protected String mRankingType;//排行榜类型 人气or贡献
    protected String mShowType;
    protected String mRegion;

    /**
     * Zero means ranks come from list position alone; otherwise StreamerRankingAdapter derives
     * each rank from this total minus the loaded size.
     */
    protected int mTotal;

    protected String mAnchorId;

    //各处进入排行榜入口
    protected String mSkipFrom;

    public AbstractStreamerRankingAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setSkipFrom(String skipFrom) {
        mSkipFrom = skipFrom;
    }

    public void setRankingType(String rankingType) {
        mRankingType = rankingType;
    }

    public void setAuthorId(String authorId) {
        mAnchorId = authorId;
    }

    public void setRegion(String region) {
        mRegion = region;
    }

    /**
     * Stores the total before replacing the data, so rows rebound by setNewData already see the
     * new count.
     */
    public void setNewData(List<T> data, int total) {
        mTotal = total;
        setNewData(data);
    }
}
