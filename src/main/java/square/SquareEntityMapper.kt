/*
 * Converts square IM notification events into the Room entities stored for them. Each extension
 * function builds a fresh entity, copies the shared sender and content fields through
 * fillBaseFields, and then sets the fields specific to its own event type. Comment and reply
 * events both map to SquareCommentEntity, and a reply also carries its target comment and that
 * comment's author.
 */
package square

import com.sysavik.lib_showme.im.event.imnotification.event.square.BaseSquareNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.event.square.BaseSquareResource
import com.sysavik.lib_showme.im.event.imnotification.event.square.SquareCommentNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.event.square.SquarePraiseNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.event.square.SquareReplyNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.event.square.SquareRewardNotificationEvent

fun SquareCommentNotificationEvent.toCommentEntity(): SquareCommentEntity {
    return SquareCommentEntity().apply {
        // Inside apply, plain this is the new entity and this@toCommentEntity is the event, so
        // both must be passed to fillBaseFields explicitly.
        fillBaseFields(this@toCommentEntity, this)
        commentId = this@toCommentEntity.subResource.commentId
        comment = this@toCommentEntity.subResource.comment
    }
}

fun SquareReplyNotificationEvent.toReplyEntity(): SquareCommentEntity {
    return SquareCommentEntity().apply {
        fillBaseFields(this@toReplyEntity, this)
        commentId = this@toReplyEntity.subResource.commentId
        comment = this@toReplyEntity.subResource.comment
        targetCommentId = this@toReplyEntity.subResource.targetCommentId
        targetComment = this@toReplyEntity.subResource.targetComment
        targetUserId = this@toReplyEntity.subResource.targetUserId
        targetNickname = this@toReplyEntity.subResource.targetNickname
        targetAvatar = this@toReplyEntity.subResource.targetAvatar
    }
}

fun SquarePraiseNotificationEvent.toPraiseEntity(): SquarePraiseEntity {
    return SquarePraiseEntity().apply {
        // A praise has no columns of its own, so the base fields are all it carries.
        fillBaseFields(this@toPraiseEntity, this)
    }
}

fun SquareRewardNotificationEvent.toRewardEntity(): SquareRewardEntity {
    return SquareRewardEntity().apply {
        fillBaseFields(this@toRewardEntity, this)
        quantity = this@toRewardEntity.subResource.quantity
        amount = this@toRewardEntity.subResource.amount
        giftIcon = this@toRewardEntity.subResource.giftIcon
    }
}

/** 将事件的「基类领域」填写到实体的基类字段中 */
private fun fillBaseFields(
    event: BaseSquareNotificationEvent<*, out BaseSquareResource>,
    entity: SquareNotificationEntity,
) {
    // The sender profile comes from event.user and the target content from event.subResource;
    // subResource.contentType is written to the column named type.
    entity.eventTime = event.eventTime
    entity.userId = event.user.userId
    entity.nickname = event.user.nickname
    entity.avatar = event.user.avatar
    entity.level = event.user.level

    entity.contentId = event.subResource.contentId
    entity.content = event.subResource.content
    entity.contentUserId = event.subResource.contentUserId
    entity.img = event.subResource.img
    entity.duration = event.subResource.duration
    entity.type = event.subResource.contentType
}
