/*
 * Generic repository base. On construction it asks the subclass for an entity cache and a BaseDao
 * wrapper, then routes delete, delete-by-key and save through that wrapper. Each call is skipped
 * when createDao() returned null, and save is synchronized on the instance.
 */
package app.data.dao;

import com.sysavik.lib_common.bean.IEntity;

import org.greenrobot.greendao.AbstractDao;

/**
 * T: 实体bean
 * K: 主键类型
 * D: greenDAO 的 Dao
 * O: 实体缓存
 * C: 对 Dao 的封装
 */
public abstract class CommentRequests<T extends IEntity<K>, K, D extends AbstractDao<T, K>, O extends BaseEntityCache<T, K>, C extends BaseDao<T, K, D>> {
    protected C dao;

    public CommentRequests() {
        createEntityCache();
        // This runs inside the superclass constructor, so subclass field initialisers have not run
        // yet when createDao() executes.
        dao = createDao();
    }

    public T delete(final T c) {
        if (dao != null) {
            dao.delete(c);
        }
        return c;
    }

    public void deleteByKey(K k) {
        if (dao != null) {
            dao.deleteByKey(k);
        }
    }

    /**
     * 插入或替换
     */
    public synchronized T save(final T c) {
        if (dao != null) {
            dao.save(c);
        }
        return c;
    }

    protected abstract O createEntityCache();

    protected abstract C createDao();

    /**
     * Plain mutable holder of a timestamp and a count; nothing in this class reads it.
     */
    public static class CacheKey {
        public long timeMillis;
        public int count;

        public CacheKey(long timeMillis, int count) {
            this.timeMillis = timeMillis;
            this.count = count;
        }
    }

}
