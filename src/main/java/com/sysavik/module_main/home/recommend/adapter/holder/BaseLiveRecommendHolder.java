/*
 * Shared binding and click tracing for recommend rows that show one live item. handleLiveComponent
 * first lets handleComponentTitle set the title and item visibility from the group. It then binds
 * the group's first item into the ComponentViewLive and, for groups with index 3, sets the left
 * margin by column. traceComponentView builds a trace map from the holder's showcase fields, the
 * group and its first item, and picks the event from the group's component type.
 */
package com.sysavik.module_main.home.recommend.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.lib_common.service.traceservice.TraceManager;
import com.sysavik.lib_common.service.traceservice.event.TraceEvent;
import com.sysavik.lib_common.service.traceservice.event.TraceEventField;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_showme.service.ComponentTypeLabel;
import com.sysavik.lib_showme.view.widget.ComponentViewLive;
import com.sysavik.module_main.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import live.LiveGroup;
import live.LiveListItem;
import live.LiveShowHolder;
import recommend.RecommendDataManager;

public abstract class BaseLiveRecommendHolder extends BaseRecommendHolder {

    public BaseLiveRecommendHolder(View itemView, String traceShowcaseName, String showcaseId) {
        super(itemView, traceShowcaseName, showcaseId);
    }


    /**
     * A null or empty item list hides both the item and the title row. Otherwise the item is shown
     * and the title text comes from getCoverUrl(), or is cleared so a reused view keeps no old
     * text. The title row is shown only when group.isFinished() is true.
     */
    private void handleComponentTitle(BaseViewHolder helper, LiveGroup group) {
        RelativeLayout rlyTitle = helper.getView(R.id.rly_title);
        View flyItem = helper.getView(R.id.fly_item);
        TextView tvTitle = helper.getView(R.id.tv_title);
        if (group.getItems() == null || group.getItems().isEmpty()) {
            flyItem.setVisibility(View.GONE);
            rlyTitle.setVisibility(View.GONE);
        } else {
            flyItem.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(group.getCoverUrl())) {
                tvTitle.setText(group.getCoverUrl());
            } else {
                tvTitle.setText("");
            }
            if (group.isFinished()) {
                rlyTitle.setVisibility(View.VISIBLE);
            } else {
                rlyTitle.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns without binding when the group has no items, after handleComponentTitle has hidden
     * the views; otherwise the first item is bound.
     */
    public void handleLiveComponent(BaseViewHolder helper, LiveGroup group, boolean isLeft) {
        handleComponentTitle(helper, group);
        if (group.getItems() == null || group.getItems().isEmpty()) {
            return;
        }
        // Only the first item is bound; any later items in the group are not used by this holder.
        LiveListItem item = group.getItems().get(0);
        LiveShowHolder liveShowHolder = item.getLiveInfo();
        ComponentViewLive componentViewLive = helper.getView(R.id.fly_item);
        componentViewLive.bindData(liveShowHolder.getLiveShow(), item.getExtra());
        // Only groups with index 3 get a margin here: the left column gets d_16 and the right
        // column gets d_6, written into the view's existing layout params object.
        if (group.getIndex() == 3) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
            layoutParams.leftMargin = isLeft ? ScreenUtils.dimenPx(R.dimen.d_16) : ScreenUtils.dimenPx(R.dimen.d_6);
        }
    }

    /**
     * Expects a group with at least one item, since get(0) throws on an empty list. The component
     * type looked up by group name selects the event. The "动态推荐组件" type adds the item id and
     * subtitle and sends ClickDynamicComponent. The single column, double column and live-now
     * types send ClickColumnComponent. An empty, null or other type sends nothing.
     */
    protected void traceComponentView(LiveGroup group, int adapterPosition) {
        List<LiveListItem> items = group.getItems();
        LiveListItem liveListItem = items.get(0);
        Map<TraceEventField, String> param = new HashMap<>();
        param.put(TraceEventField.showcaseId, mShowcaseId);
        param.put(TraceEventField.showcaseName, mTraceShowcaseName);
        param.put(TraceEventField.componentId, group.getName());
        param.put(TraceEventField.componentName, group.getIconUrl());
        param.put(TraceEventField.anchorId, liveListItem.getLiveInfo().getUser().getUserId());
        param.put(TraceEventField.anchorNickname, liveListItem.getLiveInfo().getUser().getNickname());
        // The sent index is not the raw adapter position but whatever ComponentTypeLabel.nextIndex
        // returns for it.
        param.put(TraceEventField.index_id, String.valueOf(ComponentTypeLabel.getInstance().nextIndex(adapterPosition)));
        String componentType = RecommendDataManager.getInstance().getComponentType(group.getName());
        if (!TextUtils.isEmpty(componentType)) {
            switch (componentType) {
                case "动态推荐组件":
                    param.put(TraceEventField.itemId, liveListItem.getItemId());
                    param.put(TraceEventField.itemName, liveListItem.getSubtitle());
                    TraceManager.getInstance().trace(TraceEvent.ClickDynamicComponent, param);
                    break;
                case "单列组件":
                case "双列组件":
                case "正在直播组件":
                    TraceManager.getInstance().trace(TraceEvent.ClickColumnComponent, param);
                    break;
            }
        }
    }
}
