/*
 * Carries the payload of a room prop gift notification: the prop itself, its combo and quantity
 * counts, the all flag, a giveType code and an optional receiver list. The two string helpers
 * build display suffixes that stay empty unless their count is above one, so callers can append
 * them without checking first. The nested Props class describes the gifted item, and Gson reads
 * its names field through LanguageTypeAdapter.
 */
package com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction;

import androidx.annotation.Nullable;

import com.google.gson.annotations.JsonAdapter;
import com.sysavik.commonlib.R;
import com.sysavik.lib_common.framework.json.LanguageTypeAdapter;
import com.sysavik.lib_common.util.ResourceUtils;
import com.sysavik.lib_showme.im.process.data.LantaRenReceiverItem;

import java.util.List;

/**
 * 道具礼物
 */
public class PropsResource extends CommonRoomResource {

    private int combo;
    private Props props;
    private int quantity;
    //全麦
    public int all = 0;
    public int giveType = 0;

    /**
     * Null when the payload carries no receivers, so callers must check it before iterating.
     */
    @Nullable
    public List<LantaRenReceiverItem> targetList;

    public int getCombo() {
        return combo;
    }

    public String getComboStr() {
        // With combo 3 this yields a space, the localized combo label, then 3; with combo 0 or 1
        // it yields the empty string, so a single send shows no combo text.
        return combo > 1 ? " " + ResourceUtils.getString(R.string.av_room_person_gift_combo) + combo : "";
    }

    public Props getProps() {
        return props;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getQuantityStrWithSpace() {
        // Quantity 5 gives a space followed by x5; a quantity of 1 or less gives the empty string.
        return quantity > 1 ? " x" + quantity : "";
    }

    public void setCombo(int combo) {
        this.combo = combo;
    }

    public void setProps(Props props) {
        this.props = props;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public static class Props {
        private int duration;
        private String fullscreenAnimationUrl;
        private String id;
        /**
         * Gson hands this field to LanguageTypeAdapter instead of reading it as a plain string.
         */
        @JsonAdapter(LanguageTypeAdapter.class)
        private String names;
        private List<String> regions;
        private String thumbnailUrl;
        private int type;
        private int version;

        public int getDuration() {
            return duration;
        }

        public String getFullscreenAnimationUrl() {
            return fullscreenAnimationUrl;
        }

        /**
         * Returns the id field; the accessor is named giftId while the stored field is named id.
         */
        public String getGiftId() {
            return id;
        }

        public String getNames() {
            return names;
        }

        public List<String> getRegions() {
            return regions;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public int getType() {
            return type;
        }

        public int getVersion() {
            return version;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setFullscreenAnimationUrl(String fullscreenAnimationUrl) {
            this.fullscreenAnimationUrl = fullscreenAnimationUrl;
        }

        public void setGiftId(String id) {
            this.id = id;
        }

        public void setNames(String names) {
            this.names = names;
        }

        public void setRegions(List<String> regions) {
            this.regions = regions;
        }

        public void setThumbnailUrl(String thumbnailUrl) {
            this.thumbnailUrl = thumbnailUrl;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setVersion(int version) {
            this.version = version;
        }
    }
}
