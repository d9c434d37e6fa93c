package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

/** Reply to an avatar upload: the address of the stored image. */
public class AvatarInfo extends BaseResponse2 {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
