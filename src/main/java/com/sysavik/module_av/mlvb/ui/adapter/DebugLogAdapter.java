/*
 * Shows debug log strings, one per av_item_debug_log row, by setting each string as the row's
 * log_tv text; the list given to the constructor may be null.
 */
package com.sysavik.module_av.mlvb.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.showme.av.R;

import java.util.List;

public class DebugLogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public DebugLogAdapter(@Nullable List<String> list) {
        super(R.layout.av_item_debug_log, list);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    protected void convert(BaseViewHolder baseViewHolder, String str) {
        baseViewHolder.setText(R.id.log_tv, str);
    }
}
