/*
 * Describes one gift send in a room: the gift, its count and combo, optional receivers and
 * optional suit bubble styling. Gson fills the object, and LanguageTypeAdapter handles the
 * localized text fields of the nested types. Display code reads getGift() for names, media URLs
 * and timing. getQuantityStrWithSpace() and getComboStr() give text suffixes, each empty unless
 * its count is above one. The nested classes are plain data holders that GiftInfo and this class
 * point to.
 */
package com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.google.gson.annotations.JsonAdapter;
import com.sysavik.commonlib.R;
import com.sysavik.lib_common.framework.json.LanguageTypeAdapter;
import com.sysavik.lib_common.util.ResourceUtils;
import com.sysavik.lib_showme.im.process.data.LantaRenReceiverItem;

import java.util.List;

@Keep
public class GiftResource extends CommonRoomResource {

    /**
     * 礼物数量的总数
     */
    public int all = 0;
    /**
     * 用于多目标送礼来表示，全选的时候用2表示，非全选的时候用1表示,单选的时候用0表示
     */
    public int giveType = 0;
    /**
     * Null when the payload has no suit bubble. It is public and also has accessors, and both
     * paths read and write the same reference.
     */
    public SuitGiftBubble suitGiftBubble;

    private GiftInfo gift;
    /**
     * Number of gifts in this send. A value of 1 or less produces no suffix in
     * getQuantityStrWithSpace().
     */
    private int quantity;
    /**
     * Combo counter. getComboStr() renders it only when it is above 1.
     */
    private int combo;

    /**
     * Receivers of a multi-target send. It is nullable, so check it before iterating.
     */
    public @Nullable
    List<LantaRenReceiverItem> targetList;

    public int getCombo() {
        return combo;
    }

    /**
     * Builds a space, then the combo label from string resources, then the number with no gap. For
     * example, combo 5 gives a space, the label, then 5. For 1, 0 or a negative value it returns
     * the empty string, so callers can append the result without checking.
     */
    public String getComboStr() {
        if (combo <= 1) {
            return "";
        }
        // Looked up on every call rather than cached in a field.
        String text = ResourceUtils.getString(R.string.av_room_person_gift_combo);
        return " " + text + combo;
    }

    public GiftInfo getGift() {
        return gift;
    }

