/*
 * A greenDAO session that owns one DAO for each entity type. It clones each DaoConfig from the
 * master's shared map, then sets the requested identity scope on the clone. Each DAO is then built
 * from its own clone and registered under its entity class, so the session's generic methods can
 * route any entity to the right DAO. Cached entities therefore belong to this session only, and
 * clear() empties both caches.
 */
package com.sysavik.lib_showme.greendao.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig imNotificationEntityDaoConfig;
    private final DaoConfig videoDraftDaoConfig;

    private final ImNotificationEntityDao imNotificationEntityDao;
    private final VideoDraftDao videoDraftDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone keeps this session's identity cache apart from other sessions that share the
        // same master map.
        imNotificationEntityDaoConfig = daoConfigMap.get(ImNotificationEntityDao.class).clone();
        imNotificationEntityDaoConfig.initIdentityScope(type);

        videoDraftDaoConfig = daoConfigMap.get(VideoDraftDao.class).clone();
        videoDraftDaoConfig.initIdentityScope(type);

        // The DAOs are built after their configs so each one receives a config whose identity
        // scope is already set.
        imNotificationEntityDao = new ImNotificationEntityDao(imNotificationEntityDaoConfig, this);
        videoDraftDao = new VideoDraftDao(videoDraftDaoConfig, this);

        // Registering by entity class lets the base session's insert, update and load methods find
        // the DAO for a given entity.
        registerDao(ImNotificationEntity.class, imNotificationEntityDao);
        registerDao(VideoDraft.class, videoDraftDao);
    }

    /**
     * Empties only the in-memory identity caches. Database rows are untouched, so the next load
     * reads fresh copies from disk.
     */
    public void clear() {
        imNotificationEntityDaoConfig.clearIdentityScope();
        videoDraftDaoConfig.clearIdentityScope();
    }

    public ImNotificationEntityDao getImNotificationEntityDao() {
        return imNotificationEntityDao;
    }

    public VideoDraftDao getVideoDraftDao() {
        return videoDraftDao;
    }

}
