/*
 * Describes one comment: its id, the media type, the referenced item id, the text, an optional
 * quoted comment and the author snapshot. It also holds the like state and count, the creation
 * time in milliseconds, a weight, a top flag, an operating flag and an interval. Every method
 * reads or writes exactly one field. The nested Type interface holds the two media type strings,
 * CLIP and RECORDED_LIVE.
 */
package com.sysavik.lib_common.bean;

import java.io.Serializable;

public class CommentItem implements Serializable {

    /**
     * 评论的唯一标识
     */
    private String id;

    /**
     * @see Type
     */
    private String mediaType;

    /**
     * 视频或直播间 ID
     */
    private String refId;

    private String content;

    /**
     * Holds a CommentQuote; that class's own remove flag marks a quoted comment that has been
     * deleted.
     */
    private CommentQuote quote;

    /**
     * 是不是主播评论
     */
    private boolean fromAuthor;

    private SimpleUserEntity userSnapshot;

    /**
     * 是否已经对本条评论点赞
     */
    private boolean hasLiked;

    /**
     * 点赞数量
     */
    private int likes;

    /**
     * 创建时间 毫秒
     */
    private long createdDate;

    /**
     * 权重 是不是置顶评论
     */
    private int weight;

    /**
     * 是否已经被置顶
     */
    private boolean isTop;

    /**
     * 是否正在操作
     */
    private boolean isOperating;

    /**
     * 评论间隔时间 毫秒
     */
    private long interval;

    public String getContent() {
        return content;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public String getId() {
        return id;
    }

    public long getInterval() {
        return interval;
    }

    public int getLikes() {
        return likes;
    }

    public String getMediaType() {
        return mediaType;
    }

    public CommentQuote getQuote() {
        return quote;
    }

    public String getRefId() {
        return refId;
    }

    public SimpleUserEntity getUserSnapshot() {
        return userSnapshot;
    }

    public int getWeight() {
        return weight;
    }

    public boolean isFromAuthor() {
        return fromAuthor;
    }

    /**
     * Returns hasLiked. The getter keeps the full field name after the is prefix, which gives
     * isHasLiked.
     */
    public boolean isHasLiked() {
        return hasLiked;
    }

    public boolean isOperating() {
        return isOperating;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public void setFromAuthor(boolean fromAuthor) {
        this.fromAuthor = fromAuthor;
    }

    public void setHasLiked(boolean hasLiked) {
        this.hasLiked = hasLiked;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    /**
     * Setter for isOperating. Like setTop, it drops the is prefix of the field, pairing with the
     * isOperating() and isTop() getters.
     */
    public void setOperating(boolean operating) {
        isOperating = operating;
    }

    public void setQuote(CommentQuote quote) {
        this.quote = quote;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public void setUserSnapshot(SimpleUserEntity userSnapshot) {
        this.userSnapshot = userSnapshot;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    /**
     * Package-private, so code outside this package cannot reference these constants. A single
     * declaration defines both strings.
     */
    interface Type {
        String CLIP = "CLIP", RECORDED_LIVE = "RECORDED_LIVE";
    }
}
