/*
 * Callback the presenter uses to ask the screen to open a row's comment list.
 */
package com.sysavik.communicate.message.activity.comments;

import com.sysavik.lib_showme.view.activity.abstract_msg.MsgListView;

public interface CommentsView extends MsgListView {
    void onCommentClick(int position, String targetId);
}
