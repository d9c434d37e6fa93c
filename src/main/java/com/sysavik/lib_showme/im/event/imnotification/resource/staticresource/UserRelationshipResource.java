/*
 * Wraps one RelationshipFollowType for a follow state; type stays null until setType is called.
 */
package com.sysavik.lib_showme.im.event.imnotification.resource.staticresource;

import com.sysavik.lib_showme.im.event.imnotification.type.RelationshipFollowType;

public class UserRelationshipResource {
    private RelationshipFollowType type;

    public RelationshipFollowType getType() {
        return type;
    }

    public void setType(RelationshipFollowType type) {
        this.type = type;
    }
}
