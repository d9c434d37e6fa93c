/*
 * Maps incoming IM notification identifiers to the bean classes their payloads are parsed into,
 * plus lookup tables for game message enums. initMessageType walks each notification sub-type enum
 * and files its event class under the group name and the sub-type name; game enums go into four
 * flat maps instead. Every lookup returns null until initMessageType has run, and also for keys
 * that were never registered. One shared instance is reached through getInstance, and all tables
 * are plain HashMaps filled in place.
 */
package com.sysavik.lib_showme.im.event.imnotification.mgr;

import com.sysavik.lib_showme.im.event.imgamenotifaction.type.GameKeyType;
import com.sysavik.lib_showme.im.event.imgamenotifaction.type.GameMessageType;
import com.sysavik.lib_showme.im.event.imnotification.msg.giftbatch.GiftBatchLogic;
import com.sysavik.lib_showme.im.event.imnotification.type.CampaignNotificationSubType;
import com.sysavik.lib_showme.im.event.imnotification.type.CyvaLiaNotificationSubType;
import com.sysavik.lib_showme.im.event.imnotification.type.GiftNotificationEventSubType;
import com.sysavik.lib_showme.im.event.imnotification.type.PKNotificationEventSubType;
import com.sysavik.lib_showme.im.event.imnotification.type.PushNotificationGroupType;
import com.sysavik.lib_showme.im.event.imnotification.type.RoomCrossingBroadcastNotificationEventSubType;
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType;
import com.sysavik.lib_showme.im.event.imnotification.type.RoomLifeCycleNotificationEventSubType;
import com.sysavik.lib_showme.im.event.imnotification.type.StaticResourceNotificationSubType;

import java.util.HashMap;

import base.BaseBean;

public class IMTypeRegisterMgr {

    /**
     * Two-level table: the outer key is a PushNotificationGroupType name, the inner key is a
     * sub-type enum constant name, and the value is that constant's event class. Inner maps are
     * created lazily by registerType.
     */
    private  HashMap<String, HashMap<String, Class>> typeMap = new HashMap<>();


    /**
     * Keyed by GameKeyType.getRealKey() rather than the enum name, and shares its keys with
     * gameKeyTypeMap.
     */
    private  HashMap<String, Class> gameTypeMap = new HashMap<>();
    /**
     * Keyed by the GameMessageType constant name, and shares its keys with gameMessageTypeMap.
     */
    private HashMap<String, Class> gameMessageType = new HashMap<>();
    private HashMap<String, GameKeyType> gameKeyTypeMap = new HashMap<>();
    private HashMap<String, GameMessageType> gameMessageTypeMap = new HashMap<>();

    /**
     * The Holder class is only initialised on the first call here, so the instance is created
     * lazily, and the JVM's class initialisation ensures it is built once.
     */
    public static IMTypeRegisterMgr getInstance() {
        return Holder.instance;
    }

    /**
     * HashMap.put semantics: a second registration under the same key replaces the earlier entry,
     * as in the three register methods below.
     */
    private void registerGameKeyEnum(String key, GameKeyType type) {
        gameKeyTypeMap.put(key, type);
    }

    private void registerGameMessageEnum(String type, GameMessageType messageType) {
        gameMessageTypeMap.put(type, messageType);
    }

    private <T extends BaseBean> void registerGameMessageType(String type, Class<T> dataClass) {
        gameMessageType.put(type, dataClass);
    }

    private  <T extends BaseBean> void registerGameType(String key, Class<T> type) {
        gameTypeMap.put(key, type);
    }


    /**
     * 游戏key枚举
     */
    public GameKeyType getGameKeyEnum(String gameMessageType) {
        // Expects the real key used at registration, not the enum name; an unknown key gives null.
        return gameKeyTypeMap.get(gameMessageType);
    }

    /**
     * 业务游戏类型枚举
     */
    public GameMessageType getGameMessageTypeEnum(String game) {
        return gameMessageTypeMap.get(game);
    }


    /**
     * 消息类型实体类
     */
    public <T extends BaseBean> Class<T> getGameMsgType(String game) {
        return gameMessageType.get(game);
    }


    /**
     * 游戏key对应的事件类
     */
    public <T extends BaseBean> Class<T> getGameRawType(String key) {
        return gameTypeMap.get(key);
    }

