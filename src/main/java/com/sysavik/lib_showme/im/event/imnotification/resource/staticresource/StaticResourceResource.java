/*
 * Mutable bean that describes a static resource by cover, refId, url and ResourceType; each field
 * stays null until its setter runs, so any getter may return null.
 */
package com.sysavik.lib_showme.im.event.imnotification.resource.staticresource;

import com.sysavik.lib_showme.im.event.imnotification.type.ResourceType;

public class StaticResourceResource {
    private String cover;
    private String refId;
    /**
     * Kept apart from the type field a subclass adds; the two can hold different values.
     */
    private ResourceType resourceType;
    private String url;

    public String getCover() {
        return cover;
    }

    public String getRefId() {
        return refId;
    }

    public ResourceType getResourceType() {
        return resourceType;
    }

    public String getUrl() {
        return url;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public void setResourceType(ResourceType resourceType) {
        this.resourceType = resourceType;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
