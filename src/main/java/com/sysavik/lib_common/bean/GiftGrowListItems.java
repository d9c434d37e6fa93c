/*
 * Holds a list of growth-gift entries as a response object that extends BaseResponse2, with each
 * entry described by the nested GrowGiftInfo. Every member is a plain field with a getter and
 * setter, so the class computes nothing itself. Callers read the list and then each entry's
 * unlock, progress, level and display fields. Entry names pass through LanguageTypeAdapter when
 * Gson handles them. The entry tag reuses the Tag type nested in GiftSendInfoEntity, so both gift
 * models share one tag shape.
 */
package com.sysavik.lib_common.bean;

import com.google.gson.annotations.JsonAdapter;
import com.sysavik.lib_common.framework.json.LanguageTypeAdapter;
import com.sysavik.lib_common.http.BaseResponse2;
import com.sysavik.lib_common.service.cipherservice.secret.Decrypt;

import java.util.List;

@Decrypt
public class GiftGrowListItems extends BaseResponse2 {

    /**
     * Starts as null and stays null until set, so callers must treat a missing list separately
     * from an empty one.
     */
    private List<GrowGiftInfo> items;

    public List<GrowGiftInfo> getItems() {
        return items;
    }

    public void setItems(List<GrowGiftInfo> items) {
        this.items = items;
    }

    /**
     * One growth gift entry. No constructor is declared, so the implicit no-argument one leaves
     * every field at its Java default except coinType, which is initialised explicitly.
     */
    public static class GrowGiftInfo {
        /**
         * Public and without accessors, unlike the other fields, so it is read or written
         * directly; it starts at 0.
         */
        public int coinType = 0;
        private long comboTime;
        private double contributions;
        private boolean isDeblocking; //是否解锁
        private int deblockings; //解锁条件
        private int duration;
        private boolean enable;
        private String fullscreenAnimationUrl;
        private int level;
        /**
         * Gson routes this field through LanguageTypeAdapter instead of its default String
         * handling, so the stored String is whatever that adapter yields.
         */
        @JsonAdapter(LanguageTypeAdapter.class)
        private String names; //礼物的名称、英文名
        private int progress; //进度
        private int receptions;
        private boolean selected;
        private String subGiftId;
        /**
         * Same Tag class that GiftSendInfoEntity uses, so a tag can move between the two gift
         * models without conversion.
         */
        private GiftSendInfoEntity.Tag tag;
        private String thumbnailUrl;

        public long getComboTime() {
            return comboTime;
        }

        public double getContributions() {
            return contributions;
        }

        public int getDeblockings() {
            return deblockings;
        }

        public int getDuration() {
            return duration;
        }

        public String getFullscreenAnimationUrl() {
            return fullscreenAnimationUrl;
        }

        public int getLevel() {
            return level;
        }

        public String getNames() {
            return names;
        }

        public int getProgress() {
            return progress;
        }

        public int getReceptions() {
            return receptions;
        }

        public String getSubGiftId() {
            return subGiftId;
        }

        public GiftSendInfoEntity.Tag getTag() {
            return tag;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        /**
         * The field keeps its is prefix, so this getter matches the field name and the paired
         * setter is setDeblocking rather than setIsDeblocking.
         */
        public boolean isDeblocking() {
            return isDeblocking;
        }

        public boolean isEnable() {
            return enable;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setComboTime(long comboTime) {
            this.comboTime = comboTime;
        }

        public void setContributions(double contributions) {
            this.contributions = contributions;
        }

        public void setDeblocking(boolean deblocking) {
            isDeblocking = deblocking;
        }

        public void setDeblockings(int deblockings) {
            this.deblockings = deblockings;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public void setFullscreenAnimationUrl(String fullscreenAnimationUrl) {
            this.fullscreenAnimationUrl = fullscreenAnimationUrl;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setNames(String names) {
            this.names = names;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        public void setReceptions(int receptions) {
            this.receptions = receptions;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setSubGiftId(String subGiftId) {
            this.subGiftId = subGiftId;
        }

        public void setTag(GiftSendInfoEntity.Tag tag) {
            this.tag = tag;
        }

        public void setThumbnailUrl(String thumbnailUrl) {
            this.thumbnailUrl = thumbnailUrl;
        }
    }
}
