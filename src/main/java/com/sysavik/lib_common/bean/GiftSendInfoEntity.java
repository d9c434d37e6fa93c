/*
 * Models one gift as a serializable bean with identity, display and numeric fields, a lock state,
 * a selection flag, and optional privilege and tag parts. Equality and hashing rest on the same
 * seven fields: id, version, authorName, image, taggedFor, weekStarId and lockState. Fields such
 * as names, selected, enable or receptions are left out. Changing them on an instance kept in a
 * HashSet or used as a HashMap key therefore does not change its hash. Two nested Serializable
 * types, PrivilegeGift and Tag, hold the extra parts.
 */
package com.sysavik.lib_common.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.google.gson.annotations.JsonAdapter;
import com.sysavik.lib_common.framework.json.LanguageTypeAdapter;

import java.io.Serializable;

/**
 * 后台接口请求到的礼物信息
 */
@Keep
public class GiftSendInfoEntity implements Serializable {

    /**
     * Public and initialised to 0. toString prints it, but it plays no part in equals or hashCode.
     */
    public int coinType = 0;
    private String authorName;
    private String backUrl;
    private boolean batchSupport;
    private boolean comboSupport;
    private long comboTime;
    private double contributions;
    private long duration;
    // 内嵌json
    private String extMap;
    private String fullscreenAnimationUrl;
    private long giftImUpdateTime;
    private int giveType;
    private double growContributions;
    /**
     * Both localized name fields, this one and names, are read by Gson through LanguageTypeAdapter
     * rather than as plain strings.
     */
    @JsonAdapter(LanguageTypeAdapter.class)
    private String growNames;
    private String growThumbnailUrl;
    private long id;
    private String image;
    @JsonAdapter(LanguageTypeAdapter.class)
    private String names;
    private PrivilegeGift privilegeGift;
    private String propertyHolderId;
    private int state;
    private String subGiftId;
    private String taggedFor;
    private String thumbnailUrl;
    // 礼物类型
    private String type;
    private int version;
    private String weekStarId;
    private int weight;

    /**
     * forwardUrl, extStr, other and icon start as empty strings rather than null, so reading them
     * before any set gives "". A setter called with null still stores null.
     */
    private String forwardUrl = "";
    private String extStr = "";
    private String other = "";
    private String icon = "";
    private double receptions = 0;
    private int lockState = 0;
    /**
     * Boxed Boolean that defaults to false. setSelected accepts null, and unboxing a null returned
     * by getSelected throws NullPointerException.
     */
    private Boolean isSelected = false;
    private boolean enable = true;
    private Tag tag;
    /**
     * Same boxed pattern as isSelected, starting at false.
     */
    private Boolean isLoadGrowInfo = false;

