/*
 * Snapshot of a comment that another comment quotes: its id, its text, whether it came from the
 * author, whether it was deleted, and the writer's user snapshot. It has only accessors, and
 * CommentItem holds one of these in its quote field.
 */
package com.sysavik.lib_common.bean;

import java.io.Serializable;

public class CommentQuote implements Serializable {

    private String commentId;

    private String content;

    private boolean fromAuthor;

    /**
     * 已删除 true
     */
    private boolean remove;

    private SimpleUserEntity userSnapshot;

    public String getCommentId() {
        return commentId;
    }

    public String getContent() {
        return content;
    }

    public SimpleUserEntity getUserSnapshot() {
        return userSnapshot;
    }

    public boolean isFromAuthor() {
        return fromAuthor;
    }

    /**
     * True marks a deleted quoted comment. Nothing here clears the content or the user snapshot
     * when the flag is set.
     */
    public boolean isRemove() {
        return remove;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFromAuthor(boolean fromAuthor) {
        this.fromAuthor = fromAuthor;
    }

    public void setRemove(boolean remove) {
        this.remove = remove;
    }

    public void setUserSnapshot(SimpleUserEntity userSnapshot) {
        this.userSnapshot = userSnapshot;
    }
}
