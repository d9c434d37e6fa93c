/*
 * Carries the payloads of a named gift dialog interaction as nested beans. They describe a clicked
 * gift or pack item, the five screen points plus prize level and amount of a lucky gift, a URL
 * with its query map, and the parameters of one gift send. GiftClickInfo and LuckyGiftPosInfo have
 * setters, so whoever holds one of them sees changes made through another reference.
 * GiftSendParams fixes info, count and combo at construction but keeps tags and anonymous as
 * public fields.
 */
package com.sysavik.lib_showme.interaction;

import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.sysavik.lib_common.bean.GiftSendInfoEntity;
import com.sysavik.lib_showme.utils.ShowmeUrlUtil;

import java.util.List;

import base.BaseBean;
import app.dialog.Interaction;

public class GiftDialogInteraction extends Interaction<GiftDialogInteraction> {


    /**
     * The name goes unchanged to the Interaction base constructor.
     */
    public GiftDialogInteraction(String name) {
        super(name);
    }

    /**
     * Identifies a clicked item by id and holder id, whether it is a gift pack, and its item type;
     * partyTargetId is only set by the five-argument constructor or its setter.
     */
    public static class GiftClickInfo implements BaseBean {
        String id;
        String holderId;
        boolean giftPack;
        String partyTargetId;
        String itemType;

        /**
         * Leaves partyTargetId null, so getPartyTargetId returns null until setPartyTargetId is
         * called.
         */
        public GiftClickInfo( String id,  String holderId, boolean giftPack, String itemType) {
            this.id = id;
            this.holderId = holderId;
            this.giftPack = giftPack;
            this.itemType = itemType;
        }

        /**
         * Same as the four-argument form, but it also records partyTargetId.
         */
        public GiftClickInfo( String id,  String holderId, boolean giftPack, String itemType, String partyTargetId) {
            this.id = id;
            this.holderId = holderId;
            this.giftPack = giftPack;
            this.itemType = itemType;
            this.partyTargetId = partyTargetId;
        }

        public String getHolderId() {
            return holderId;
        }

        public String getId() {
            return id;
        }

        public String getItemType() {
            return itemType;
        }

        public String getPartyTargetId() {
            return partyTargetId;
        }

        public boolean isGiftPack() {
            return giftPack;
        }

        /**
         * The setters change this object in place.
         */
        public void setGiftPack(boolean giftPack) {
            this.giftPack = giftPack;
        }

        public void setHolderId(String holderId) {
            this.holderId = holderId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setItemType(String itemType) {
            this.itemType = itemType;
        }

        public void setPartyTargetId(String partyTargetId) {
            this.partyTargetId = partyTargetId;
        }
    }

    /**
     * The PointF objects are kept by reference, so moving a passed point afterwards also moves the
     * stored position.
     */
    public static class LuckyGiftPosInfo implements BaseBean{
        PointF onePos;
        PointF twoPos;
        PointF threePos;
        PointF fourPos;
        PointF fivePos;
        int prizeLevel;
        int amount;

        /**
         * Arguments fill the fields in order: the five points first, then prizeLevel and amount.
         */
        public LuckyGiftPosInfo(PointF onePos, PointF twoPos, PointF threePos, PointF fourPos, PointF fivePos, int prizeLevel, int amount) {
            this.onePos = onePos;
            this.twoPos = twoPos;
            this.threePos = threePos;
            this.fourPos = fourPos;
            this.fivePos = fivePos;
            this.prizeLevel = prizeLevel;
            this.amount = amount;
        }

        public int getAmount() {
            return amount;
        }

        public PointF getFivePos() {
            return fivePos;
        }

        public PointF getFourPos() {
            return fourPos;
        }

        public PointF getOnePos() {
            return onePos;
        }

        public int getPrizeLevel() {
            return prizeLevel;
        }

        public PointF getThreePos() {
            return threePos;
        }

        public PointF getTwoPos() {
            return twoPos;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setFivePos(PointF fivePos) {
            this.fivePos = fivePos;
        }

        public void setFourPos(PointF fourPos) {
            this.fourPos = fourPos;
        }

        public void setOnePos(PointF onePos) {
            this.onePos = onePos;
        }

        public void setPrizeLevel(int prizeLevel) {
            this.prizeLevel = prizeLevel;
        }

        public void setThreePos(PointF threePos) {
            this.threePos = threePos;
        }

        public void setTwoPos(PointF twoPos) {
            this.twoPos = twoPos;
        }
    }

    /**
     * Same shape as CommonDialogInteraction.UrlInfo, but a separate type, so the two are not
     * interchangeable; the map is stored by reference.
     */
    public static class UrlInfo implements BaseBean{
        private String url;
        private ShowmeUrlUtil.QueryMap mMap;

        public UrlInfo(String url,ShowmeUrlUtil.QueryMap map){
            this.url = url;
            mMap = map;
        }

        public ShowmeUrlUtil.QueryMap getMap() {
            return mMap;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Bundles one send request: the gift info, how many to send and whether it is a combo send,
     * plus optional tags and an anonymous flag.
     */
    public static class GiftSendParams {
        GiftSendInfoEntity info;
        int count;
        boolean combo;
        /**
         * Null unless set by the five-argument constructor or assigned directly, so readers must
         * handle null.
         */
        @Nullable
        public List<String> tags = null;

        /**
         * Stays false unless the five-argument constructor or a direct assignment sets it.
         */
        public boolean anonymous = false;
        /**
         * Leaves tags null and anonymous false.
         */
        public GiftSendParams(GiftSendInfoEntity info, int count, boolean combo) {
            this.info = info;
            this.count = count;
            this.combo = combo;
        }

        /**
         * The tags list is stored by reference, so changes the caller makes to it later show here.
         */
        public GiftSendParams(GiftSendInfoEntity info, int count, boolean combo, List<String> tags, boolean anonymous) {
            this.info = info;
            this.count = count;
            this.combo = combo;
            this.tags = tags;
            this.anonymous = anonymous;
        }

        public GiftSendInfoEntity getInfo() {
            return info;
        }

        public int getCount() {
            return count;
        }

        public boolean isCombo() {
            return combo;
        }
    }





}