    @Override
    public boolean equals(@Nullable Object obj) {
        // A null argument is never equal, and returning early here keeps the field comparisons
        // below from dereferencing null.
        if (null == obj) {
            return false;
        }

        // instanceof accepts any GiftSendInfoEntity, including subclasses; any other type falls
        // through to false.
        if (obj instanceof GiftSendInfoEntity) {
            GiftSendInfoEntity newEntity = (GiftSendInfoEntity) obj;
            // id and version are turned into decimal strings before comparing, which gives the
            // same result as plain numeric equality. TextUtils.equals treats two nulls as equal,
            // so two gifts with null authorName, image, taggedFor or weekStarId still match on
            // those fields.
            return TextUtils.equals(String.valueOf(newEntity.getId()), String.valueOf(this.getId()))
                    && TextUtils.equals(String.valueOf(newEntity.getVersion()), String.valueOf(this.getVersion()))
                    && TextUtils.equals(newEntity.authorName, this.authorName)
                    && TextUtils.equals(newEntity.image, this.image)
                    && TextUtils.equals(newEntity.taggedFor, this.taggedFor)
                    && TextUtils.equals(newEntity.weekStarId, this.weekStarId)
                    && newEntity.lockState == this.lockState;

        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR of its upper and lower halves, the same mix
        // Long.hashCode uses. For id 5 this gives 5, and with version 2 the next step gives 31*5+2
        // = 157.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + version;
        // A null string adds 0, matching how equals treats two nulls as equal, so equal objects
        // always produce equal hashes.
        result = 31 * result + (authorName == null ? 0 : authorName.hashCode());
        result = 31 * result + (image == null ? 0 : image.hashCode());
        result = 31 * result + (taggedFor == null ? 0 : taggedFor.hashCode());
        result = 31 * result + (weekStarId == null ? 0 : weekStarId.hashCode());
        // Each step multiplies by 31 in int arithmetic, and overflow wraps around silently, which
        // does not harm hash consistency.
        result = 31 * result + lockState;
        return result;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getBackUrl() {
        return backUrl;
    }

    public int getCoinType() {
        return coinType;
    }

    public long getComboTime() {
        return comboTime;
    }

    public double getContributions() {
        return contributions;
    }

    public long getDuration() {
        return duration;
    }

    public String getExtMap() {
        return extMap;
    }

    public String getExtStr() {
        return extStr;
    }

    public String getForwardUrl() {
        return forwardUrl;
    }

    public String getFullscreenAnimationUrl() {
        return fullscreenAnimationUrl;
    }

    public long getGiftImUpdateTime() {
        return giftImUpdateTime;
    }

    public int getGiveType() {
        return giveType;
    }

    public double getGrowContributions() {
        return growContributions;
    }

    public String getGrowNames() {
        return growNames;
    }

    public String getGrowThumbnailUrl() {
        return growThumbnailUrl;
    }

    public String getIcon() {
        return icon;
    }

    public long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    /**
     * Returns the boxed field directly, so a null stored through setLoadGrowInfo comes back as
     * null.
     */
    public Boolean getLoadGrowInfo() {
        return isLoadGrowInfo;
    }

    /**
     * The names field is exposed only through getName and setName, not through a getNames pair.
     */
    public String getName() {
        return names;
    }

    public String getOther() {
        return other;
    }

    public PrivilegeGift getPrivilegeGift() {
        return privilegeGift;
    }

    public String getPropertyHolderId() {
        return propertyHolderId;
    }

    public double getReceptions() {
        return receptions;
    }

    public Boolean getSelected() {
        return isSelected;
    }

    public int getState() {
        return state;
    }

    public String getSubGiftId() {
        return subGiftId;
    }

    public Tag getTag() {
        return tag;
    }

    public String getTaggedFor() {
        return taggedFor;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    /**
     * 返回礼物的类型
     */
    public String getType() {
        return type;
    }

    public int getVersion() {
        return version;
    }

    public String getWeekStarId() {
        return weekStarId;
    }

    public int getWeight() {
        return weight;
    }

    public boolean isBatchSupport() {
        return batchSupport;
    }

    public boolean isComboSupport() {
        return comboSupport;
    }

    public boolean isEnable() {
        return enable;
    }

    /**
     * Only a lockState of exactly 1 counts as locked; the default 0 and every other value read as
     * unlocked. lockState has a setter but no getter, so this is the only read access the class
     * offers.
     */
    public boolean isLock() {
        return lockState == 1;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }

    public void setBatchSupport(boolean batchSupport) {
        this.batchSupport = batchSupport;
    }

    public void setCoinType(int coinType) {
        this.coinType = coinType;
    }

    public void setComboSupport(boolean comboSupport) {
        this.comboSupport = comboSupport;
    }

    public void setComboTime(long comboTime) {
        this.comboTime = comboTime;
    }

    public void setContributions(double contributions) {
        this.contributions = contributions;
    }

    /**
     * Both setDuration overloads store into the same long field. The int version widens its
     * argument, so setDuration(30) and setDuration(30L) leave the same value.
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setExtMap(String extMap) {
        this.extMap = extMap;
    }

    public void setExtStr(String extStr) {
        this.extStr = extStr;
    }

    public void setForwardUrl(String forwardUrl) {
        this.forwardUrl = forwardUrl;
    }

    public void setFullscreenAnimationUrl(String fullscreenAnimationUrl) {
        this.fullscreenAnimationUrl = fullscreenAnimationUrl;
    }

    public void setGiftImUpdateTime(long giftImUpdateTime) {
        this.giftImUpdateTime = giftImUpdateTime;
    }

    public void setGiveType(int giveType) {
        this.giveType = giveType;
    }

    public void setGrowContributions(double growContributions) {
        this.growContributions = growContributions;
    }

    public void setGrowNames(String growNames) {
        this.growNames = growNames;
    }

    public void setGrowThumbnailUrl(String growThumbnailUrl) {
        this.growThumbnailUrl = growThumbnailUrl;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLoadGrowInfo(Boolean loadGrowInfo) {
        isLoadGrowInfo = loadGrowInfo;
    }

    public void setLockState(int lockState) {
        this.lockState = lockState;
    }

    public void setName(String names) {
        this.names = names;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public void setPrivilegeGift(PrivilegeGift privilegeGift) {
        this.privilegeGift = privilegeGift;
    }

    public void setPropertyHolderId(String propertyHolderId) {
        this.propertyHolderId = propertyHolderId;
    }

    public void setReceptions(double receptions) {
        this.receptions = receptions;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSubGiftId(String subGiftId) {
        this.subGiftId = subGiftId;
    }

    public void setTag(Tag tag) {
        this.tag = tag;
    }

    public void setTaggedFor(String taggedFor) {
        this.taggedFor = taggedFor;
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

    public void setWeekStarId(String weekStarId) {
        this.weekStarId = weekStarId;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    @Override
    public String toString() {
        // Prints only id, type, names, contributions and coinType. Two objects that differ in
        // fields equals checks, such as version or lockState, can therefore print identically.
        return "GiftSendInfoEntity{" +
                "id='" + id + '\'' +
                ", type='" + type + '\'' +
                ", names='" + names + '\'' +
                ", contributions=" + contributions +
                ", coinType=" + coinType +
                '}';
    }

    /**
     * Optional part of a gift. Both values start as null rather than 0, so a missing value stays
     * distinguishable from a zero one.
     */
    public static class PrivilegeGift implements Serializable {
        /**
         * A fixed stream id, so this nested type's serialized identity does not change when its
         * shape changes, unlike the JVM-derived id of the enclosing class.
         */
        private static final long serialVersionUID = 4354879727966473873L;

        /**
         * Description: 补贴类型
         */
        private Integer enableType = null;

        /**
         * Description: 补贴金额
         */
        private Integer enableValue = null;

        public Integer getEnableType() {
            return enableType;
        }

        public Integer getEnableValue() {
            return enableValue;
        }

        public void setEnableType(Integer enableType) {
            this.enableType = enableType;
        }

        public void setEnableValue(Integer enableValue) {
            this.enableValue = enableValue;
        }
    }

    /**
     * Holds only an icon string and has no setter or constructor argument for it, so no shown
     * method assigns icon.
     */
    public static class Tag implements Serializable {

        private String icon;

        public String getIcon() {
            return icon;
        }
    }

}
