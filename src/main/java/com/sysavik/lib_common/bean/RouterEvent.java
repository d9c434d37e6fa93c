/*
 * Carries a navigation target as a redirect type string and its content, plus an optional login
 * flag. There are no setters, so the values are fixed at construction. RedirectType gives the type
 * strings as named constants.
 */
package com.sysavik.lib_common.bean;

import java.io.Serializable;

import base.BaseBean;

public class RouterEvent implements Serializable, BaseBean {
    private String redirectType;
    private String redirectContent;
    private String isNeedLogin;

    /**
     * Leaves isNeedLogin null, and that field is a String rather than a boolean. Use the
     * three-argument constructor when a login flag must be carried.
     */
    public RouterEvent(String redirectType, String redirectContent) {
        this.redirectType = redirectType;
        this.redirectContent = redirectContent;
    }

    public RouterEvent(String redirectType, String redirectContent, String isNeedLogin) {
        this.redirectType = redirectType;
        this.redirectContent = redirectContent;
        this.isNeedLogin = isNeedLogin;
    }

    public String getIsNeedLogin() {
        return isNeedLogin;
    }

    public String getRedirectContent() {
        return redirectContent;
    }

    public String getRedirectType() {
        return redirectType;
    }


    /**
     * Interface fields are implicitly public static final, so these are compile-time string
     * constants. Neither constructor checks redirectType against them, so any string is accepted.
     */
    public interface RedirectType {
        //直播间
        String LIVE = "LIVE";
        //短视频
        String SHORT_VIDEO = "SHORT_VIDEO";
        //回放视频
        String PLAYBACK_VIDEO = "PLAYBACK_VIDEO";
        //短视频评论
        String SHORT_VIDEO_COMMENT = "SHORT_VIDEO_COMMENT";
        //短视频评论点赞
        String SHORT_VIDEO_LIKE = "SHORT_VIDEO_LIKE";
        //短视频回复
        String SHORT_VIDEO_COMMENT_REPLY = "SHORT_VIDEO_COMMENT_REPLY";
        //回放视频评论
        String PLAYBACK_VIDEO_COMMENT = "PLAYBACK_VIDEO_COMMENT";
        //回放视频评论点赞
        String PLAYBACK_VIDEO_LIKE = "PLAYBACK_VIDEO_LIKE";
        //回放视频评论回复
        String PLAYBACK_VIDEO_COMMENT_REPLY = "PLAYBACK_VIDEO_COMMENT_REPLY";
        //点赞
        String COMMENT_LIKE = "COMMENT_LIKE";
        //关注
        String FOLLOW = "FOLLOW";
        //系统消息列表
        String SYS_MSG = "SYS_MSG";
        //网页连接
        String WEB_URL = "WEB_URL";
        //商城
        String SHOWCASE = "SHOWCASE";

    }

}
