/*
 * View contract for the follow-notification screen, adding to MsgListView a callback the presenter
 * invokes after a successful follow or unfollow.
 */
package com.sysavik.communicate.message.activity.msgfollow;

import com.sysavik.lib_common.bean.RelationshipDetail;
import com.sysavik.lib_showme.im.event.imnotification.event.staticresource.UserSubscriptionNotificationEvent;
import com.sysavik.lib_showme.view.activity.abstract_msg.MsgListView;
import com.sysavik.lib_showme.view.widget.RelationshipImageView;

import app.profile.RelationType;

public interface MsgFollowView extends MsgListView{

    /**
     * Receives the server result together with the event and icon to update.
     */
    void updateRelationship(RelationType relationType, RelationshipImageView relationshipView, UserSubscriptionNotificationEvent userSubscriptionNotificationEvent, RelationshipDetail response);
}
