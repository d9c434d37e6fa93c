/*
 * Shows a flat list of package entries in which some rows are section titles and the rest are
 * selectable item cells, binding them by hand. One selected position and the view currently
 * showing it are kept; tapping an applicable item records the position, notifies the listener,
 * moves the bounce animation to that cell and scrolls to it. Because views are recycled, each bind
 * re-applies or removes the animation depending on whether the cell now shows the selected
 * position. The update methods change expiry and count text in visible cells without a rebind.
 * setRecyclerView must be called before taps, lookups or updates, since they all use that view.
 */
package com.sysavik.lib_showme.gift.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.lib_common.bean.PackageInfoEntity;
import com.sysavik.lib_common.util.DateUtils3;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.service.ServerTimeService;

import java.util.ArrayList;
import java.util.List;

public class PackageSendScrollAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Not obtained by the adapter itself; only setRecyclerView assigns it.
     */
    private RecyclerView recyclerView;
    private boolean enabled;
    private List<PackageInfoEntity> packages;
    private View selectedView;
    private PackageSelectListener itemClickListener;
    /**
     * Rows whose entity is a title use this type; every other row uses 1.
     */
    private int titleViewType = 0;
    /**
     * Layout position of the selected item; -1 means none. It survives scrolling so
     * onBindViewHolder can re-attach the animation.
     */
    private int selectedPosition = -1;

    public interface PackageSelectListener {
        void onPackageSelected(PackageInfoEntity entity);
    }

    /**
     * The position is read at tap time; a value outside the list, such as -1 for a detached view,
     * is ignored, as is an item marked unapplicable. Without a listener a tap does nothing, not
     * even the animation.
     */
    private void selectItem(BaseViewHolder viewHolder, View itemView) {
        if (itemClickListener != null) {
            int position = viewHolder.getLayoutPosition();
            if (position >= 0 && position < packages.size()) {
                PackageInfoEntity entity = packages.get(position);
                if (!entity.isUnapplicable()) {
                    selectedPosition = position;
                    itemClickListener.onPackageSelected(entity);
                    if (selectedView != null) {
                        stopAnim(selectedView);
                    }
                    selectedView = itemView;
                    startAnim(itemView);
                    recyclerView.scrollToPosition(position);
                }
            }
        }
    }

    /**
     * Same 700 ms lift-and-bounce as the gift pages, but here the whole item view is marked
     * selected rather than an inner container.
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
        view.setSelected(true);
    }

    /**
     * Clears the fill-after pose so the thumbnail snaps back, and removes the selected state from
     * the item view.
     */
    private void stopAnim(View view) {
        View giftThumbViewView = view.findViewById(R.id.gift_thumbnail);
        if (giftThumbViewView != null) {
            giftThumbViewView.clearAnimation();
        }
        view.setSelected(false);
    }

    @NonNull
    public View findItemView(String id, @IdRes int viewId) {
        List<PackageInfoEntity> packages = getData();
        int position = -1;
        for (int i = 0; i < packages.size(); i++) {
            if (TextUtils.equals(packages.get(i).getId(), id)) {
                position = i;
                break;
            }
        }
        if (position == -1) {
            return null;
        }
        BaseViewHolder viewHolder = (BaseViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
        if (viewHolder == null) {
            return null;
        }
        return viewHolder.getView(viewId);
    }

    /**
     * Unlike stopCurrentAnim, this also forgets the view and the position, so neither a rebind nor
     * restartAnim will bring the animation back.
     */
    public void cleanAnim() {
        if (selectedView != null) {
            stopAnim(selectedView);
            selectedView = null;
        }
        selectedPosition = -1;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Keeps selectedView and selectedPosition, so restartAnim can resume the animation on the same
     * cell.
     */
    public void stopCurrentAnim() {
        if (selectedView != null) {
            stopAnim(selectedView);
        }
    }

    /**
     * packageExpireDate is in seconds while server time is divided from milliseconds first, since
     * division binds before subtraction; an expiry of 1,000,000 at a server time of 999,000,000 ms
     * passes 1,000 seconds to formatDate. Zero or less hides the expiry area. Rows not laid out
     * are skipped.
     */
    public void updateExpireDate(int position, long packageExpireDate) {
        BaseViewHolder viewHolder = (BaseViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
        if (viewHolder != null) {
            View itemView = viewHolder.getView(R.id.item_container);
            if (itemView != null) {
                View expireDateContainer = itemView.findViewById(R.id.layout_expire_date);
                if (expireDateContainer != null) {
                    TextView tvExpireDate = expireDateContainer.findViewById(R.id.gift_expire_date);
                    if (tvExpireDate != null) {
                        if (packageExpireDate > 0) {
                            expireDateContainer.setVisibility(View.VISIBLE);
                            tvExpireDate.setText(DateUtils3.formatDate(packageExpireDate - ServerTimeService.getInstance().getServerTime() / 1000) + "D");
                        } else {
                            expireDateContainer.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Touches only a laid-out row; rows off screen show whatever quantity their entity holds at
     * the next bind.
     */
    public void updateGiftCount(int position, long productCount) {
        BaseViewHolder viewHolder = (BaseViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
        if (viewHolder != null) {
            View itemView = viewHolder.getView(R.id.item_container);
            if (itemView != null) {
                TextView tv = itemView.findViewById(R.id.gift_count);
                if (tv != null) {
                    tv.setText("" + productCount);
                }
            }
        }
    }

    public List<PackageInfoEntity> getData() {
        return packages;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound before setNewData.
        return packages == null ? 0 : packages.size();
    }

    @Override
    public int getItemViewType(int position) {
        return packages.get(position).isTitle() ? titleViewType : 1;
    }

    public void restartAnim() {
        if (selectedView != null) {
            startAnim(selectedView);
        }
    }

    /**
     * A null argument becomes an empty list; selectedPosition is not reset, so a new list can show
     * the animation on the same index.
     */
    public void setNewData(List<PackageInfoEntity> data) {
        packages = (data == null) ? new ArrayList<PackageInfoEntity>() : data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(PackageSelectListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        int itemViewType = holder.getItemViewType();
        if (itemViewType != titleViewType) {
            PackageInfoEntity packageInfo = packages.get(position);
            if (packageInfo != null) {
                View itemView = holder.getView(R.id.item_container);
                itemView.setSelected(false);
                ImageLoadUtils.loadWithPlaceholder(packageInfo.getThumbnailUrl(), (ImageView) holder.getView(R.id.gift_thumbnail), R.drawable.gift_place_hoder, "style/2x");
                holder.setText(R.id.gift_name, packageInfo.getNames());
                //tag
                if (!TextUtils.isEmpty(packageInfo.getTagIcon())) {
                    holder.setVisible(R.id.gift_tag, true);
                    ImageLoadUtils.loadWithStyle(packageInfo.getTagIcon(), (ImageView) holder.getView(R.id.gift_tag), "style/2x");
                } else {
                    holder.setVisible(R.id.gift_tag, false);
                }

                if (packageInfo.getAmount() > 0) {
                    // In this view holder, setGone with true shows the view and false removes it.
                    // Coin type 0 uses one currency icon and any other value uses the second.
                    holder.setGone(R.id.layout_amount, true);
                    holder.setText(R.id.gift_amount, "" + packageInfo.getAmount());
                    if (packageInfo.getCoinType() == 0) {
                        holder.setImageResource(R.id.iv_gift_currency, R.drawable.elecoin_icon3);
                    } else {
                        holder.setImageResource(R.id.iv_gift_currency, R.drawable.elebean_icon4);
                    }
                } else {
                    holder.setGone(R.id.layout_amount, false);
                }

                if (packageInfo.getExpireAt() > 0) {
                    holder.setVisible(R.id.layout_expire_date, true);
                    // Same seconds arithmetic as updateExpireDate, from the entity's expiry.
                    holder.setText(R.id.gift_expire_date, DateUtils3.formatDate(packageInfo.getExpireAt() - ServerTimeService.getInstance().getServerTime() / 1000) + "D");
                } else {
                    holder.setVisible(R.id.layout_expire_date, false);
                }

                holder.setText(R.id.gift_count, "" + packageInfo.getQuantity());

                // If this cell now shows the selected position, the animation moves to it; if a
                // recycled view that held the selection now shows another entry, its animation is
                // stopped and the view is forgotten.
                if (selectedPosition == position) {
                    if (selectedView != null) {
                        stopAnim(selectedView);
                    }
                    selectedView = itemView;
                    startAnim(itemView);
                } else if (itemView == selectedView) {
                    stopCurrentAnim();
                    selectedView = null;
                }
            }
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == titleViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.av_item_gift_props_title, parent, false);
            return new BaseViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.av_item_gift_props_send, parent, false);
            BaseViewHolder viewHolder = new BaseViewHolder(view);
            view.setOnClickListener(v -> selectItem(viewHolder, v));
            return viewHolder;
        }

    }
}
