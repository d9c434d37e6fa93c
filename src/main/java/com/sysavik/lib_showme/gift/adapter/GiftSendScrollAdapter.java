/*
 * Pages of gifts are shown as rows of an outer list, and each row hosts its own four-column grid
 * of gift cells built by a nested grid adapter. All pages share one selection: the chosen entity,
 * its index inside its own page, and the single cell view that carries the highlight and the
 * hop-and-bounce animation. A tap in any grid asks the listener whether that gift may be chosen,
 * then moves the highlight and animation to the tapped cell. When a page is rebound, a posted
 * check puts the highlight back on the cell that matches the stored selection.
 */
package com.sysavik.lib_showme.gift.adapter;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.lib_common.bean.GiftSendInfoEntity;
import com.sysavik.lib_common.util.DimenUtil;
import com.sysavik.lib_showme.R;

import java.util.List;

public class GiftSendScrollAdapter extends BaseQuickAdapter<List<GiftSendInfoEntity>, GiftSendScrollAdapter.GiftSendViewHolder> {
    private boolean enableTag;
    private View mAnimView;
    private GiftSendInfoEntity currentItem;
    private boolean isDark;
    private GiftSelectListener mGiftSelectListener;
    private String mAnchorID = "";
    /**
     * While true, the posted restore in convert clears selectPosition after using it once;
     * updateDoddleGiftCount sets it false so a later rebind keeps the selection, and any tap sets
     * it true again.
     */
    private boolean needClearAnim = true;
    /**
     * Index of the selected gift inside its own page, not an outer row index; -1 means nothing to
     * restore.
     */
    private int selectPosition = -1;
    /**
     * Handed unchanged to every grid adapter created in convert; null until updateDoddleGiftCount
     * is called.
     */
    private ArrayMap<String, Integer> count;

    public GiftSendScrollAdapter(boolean isDark, boolean enableTag, String anchorID) {
        super(R.layout.av_item_gift_scroll, null);
        this.enableTag = enableTag;
        this.isDark = isDark;
        mAnchorID = anchorID;
    }

    private void setSelect(View view) {
        view.findViewById(R.id.item_container).setSelected(true);
    }

