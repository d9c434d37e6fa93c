package com.sysavik.lib_common.bean;

import java.io.Serializable;

/** A guild (association) as listed and shown in the signing pages. */
public class GuildEntity implements Serializable, Comparable<GuildEntity> {

    private int associationId;
    private String code;
    private String name;
    private String description;
    private String image;
    private String avatar;
    private boolean admin;
    private String applyAttentionURL;

    public int getAssociationId() {
        return associationId;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isAdmin() {
        return admin;
    }

    /** Url of the signing agreement page of this guild. */
    public String getApplyAttentionURL() {
        return applyAttentionURL;
    }

    /** Natural order of the guild lists (GuildListPresenter sorts each page): by associationId. */
    @Override
    public int compareTo(GuildEntity other) {
        return Integer.compare(associationId, other.associationId);
    }
}
