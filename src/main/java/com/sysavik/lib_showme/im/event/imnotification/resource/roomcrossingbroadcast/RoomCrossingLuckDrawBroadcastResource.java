/*
 * Holds a cross-room lucky-draw broadcast, which carries only a label.
 */
package com.sysavik.lib_showme.im.event.imnotification.resource.roomcrossingbroadcast;

import com.google.gson.annotations.JsonAdapter;
import com.sysavik.lib_common.framework.json.LanguageTypeAdapter;

public class RoomCrossingLuckDrawBroadcastResource {
    private Label label;

    public Label getLabel() {
        return label;
    }

    public void setLabel(Label label) {
        this.label = label;
    }

    /**
     * The description goes through LanguageTypeAdapter and arrives as one String; the title is
     * read as a plain string. This Label type is separate from the one in the gift broadcast
     * resource, though it has the same shape.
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
