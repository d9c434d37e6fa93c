/*
 * View contract for paged notification lists. It adds onDataLoaded to ItemListView, and
 * AbstractMsgActivity implements it, treating a negative lastEventTime as a first page.
 */
package com.sysavik.lib_showme.view.activity.abstract_msg;

import com.sysavik.lib_showme.greendao.entity.ImNotificationEntity;

import java.util.List;

import list.ItemListView;

public interface MsgListView extends ItemListView<ImNotificationEntity>{

    /**
     * 添加数据，分页加载使用
     * @param lastEventTime 最后一个消息产生的时间戳
     * @param data 新加载的数据
     */
    void onDataLoaded(long lastEventTime, List<ImNotificationEntity> data);

}
