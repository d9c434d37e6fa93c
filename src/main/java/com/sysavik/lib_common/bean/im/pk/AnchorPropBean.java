/*
 * Describes one anchor prop as parsed from JSON: resource bundle name and URL, duration, id,
 * level, display names and picture URL. Plain getters and setters expose the fields, and
 * getLevelIndex maps the level string to a number from 0 to 2.
 */
package com.sysavik.lib_common.bean.im.pk;

import com.google.gson.annotations.JsonAdapter;
import com.sysavik.lib_common.framework.json.LanguageTypeAdapter;

public class AnchorPropBean {

    /**
     * Level strings that getLevelIndex compares against; the switch matches the exact text, case
     * included.
     */
    public interface LevelType {
        String JUNIOR = "JUNIOR";
        String MEDDIUM = "MEDDIUM";
        String SENIOR = "SENIOR";
    }

    private String bundleName;
    private String bundleUrl;
    private int duration;
    private String id;
    private String level;
    /**
     * Gson reads and writes this field through LanguageTypeAdapter rather than as a plain string.
     */
    @JsonAdapter(LanguageTypeAdapter.class)
    private String names;
    private String pictureUrl;

    public String getBundleName() {
        return bundleName;
    }

    public String getBundleUrl() {
        return bundleUrl;
    }

    public int getDuration() {
        return duration;
    }

    public String getId() {
        return id;
    }

    public String getLevel() {
        return level;
    }

    /**
     * MEDDIUM gives 1, SENIOR gives 2, and JUNIOR or any unmatched string gives 0; a null level
     * throws NullPointerException, because a switch on a String dereferences it.
     */
    public int getLevelIndex() {
        switch (level) {
            case AnchorPropBean.LevelType.MEDDIUM:
                return 1;

            case AnchorPropBean.LevelType.SENIOR:
                return 2;

            case AnchorPropBean.LevelType.JUNIOR:
            default:return 0;
        }
    }

    public String getNames() {
        return names;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setBundleName(String bundleName) {
        this.bundleName = bundleName;
    }

    public void setBundleUrl(String bundleUrl) {
        this.bundleUrl = bundleUrl;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setNames(String names) {
        this.names = names;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }
}