    /**
     * Overrides only to return the inherited protected field, the same value the base getter
     * returns.
     */
    @Override
    public String getGroupId() {
        return groupId;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * For quantity 3 it returns " x3". For 1, 0 or a negative value it returns the empty string.
     * The leading space lets the result go straight after a gift name.
     */
    public String getQuantityStrWithSpace() {
        if (quantity <= 1) {
            return "";
        }
        return " x" + quantity;
    }

    public SuitGiftBubble getSuitGiftBubble() {
        return suitGiftBubble;
    }

    public void setCombo(int combo) {
        this.combo = combo;
    }

    public void setGift(GiftInfo gift) {
        this.gift = gift;
    }

    /**
     * Writes the inherited protected field, just as the base setter does.
     */
    @Override
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSuitGiftBubble(SuitGiftBubble suitGiftBubble) {
        this.suitGiftBubble = suitGiftBubble;
    }

    /**
     * Holds one loading URL and a list of result picture URLs. Both are plain references with no
     * validation, and the list is null when the JSON omits it.
     */
    public static class GamingGiftGroup {
        private String loadingUrl;
        private List<String> resultPictures;

        public String getLoadingUrl() {
            return loadingUrl;
        }

        public List<String> getResultPictures() {
            return resultPictures;
        }

        public void setLoadingUrl(String loadingUrl) {
            this.loadingUrl = loadingUrl;
        }

        public void setResultPictures(List<String> resultPictures) {
            this.resultPictures = resultPictures;
        }
    }

    /**
     * Per-gift data: display names, kind, timing, media URLs and identifiers, plus optional game,
     * blind box and region data. Every instance field has a getter and setter pair that stores the
     * value unchanged. Only the JSON path applies the language adapters.
     */
    public static class GiftInfo {

        static final public int GIFT_NOTICE_PK_ANIMATION_ENEMY = 2;
        /**
         * Both name fields go through LanguageTypeAdapter when parsed, but the setters store
         * whatever string they receive with no conversion.
         */
        @JsonAdapter(LanguageTypeAdapter.class)
        private String names;
        @JsonAdapter(LanguageTypeAdapter.class)
        private String realNames;
        /**
         * type: 1 是dress
         * type: 2 是image
         */
        private String type;
        private long duration;
        //下面是特效需要用的数据
        private long appliedTime;
        private String fullscreenAnimationUrl;
        private String thumbnailUrl;
        private String realIcon;
        private int version;
        /**
         * giftId and subGiftId are strings, so compare them with equals, not ==.
         */
        private String giftId;
        private String subGiftId;
        /**
         * 1:发送显示在公屏
         */
        private int noticeType = 0;
        /**
         * Null unless the JSON carries this object. The getter returns it as stored.
         */
        private GamingGiftGroup gamingGiftGroup;
        /**
         * Each entry has its own localized name, icon and count. The list is kept by reference,
         * with no copy.
         */
        private List<BlindBoxPrizes> blindBoxPrizes;
        //全站热点
        private List<String> regions;
        /**
         * Title and content are localized by LanguageTypeAdapter on parse, the same way as the
         * names.
         */
        @JsonAdapter(LanguageTypeAdapter.class)
        private String momentTitle;
        @JsonAdapter(LanguageTypeAdapter.class)
        private String momentContent;
        /**
         * Stays 0 when the JSON omits it, because the field initializer runs in the default
         * constructor before Gson assigns fields.
         */
        private int animationType = 0;

        public int getAnimationType() {
            return animationType;
        }

        public long getAppliedTime() {
            return appliedTime;
        }

        public List<BlindBoxPrizes> getBlindBoxPrizes() {
            return blindBoxPrizes;
        }

        public long getDuration() {
            return duration;
        }

        public String getFullscreenAnimationUrl() {
            return fullscreenAnimationUrl;
        }

        public GamingGiftGroup getGamingGiftGroup() {
            return gamingGiftGroup;
        }

        public String getGiftId() {
            return giftId;
        }

        public String getMomentContent() {
            return momentContent;
        }

        public String getMomentTitle() {
            return momentTitle;
        }

        public String getNames() {
            return names;
        }

        public int getNoticeType() {
            return noticeType;
        }

        public String getRealIcon() {
            return realIcon;
        }

        public String getRealNames() {
            return realNames;
        }

        public List<String> getRegions() {
            return regions;
        }

        public String getSubGiftId() {
            return subGiftId;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public String getType() {
            return type;
        }

        public int getVersion() {
            return version;
        }

        public void setAnimationType(int animationType) {
            this.animationType = animationType;
        }

        public void setAppliedTime(long appliedTime) {
            this.appliedTime = appliedTime;
        }

        public void setBlindBoxPrizes(List<BlindBoxPrizes> blindBoxPrizes) {
            this.blindBoxPrizes = blindBoxPrizes;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public void setFullscreenAnimationUrl(String fullscreenAnimationUrl) {
            this.fullscreenAnimationUrl = fullscreenAnimationUrl;
        }

        public void setGamingGiftGroup(GamingGiftGroup gamingGiftGroup) {
            this.gamingGiftGroup = gamingGiftGroup;
        }

        public void setGiftId(String giftId) {
            this.giftId = giftId;
        }

        public void setMomentContent(String momentContent) {
            this.momentContent = momentContent;
        }

        public void setMomentTitle(String momentTitle) {
            this.momentTitle = momentTitle;
        }

        public void setNames(String names) {
            this.names = names;
        }

        public void setNoticeType(int noticeType) {
            this.noticeType = noticeType;
        }

        public void setRealIcon(String realIcon) {
            this.realIcon = realIcon;
        }

        public void setRealNames(String realNames) {
            this.realNames = realNames;
        }

        public void setRegions(List<String> regions) {
            this.regions = regions;
        }

        public void setSubGiftId(String subGiftId) {
            this.subGiftId = subGiftId;
        }

        public void setThumbnailUrl(String thumbnailUrl) {
            this.thumbnailUrl = thumbnailUrl;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setVersion(int version) {
            this.version = version;
        }

    }

    /**
     * One blind box prize: a name localized through LanguageTypeAdapter, an icon string and a
     * count. The getters and setters perform no checks, so num can be zero or negative if the data
     * says so.
     */
    public static class BlindBoxPrizes {
        @JsonAdapter(LanguageTypeAdapter.class)
        private String names;
        private String icon;
        private int num;

        public String getIcon() {
            return icon;
        }

        public String getNames() {
            return names;
        }

        public int getNum() {
            return num;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setNames(String names) {
            this.names = names;
        }

        public void setNum(int num) {
            this.num = num;
        }

    }


    /**
     * Every string field starts as an empty string, so when the JSON omits one the getter returns
     * an empty string rather than null. Passing null to a setter still stores null.
     */
    public static class SuitGiftBubble {
        private String suitIcon = "";
        private String suitEffects = "";
        /**
         * suitNames is the only field here localized through LanguageTypeAdapter; the other
         * strings are read as they are.
         */
        @JsonAdapter(LanguageTypeAdapter.class)
        private String suitNames = "";
        private String imageUrl = "";
        /**
         * Both colour values are kept as raw text; nothing here parses them or checks their
         * format.
         */
        private String colour1 = "";
        private String colour2 = "";
        //气泡背景
        private String giftBubbleImageUrl = "";

        public String getColour1() {
            return colour1;
        }

        public String getColour2() {
            return colour2;
        }

        public String getGiftBubbleImageUrl() {
            return giftBubbleImageUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getSuitEffects() {
            return suitEffects;
        }

        public String getSuitIcon() {
            return suitIcon;
        }

        public String getSuitNames() {
            return suitNames;
        }

        public void setColour1(String colour1) {
            this.colour1 = colour1;
        }

        public void setColour2(String colour2) {
            this.colour2 = colour2;
        }

        public void setGiftBubbleImageUrl(String giftBubbleImageUrl) {
            this.giftBubbleImageUrl = giftBubbleImageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setSuitEffects(String suitEffects) {
            this.suitEffects = suitEffects;
        }

        public void setSuitIcon(String suitIcon) {
            this.suitIcon = suitIcon;
        }

        public void setSuitNames(String suitNames) {
            this.suitNames = suitNames;
        }
    }
}
