/*
 * A dimmed pop-up menu for a long-pressed comment, offering reply, copy, report and cancel. Each
 * option except cancel calls the matching method on the CommentLongClickListener and then
 * dismisses; cancel only dismisses. The listener has to be set before reply, copy or report is
 * tapped. setCopyText and setReplyHidden adjust the menu's labels and options after binding.
 */
package com.sysavik.module_av.mlvb.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.sysavik.lib_common.view.dialog.CommonDialog;
import com.sysavik.showme.av.R;

public class LiveRoomDialogIMLongClick extends CommonDialog {

    @BindView(R.id.av_room_comment_reply)
    TextView mAvRoomCommentReply;
    @BindView(R.id.av_room_comment_copy)
    TextView mAvRoomCommentCopy;
    private CommentLongClickListener listener;

    public LiveRoomDialogIMLongClick(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initViews(Context context) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.av_liveroom_popup_long_click;
    }

    @Override
    protected float getDimAmount() {
        // The window behind the menu is darkened to 40%.
        return 0.4f;
    }

    @OnClick
    public void onViewClicked(View view) {
        // Options are told apart by view id. An id matching none of the four is ignored and the
        // dialog stays open.
        int id = view.getId();
        if (id == R.id.av_room_comment_reply) {
            // The listener is called before dismiss, so it runs while the dialog is still showing.
            listener.onReply();
            dismiss();
        } else if (id == R.id.av_room_comment_copy) {
            listener.onCopy();
            dismiss();
        } else if (id == R.id.av_room_comment_cancel) {
            dismiss();
        } else if (id == R.id.av_room_comment_report) {
            listener.onReport();
            dismiss();
        }
    }

    public void setOnCommentLongClickListener(CommentLongClickListener listener) {
        this.listener = listener;
    }

    public interface CommentLongClickListener {
        void onReply();

        void onCopy();

        void onReport();
    }

    /**
     * Sets the label of the copy option.
     */
    public void setCopyText(CharSequence content) {
        mAvRoomCommentCopy.setText(content);
    }

    /**
     * Hiding cannot be undone here: passing false leaves the reply option's visibility as it is.
     */
    public void setReplyHidden(boolean hidden) {
        if (hidden) {
            mAvRoomCommentReply.setVisibility(View.GONE);
        }
    }
}
