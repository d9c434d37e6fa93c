/*
 * Binds each gift in the send grid. A cell is marked selected when its id matches currentItem, and
 * its price shows with a currency icon picked by coinType. A count badge comes from the Doddle
 * count map, and a lock overlay plus a half-transparent thumbnail mark gifts that GiftLockChecker
 * reports as privilege-locked for the anchor. setCurrentItem and updateDoddleGiftCount only store
 * their argument, so rows change only when they are next bound.
 */
package com.sysavik.lib_showme.gift.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.lib_common.bean.GiftSendInfoEntity;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_showme.R;

import java.util.List;

public class GiftSendGridAdapter extends BaseQuickAdapter<GiftSendInfoEntity, BaseViewHolder> {

    private final boolean isDark;
    private final boolean enableTag;
    private ArrayMap<String, Integer> count;
    private GiftSendInfoEntity currentItem;
    private String mAnchorID = "";

    public GiftSendGridAdapter(@LayoutRes int layoutResId, @Nullable List<GiftSendInfoEntity> data, boolean isDark, boolean enableTag, String mAnchorID) {
        super(layoutResId, data);
        this.isDark = isDark;
        this.enableTag = enableTag;
        this.mAnchorID = mAnchorID;
    }

    public void setCurrentItem(GiftSendInfoEntity currentItem) {
        this.currentItem = currentItem;
    }

    public void updateDoddleGiftCount(ArrayMap<String, Integer> count) {
        this.count = count;
    }


    @Override
    protected void convert(BaseViewHolder helper, GiftSendInfoEntity item) {

        if (item != null) {
            // Selection is set both ways because holders are recycled and keep their previous
            // state.
            if(currentItem!=null && currentItem.getId() == item.getId()){
                helper.getView(R.id.item_container).setSelected(true);
            }else{
                helper.getView(R.id.item_container).setSelected(false);
            }
            ImageLoadUtils.loadWithPlaceholder(item.getThumbnailUrl(), (ImageView) helper.getView(R.id.gift_thumbnail), R.drawable.gift_place_hoder, "style/2x");
            // The tag icon loads only when the item has a tag and the adapter was built with
            // enableTag.
            if (item.getTag() != null && enableTag) {
                ImageLoadUtils.loadWithStyle(item.getTag().getIcon(), (ImageView) helper.getView(R.id.gift_tag), "style/2x");
            }
            helper.setText(R.id.gift_name, item.getName());

            helper.setText(R.id.gift_count, String.valueOf((int) item.getContributions()));
            if (item.coinType == 0) {
                helper.setBackgroundRes(R.id.cost_type, R.drawable.elecoin_icon3);//钻石
            } else {
                helper.setBackgroundRes(R.id.cost_type, R.drawable.elebean_icon4);//金币
            }
            // The lottery layout is hidden for every row.
            helper.getView(R.id.ll_sendgift_lottery).setVisibility(View.GONE);
            if (count != null) {
                // Counts are keyed by the id as a string, so id 42 reads key "42". A missing,
                // null, zero or negative count hides the badge and empties its text.
                if (count.containsKey(String.valueOf(item.getId())) && count.get(String.valueOf(item.getId())) != null && count.get(String.valueOf(item.getId())) > 0) {
                    helper.setVisible(R.id.layout_tv_gift_count, true);
                    helper.setText(R.id.tv_gift_count, count.get(String.valueOf(item.getId())).toString());
                } else {
                    helper.setVisible(R.id.layout_tv_gift_count, false);
                    helper.setText(R.id.tv_gift_count, "");
                }
            } else {
                helper.setVisible(R.id.layout_tv_gift_count, false);
                helper.setText(R.id.tv_gift_count, "");
            }

            // Checked on each bind with the anchor id given at construction. The alpha is reset to
            // 1 when unlocked because views are reused.
            boolean privilegeLocked = GiftLockChecker.isPrivilegeLocked(item, mAnchorID);
            if (privilegeLocked) {
                helper.getView(R.id.rl_unlock_status).setVisibility(View.VISIBLE);
                helper.getView(R.id.gift_thumbnail).setAlpha(0.5F);
            } else {
                helper.getView(R.id.rl_unlock_status).setVisibility(View.GONE);
                helper.getView(R.id.gift_thumbnail).setAlpha(1.0F);
            }
        }

    }


}