    /**
     * Lifts the thumbnail by 15% of its own height over 100 ms, then from 100 ms scales it to 1.33
     * around its centre for 600 ms with a bounce, 700 ms in all; fill-after holds the raised,
     * enlarged pose until the animation is cleared.
     */
    private void startAnim(View view) {
        View giftThumbViewView = view.findViewById(R.id.gift_thumbnail);
        TranslateAnimation translateAnimationH = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -0.15f);
        translateAnimationH.setDuration(100);

        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.33f, 1.0f, 1.33f, Animation.RELATIVE_TO_SELF
                , 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(600);
        scaleAnimation.setStartOffset(100);
        scaleAnimation.setInterpolator(new BounceInterpolator());
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(translateAnimationH);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setFillAfter(true);
        if (giftThumbViewView != null) {
            giftThumbViewView.startAnimation(animationSet);
        }

    }

    /**
     * Clearing the animation drops the fill-after pose, so the thumbnail returns to its normal
     * size and place.
     */
    private void stopAnim(View view) {
        View giftThumbViewView = view.findViewById(R.id.gift_thumbnail);
        if (giftThumbViewView != null) {
            giftThumbViewView.clearAnimation();
        }
        view.findViewById(R.id.item_container).setSelected(false);
    }

    /**
     * Only the view is forgotten; currentItem and selectPosition are kept, so a later rebind can
     * still restore the highlight.
     */
    public void cleanAnim() {
        if (mAnimView != null) {
            stopAnim(mAnimView);
            this.mAnimView = null;
        }
    }

    /**
     * Finds the first gift whose id, as a string, equals giftId, giving its page and cell index;
     * pos -1 accepts any page, otherwise a gift on another page yields null. Null is also returned
     * when the page row is not laid out, because no view holder is found for it.
     */
    @Nullable
    public View getGiftViewByPosition(String giftId, @IdRes int id, int pos) {
        List<List<GiftSendInfoEntity>> data = getData();

        int giftTabPos = -1;
        int giftItemIndex = -1;
        View result = null;
        for (int i = 0; i < data.size(); i++) {
            List<GiftSendInfoEntity> currentGifts = data.get(i);
            for (int j = 0; j < currentGifts.size(); j++) {
                if (String.valueOf(currentGifts.get(j).getId()).equals(giftId)) {
                    giftTabPos = i;
                    giftItemIndex = j;
                    break;
                }
            }
            if (giftTabPos != -1) {
                break;
            }
        }
        if (giftTabPos != -1 && giftItemIndex != -1) {
            if (pos != -1 && giftTabPos != pos) {
                return null;
            }
            GiftSendViewHolder viewHolder = (GiftSendViewHolder) getRecyclerView().findViewHolderForLayoutPosition(giftTabPos);
            if (viewHolder != null) {
                BaseQuickAdapter adapter = viewHolder.gridAdapter;
                if (adapter != null) {
                    result = adapter.getViewByPosition(giftItemIndex, id);
                }
            }
        }
        return result;
    }

    /**
     * Puts the highlight and animation back on the remembered cell, for example after cleanAnim's
     * counterpart stopAnim was not called but the animation ended; does nothing once cleanAnim has
     * forgotten the view.
     */
    public void restartAnim() {
        if (mAnimView != null) {
            setSelect(mAnimView);
            startAnim(mAnimView);
        }
    }

    public void setAnchorID(String anchorID) {
        this.mAnchorID = anchorID;
    }

    public void setGiftSelectListener(GiftSelectListener giftSelectListener) {
        this.mGiftSelectListener = giftSelectListener;
    }

    /**
     * Only the stored entity changes; the listener's boolean result is ignored and no cell view is
     * highlighted until a page is rebound.
     */
    public void setSelectItem(GiftSendInfoEntity currentItem) {
        this.currentItem = currentItem;
        if (mGiftSelectListener != null && currentItem != null) {
            mGiftSelectListener.canSelect(currentItem);
        }

    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    /**
     * The map reaches grid adapters only in convert, so pages already bound keep the earlier map
     * until they are rebound.
     */
    public void updateDoddleGiftCount(ArrayMap<String, Integer> count) {
        this.count = count;
        needClearAnim = false;
    }

    static class GiftSendViewHolder extends BaseViewHolder {
        public GiftSendGridAdapter gridAdapter;

        public GiftSendViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    protected void convert(GiftSendViewHolder helper, List<GiftSendInfoEntity> item) {
        RecyclerView rvGiftItem = helper.getView(R.id.av_room_gift_item_rv);
        GiftSendGridAdapter adapter = new GiftSendGridAdapter(R.layout.av_item_gift_send, item, isDark, enableTag, mAnchorID);
        adapter.updateDoddleGiftCount(count);
        helper.gridAdapter = adapter;
        adapter.setCurrentItem(currentItem);
        // Without a listener taps do nothing; when canSelect returns false the previous selection
        // stays. A privilege-locked gift is still highlighted but not animated.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            needClearAnim = true;
            if (mGiftSelectListener != null) {
                if (mGiftSelectListener.canSelect(item.get(position))) {
                    selectPosition = position;
                    currentItem = item.get(position);
                    if (mAnimView != null) {
                        stopAnim(mAnimView);
                    }
                    mAnimView = view;
                    setSelect(mAnimView);
                    if (!GiftLockChecker.isPrivilegeLocked(currentItem, mAnchorID)) {
                        startAnim(mAnimView);
                    }
                }
            }
        });
        rvGiftItem.setAdapter(adapter);
        adapter.bindToRecyclerView(rvGiftItem);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        rvGiftItem.setLayoutManager(layoutManager);
        // Posting defers the lookup until after the current pass, when the grid's cells can exist;
        // the equals check makes sure the stored index names the same gift on this page, so index
        // 2 from page 0 is not restored on page 1 unless that entry equals currentItem.
        rvGiftItem.postDelayed(() -> {
            if (selectPosition != -1 && item.size() > selectPosition && item.get(selectPosition).equals(currentItem)) {
                View view = adapter.getViewByPosition(selectPosition, R.id.layout_root);
                if (view != null) {
                    cleanAnim();
                    mAnimView = view;

                    setSelect(mAnimView);
                    if (!GiftLockChecker.isPrivilegeLocked(currentItem, mAnchorID)) {
                        startAnim(mAnimView);
                    }
                }
                if (needClearAnim) {
                    selectPosition = -1;
                }
            }
        }, 0);
        // Fewer than five gifts fit in a single row of four, so the placeholder is shown with the
        // d_100 height; fuller pages hide it.
        if (item.size() < 5) {
            helper.getView(R.id.place_holder).getLayoutParams().height = DimenUtil.getDimen(R.dimen.d_100);
            helper.getView(R.id.place_holder).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.place_holder).setVisibility(View.GONE);
        }
    }

    @Override
    protected GiftSendViewHolder createBaseViewHolder(View view) {
        return new GiftSendViewHolder(view);
    }


    /**
     * Returning false rejects the tap and leaves the current selection unchanged.
     */
    public interface GiftSelectListener {
        boolean canSelect(GiftSendInfoEntity info);
    }
}
