/*
 * Binds each member row of a ranking list through CyvaLiaMemberHolder.MemberBinder, then sets two
 * decorations by position. The top divider shows only on the first row and the end marker only on
 * the last row. The tag given to setSkipFrom is passed into every bind after that call.
 */
package com.sysavik.lib_showme.view.fragment.instance.ranking.rank_fans.intimate.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.lib_common.bean.CyvaLiaMemberDetail;
import com.sysavik.lib_showme.R;

import app.cyvalia.CyvaLiaMemberHolder;

public class FansIntimateAdapter extends BaseQuickAdapter<CyvaLiaMemberDetail, BaseViewHolder> {

    /**
     * This is null until setSkipFrom is called, so rows bound before then receive null.
     */
    private String mSkipFrom;

    public FansIntimateAdapter() {
        super(R.layout.item_fans_intimate_ranking);
    }

    public void setSkipFrom(String mSkipFrom) {
        this.mSkipFrom = mSkipFrom;
    }

    @Override
    protected void convert(BaseViewHolder helper, CyvaLiaMemberDetail item) {
        CyvaLiaMemberHolder.MemberBinder.bind(helper, item, mSkipFrom);
        View topLine = helper.getView(R.id.top_line);
        if (helper.getAdapterPosition() > 0) {
            topLine.setVisibility(View.GONE);
        } else {
            topLine.setVisibility(View.VISIBLE);
        }
        if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.getView(R.id.tv_end).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_end).setVisibility(View.GONE);
        }
    }
}
