/*
 * Carries the text, URL, image and type of one share. Title, URL, description and image URL read
 * back as a single space when null, while shareType and extra are returned as stored and may be
 * null.
 */
package com.sysavik.lib_common.view.dialog.share;

public class ShareInfo {
    private String title;
    private String url;
    private String description;
    private String imageUrl;
    private String shareType;
    private String extra;

    /**
     * Leaves extra null, so an invite view built from such an instance gets a null invite code.
     */
    public ShareInfo(String title, String url, String description, String imageUrl, String shareType) {
        this.title = title;
        this.url = url;
        this.description = description;
        this.imageUrl = imageUrl;
        this.shareType = shareType;
    }

    public String getImageUrl() {
        return orEmpty(this.imageUrl);
    }

    public String getExtra() {
        return extra;
    }

    public String getShareType() {
        return shareType;
    }

    public String getDescription() {
        return orEmpty(this.description);
    }

    public String getTitle() {
        return orEmpty(this.title);
    }

    public String getUrl() {
        return orEmpty(this.url);
    }

    /**
     * ShareManager uses this to add invite parameters to the URL in place.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public ShareInfo(String title, String url, String description, String imageUrl, String shareType, String extra) {
        this.title = title;
        this.url = url;
        this.description = description;
        this.imageUrl = imageUrl;
        this.shareType = shareType;
        this.extra = extra;
    }

    private String orEmpty(String value) {
        return value == null ? " " : value;
    }
}
