/*
 * Poke payload naming the poked user within a group. The constructor sets the inherited groupId
 * directly. setPokeUser takes an IMUserEntity, which must therefore be a subtype of
 * BasicUserEntity.
 */
package com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction;

import com.sysavik.lib_common.bean.BasicUserEntity;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;

public class PokeResource extends CommonRoomResource {

    private BasicUserEntity pokeUser;

    public PokeResource(String groupId, BasicUserEntity pokeUser) {
        super();
        this.groupId = groupId;
        this.pokeUser = pokeUser;
    }
    public BasicUserEntity getPokeUser() {
        return pokeUser;
    }

    public void setPokeUser(IMUserEntity pokeUser) {
        this.pokeUser = pokeUser;
    }
}