    /**
     * Two-step lookup: unknown group gives null, known group but unknown sub-type also gives null.
     * For example, after init, getRawType(PushNotificationGroupType.PK.name(), e.name()) returns
     * e.getEventClass() for a PK constant e with a non-null class. The raw Class is returned as
     * Class<T> unchecked, so T is whatever the caller assigns it to.
     */
    public <T extends BaseBean> Class<T> getRawType(String mainType, String subType) {
        HashMap<String, Class> typeSubMap = typeMap.get(mainType);
        if(typeSubMap != null) {
            return typeSubMap.get(subType);
        } else {
            return null;
        }
    }

    /**
     * Must run before any lookup. Constants whose class is null are skipped, so lookups for them
     * return null rather than a class.
     */
    public void initMessageType() {
        for (RoomInteractionNotificationSubType e : RoomInteractionNotificationSubType.values()) {
            Class cls = e.getEventClass();
            if (cls != null) {
                registerType(PushNotificationGroupType.RoomInteraction.name(), e.name(), cls);
            }
        }
        for (StaticResourceNotificationSubType e : StaticResourceNotificationSubType.values()) {
            Class cls = e.getEventClass();
            if (cls != null) {
                registerType(PushNotificationGroupType.StaticResource.name(), e.name(), cls);
            }
        }
        for (RoomLifeCycleNotificationEventSubType e : RoomLifeCycleNotificationEventSubType.values()) {
            Class cls = e.getEventClass();
            if (cls != null) {
                registerType(PushNotificationGroupType.RoomLifeCycle.name(), e.name(), cls);
            }
        }
        for (RoomCrossingBroadcastNotificationEventSubType e : RoomCrossingBroadcastNotificationEventSubType.values()) {
            Class cls = e.getEventClass();
            if (cls != null) {
                registerType(PushNotificationGroupType.RoomCrossingBroadcast.name(), e.name(), cls);
            }
        }

        for (PKNotificationEventSubType e : PKNotificationEventSubType.values()) {
            Class cls = e.getEventClass();
            if (cls != null) {
                registerType(PushNotificationGroupType.PK.name(), e.name(), cls);
            }
        }

        for (CyvaLiaNotificationSubType e : CyvaLiaNotificationSubType.values()) {
            Class cls = e.getEventClass();
            if (cls != null) {
                registerType(PushNotificationGroupType.CyvaLia.name(), e.name(), cls);
            }
        }


        // Both game-key maps are filled with the same real key, so getGameRawType and
        // getGameKeyEnum answer for the same set of keys.
        for (GameKeyType e : GameKeyType.values()) {
            Class cls = e.getEventClass();
            if (cls != null) {
                registerGameType(e.getRealKey(), cls);
                registerGameKeyEnum(e.getRealKey(), e);
            }
        }
        // Registered under name(), unlike game keys, so getGameMsgType and getGameMessageTypeEnum
        // take the enum constant name.
        for (GameMessageType e : GameMessageType.values()) {
            Class cls = e.getDataClass();
            if (cls != null) {
                registerGameMessageType(e.name(), cls);
                registerGameMessageEnum(e.name(), e);
            }
        }

        for (CampaignNotificationSubType e : CampaignNotificationSubType.values()) {
            Class cls = e.getEventClass();
            if (cls != null) {
                registerType(PushNotificationGroupType.Campaign.name(), e.name(), cls);
            }
        }

        for (GiftNotificationEventSubType e : GiftNotificationEventSubType.values()) {
            Class cls = e.getEventClass();
            if (cls != null) {
                registerType(PushNotificationGroupType.GIFT.name(), e.name(), cls);
            }
        }

        // Runs only after every table above is filled.
        GiftBatchLogic.INSTANCE.init();
    }

    /**
     * Public, so other code can add groups or override a class; a repeated (mainType, subType)
     * pair replaces the earlier class.
     */
    public  <T extends BaseBean> void  registerType(String mainType, String subType, Class<T> cls) {
        HashMap<String, Class> typeSubMap = typeMap.get(mainType);
        if(typeSubMap == null) {
            typeSubMap = new HashMap<>();
            typeMap.put(mainType, typeSubMap);
        }
        typeSubMap.put(subType, cls);
    }

    /**
     * Private, so getInstance is the only way to reach the shared tables.
     */
    private IMTypeRegisterMgr() {
    }

    private static final class  Holder {
        private static final IMTypeRegisterMgr instance = new IMTypeRegisterMgr();
    }
}
