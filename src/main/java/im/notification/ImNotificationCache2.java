/*
 * Entity cache for notification entities keyed by String; it adds nothing to BaseEntityCache.
 */
package im.notification;

import app.data.dao.BaseEntityCache;

import com.sysavik.lib_showme.greendao.entity.ImNotificationEntity;

public class ImNotificationCache2 extends BaseEntityCache<ImNotificationEntity, String> {

}
