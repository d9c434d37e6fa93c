package com.sysavik.lib_common.bean;

import androidx.annotation.Nullable;

import com.sysavik.lib_common.bean.type.SytaToType;

public class SytaToUserEntity extends BasicUserEntity {

    private SytaToType linkType;
    private String pullStreamUrl;
    private String streamId;

    /**
     * accPullStreamUrl and mixSessionId may be null.
     */
    @Nullable
    public String accPullStreamUrl;
    @Nullable
    public String mixSessionId;
    /**
     * channelType starts at 0 here, unlike SytaToDetail where it starts at -1, so code copying
     * between them cannot rely on the default.
     */
    public int channelType = 0;

    public SytaToType getLinkType() {
        return linkType;
    }

    public String getPullStreamUrl() {
        return pullStreamUrl;
    }

    public String getStreamId() {
        return streamId;
    }

    public void setLinkType(SytaToType linkType) {
        this.linkType = linkType;
    }

    public void setPullStreamUrl(String pullStreamUrl) {
        this.pullStreamUrl = pullStreamUrl;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }


}
