/*
 * Carries one received item: its id, item type, display name, quantity and thumbnail URL, with
 * plain getters and setters and no logic. Gson reads the name through LanguageTypeAdapter, while
 * the other fields use its default handling.
 */
package com.sysavik.lib_common.bean;

import com.google.gson.annotations.JsonAdapter;
import com.sysavik.lib_common.framework.json.LanguageTypeAdapter;

public class GiftPropReceiveInfoEntity {

    private String id;
    private String itemType;
    @JsonAdapter(LanguageTypeAdapter.class)
    private String names;
    /**
     * Held as a long, so counts beyond the int range still fit.
     */
    private long quantity;
    private String thumbnailUrl;

    public String getId() {
        return id;
    }

    public String getItemType() {
        return itemType;
    }

    public String getNames() {
        return names;
    }

    public long getQuantity() {
        return quantity;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setNames(String names) {
        this.names = names;
    }

    public void setQuantity(long quantity) {
        this.quantity = quantity;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
}
