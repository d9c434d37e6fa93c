/*
 * Runs greenDAO queries over the notification table of the current user's database, each one
 * filtered by notification kind. Paging reads rows newest first by event time. Clearing, counting
 * and marking read all load every row of a kind into memory first.
 */
package im.notification;

import app.data.dao.BaseDao;
import app.data.dao.CommentRequests;

import com.sysavik.lib_showme.greendao.entity.ImNotificationEntity;
import com.sysavik.lib_showme.greendao.entity.ImNotificationEntityDao;
import com.sysavik.lib_showme.im.event.imnotification.type.StaticResourceNotificationSubType;
import com.sysavik.lib_showme.service.profile.UserProfileCache;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import showme.db.ShowMeDbManager;

public class ImNotificationStore extends BaseDao<ImNotificationEntity, String, ImNotificationEntityDao> {

    @Override
    public ImNotificationEntityDao getDao() {
        // The DAO is resolved on every call from the database of the user id held at that moment,
        // so switching users sends later queries to the new user's database.
        return ShowMeDbManager.getInstance(UserProfileCache.getInstance().getUserId2()).getDaoSession().getImNotificationEntityDao();
    }
    

    /**
     * Example: count 20 and timeMillis 0 give the 20 newest rows with a positive event time.
     * Passing the oldest time from that page, say 1000, then gives the next 20 rows below 1000.
     * Rows whose time equals the key are excluded in both branches.
     */
    public List<ImNotificationEntity> queryPage(CommentRequests.CacheKey cacheKey, StaticResourceNotificationSubType type) {
        QueryBuilder<ImNotificationEntity> queryBuilder = getDao().queryBuilder().orderDesc(ImNotificationEntityDao.Properties.EventTime)
                .where(ImNotificationEntityDao.Properties.Type.eq(type)).limit(cacheKey.count);
        // A positive time pages to older entries; otherwise everything after it is returned
        if (cacheKey.timeMillis > 0) {
            queryBuilder.where(ImNotificationEntityDao.Properties.EventTime.lt(cacheKey.timeMillis));
        } else {
            queryBuilder.where(ImNotificationEntityDao.Properties.EventTime.gt(cacheKey.timeMillis));
        }
        return queryBuilder.list();
    }

    public void fetchByType(StaticResourceNotificationSubType type) {
        QueryBuilder<ImNotificationEntity> queryBuilder = getDao().queryBuilder().orderDesc()
                .where(ImNotificationEntityDao.Properties.Type.eq(type));
        List<ImNotificationEntity> list = queryBuilder.list();
        // Removes every row of the kind in a single batch.
        deleteList(list);
    }

    public int countUnread(StaticResourceNotificationSubType type) {
        List<ImNotificationEntity> list = getDao().queryBuilder().orderDesc()
                .where(ImNotificationEntityDao.Properties.Type.eq(type))
                .where(ImNotificationEntityDao.Properties.HasRead.eq(false)).list();
        return list.size();
    }

    public void markRead(StaticResourceNotificationSubType type) {
        List<ImNotificationEntity> list = getDao().queryBuilder().orderDesc()
                .where(ImNotificationEntityDao.Properties.Type.eq(type))
                .list();
        // Rows that are already read are set again and written back as well.
        for (ImNotificationEntity entity : list) {
            entity.setHasRead(true);
        }
        saveList(list);
    }
}
