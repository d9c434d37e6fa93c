/*
 * Screen listing reply notifications, with swipe-to-delete, clear-all from the toolbar, and
 * navigation. A content tap asks the presenter to check the video; the presenter calls back
 * onCommentClick, which opens the comment list. A cover tap routes straight to the resource.
 * Deleting one row and clearing all rows both go through delayed Messages handled in onUiMessage,
 * with a loading indicator shown in the meantime. Pages are requested with the base class's
 * lastEventTime as the cursor.
 */
package com.sysavik.communicate.message.activity.comments;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sysavik.communicate.R;
import com.sysavik.communicate.message.activity.adapter.CommentsAdapter;
import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.view.widget.SwipeMenuLayout;
import com.sysavik.lib_common.view.widget.ToolBarView;
import com.sysavik.lib_showme.greendao.entity.ImNotificationEntity;
import com.sysavik.lib_showme.im.event.imnotification.event.AbstractNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.resource.staticresource.StaticResourceResource;
import com.sysavik.lib_showme.im.event.imnotification.resource.staticresource.StaticResourceSubResource;
import com.sysavik.lib_showme.service.ShowMeNavigator;
import com.sysavik.lib_showme.view.activity.abstract_msg.AbstractMsgActivity;

import router.RouterHolder;

import im.notification.ImNotificationCache;

public class CommentsActivity extends AbstractMsgActivity<CommentsAdapter,CommentsPresenter> implements CommentsView {
    /**
     * Set in createAdapter and read by onUiMessage, onCommentClick and deleteComment, so those
     * rely on createAdapter having run first.
     */
    private CommentsAdapter adapter;
    @Override
    protected CommentsAdapter createAdapter() {
        adapter = new CommentsAdapter();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            @SingleClick2
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId() == R.id.btn_delete){
                    // The swipe layout is null when the row is not currently laid out; the tap is
                    // then ignored and no delete is scheduled.
                    SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) adapter.getViewByPosition(position,R.id.swipe_layout);
                    if(swipeMenuLayout == null) {
                        return;
                    }
                    // The menu is closed before the delete is queued, so the row does not stay
                    // swiped open while loading shows.
                    swipeMenuLayout.close();
                    deleteComment(position);
                }else if(view.getId() == R.id.content){
                    ImNotificationEntity item = ((ImNotificationEntity)adapter.getItem(position));
                    if(item == null) {
                        return;
                    }
                    AbstractNotificationEvent model = item.mReplyNotificationEvent;
                    // The presenter loads the video by refId and, unless it has been removed,
                    // calls onCommentClick with this position and the uploader's id.
                    getPresenter().openVideoOfComment(((StaticResourceResource)model.getResource()).getRefId(),position);
                } else if (view.getId() == R.id.iv_bg) {
                    ImNotificationEntity item = ((ImNotificationEntity)adapter.getItem(position));
                    if(item == null) {
                        return;
                    }
                    AbstractNotificationEvent model = item.mReplyNotificationEvent;
                    // Cover taps skip the video check and route directly from the static resource.
                    ShowMeNavigator.getInstance().routeStaticResource((StaticResourceResource)model.getResource(), null);
                }
            }
        });
        return adapter;
    }

    @Override
    protected CommentsPresenter createPresenter() {
        return new CommentsPresenter();
    }

    protected boolean isSwipeToLoadEnabled() {
        return true;
    }

    @Override
    public void initWithBundle(Bundle bundle) {
        super.initWithBundle(bundle);
        // The toolbar's right button asks for confirmation before clearing; onConfirmed runs only
        // after the user accepts.
        getToolBarView().setTitleText(getString(R.string.comments));
        getToolBarView().setOnRightClickListener(new ToolBarView.OnRightClickListener() {
            @Override
            public void onRightClick(View view) {
                showConfirmDialog(getString(com.sysavik.lib_showme.R.string.dialog_msg_clear_all_comments));
            }
        });
        // Opening the screen marks all replies as read in the cache.
        ImNotificationCache.getInstance().markReplyRead();
    }

    @Override
    public void loadPage(int loadMoreCount) {
        // loadMoreCount is not used; the cache query is keyed on the base class's lastEventTime
        // cursor instead.
        getPresenter().loadComments(lastEventTime);
    }

    @Override
    protected void onConfirmed() {
        Message message = new Message();
        message.what = CONFIRM;
        // The clear is deferred by 500 ms, and loading stays visible until the CONFIRM message is
        // handled.
        sendMessageDelayed(message,500);
        showLoading();
    }

    @Override
    public void onUiMessage(Message message) {
        super.onUiMessage(message);
        switch (message.what){
            case CONFIRM:
                // The cache is refreshed before the visible list is emptied.
                ImNotificationCache.getInstance().refreshReply();
                clearData();
                break;
            case DELETE:
                // The entity is captured when the delete was requested; its current row is looked up
                // again here because the data may have changed within the 500 ms delay.
                ImNotificationEntity comments = (ImNotificationEntity) message.obj;
                ImNotificationCache.getInstance().delete(comments);
                // indexOf relies on the entity's equality, so a row removed or replaced during the
                // delay gives -1.
                int index = adapter.getData().indexOf(comments);
                if (index >= 0) {
                    removeItem(index);
                } else {
                    // With no row left to remove, loading is dismissed here directly.
                    dismissLoading();
                }
                break;
        }
    }

    public void openCommentList(int position,String targetId){
        // get(position) throws for an out-of-range index; onCommentClick checks the upper bound
        // before calling this.
        ImNotificationEntity item = ((CommentsAdapter)getAdapter()).getData().get(position);
        item.getType();
        AbstractNotificationEvent model = item.mReplyNotificationEvent;
        // skip_from carries the enum constant name of the resource type, and refId and commentId
        // identify the thread to open.
        String skipFrom = ((StaticResourceResource)model.getResource()).getResourceType().name();
        String refId = ((StaticResourceResource)model.getResource()).getRefId();
        String id = ((StaticResourceSubResource)model.getSubResource()).getCommentId();
        RouterHolder.getInstance().build("/comments_list/activity")
                .withString("skip_from",skipFrom)
                .withString("refId",refId)
                .withString("commentId",id)
                .withString("target_id",targetId)
                .navigation();
        // A page view is tracked after navigation starts.
        trackPageView(getString(R.string.pt_comment_list));
    }

    /**
     * Message codes that onUiMessage uses to tell the clear-all request from a single delete.
     */
    private static final int CONFIRM = 10001;
    private static final int DELETE = 10000;

    @Override
    public void onCommentClick(int position, String targetId) {
        // Rejects positions at or past the count.
        if(position >= adapter.getData().size()){
            return;
        }
        openCommentList(position,targetId);
    }

    /**
     * Stores the entity itself in obj, so the delayed handler deletes the intended item even if
     * positions shift; arg1 keeps the position, but the handler does not read it.
     */
    public void deleteComment(int position){
        Message message = new Message();
        message.what = DELETE;
        message.arg1 = position;
        message.obj = adapter.getItem(position);
        sendMessageDelayed(message,500);
        showLoading();
    }
}
