/*
 * Common base for home recommend view holders. It keeps the showcase name and id given at
 * construction, which subclasses and their click listeners read for tracing, and requires each
 * subclass to bind a LiveGroup in setView. traceBannerView sends one BannerView event describing a
 * click on a component item.
 */
package com.sysavik.module_main.home.recommend.adapter.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.lib_common.service.traceservice.TraceManager;
import com.sysavik.lib_common.service.traceservice.event.TraceEvent;
import com.sysavik.lib_common.service.traceservice.event.TraceEventField;
import com.sysavik.lib_showme.service.ComponentTypeLabel;

import java.util.HashMap;
import java.util.Map;

import live.LiveGroup;
import recommend.RecommendDataManager;

public abstract class BaseRecommendHolder extends BaseViewHolder {

    /**
     * Read directly by subclasses and same-package click listeners when they build trace maps or
     * start screens.
     */
    protected String mTraceShowcaseName;
    protected String mShowcaseId;


    public BaseRecommendHolder(View itemView, String traceShowcaseName, String showcaseId) {
        super(itemView);
        mTraceShowcaseName = traceShowcaseName;
        mShowcaseId = showcaseId;
    }

    /**
     * 绑定视图元素
     */
    public abstract void setView(LiveGroup group);

    /**
     * componentItemAction is sent as given, while the position goes through
     * ComponentTypeLabel.nextIndex first. Only the showcase name is included in this event, not
     * the showcase id.
     */
    protected void traceBannerView(LiveGroup group, String componentItemAction, int position) {
        Map<TraceEventField, String> param = new HashMap<>();
        param.put(TraceEventField.componentName, group.getIconUrl());
        param.put(TraceEventField.componentType, RecommendDataManager.getInstance().getComponentType(group.getName()));
        param.put(TraceEventField.componentItemAction, componentItemAction);
        param.put(TraceEventField.componentItemPosition, String.valueOf(ComponentTypeLabel.getInstance().nextIndex(position)));
        param.put(TraceEventField.showcaseName, mTraceShowcaseName);

        TraceManager.getInstance().trace(TraceEvent.BannerView, param);
    }

}
