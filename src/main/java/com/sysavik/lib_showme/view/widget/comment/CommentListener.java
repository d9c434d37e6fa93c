/*
 * Callbacks through which CommentPresenter reports loaded pages, like changes, deletions, sends,
 * counts, query failures and a deleted video back to the view.
 */
package com.sysavik.lib_showme.view.widget.comment;

import android.view.View;

import com.sysavik.lib_common.bean.CommentItem;

import java.util.List;

public interface CommentListener {

    void onCommentsLoaded(int page, int total, List<CommentItem> comments);

    void onLikeStateChanged(boolean liked, View itemView, int position);

    void onCommentDeleted(int position);

    void onCommentSent();

    void onCountLoaded(int total);

    void onQueryFailed();

    void onVideoDeleted();
}
