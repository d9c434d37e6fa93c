/*
 * Holds a cross-room gift broadcast: a label, a reason string, the anchor as an IMUserEntity, and
 * the gift with its snapshot. The gift name and the label description are read through
 * LanguageTypeAdapter, so each arrives as a single String even though the JSON for it is handed to
 * that adapter rather than read directly. The other fields are plain values with getters and
 * setters.
 */
package com.sysavik.lib_showme.im.event.imnotification.resource.roomcrossingbroadcast;

import com.google.gson.annotations.JsonAdapter;
import com.sysavik.lib_common.framework.json.LanguageTypeAdapter;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;

public class RoomCrossingGiftBroadcastResource {

    /**
     * Null when the payload has no label.
     */
    private Label label;
    private String reason;
    /**
     * Reuses the shared IMUserEntity type instead of flat anchor fields as in the game burst
     * resources.
     */
    private IMUserEntity anchor;
    private GiftBean gift;

    public IMUserEntity getAnchor() {
        return anchor;
    }

    public GiftBean getGift() {
        return gift;
    }

    public Label getLabel() {
        return label;
    }

    public String getReason() {
        return reason;
    }

    public void setAnchor(IMUserEntity anchor) {
        this.anchor = anchor;
    }

    public void setGift(GiftBean gift) {
        this.gift = gift;
    }

    public void setLabel(Label label) {
        this.label = label;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * The gift group id plus a snapshot of the gift.
     */
    public static class GiftBean {

        /**
         * 礼物分组id
         */
        private String groupId;
        /**
         * 礼物快照
         */
        private SnapshotBean snapshot;

        public String getGroupId() {
            return groupId;
        }

        public SnapshotBean getSnapshot() {
            return snapshot;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setSnapshot(SnapshotBean snapshot) {
            this.snapshot = snapshot;
        }

        /**
         * Duration and version are primitive ints, so missing keys read as 0.
         */
        public static class SnapshotBean {

            private int duration;
            /**
             * 礼物名称，按当前语言取内容
             */
            @JsonAdapter(LanguageTypeAdapter.class)
            private String names;
            /**
             * 礼物快照图片
             */
            private String thumbnailUrl;
            /**
             * 礼物版本
             */
            private int version;

            public int getDuration() {
                return duration;
            }

            /**
             * There is no setter for names, so it is only filled during deserialization.
             */
            public String getNames() {
                return names;
            }

            public String getThumbnailUrl() {
                return thumbnailUrl;
            }

            public int getVersion() {
                return version;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public void setThumbnailUrl(String thumbnailUrl) {
                this.thumbnailUrl = thumbnailUrl;
            }

            public void setVersion(int version) {
                this.version = version;
            }
        }
    }

    /**
     * The description goes through LanguageTypeAdapter; the title is read as a plain string.
     */
    public static class Label {
        /**
         * 描述，按当前语言取内容
         */
        @JsonAdapter(LanguageTypeAdapter.class)
        private String descriptions;
        /**
         * 标题
         */
        private String title;

        public String getDescriptions() {
            return descriptions;
        }

        public String getTitle() {
            return title;
        }

        public void setDescriptions(String descriptions) {
            this.descriptions = descriptions;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
