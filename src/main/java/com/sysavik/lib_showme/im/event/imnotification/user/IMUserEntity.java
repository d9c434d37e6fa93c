/*
 * Copy constructor that turns a BasicUserEntity into an IM user entity by copying id, avatar,
 * levels, version, hidden flag and growth data into a new instance.
 */
package com.sysavik.lib_showme.im.event.imnotification.user;

import com.sysavik.lib_common.bean.BasicUserEntity;

public class IMUserEntity extends BasicUserEntity {

    public IMUserEntity(BasicUserEntity basicUserEntity) {
        setUserId(basicUserEntity.getUserId());
        setAvatar(basicUserEntity.getAvatar());
        setLevel(basicUserEntity.getLevel());
        // Takes the raw nickname rather than any processed form the base class may expose.
        setNickname(basicUserEntity.getRawNickname());
        setVersion(basicUserEntity.getVersion());
        setIsHiddenUser(basicUserEntity.getIsHiddenUser());
        setGrowthLevel(basicUserEntity.getGrowthLevel());
        setGrowthType(basicUserEntity.getGrowthType());
    }
}
