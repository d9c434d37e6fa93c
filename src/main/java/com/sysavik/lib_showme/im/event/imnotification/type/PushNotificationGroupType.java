package com.sysavik.lib_showme.im.event.imnotification.type;

import com.sysavik.lib_common.util.EnumUtils;

/**
 * Push message group type
 * <p/>
 * For parsing push message, how to filter out the corresponding middleware, the type of its processing, is the definition of that type.
 */
public enum PushNotificationGroupType {
    /**
     * mIsLiveRoom : true 是房间有关
     * Room interaction
     */
    RoomInteraction(true),
    /**
     * Static resource
     */
    StaticResource(false),
    /**
     * Site
     */
    Site(false),
    /**
     * Room life cycle
     */
    RoomLifeCycle(true),
    /**
     * Room crossing resource
     */
    RoomCrossingBroadcast(true),
    /**
     * PK
     */
    PK(true),
    /**
     * Fans club
     */
    CyvaLia(true),
    /**
     * Campaign
     */
    Campaign(true),
    /**
     * Pendant
     */
    Pendant(true),
    /**
     * User info update
     */
    InfoUpdate(false),
    /**
     * Chat related messages
     */
    Chat(false),
    /**
     * GIFT
     */
    GIFT(true),
    /**
     * Stream channel switch
     */
    StreamChannelChange(false),
    /**
     * Background
     */
    BackgroundTask(false),
    /**
     * Official channel related
     */
    OfficialChannelInteraction(false),
    /**
     * Static resource - square
     */
    SquareStaticResource(false),
    /**
     * Common message
     */
    CommonMessage(false),
    /**
     * Audio room
     * */
    AudioRoom(false),
    /**
     * 问候消息
     */
    ChatGreet(false),
   /**
    * Constant names are matched against incoming group strings, so renaming a constant stops its
    * messages from parsing.
    */
   ;

    /**
     * True for groups tied to a live room; public and mutable, so a write changes the flag for
     * every user of that constant.
     */
    public boolean mIsLiveRoom;

    PushNotificationGroupType(boolean isLiveRoom) {
        mIsLiveRoom = isLiveRoom;
    }

    /**
     * Delegates the lookup of an unknown or null value to EnumUtils and returns whatever it
     * returns.
     */
    public static PushNotificationGroupType parse(String value) {
        return EnumUtils.parseEnum(PushNotificationGroupType.class, value);
    }

}
