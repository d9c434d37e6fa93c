/*
 * Serves pages of like notifications from ImNotificationCache rather than over the network. Each
 * page is keyed by the last event time and a page size of 10. A null cache result is handed to the
 * view as an empty page.
 */
package com.sysavik.communicate.message.activity.praise;

import com.sysavik.lib_showme.greendao.entity.ImNotificationEntity;

import java.util.ArrayList;
import java.util.List;

import app.data.dao.CommentRequests;
import list.ItemListPresenter;
import im.notification.ImNotificationCache;
import com.sysavik.lib_showme.view.activity.abstract_msg.MsgListView;

public class PraisePresenter extends ItemListPresenter<ImNotificationEntity, MsgListView> {

    public void loadPraises(long eventTime) {
        CommentRequests.CacheKey query = new CommentRequests.CacheKey(eventTime, getPageSize());
        if (ImNotificationCache.getInstance().loadLikes(query) == null) {
            view.onDataLoaded(eventTime, new ArrayList<>());
            return;
        }
        List<ImNotificationEntity> list = ImNotificationCache.getInstance().loadLikes(query);
        view.onDataLoaded(eventTime, list);
    }


    @Override
    public void loadPage(int page) {
    }

    @Override
    public int getPageSize() {
        return 10;
    }
}
