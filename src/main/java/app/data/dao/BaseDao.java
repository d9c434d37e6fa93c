/*
 * Thin wrapper over a greenDAO AbstractDao that subclasses supply through getDao(). Each method
 * forwards one delete or insert-or-replace call and returns its argument, except deleteByKey,
 * which returns null.
 */
package app.data.dao;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public abstract class BaseDao<T, K, D extends AbstractDao<T, K>> {

    public T delete(T object) {
        getDao().delete(object);
        return object;
    }

    public List<T> deleteList(List<T> list) {
        getDao().deleteInTx(list);
        return list;
    }

    public T deleteByKey(K k) {
        getDao().deleteByKey(k);
        return null;
    }

    public T save(T object) {
        getDao().insertOrReplace(object);
        return object;
    }

    public List<T> saveList(List<T> list) {
        getDao().insertOrReplaceInTx(list);
        return list;
    }

    public abstract D getDao();
}
