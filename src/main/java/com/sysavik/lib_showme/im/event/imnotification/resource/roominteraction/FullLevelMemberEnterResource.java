/*
 * Payload for a full-level member entering a room, built from one Effect describing the media to
 * play. The Effect's Template describes a text overlay. Gson builds the nested objects and routes
 * Template.contents through LanguageTypeAdapter; the setters let code fill or adjust an effect
 * afterwards. Callers go from getEffect() to getTemplate(), and either returns null when the JSON
 * lacks that object.
 */
package com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction;

import com.google.gson.annotations.JsonAdapter;
import com.sysavik.lib_common.framework.json.LanguageTypeAdapter;

import java.util.Map;

public class FullLevelMemberEnterResource extends CommonRoomResource {
    /**
     * Text layout for the effect. ratio and contents have getters but no setters, so they only get
     * values through JSON parsing or reflection.
     */
    public static class Template{
        private String key;
        /**
         * Parsed by LanguageTypeAdapter instead of as a plain JSON string.
         */
        @JsonAdapter(LanguageTypeAdapter.class)
        private String contents;
        private float ratio;   // 比例
        private String align;
        private int size;

        public String getAlign() {
            return align;
        }

        public String getContents() {
            return contents;
        }

        public String getKey() {
            return key;
        }

        public float getRatio() {
            return ratio;
        }

        public int getSize() {
            return size;
        }

        public void setAlign(String align) {
            this.align = align;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setSize(int size) {
            this.size = size;
        }

    }

    /**
     * Media and layout for the entry effect. Every field has a getter and a setter, and each
     * stores or returns its value without any check.
     */
    public static class Effect{
        private String thumbnailUrl;
        private String fullscreenAnimationUrl;
        private int fullScreen; //浮层高 宽需要的占比 1 是全屏 0 是半屏 2是屏幕2/3
        private Template template;
        /**
         * Free-form string key/value settings. The setter keeps the caller's map itself, so later
         * changes to that map show through here.
         */
        private Map<String, String> configure;

        public Map<String, String> getConfigure() {
            return configure;
        }

        public int getFullScreen() {
            return fullScreen;
        }

        public String getFullscreenAnimationUrl() {
            return fullscreenAnimationUrl;
        }

        public Template getTemplate() {
            return template;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public void setConfigure(Map<String, String> configure) {
            this.configure = configure;
        }

        public void setFullScreen(int fullScreen) {
            this.fullScreen = fullScreen;
        }

        public void setFullscreenAnimationUrl(String fullscreenAnimationUrl) {
            this.fullscreenAnimationUrl = fullscreenAnimationUrl;
        }

        public void setTemplate(Template template) {
            this.template = template;
        }

        public void setThumbnailUrl(String thumbnailUrl) {
            this.thumbnailUrl = thumbnailUrl;
        }
    }

    /**
     * Null until Gson or setEffect assigns it, so check before reading the template or URLs.
     */
    private Effect effect;

    public Effect getEffect() {
        return effect;
    }

    public void setEffect(Effect effect) {
        this.effect = effect;
    }
}
