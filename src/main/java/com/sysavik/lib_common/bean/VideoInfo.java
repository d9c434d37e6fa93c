/*
 * Serializable video item with public display and counter fields. getId prefers refId over id, and
 * createTemp builds an entry with only refId, first frame and url. getShowTitle renders the HTML
 * highlight title when one is present and the plain title otherwise.
 */
package com.sysavik.lib_common.bean;

import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;

import java.io.Serializable;

import base.BaseBean;

public class VideoInfo implements Serializable, IVideoItemMedia, BaseBean {

    public String url;
    public String firstFrame;
    public String cover;
    public String title;
    public SimpleUserEntity user;

    public int pv;
    public int uv;
    public int comments;
    public int likes;
    public int shares;
    public int createdDate;
    public int weight;
    public boolean hasLiked;
    public String relationType;
    public boolean onLiveShow;// 视频中的主播是否正在直播
    public boolean removed;//后台已删除
    public boolean hang;//後台锁定

    private String refId;
    private String id;

    /**
     * Whenever refId is non-null it wins, so an item from createTemp reports its refId even though
     * id is null.
     */
    public String getId() {
        return refId != null ? refId : id;
    }

    public VideoInfo() {
    }

    public static VideoInfo createTemp(String id, String firstFrame, String url) {
        VideoInfo item = new VideoInfo();
        item.refId = id;
        item.firstFrame = firstFrame;
        item.url = url;
        return item;
    }

    public VideoInfo(String firstFrame, String url) {
        this.url = url;
        this.firstFrame = firstFrame;
    }

    //高亮标题
    private String highlightTitle;

    /**
     * highlightTitle has no setter in this class. When it is set, Html.fromHtml parses its markup;
     * otherwise a null title becomes an empty SpannableString, so the result is never null.
     */
    public Spanned getShowTitle() {
        if (highlightTitle != null) {
            return Html.fromHtml(highlightTitle);
        } else {
            return new SpannableString(title == null ? "" : title);
        }
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String getVideoItemType() {
        // Fixed type tag reported through IVideoItemMedia for every VideoInfo.
        return "VIDEO_INFO";
    }

}
