/*
 * Sends item-child clicks in the follow-notification list through SingleClickAspect2's around
 * advice before they are handled. onItemChildClick builds a join point from the static part and
 * wraps the listener, adapter, view, boxed position and join point in an ItemClickInvoker closure,
 * which it passes to the aspect. When that closure runs, handleItemChildClick checks the clicked
 * view's id and, through the owning MsgFollowActivity, toggles following, deletes the row or opens
 * the person center. The static join point is set in the class initializer, so it exists before
 * any click.
 */
package com.sysavik.communicate.message.activity.msgfollow;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sysavik.communicate.R;
import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.aop.click.SingleClickAspect2;
import com.sysavik.lib_common.view.widget.SwipeMenuLayout;
import com.sysavik.lib_showme.greendao.entity.ImNotificationEntity;
import com.sysavik.lib_showme.im.event.imnotification.event.staticresource.UserSubscriptionNotificationEvent;
import com.sysavik.lib_showme.view.widget.RelationshipImageView;

import org.aspectj.runtime.internal.Conversions;

import org.aspectj.runtime.reflect.Factory;

import app.profile.RelationType;

import org.aspectj.lang.JoinPoint;

class MsgFollowActivity$2 implements BaseQuickAdapter.OnItemChildClickListener {
    // Static join point of the woven onItemChildClick, used by the single-click aspect
    private static JoinPoint.StaticPart joinPoint;
    /**
     * Owning activity, which handleItemChildClick reaches for toggleFollow, removeItem2 and
     * openPersonCenter.
     */
    final MsgFollowActivity activity;

    static {
        initJoinPoints();
    }

    MsgFollowActivity$2(MsgFollowActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MsgFollowActivity.java", MsgFollowActivity$2.class);
        // Describes the execution of public void onItemChildClick(BaseQuickAdapter, View, int) for
        // the advice; Factory.makeJP pairs this static part with the live arguments on each click.
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemChildClick", "com.sysavik.communicate.message.activity.msgfollow.MsgFollowActivity$2",
                        "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "",
                        "void"), 97);
    }

    @Override
    @SingleClick2
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            JoinPoint jp = Factory.makeJP(joinPoint, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
            // The order of this state array is the order ItemClickInvoker.run reads it back in, so
            // changing one means changing the other.
            SingleClickAspect2.aspectOf().aroundJoinPoint(new ItemClickInvoker(new Object[]{this, adapter, view, Conversions.intObject(position), jp}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the advice, checked or not, propagates unwrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked cast to the inferred T lets a checked Throwable escape undeclared and
     * unwrapped; nothing is ever returned, and the RuntimeException return type only lets callers
     * write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final void handleItemChildClick(MsgFollowActivity$2 listener, BaseQuickAdapter adapter, View view, int position, JoinPoint jp){

        // Follow button: both the row's RelationshipImageView and its entity are needed, and if
        // the adapter returns null for either, the click is ignored.
        if(view.getId() == R.id.iv_follow_status){
            //关注
            RelationshipImageView ivRelationShip = (RelationshipImageView)adapter.getViewByPosition(position, R.id.iv_follow_status);
            if(ivRelationShip == null)return;
            ImNotificationEntity imNotificationEntity =  (ImNotificationEntity) adapter.getItem(position);
            if(imNotificationEntity == null) return;
            UserSubscriptionNotificationEvent userSubscriptionNotificationEvent = imNotificationEntity.mUserSubscriptionNotificationEvent;
            // The relation-type string stored on the event selects the RelationType, from which
            // the presenter chooses follow or unfollow.
            listener.activity.toggleFollow(RelationType.getInstance(userSubscriptionNotificationEvent.getRelationType()),userSubscriptionNotificationEvent,ivRelationShip);
        }else if(view.getId() == R.id.btn_delete){
            //删除
            SwipeMenuLayout swipeMenuLayout =  (SwipeMenuLayout)adapter.getViewByPosition(position, R.id.swipe_layout);
            if(swipeMenuLayout == null)return;
            // The swipe menu is closed right away, while the deletion itself happens after
            // removeItem2's delay.
            swipeMenuLayout.closeMenu();
            listener.activity.removeItem2(position);
        }else if(view.getId() == R.id.ll_content){
            //进入个人中心
            listener.activity.openPersonCenter(position);
        }
    }
}
