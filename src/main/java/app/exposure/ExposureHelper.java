/*
 * Measures, for one RecyclerView, how much of each visible item lies inside the list and what
 * share of a chosen child view falls within that visible part. collectExposure walks the visible
 * positions, and computeItem calls measureItem for the item's clipped share and then
 * updateExposure for the target view's share. exposureStates carries each position's last result
 * between passes, so that only changes are reported as new. clearStates resets that memory.
 */
package app.exposure;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 曝光计算类
 */
class ExposureHelper {
    //每次滑动事件，存储所有item是否曝光map<position,isExposure>
    //map作用：存放曝光状态，方便下一次滑动时判断曝光状态变化
    Map<Integer, Boolean> exposureStates = new HashMap<>();

    /**
     * This is the same object the caller registered; setOffsets writes the list size into it.
     */
    ExposureParams config;

    ExposureHelper(ExposureParams config) {
        this.config = config;
    }

    /**
     *
     * @param config 配置信息
     * @param holder 当前item
     * @return ItemExposure 描述曝光信息的类
     */
    private ItemExposure computeItem(ExposureParams config, RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        //通过item的holderType，获取曝光控件的实例id
        Integer targetViewId = config.holderTypeIds.get(holder.getClass());
        // The lookup uses the holder's exact runtime class, so a subclass of a mapped holder finds
        // no id; a missing or zero id skips the item and leaves its stored state unchanged.
        if (targetViewId == null || targetViewId == 0) {
            Log.w("ExposureTask", "id is null");
            return null;
        }
        //通过实例id，获取曝光控件实例view对象
        View targetView = view.findViewById(targetViewId);
        if (targetView == null) {
            Log.w("ExposureTask", "targetView is null");
            return null;
        }
        //计算曝光信息
        ItemExposure item = measureItem(view, config.orientation, config.verticalOffset, config.horizontalOffset);
        // An item with no visible share is dropped before its target view is measured.
        if (item == null || item.itemPercent == 0) return null;//item不满足曝光要求，不是曝光元素

        if (config.orientation == 0) {//纵向
            // visiblePartSize is in pixels; for example, a height of 200 at 0.5 gives 100.
            // An item overhanging both edges is measured in list coordinates, where the visible part starts at 0.
            int shift = view.getTop() <= 0 && view.getBottom() >= config.verticalOffset ? view.getTop() : 0;
            // Example: an item 200 tall with top -50 and bottom 150 in a list 1000 tall gets
            // itemPercent 0.75 and halfType 1, so its visible part is 50 to 200 in item
            // coordinates; shift stays 0 because the bottom lies inside the list.
            updateExposure(item, view.getHeight(), view.getHeight() * item.itemPercent,
                    targetView.getTop() + shift, targetView.getBottom() + shift, config.percent);
        } else {
            // The horizontal branch applies the same shift rule, using left and right against
            // horizontalOffset, the list width.
            int shift = view.getLeft() <= 0 && view.getRight() >= config.horizontalOffset ? view.getLeft() : 0;
            updateExposure(item, view.getWidth(), view.getWidth() * item.itemPercent,
                    targetView.getLeft() + shift, targetView.getRight() + shift, config.percent);
        }

        return item;
    }

    /**
     * 计算targetView可见百分比及是否曝光字段
     * @param item 当前item
     * @param size item的height或width
     * @param visiblePartSize item可见区域的size（height或width）
     * @param viewStart view开始位置，单方向是指top 或者 left
     * @param viewEnd view结束位置，单方向是指bottom 或者 right
     * @param percent 判定曝光的百分比
     */
    private void updateExposure(ItemExposure item, int size, double visiblePartSize, int viewStart, int viewEnd, double percent) {
        int start;
        int end;
        // halfType stays 0 when the item sits fully inside the list, so the visible part is then 0
        // to size, the whole item.
        if (item.halfType == 0 || item.halfType == 2) {//可见部分在上或左
            start = 0;
            end = (int) visiblePartSize;
        } else {
            // The visible part sits at the item's end: with size 200 and 150 visible, start is 50
            // and end is 200.
            start = (int) (size - visiblePartSize);
            end = size;
        }
        //计算targetView有百分之多少处于item可见范围内
        item.viewPercent = (double) (Math.min(end, viewEnd) - Math.max(start, viewStart)) / (viewEnd - viewStart);
        // The comparison is inclusive: with percent 1 the whole target must lie in the visible
        // part, and with percent 0 even a share of exactly 0 counts.
        item.exposed = item.viewPercent >= percent;
    }

    /**
     * 计算item可见百分比
     * @param start item上边界位置
     * @param end item下边界位置
     * @param off item的总高度或宽度
     * @param boundary RecyclerView的height或width
     * @param startHalfType  halfType数据
     * @param endHelfType  halfType数据
     */
    private void computeItemPercent(ItemExposure item, int start, int end, int off, int boundary, int startHalfType, int endHelfType) {
        // When the top is clipped and the bottom is inside, the visible part is the item's end, so
        // endHelfType applies. An item spilling over both edges fails this test and takes
        // startHalfType below, and an item fully inside matches neither branch and keeps halfType
        // 0.
        if (start <= 0 && end > 0 && end < boundary) {
            item.halfType = endHelfType;
        } else if (end >= boundary && start < boundary) {
            item.halfType = startHalfType;
        }
        // Example: start -100, end 1100, off 1200 and boundary 1000 give (1000 - 0) / 1200, about
        // 0.83.
        item.itemPercent = (double) (Math.min(end, boundary) - Math.max(start, 0)) / off;
    }

