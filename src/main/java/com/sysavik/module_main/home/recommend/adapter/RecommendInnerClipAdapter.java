/*
 * Binds the short-video cards of one recommend component. It shows the items passed as
 * showItemList, while mAllDatas holds the component's full item list. A card tap sends two trace
 * events and then opens the player on the video list RecommendDataManager caches under the
 * component id. The last card gets a "more" overlay when the full list has over nine items. That
 * overlay opens ContainerRecommendListActivity with the same component id as its cache key, so
 * that screen shows the same cached list in full.
 */
package com.sysavik.module_main.home.recommend.adapter;

import android.view.View;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.bean.VideoInfo;
import com.sysavik.lib_common.service.traceservice.TraceManager;
import com.sysavik.lib_common.service.traceservice.event.TraceEvent;
import com.sysavik.lib_common.service.traceservice.event.TraceEventField;
import com.sysavik.lib_showme.service.ComponentTypeLabel;
import com.sysavik.lib_showme.service.ShowMeNavigator;
import com.sysavik.lib_showme.utils.ShowmeViewBinder;
import com.sysavik.module_main.R;
import com.sysavik.module_main.home.recommend.activity.ContainerRecommendListActivity;

import activity.ActivityStack;
import live.LiveListItem;
import recommend.RecommendDataManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecommendInnerClipAdapter extends BaseQuickAdapter<LiveListItem, BaseViewHolder> {

    /**
     * Only its size is read here, to decide whether the "more" overlay appears.
     */
    private List<LiveListItem> mAllDatas;

    /**
     * Component id; it serves as the RecommendDataManager cache key for playback and the full
     * list, and as the traced component id.
     */
    String mComponentOuterId;
    String mComponentName;
    String mTraceShowcaseName;
    String mShowcaseId;
    String mTitle;

    public RecommendInnerClipAdapter(List<LiveListItem> showItemList, List<LiveListItem> allDatas, String title, String componentName, String traceShowcaseName, String componentOuterId, String showcaseId) {
        super(R.layout.main_item_cardview_recommend, showItemList);
        mAllDatas = allDatas;
        mTitle = title;
        mComponentName = componentName;
        mTraceShowcaseName = traceShowcaseName;
        mComponentOuterId = componentOuterId;
        mShowcaseId = showcaseId;
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveListItem item) {
        ShowmeViewBinder.bindShortVideoItem(holder, item.getVideoInfo(), true);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @SingleClick2(1000)
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not captured in convert, so it
                // matches the holder's current place in the adapter.
                traceClipClick(holder.getAdapterPosition());
                traceComponentView(holder.getAdapterPosition(), item);
                skipClipClick(holder.getAdapterPosition());
            }
        });

        // "more" entry is shown on the last item when the full list has more than 9 clips
        FrameLayout moreLayout = holder.getView(R.id.fl_more);
        // Example: with 6 shown items and 12 in total, only position 5 shows the overlay; with 9
        // or fewer in total, no card shows it.
        if (holder.getLayoutPosition() == getData().size() - 1 && mAllDatas.size() > 9) {
            moreLayout.setVisibility(View.VISIBLE);
        } else {
            moreLayout.setVisibility(View.GONE);
        }

        // No context is held here, so the top activity from ActivityStack starts the full list;
        // the component id goes in both as the cache key and as the traced component id.
        moreLayout.setOnClickListener(new View.OnClickListener() {
            @SingleClick2
            @Override
            public void onClick(View v) {
                ContainerRecommendListActivity.startContainer(
                        ActivityStack.getInstance().getTopActivity(),
                        mTitle,
                        mComponentOuterId,
                        mComponentName,
                        mTraceShowcaseName,
                        mShowcaseId,
                        mComponentOuterId);
            }
        });

    }

    /**
     * Looks up the card's VideoInfo in the component's cached list with indexOf and starts the
     * player at that index with the whole list. A missing item returns without playing.
     */
    final void skipClipClick(int adapterPosition) {
        ArrayList<VideoInfo> videoInfos = RecommendDataManager.getInstance().getVideoList(mComponentOuterId);

        int index = videoInfos.indexOf(getData().get(adapterPosition).getVideoInfo());
        if (index == -1) {
            return;
        }
        ShowMeNavigator.getInstance().playVideos(videoInfos, index, "home_fragment");
    }

    /**
     * Sends BannerView with the component type looked up from RecommendDataManager by component
     * id, a fixed action text, and the position mapped through nextIndex.
     */
    final void traceClipClick(int adapterPosition) {
        HashMap<TraceEventField, String> map = new HashMap<>();
        map.put(TraceEventField.componentName, mComponentName);
        map.put(TraceEventField.componentType, RecommendDataManager.getInstance().getComponentType(mComponentOuterId));
        map.put(TraceEventField.componentItemAction, "\u77ed\u89c6\u9891");
        map.put(TraceEventField.componentItemPosition, String.valueOf(ComponentTypeLabel.getInstance().nextIndex(adapterPosition)));
        map.put(TraceEventField.showcaseName, mTraceShowcaseName);
        TraceManager.getInstance().trace(TraceEvent.BannerView, map);

    }

    /**
     * Sends ClickClipComponent with the showcase and component ids and with clip and author fields
     * taken from the bound item passed in, not from getData().
     */
    final void traceComponentView(int adapterPosition, LiveListItem item) {
        HashMap<TraceEventField, String> map = new HashMap<>();
        map.put(TraceEventField.showcaseId, mShowcaseId);
        map.put(TraceEventField.showcaseName, mTraceShowcaseName);
        map.put(TraceEventField.componentId, mComponentOuterId);
        map.put(TraceEventField.componentName, mComponentName);
        map.put(TraceEventField.clipId, item.getVideoInfo().getId());
        map.put(TraceEventField.authorId, item.getVideoInfo().user.getUserId());
        map.put(TraceEventField.authorNickname, item.getVideoInfo().user.getNickname());
        map.put(TraceEventField.index_id, String.valueOf(ComponentTypeLabel.getInstance().nextIndex(adapterPosition)));
        TraceManager.getInstance().trace(TraceEvent.ClickClipComponent, map);
    }

}
