/*
 * Wraps the notification store for likes, replies and subscriptions, with per-kind calls that
 * clear, page, count and mark rows read. Every call looks up the store again through the service
 * locator, so this class keeps no state between calls. Loading a page first marks the whole kind
 * read, then reads the entities and calls fromJson on each one. Saving goes through the base class
 * and then posts a message-count event.
 */
package im.notification;

import app.data.dao.CommentRequests;
import app.event.MessageNumberEvent;

import com.sysavik.lib_common.util.ServiceLocator;
import com.sysavik.lib_showme.greendao.entity.ImNotificationEntity;
import com.sysavik.lib_showme.greendao.entity.ImNotificationEntityDao;
import com.sysavik.lib_showme.im.event.imnotification.type.StaticResourceNotificationSubType;

import java.util.List;

public class ImNotificationCache extends CommentRequests<ImNotificationEntity, String, ImNotificationEntityDao, ImNotificationCache2, ImNotificationStore> {

    public static ImNotificationCache getInstance() {
        return ServiceLocator.get(ImNotificationCache.class);
    }

    @Override
    protected ImNotificationStore createDao() {
        return ServiceLocator.get(ImNotificationStore.class);
    }

    @Override
    protected ImNotificationCache2 createEntityCache() {
        return null;
    }

    /**
     * The store's fetchByType deletes every stored Like notification, so this clears that kind
     * locally.
     */
    public void refreshLike() {
        createDao().fetchByType(StaticResourceNotificationSubType.Like);
    }

    public void refreshReply() {
        createDao().fetchByType(StaticResourceNotificationSubType.Reply);
    }

    public void refreshSubscription() {
        createDao().fetchByType(StaticResourceNotificationSubType.Subscription);
    }

    /**
     * The general form of the three refresh calls above: it deletes every stored row of the given
     * kind.
     */
    public void refreshByType(StaticResourceNotificationSubType type) {
        createDao().fetchByType(type);
    }

    /**
     * cacheKey.count caps the page size and cacheKey.timeMillis selects the page: a positive time
     * returns rows strictly older than it, newest first.
     */
    public List<ImNotificationEntity> loadLikes(CacheKey cacheKey) {
        // Every stored Like is marked read before the query runs, not only the rows on this page,
        // so opening the list clears the unread state of the whole kind.
        markLikeRead();
        List<ImNotificationEntity> list = createDao().queryPage(cacheKey, StaticResourceNotificationSubType.Like);
        for (ImNotificationEntity item : list) {
            // fromJson is called on each loaded entity before it is returned; an empty page
            // returns an empty list.
            item.fromJson();
        }
        return list;
    }

    public List<ImNotificationEntity> loadReplies(CacheKey cacheKey) {
        markReplyRead();
        List<ImNotificationEntity> list = createDao().queryPage(cacheKey, StaticResourceNotificationSubType.Reply);
        for (ImNotificationEntity item : list) {
            item.fromJson();
        }
        return list;
    }

    public List<ImNotificationEntity> loadSubscriptions(CacheKey cacheKey) {
        markSubscriptionRead();
        List<ImNotificationEntity> list = createDao().queryPage(cacheKey, StaticResourceNotificationSubType.Subscription);
        for (ImNotificationEntity item : list) {
            item.fromJson();
        }
        return list;
    }

    /**
     * Loads every unread row of the kind and returns the size of that list.
     */
    public int countUnreadLike() {
        return createDao().countUnread(StaticResourceNotificationSubType.Like);
    }

    public int countUnreadReply() {
        return createDao().countUnread(StaticResourceNotificationSubType.Reply);
    }

    public int countUnreadSubscription() {
        return createDao().countUnread(StaticResourceNotificationSubType.Subscription);
    }

    public void markLikeRead() {
        createDao().markRead(StaticResourceNotificationSubType.Like);
    }

    public void markReplyRead() {
        createDao().markRead(StaticResourceNotificationSubType.Reply);
    }

    public void markSubscriptionRead() {
        createDao().markRead(StaticResourceNotificationSubType.Subscription);
    }

    /**
     * The method is synchronized on this cache, so concurrent saves and their events can't
     * interleave. The event is posted only after super.save returns, so a listener that reacts to
     * MessageNumberEvent can already read the saved row.
     */
    public synchronized ImNotificationEntity saveAndPostEvent(ImNotificationEntity imNotificationEntity) {
        ImNotificationEntity entity = super.save(imNotificationEntity);
        org.greenrobot.eventbus.EventBus.getDefault().post(new MessageNumberEvent());
        return entity;
    }
}
