/*
 * Binds each received gift or prop row to its thumbnail with a placeholder, its name, and its
 * quantity shown as, for example, x3. A null item leaves the recycled row as it was.
 */
package com.sysavik.lib_showme.gift.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.lib_common.bean.GiftPropReceiveInfoEntity;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_showme.R;

public class GiftReceiveScrollAdapter extends BaseQuickAdapter<GiftPropReceiveInfoEntity, BaseViewHolder> {

    public GiftReceiveScrollAdapter() {
        super(R.layout.av_item_gift_receive);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftPropReceiveInfoEntity item) {

        if (item != null) {
            ImageLoadUtils.loadWithPlaceholder(item.getThumbnailUrl(), (ImageView) helper.getView(R.id.gift_thumbnail), R.drawable.gift_place_hoder, "style/2x");
            helper.setText(R.id.gift_name, item.getNames());
            helper.setText(R.id.gift_count, "x" + item.getQuantity());
        }

    }
}