    /**
     * 计算曝光信息
     * @param view 当前item
     * @param orientation 方向：横向或者纵向
     * @param boundaryHeight RecyclerView的height
     * @param boundaryWidth RecyclerView的width
     */
    private ItemExposure measureItem(View view, int orientation, int boundaryHeight, int boundaryWidth) {
        // Height is checked in both orientations; a zero-height item yields null and is skipped.
        if (view.getHeight() == 0) return null;
        ItemExposure item = new ItemExposure();
        item.orientation = orientation;

        if (orientation == 0) {//纵向
            computeItemPercent(item, view.getTop(), view.getBottom(),
                    view.getHeight(), boundaryHeight, 0, 1);
        } else {
            computeItemPercent(item, view.getLeft(), view.getRight(),
                    view.getWidth(), boundaryWidth, 2, 3);
        }

        return item;
    }

    /**
     * 收集所有曝光完成的item
     * @param params 配置信息
     * @param view 大RecyclerView
     *
     * @return 数组中，1项为新增的曝光item，2项为所有可见的曝光item
     */
    private Set<ItemExposure>[] collectExposure(ExposureParams params, RecyclerView view) {
        RecyclerView.LayoutManager manager = view.getLayoutManager();

        // GridLayoutManager extends LinearLayoutManager and passes this check; any other manager
        // throws, and getExposedSets does not catch this exception.
        if (!(manager instanceof LinearLayoutManager)) {
            throw new ClassCastException("Exposure only supports LinearLayoutManager");
        }

        LinearLayoutManager lm = (LinearLayoutManager) manager;

        //获取第一个可见的item位置
        int first = lm.findFirstVisibleItemPosition();
        //获取最后一个可见的item位置
        int last = lm.findLastVisibleItemPosition();

        //新增曝光和所有可见曝光的集合数组
        Set<ItemExposure>[] visibleItems = new Set[2];
        Set<ItemExposure> newExposureItems = new HashSet<>();
        Set<ItemExposure> allExposureItems = new HashSet<>();

        // The loop covers adapter positions from first through last inclusive.
        for (int i = first; i <= last; i++) {
            // check item visible
            View v = manager.findViewByPosition(i);
            // A position with no attached view is skipped without touching its state.
            if (v == null) continue;
            RecyclerView.ViewHolder holder = view.getChildViewHolder(v);
            ItemExposure exposure = computeItem(params, holder);
            Boolean wasExp = exposureStates.get(i);
            // A null measurement leaves the stored state for this position as it was.
            if (exposure == null) continue;
            exposure.position = i;

            // Net rule: an exposed item is new unless its stored state is already true, so an item
            // must be measured as unexposed before it can be reported as new again.
            if (wasExp == null) {//如果没有之前的曝光纪录，只记录曝光item
                if (exposure.exposed) newExposureItems.add(exposure);//当前是曝光，记录曝光item
            } else if (wasExp != exposure.exposed) {//如果跟之前map不一样，则需要判断是否是曝光还是取消曝光
                if (exposure.exposed) newExposureItems.add(exposure);//当前是曝光，记录曝光item
                //当前是没曝光，不是要记录曝光item
            }
            if (exposure.exposed) {
                allExposureItems.add(exposure);//当前可见的曝光item曝光
            }
            // States are written only for positions inside the visible range, so an item that
            // leaves without being measured as unexposed keeps true and is not reported as new
            // when it returns.
            exposureStates.put(i, exposure.exposed);

            // item完全曝光或完全未曝光的回调接口
            boolean isItemViewExposure = exposure.exposed;
            // The holder callback fires only on the first measurement or on a change, passing 1
            // for exposed and 0 otherwise.
            if(holder instanceof ExposureStateListener){
                //第一次或者曝光状态与之前不一样的时候，才回调
                if(wasExp == null || wasExp != isItemViewExposure){
                    ((ExposureStateListener) holder).onExposureAllShowState(isItemViewExposure ? 1 : 0);
                }
            }
        }

        visibleItems[0] = newExposureItems;
        visibleItems[1] = allExposureItems;
        return visibleItems;
    }

    /**
     * 清空可见item的曝光信息
     */
    void clearStates() {
        exposureStates.clear();
    }

    /**
     * 执行真正的曝光计算
     * @param view 大RecyclerView
     *
     * @return 数组中，1项为新增的曝光item，2项为所有可见的曝光item
     */
    Set<ItemExposure>[] getExposedSets(RecyclerView view) {
        try {
            Set<ItemExposure>[] exposedSets = collectExposure(config, view);
            // Null tells the caller there is nothing new, even when items are still exposed.
            if (exposedSets[0].isEmpty()) {
                return null;
            }
            return exposedSets;
        } catch (NullPointerException e) {
            Log.w("ExposureTask", "runnable NullPointerException");
            return null;
        }
    }

    void setOffsets(int width, int height) {
        // The arguments come width first, but height goes to verticalOffset and width to
        // horizontalOffset.
        config.verticalOffset = height;
        config.horizontalOffset = width;
    }
}
