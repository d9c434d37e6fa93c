/*
 * Lists the current user's follow notifications, with per-row follow toggling, swipe deletion and
 * a clear-all from the toolbar. MsgFollowActivity$2 forwards row clicks here. Relationship changes
 * go to MsgFollowPresenter, which calls back updateRelationship, and loadPage asks the presenter
 * for notifications keyed by the inherited lastEventTime. Single and clear-all deletions are
 * queued as delayed UI messages with a loading indicator and completed in onUiMessage.
 * RelationChangeEvent posts arrive on the main thread and reset relation state in the adapter.
 */
package com.sysavik.communicate.message.activity.msgfollow;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sysavik.communicate.R;
import com.sysavik.communicate.message.activity.adapter.MsgFollowAdapter;
import com.sysavik.lib_common.bean.RelationshipDetail;
import com.sysavik.lib_showme.greendao.entity.ImNotificationEntity;
import com.sysavik.lib_showme.im.event.imnotification.event.AbstractNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.staticresource.UserSubscriptionNotificationEvent;
import com.sysavik.lib_showme.service.profile.UserProfileCache;
import com.sysavik.lib_showme.view.activity.abstract_msg.AbstractMsgActivity;
import com.sysavik.lib_showme.view.widget.RelationshipImageView;

import org.greenrobot.eventbus.Subscribe;

import app.profile.RelationType;

import app.event.RelationChangeEvent;

import org.greenrobot.eventbus.ThreadMode;

import im.notification.ImNotificationCache;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/message/follow/activity")

public class MsgFollowActivity extends AbstractMsgActivity<MsgFollowAdapter, MsgFollowPresenter> implements MsgFollowView{
    /**
     * The same instance createAdapter returns, kept so message handling and event callbacks can
     * reach the list data.
     */
    private MsgFollowAdapter adapter;


    /**
     * Codes for onUiMessage; removeItem2 sends the first and onConfirmed the second.
     */
    private static final int REMOVE_ITEM_2 = 10000;
    private static final int REMOVE_ALL_FOLLOW_2 = 10001;

    @Override
    public void initWithBundle(Bundle bundle) {
        super.initWithBundle(bundle);
        getToolBarView().setTitleText(getString(R.string.follow));
        // Confirming this dialog leads to onConfirmed, which queues the clear-all.
        getToolBarView().setOnRightClickListener(view -> showConfirmDialog(getString(com.sysavik.lib_showme.R.string.dialog_msg_clear_all_follow)));
        getToolBarView().setBackground(R.attr.color_card_bg);
        // Subscriptions are marked read only when a user id is present.
        if(!TextUtils.isEmpty(UserProfileCache.getInstance().getUserId2())){
            ImNotificationCache.getInstance().markSubscriptionRead();
        }
    }

    @Override
    protected MsgFollowAdapter createAdapter() {
        adapter =   new MsgFollowAdapter();
        // Row child clicks are handled by MsgFollowActivity$2, which wraps them in the
        // single-click aspect.
        adapter.setOnItemChildClickListener(new MsgFollowActivity$2(this));
        return adapter;
    }

    /**
     * Deletion runs 500 ms later; the entity is captured now and its row is looked up again when
     * the message arrives.
     */
    public void removeItem2(int selectPosition){
        Message message = new Message();
        message.what = REMOVE_ITEM_2;
        message.arg1 = selectPosition;
        // arg1 is filled, but onUiMessage reads only obj.
        message.obj = adapter.getItem(selectPosition);
        sendMessageDelayed(message, 500);
        showLoading();
    }

    @Override
    public void onUiMessage(Message message) {
        super.onUiMessage(message);
        switch (message.what){
            case REMOVE_ALL_FOLLOW_2:
                // The cached subscriptions are refreshed before the list is emptied.
                ImNotificationCache.getInstance().refreshSubscription();
                clearData();
                break;
            //删除单条
            case REMOVE_ITEM_2:
                // The entity is captured at the request; its current row is looked up again here.
                ImNotificationCache.getInstance().delete((ImNotificationEntity)message.obj);
                // If the entity has left the list during the delay, indexOf gives -1 and only the
                // loading indicator is dismissed; otherwise removeItem drops the row at its
                // current index.
                int index = adapter.getData().indexOf(message.obj);
                if (index >= 0) {
                    removeItem(index);
                } else {
                    dismissLoading();
                }
                break;
        }
    }


    /**
     * Called from the click handler with the relation type parsed from the event; the presenter
     * picks follow or unfollow from it.
     */
    public void toggleFollow(RelationType relationType,UserSubscriptionNotificationEvent userSubscriptionNotificationEvent,RelationshipImageView relationshipView){
        getPresenter().changeRelationship(relationType,userSubscriptionNotificationEvent,relationshipView);
    }

    @Override
    public void updateRelationship(RelationType relationType,RelationshipImageView relationshipView,UserSubscriptionNotificationEvent userSubscriptionNotificationEvent,RelationshipDetail response){
        // The server's new relation is written to the event first, so later clicks read it, and
        // the icon is then redrawn from that stored description.
        if(userSubscriptionNotificationEvent!= null && relationshipView != null ){
            userSubscriptionNotificationEvent.setRelationType(RelationType.getInstance(response.getDetail()).getDescription());
            relationshipView.bindRelation(RelationType.getInstance(userSubscriptionNotificationEvent.getRelationType()));
        }
    }

    @Override
    protected void onConfirmed() {
        Message message = new Message();
        message.what = REMOVE_ALL_FOLLOW_2;
        sendMessageDelayed(message, 500);
        showLoading();
    }

    public void openPersonCenter(int position){
        // Precondition: position must index the adapter data, or get throws.
        ImNotificationEntity   imNotificationEntity =  (ImNotificationEntity) ((MsgFollowAdapter)getAdapter()).getData().get(position);
        AbstractNotificationEvent abstractNotificationEvent = imNotificationEntity.mUserSubscriptionNotificationEvent;
        ARouter.getInstance().build("/person_center/activity").withString("target_id",abstractNotificationEvent.getUser().getUserId()).navigation();
    }

    @Override
    public void loadPage(int curTime) {
        // The int argument is ignored; paging is keyed only on the inherited lastEventTime.
        getPresenter().loadNotifications(lastEventTime);
    }

    @Override
    public boolean needsEventBus() {
        // Returning true opts into the base class's EventBus handling, which resetRelationShip
        // needs to receive events.
        return true;
    }

    protected boolean enableLoadMore() {
        return true;
    }

    @Override
    protected MsgFollowPresenter createPresenter() {
        return new MsgFollowPresenter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resetRelationShip(RelationChangeEvent relationChangeEvent){
        adapter.resetRelationShip(relationChangeEvent );
    }
}
