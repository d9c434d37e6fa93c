/*
 * Shows package items in a RecyclerView that mixes title rows and item rows, told apart by
 * isTitle. Item rows show a thumbnail and a name. They may also show a tag icon, an amount with a
 * currency icon, the days until expiry measured against server time, and a quantity. A click on an
 * applicable item notifies the listener and moves a lift-and-bounce animation from the previously
 * selected view to the clicked one, then scrolls to it. selectedPosition, lastPosition and
 * selectedView hold the selection, and onBindViewHolder moves or clears the animation as views are
 * recycled. setRecyclerView must be called before clicks, findItemView, updateExpireDate or
 * updateGiftCount, because all of them use the recyclerView field.
 */
package com.sysavik.lib_showme.newgift.adapter;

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
import com.sysavik.lib_common.util.LanguageJsonUtilKt;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.service.ServerTimeService;

import java.util.ArrayList;
import java.util.List;

public class PackageSendScrollV2Adapter extends RecyclerView.Adapter<BaseViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(PackageInfoEntity info);
    }

    /**
     * View types returned by getItemViewType: title rows get TITLE_TYPE and all other rows get
     * ITEM_TYPE.
     */
    private static final int TITLE_TYPE = 0;
    private static final int ITEM_TYPE = 1;

    /**
     * Title checks compare against this field rather than the constant; it starts equal to
     * TITLE_TYPE.
     */
    private int titleViewType = TITLE_TYPE;
    /**
     * Null until setNewData is first called; getItemCount reports 0 in that state.
     */
    private List<PackageInfoEntity> data;
    RecyclerView recyclerView;
    private OnItemClickListener itemClickListener;
    /**
     * The row view whose thumbnail is currently animated; it may belong to a holder that has been
     * rebound since, which onBindViewHolder checks for.
     */
    private View selectedView;
    private boolean locked;

    public int anchorPosition = 0;

    /**
     * Layout position of the last handled click, or -1; a click on the same position again is
     * ignored.
     */
    public int lastPosition = -1;
    /**
     * Data index whose bound row should carry the animation, or -1 for none; onBindViewHolder
     * reads it for each row.
     */
    public int selectedPosition = -1;
    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public List<PackageInfoEntity> getData() {
        return data;
    }

    /**
     * Finds the first data entry whose id equals the given id (TextUtils.equals also matches two
     * nulls), then returns the child view of its holder. It returns null when no entry matches or
     * the row is not currently laid out.
     */
    @NonNull
    public View findItemView(String id, @IdRes int viewId) {
        List<PackageInfoEntity> list = getData();
        int index = -1;
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(list.get(i).getId(), id)) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            return null;
        }

        // The layout position is used as the data index because this adapter adds no header or
        // offset rows.
        BaseViewHolder holder = (BaseViewHolder) recyclerView.findViewHolderForLayoutPosition(index);
        if (holder == null) {
            return null;
        }
        View view = holder.getView(viewId);
        return view;
    }

    /**
     * Runs only when a listener is set. A new, in-range, applicable position becomes selected, the
     * listener is told, and the animation moves to the clicked view before the list scrolls to it.
     */
    private void handleItemClick(BaseViewHolder holder, View v) {
        if (itemClickListener != null) {
            int position = holder.getLayoutPosition();
            // If the position equals lastPosition, the click does nothing, so tapping the selected
            // item again neither re-notifies nor restarts the animation.
            if (lastPosition != position) {
                // getLayoutPosition can be -1 while the layout is changing; the range check drops
                // such clicks.
                if (position >= 0 && position < data.size()) {
                    PackageInfoEntity info = data.get(position);
                    if(!info.isUnapplicable()){
                        selectedPosition = position;
                        itemClickListener.onItemClick(info);
                        // The old view is stopped before the new one starts, so at most one row
                        // animates at a time.
                        if (selectedView != null) {
                            stopAnim(selectedView);
                        }
                        selectedView = v;
                        startAnim(v);
                        recyclerView.scrollToPosition(position);
                    }
                }
            }
            // Recorded even for an unapplicable or out-of-range item, so a second tap on that same
            // item is ignored as well.
            lastPosition = position;
        }
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     * Animates whichever thumbnail is visible. It first moves up by 6% of the thumbnail's height
     * over 100 ms. From 100 ms it then bounces up to 1.33 times its size around the center over
     * 600 ms. fillAfter keeps the raised, enlarged state until clearAnimation is called.
     */
    private void startAnim(View view) {
        View pagView;
        if (view.findViewById(R.id.gift_thumbnail).getVisibility() == View.VISIBLE) {
            pagView = view.findViewById(R.id.gift_thumbnail);
        } else {
            pagView = view.findViewById(R.id.gift_thumbnail_big);
        }
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                -0.06f);
        translateAnimation.setDuration(100);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 1.33f, 1f, 1.33f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(600);
        scaleAnimation.setStartOffset(100);
        scaleAnimation.setInterpolator(new BounceInterpolator());
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setFillAfter(true);
        if (pagView != null) {
            pagView.startAnimation(animationSet);
        }
        // Marks the whole row as selected so any state-dependent background can react.
        view.setSelected(true);
    }

    /**
     * Picks the thumbnail by the same visibility rule as startAnim, clears its animation so it
     * returns to normal size and position, and unmarks the row.
     */
    private void stopAnim(View view) {
        View pagView;
        if (view.findViewById(R.id.gift_thumbnail).getVisibility() == View.VISIBLE) {
            pagView = view.findViewById(R.id.gift_thumbnail);
        } else {
            pagView = view.findViewById(R.id.gift_thumbnail_big);
        }
        if (pagView != null) {
            pagView.clearAnimation();
        }
        view.setSelected(false);
    }

    /**
     * Stops the animation but keeps selectedView, so restartAnim can start it again on the same
     * view.
     */
    public void stopSelectedAnim() {
        if (selectedView != null) {
            stopAnim(selectedView);
        }
    }

    /**
     * Patches the expiry label of a laid-out row without touching the data, so a later rebind
     * shows info.getExpireAt again. Nothing happens if the row or any of its views is missing.
     */
    public void updateExpireDate(int position, long expireAt) {
        BaseViewHolder holder = (BaseViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
        if (holder == null) {
            return;
        }

        View itemView = holder.getView(R.id.item_container);
        if (itemView == null) {
            return;
        }
        View layoutExpireDate = itemView.findViewById(R.id.layout_expire_date);
        if (layoutExpireDate == null) {
            return;
        }
        TextView tvExpireDate = layoutExpireDate.findViewById(R.id.gift_expire_date);
        if (tvExpireDate == null) {
            return;
        }
        if (expireAt > 0) {
            layoutExpireDate.setVisibility(View.VISIBLE);
            // Server time is divided by 1000 to put it in the unit of expireAt, and the remaining
            // amount is given to DateUtils3.getDayCount with "D" appended.
            long duration = expireAt - ServerTimeService.getInstance().getServerTime() / 1000;
            tvExpireDate.setText(DateUtils3.getDayCount(duration) + "D");
        } else {
            layoutExpireDate.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the count text of a laid-out row only; the entry's quantity is unchanged, so the next
     * bind shows getQuantity again.
     */
    public void updateGiftCount(int position, long count) {
        BaseViewHolder holder = (BaseViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
        if (holder == null) {
            return;
        }

        View itemView = holder.getView(R.id.item_container);
        if (itemView == null) {
            return;
        }
        View rlGiftCount = itemView.findViewById(R.id.rl_gift_count);
        if (rlGiftCount == null) {
            return;
        }
        TextView tvGiftCount = rlGiftCount.findViewById(R.id.gift_count);
        if (tvGiftCount == null) {
            return;
        }
        tvGiftCount.setText(count + "");
    }

    /**
     * Resets all selection state, so the next click on any row, including the one selected before,
     * is handled as new.
     */
    public void cleanAnim() {
        if (selectedView != null) {
            stopAnim(selectedView);
            selectedView = null;
        }
        selectedPosition = -1;
        lastPosition = -1;
    }

    /**
     * Resumes the animation on the view kept by stopSelectedAnim; nothing happens after cleanAnim,
     * which drops that view.
     */
    public void restartAnim() {
        if (selectedView != null) {
            startAnim(selectedView);
        }
    }

    /**
     * A null list becomes an empty one and the given list is kept by reference. The selection
     * fields are left as they are, so cleanAnim has to be called to clear them.
     */
    public void setNewData(List<PackageInfoEntity> list) {
        data = (list == null ? new ArrayList<PackageInfoEntity>() : list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Needs data to be non-null, which holds whenever getItemCount returns a positive count.
     */
    @Override
    public int getItemViewType(int position) {
        return data.get(position).isTitle() ? titleViewType : ITEM_TYPE;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {

        // Title rows have nothing to bind.
        if (holder.getItemViewType() == titleViewType) {
        } else {
            PackageInfoEntity info = data.get(position);
            if (info == null) {
                return;
            }
            // Clears the selected state a recycled view may still carry; the selection check below
            // sets it again if needed.
            holder.getView(R.id.item_container).setSelected(false);

            ImageLoadUtils.loadWithPlaceholder(info.getThumbnailUrl(), (ImageView) holder.getView(R.id.gift_thumbnail), R.drawable.gift_place_hoder, "style/2x");
            ImageLoadUtils.loadWithPlaceholder(info.getThumbnailUrl(), (ImageView) holder.getView(R.id.gift_thumbnail_big), R.drawable.gift_place_hoder, "style/2x");
            holder.setText(R.id.gift_name, LanguageJsonUtilKt.normalizeJson(info.getNames()));

            if(!TextUtils.isEmpty(info.getTagIcon())){
                holder.setVisible(R.id.gift_tag, true);
                ImageLoadUtils.loadWithStyle(info.getTagIcon(), (ImageView) holder.getView(R.id.gift_tag), "style/2x");
            }else {
                holder.setVisible(R.id.gift_tag, false);
            }

            // All four thumbnail views are hidden first, and exactly one small or big pair is
            // shown below, so no state leaks from a recycled view.
            holder.getView(R.id.gift_thumbnail_fake).setVisibility(View.GONE);
            holder.getView(R.id.gift_thumbnail_fake_big).setVisibility(View.GONE);
            holder.getView(R.id.gift_thumbnail).setVisibility(View.GONE);
            holder.getView(R.id.gift_thumbnail_big).setVisibility(View.GONE);

            // A positive amount uses the small thumbnail and shows the amount; coin type 0 picks
            // elecoin_icon3 and any other value picks elebean_icon4.
            if (info.getAmount() > 0) {
                holder.setGone(R.id.layout_amount, true);
                holder.setText(R.id.gift_amount, info.getAmount() + "");
                if (info.getCoinType() == 0) {
                    holder.setImageResource(R.id.iv_gift_currency, R.drawable.elecoin_icon3);
                } else {
                    holder.setImageResource(R.id.iv_gift_currency, R.drawable.elebean_icon4);
                }
                holder.getView(R.id.gift_thumbnail_fake).setVisibility(View.VISIBLE);
                holder.getView(R.id.gift_thumbnail_fake_big).setVisibility(View.GONE);
                holder.getView(R.id.gift_thumbnail).setVisibility(View.VISIBLE);
                holder.getView(R.id.gift_thumbnail_big).setVisibility(View.GONE);
            } else {
                // Without an amount, the big thumbnail pair is shown and the amount layout is
                // hidden.
                holder.getView(R.id.gift_thumbnail_fake).setVisibility(View.GONE);
                holder.getView(R.id.gift_thumbnail_fake_big).setVisibility(View.VISIBLE);
                holder.getView(R.id.gift_thumbnail).setVisibility(View.GONE);
                holder.getView(R.id.gift_thumbnail_big).setVisibility(View.VISIBLE);
                holder.setGone(R.id.layout_amount, false);
            }

            if (info.getExpireAt() > 0) {
                holder.setVisible(R.id.layout_expire_date, true);
                // Same remaining-days formula as updateExpireDate.
                long duration = info.getExpireAt() - ServerTimeService.getInstance().getServerTime() / 1000;
                String expireDate = DateUtils3.getDayCount(duration) + "D";
                holder.setText(R.id.gift_expire_date, expireDate);
            } else {
                holder.setVisible(R.id.layout_expire_date, false);
            }

            holder.setText(R.id.gift_count, info.getQuantity() + "");


            // Views are recycled while scrolling, so the selected position moves the animation
            // onto whichever holder now binds it.
            if(selectedPosition == position){
                if (selectedView != null) {
                    stopAnim(selectedView);
                }
                selectedView = holder.itemView;
                startAnim(holder.itemView);
            }else {
                // a recycled view that still carries the old selection
                if(holder.itemView == selectedView){
                    // Stops the animation and forgets the view, so a later click does not stop the
                    // animation on a row that now shows another item.
                    stopSelectedAnim();
                    selectedView = null;
                }

            }
        }
    }

    /**
     * Inflates the title layout or the item layout by view type. Only item rows get a click
     * listener, so title rows can never be selected. The lambda reads the holder's layout position
     * at click time, so it stays correct after moves.
     */
    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        BaseViewHolder holder;
        if (viewType == titleViewType) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.av_item_gift_props_title_v2, parent, false);
            holder = new BaseViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.av_item_gift_props_send_v2, parent, false);
            holder = new BaseViewHolder(view);
            view.setOnClickListener(v -> handleItemClick(holder, v));
        }
        return holder;
    }

}
