/*
 * Empty generic base for per-entity caches, typed on the entity's IEntity key.
 */
package app.data.dao;

import com.sysavik.lib_common.bean.IEntity;

public abstract class BaseEntityCache<T extends IEntity<K>, K> {

}
