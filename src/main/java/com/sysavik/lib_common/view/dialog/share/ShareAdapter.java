/*
 * Binds each ShareItem's icon and label resources into the item_share row layout; ShareDialog uses
 * one instance for its top grid and another for its bottom list.
 */
package com.sysavik.lib_common.view.dialog.share;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.commonlib.R;
import com.sysavik.lib_common.util.ImageLoadUtils;

public class ShareAdapter extends BaseQuickAdapter<ShareItem, BaseViewHolder> {
    public ShareAdapter() {
        super(R.layout.item_share);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareItem item) {
        ImageLoadUtils.loadRes(item.iconRes, (ImageView) helper.getView(R.id.iv_share));
        helper.setText(R.id.tv_type, item.textRes);
    }
}
