/*
 * Notification that a user subscribed. It binds the Subscription subtype and always passes a null
 * sub-resource. It also carries a relation type that is set separately after construction.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.staticresource;

import com.sysavik.lib_showme.im.event.imnotification.resource.staticresource.UserRelationshipResource;
import com.sysavik.lib_showme.im.event.imnotification.type.StaticResourceNotificationSubType;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;

/**
 * 订阅用户
 */
public class UserSubscriptionNotificationEvent
    extends AbstractStaticResourceNotificationEvent<UserRelationshipResource, Object> {

  /**
   * Null until setRelationType is called; the constructor does not fill it from the resource.
   */
  private String relationType;

  public UserSubscriptionNotificationEvent(
      IMUserEntity imUserEntity,
      UserRelationshipResource resource) {
    super(StaticResourceNotificationSubType.Subscription, imUserEntity, resource, null);
  }

  public String getRelationType() {
    return relationType;
  }

  public void setRelationType(String relationType) {
    this.relationType = relationType;
  }
}
