/*
 * Describes one pack item: its int id, localized names, counts, balance, expiry, type, holder, and
 * display and consumption flags. Equality uses id, itemType, holderId and taggedFor, so hash-based
 * collections treat records that differ only in counts or expiry as the same item. Natural
 * ordering through compareTo sorts by expireAt alone. Because equals and compareTo look at
 * different fields, two entities can compare as 0 yet be unequal, and sorted sets or maps keyed on
 * this type keep only one of them.
 */
package com.sysavik.lib_common.bean;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.annotations.JsonAdapter;
import com.sysavik.lib_common.framework.json.LanguageTypeAdapter;

import java.util.List;

public class PackageInfoEntity implements Comparable<PackageInfoEntity> {

    //道具Id
    private int id;

    /**
     * Gson reads and writes names through LanguageTypeAdapter instead of its default String
     * handling.
     */
    @JsonAdapter(LanguageTypeAdapter.class)
    private String names;
    //数量
    private long quantity;
    //数量
    private int amount;

    private long duration;

    //余额
    private double balance;
    //道具图标
    private String thumbnailUrl;
    //道具类型
    private String itemType;
    private String taggedFor;

    //道具持有者id
    private String holderId;

    //道具过期时间
    private long expireAt;

    private long createSecond;

    /**
     * Explicitly 0, which is also the int default; cashBackAmount and prizeLevel are initialized
     * the same way.
     */
    private int coinType = 0;

    //道具播放隆重特效时，对应的隆重特效url
    private String fullscreenAnimationUrl;

    //是否是标题
    private boolean title;

    private int giveType;
    private boolean unapplicable;

    private int propType;

    /**
     * A public field that also has accessors; both reach the same value.
     */
    public int prizeLevel = 0;

    /**
     * Returns a new entity with only title set to true. Its id is 0, so getId() gives "0", and
     * every String field, including itemType and holderId, is null. Two such tiles are therefore
     * equal and share a hash code.
     */
    public static PackageInfoEntity emptyTile() {
        PackageInfoEntity packageInfoEntity = new PackageInfoEntity();
        packageInfoEntity.setTitle(true);
        return packageInfoEntity;
    }

    private long comboTime;

    private boolean batchSupport; //批量消耗支持
    private boolean comboSupport; //连击消耗支持

    /**
     * null until set; the list reference is stored and returned without copying.
     */
    private List<String> regions; // 生效的区域

    private String biz;
    private String tagIcon;


    private int cashBackAmount  = 0;// 现金返还金额

    /**
     * Identity is id, itemType, holderId and taggedFor; the quantity, balance and expiry fields
     * are ignored. hashCode is overridden to match.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj instanceof PackageInfoEntity) {
            PackageInfoEntity e = (PackageInfoEntity) obj;
            // getId() turns the int id into its decimal String, so the ids are compared as text.
            // The other three fields may be null, and two nulls count as a match. Example: two
            // entities with id 7, null itemType and equal holderId and taggedFor are equal even if
            // their quantities are 5 and 0.
            return TextUtils.equals(e.getId(), getId())
                    && TextUtils.equals(e.getItemType(), getItemType())
                    && TextUtils.equals(e.getHolderId(), getHolderId())
                    && TextUtils.equals(e.getTaggedFor(), getTaggedFor());
        }

        return false;
    }

    @Override
    public int hashCode() {
        // getId() is never null because it concatenates the int with "", so only the other three
        // fields need null checks. Each null field contributes 0, and the multiplier 31 mixes the
        // fields in the same order that equals compares them.
        int result = getId().hashCode();
        result = 31 * result + (getItemType() != null ? getItemType().hashCode() : 0);
        result = 31 * result + (getHolderId() != null ? getHolderId().hashCode() : 0);
        result = 31 * result + (getTaggedFor() != null ? getTaggedFor().hashCode() : 0);
        return result;
    }

    public int getAmount() {
        return amount;
    }

    public double getBalance() {
        return balance;
    }

    public String getBiz() {
        return biz;
    }

    public int getCashBackAmount() {
        return cashBackAmount;
    }

    public int getCoinType() {
        return coinType;
    }

    public long getComboTime() {
        return comboTime;
    }

    public long getCreateSecond() {
        return createSecond;
    }

    public long getDuration() {
        return duration;
    }

    public long getExpireAt() {
        return expireAt;
    }

    public String getFullscreenAnimationUrl() {
        return fullscreenAnimationUrl;
    }

    public int getGiveType() {
        return giveType;
    }

    public String getHolderId() {
        return holderId;
    }

    /**
     * Returns the int id as its decimal String, for example 42 becomes "42"; setId still takes an
     * int, so the getter and setter types differ.
     */
    public String getId() {
        return id + "";
    }

    public String getItemType() {
        return itemType;
    }

    public String getNames() {
        return names;
    }

    public int getPrizeLevel() {
        return prizeLevel;
    }

    public int getPropType() {
        return propType;
    }

    public long getQuantity() {
        return quantity;
    }

    public List<String> getRegions() {
        return regions;
    }

    public String getTagIcon() {
        return tagIcon;
    }

    public String getTaggedFor() {
        return taggedFor;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public boolean isBatchSupport() {
        return batchSupport;
    }

    public boolean isComboSupport() {
        return comboSupport;
    }

    public boolean isTitle() {
        return title;
    }

    public boolean isUnapplicable() {
        return unapplicable;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setBatchSupport(boolean batchSupport) {
        this.batchSupport = batchSupport;
    }

    public void setBiz(String biz) {
        this.biz = biz;
    }

    public void setCashBackAmount(int cashBackAmount) {
        this.cashBackAmount = cashBackAmount;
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

    public void setCreateSecond(long createSecond) {
        this.createSecond = createSecond;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setExpireAt(long expireAt) {
        this.expireAt = expireAt;
    }

    public void setFullscreenAnimationUrl(String fullscreenAnimationUrl) {
        this.fullscreenAnimationUrl = fullscreenAnimationUrl;
    }

    public void setGiveType(int giveType) {
        this.giveType = giveType;
    }

    public void setHolderId(String holderId) {
        this.holderId = holderId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setNames(String names) {
        this.names = names;
    }

    public void setPrizeLevel(int prizeLevel) {
        this.prizeLevel = prizeLevel;
    }

    public void setPropType(int propType) {
        this.propType = propType;
    }

    public void setQuantity(long quantity) {
        this.quantity = quantity;
    }

    public void setRegions(List<String> regions) {
        this.regions = regions;
    }

    public void setTagIcon(String tagIcon) {
        this.tagIcon = tagIcon;
    }

    public void setTaggedFor(String taggedFor) {
        this.taggedFor = taggedFor;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setTitle(boolean title) {
        this.title = title;
    }

    public void setUnapplicable(boolean unapplicable) {
        this.unapplicable = unapplicable;
    }

    /**
     * Compares the expiry times, earlier first, without overflow for any gap.
     */
    @Override
    public int compareTo(PackageInfoEntity o) {

        // If this entity has expireAt 1000 and o has 2000, the result is negative, so this entity
        // sorts first; equal expiry gives 0 regardless of id.
        return Long.compare(expireAt, o.getExpireAt());
    }
}
