/*
 * Wraps a body string in an Interaction and groups several plain value holders that other code can
 * carry alongside it. Each holder is filled once through its constructor and read through getters,
 * and none has setters. None of the constructors checks its arguments, so a null passed in stays
 * null.
 */
package com.sysavik.module_av.mlvb.ui.interaction;

import app.dialog.Interaction;
import base.BaseBean;

public class CommonInteraction extends Interaction<CommonInteraction> {

    /**
     * Immutable pair of strings. The "" defaults are always overwritten by the constructor, so
     * passing null yields null from the getters.
     */
    public static class KeyValue {
        String key = "";
        String value = "";

        public KeyValue(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * A URL plus optional start, error and finish callbacks. The one-argument constructor leaves
     * all three Runnables null, so a reader must null-check each getter before calling run().
     */
    public static class DownloadInfo implements BaseBean {
        String url;
        Runnable start, error, finish;

        public DownloadInfo(String url) {
            this.url = url;
        }

        public DownloadInfo(String url, Runnable start, Runnable error, Runnable finish) {
            this.url = url;
            this.start = start;
            this.error = error;
            this.finish = finish;
        }

        public Runnable getError() {
            return error;
        }

        public Runnable getFinish() {
            return finish;
        }

        public Runnable getStart() {
            return start;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Display data for a selectable option. The two-argument constructor sets selected to FALSE
     * and leaves iconUrl and tag null.
     */
    public static class LabeledOption {
        String name, description;
        String iconUrl;
        String tag;
        Boolean selected;

        /**
         * selected is a boxed Boolean and may be passed as null, so unboxing getSelected() without
         * a check can throw.
         */
        public LabeledOption(String name, String description, Boolean selected, String iconUrl, String tag) {
            this.name = name;
            this.description = description;
            this.selected = selected;
            this.iconUrl = iconUrl;
            this.tag = tag;
        }

        public LabeledOption(String name, String description) {
            this.name = name;
            this.description = description;
            this.selected = Boolean.FALSE;
        }

        public String getDescription() {
            return description;
        }

        public String getName() {
            return name;
        }

        public String getTag() {
            return tag;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public Boolean getSelected() {
            return selected;
        }
    }

    public static class Entry {
        String name;
        boolean enabled;

        public Entry(String name, boolean enabled) {
            this.name = name;
            this.enabled = enabled;
        }

        public String getName() {
            return name;
        }

        public boolean getEnabled() {
            return enabled;
        }
    }

    /**
     * The origin is held as floats and the size as ints, and the values are stored as given. For
     * example, new CropRect(10.5f, 0f, 200, 100) reports x 10.5 and width 200.
     */
    public static class CropRect {
        float x = 0;
        float y = 0;
        int width = 0;
        int height = 0;

        public CropRect(float x, float y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public float getY() {
            return y;
        }

        public float getX() {
            return x;
        }
    }

    /**
     * Every numeric field is a boxed Float. The constructor replaces the 0f and "" defaults even
     * with null, so auto-unboxing a getter result can throw NullPointerException.
     */
    public static class LayoutParams {
        Float scale = 0f, alpha = 0f, rotation = 0f;
        String title = "", subtitle = "";

        public LayoutParams(Float scale, Float alpha, Float rotation, String title, String subtitle) {
            this.scale = scale;
            this.alpha = alpha;
            this.rotation = rotation;
            this.title = title;
            this.subtitle = subtitle;
        }

        public Float getScale() {
            return scale;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public Float getRotation() {
            return rotation;
        }

        public String getTitle() {
            return title;
        }

        public Float getAlpha() {
            return alpha;
        }
    }

    /**
     * Forwards the body string to the Interaction constructor.
     */
    public CommonInteraction(String body) {
        super(body);
    }
}
