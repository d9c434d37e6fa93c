/*
 * Shows a user card inside a live room and passes the card's actions on, either to an outer
 * PersonDetailListener or as events posted on the rx EventBus. bindUser records the target user
 * and anchor and compares both with the logged-in user to set isSelf and isAnchor. setCardUser
 * supplies the entity that a poke sends. When the card asks for the manager menu, a logged-in user
 * only posts a GetAdminAction request, and the list comes back through a later call to
 * showAdminMenu. A logged-out user gets the menu at once, built from an empty response. Menu
 * choices return to the outer listener through onReport.
 */
package com.sysavik.module_av.mlvb.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysavik.lib_common.aop.debounce.Debounce;
import com.sysavik.lib_common.bean.BasicUserEntity;
import com.sysavik.lib_common.bean.CardUserEntity;
import com.sysavik.lib_common.bean.RoomAdminActionListRes;
import com.sysavik.lib_common.bean.type.AdminActionType;
import com.sysavik.lib_common.service.chatservice.IChatRouteService;
import com.sysavik.lib_common.view.dialog.CommonDialog;
import com.sysavik.lib_showme.ShowmeConstants;
import com.sysavik.lib_showme.interaction.CommonDialogInteraction;
import com.sysavik.lib_showme.service.profile.UserProfileCache;
import com.sysavik.lib_showme.utils.ShowmeUrlUtil;
import com.sysavik.lib_showme.view.widget.UserCardView;
import com.sysavik.module_av.mlvb.ui.interaction.CommonInteraction;
import com.sysavik.showme.av.R;

import rxbus.EventBus;

import java.util.ArrayList;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 直播房间的个人信息卡
 */
public class LiveRoomDialogPersonDetail extends CommonDialog {

    /**
     * Assigned in initViews; bindUser, setCardUser, updateCardInfo and showAdminMenu all
     * dereference it, so they must not run before the layout is set up.
     */
    @NonNull
    public UserCardView userCardView;

    public String targetUserId;//用户的id（目标人物 含自己）也是uid传入的id
    private String anchorId;//会话id/主播id
    private IChatRouteService chatRouteService;

    /**
     * isSelf and isAnchor are recomputed on each bindUser call; TextUtils.equals counts two nulls
     * as equal, so a null current id and a null target id make isSelf true.
     */
    public boolean isSelf;// 是否是自己
    private boolean isAnchor;//是否是主播

    /**
     * Stays null until setCardUser is called; pokeUser posts whatever is held here.
     */
    private CardUserEntity cardUser;//卡片用户的实体类

    private ManagerActionPopup adminMenu;//管理员的弹框操作菜单

    private String currentUserId;
    /**
     * Optional; while it is null, chat, follow, unfollow, report, show-card and at callbacks are
     * dropped without effect.
     */
    private UserCardView.PersonDetailListener personDetailListener;


    public LiveRoomDialogPersonDetail(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.av_liveroom_popup_person_detail;//引入布局
    }

    @Override
    protected void initViews(final Context context) {
        userCardView = findViewById(R.id.av_user_card_container);//找id
        userCardView.setContext(context);
        // Looked up by route path; the cast assumes the service registered at that path implements
        // IChatRouteService.
        chatRouteService = (IChatRouteService) ARouter
                .getInstance().build("/chat/route").navigation();//聊天路由服务
        userCardView.setOnPersonDetailClick(new UserCardView.PersonDetailListener() {
            @Override
            public void onOpenLiveRoom(@Nullable final String roomNumberId, @Nullable final String anchorId,
                                       @Nullable final Boolean roomType, @Nullable final String anchorName, @NonNull final String containerId) {
                // Room clicks skip personDetailListener and are broadcast, so any subscriber to
                // RoomClick gets all five values, nulls included.
                EventBus.getInstance().post(new CommonInteraction("RoomClick")
                    .setData(new CommonInteraction.LabeledOption(roomNumberId, anchorId, roomType, anchorName, containerId)));
            }

            @Override
            public void onChatClick(@Nullable CardUserEntity cardUserEntity) {
                // A null entity returns before the outer listener is even checked.
                if(cardUserEntity == null){
                    return;
                }
              //判断是不是空,不是空走上层的方法
              if(personDetailListener!=null){
                  personDetailListener.onChatClick(cardUserEntity);
              }
            }

            @Override
            public void onFollow(@Nullable String targetUserId, @Nullable String targetFriendRelation) {
                if(personDetailListener != null) {
                    personDetailListener.onFollow(targetUserId, targetFriendRelation);
                }
            }

            @Override
            public void onPoke(@Nullable CardUserEntity cardUserEntity) {
                // The entity passed in is ignored; pokeUser posts the cardUser field instead.
                pokeUser();//执行点击拍一拍
            }

            @Override
            public void onReport(@Nullable AdminActionType type, @Nullable String targetUserId) {
                if(personDetailListener != null) {
                    personDetailListener.onReport(type, targetUserId);
                }
            }

            @Override
            public void onAchievementOpen() {
                //打开成就
                ShowmeUrlUtil.QueryMap params = new ShowmeUrlUtil.QueryMap();
                // Uses the dialog's targetUserId field, set by bindUser, rather than any value
                // from the card, as the page's query parameter.
                params.put("targetUserId", targetUserId);
                EventBus.getInstance().post(new CommonDialogInteraction("WebDialog").setData(
                    new CommonDialogInteraction.UrlInfo(ShowmeConstants.GameUrls.ACHIEVEMENT_URL, params)));

            }

            @Override
            public void onManagerOpen() {
                // Logged in: only a request is posted, and the menu opens when showAdminMenu is
                // later called with the fetched list. Logged out: the menu is built now from an
                // empty response, and showAdminMenu reads its logged-out list.
                if(UserProfileCache.getInstance().isLoggedIn()){
                    //登录了则请求管理操作
                    EventBus.getInstance().post(new CommonDialogInteraction("GetAdminAction")
                        .setData(targetUserId));
                }else{
                    //未登录则用空数据展示未登录的操作菜单
                    showAdminMenu(new RoomAdminActionListRes(),null);
                }
            }

            @Override
            public void onMoreAchievementsOpen() {
                // Posts the same achievement page request, with the same parameter, as
                // onAchievementOpen.
                ShowmeUrlUtil.QueryMap params = new ShowmeUrlUtil.QueryMap();
                params.put("targetUserId", targetUserId);
                EventBus.getInstance().post(new CommonDialogInteraction("WebDialog").setData(
                    new CommonDialogInteraction.UrlInfo(ShowmeConstants.GameUrls.ACHIEVEMENT_URL, params)));
            }

            @Override
            public void onShowCard(@Nullable CardUserEntity card) {
                if(personDetailListener != null) {
                    personDetailListener.onShowCard(card);
                }
            }

            @Override
            public void onUnfollow(@Nullable String targetUserId) {
                if(personDetailListener!=null) {
                    personDetailListener.onUnfollow(targetUserId);
                }
            }

            @Override
            public void onAt(@Nullable BasicUserEntity basicUserEntity) {
                if(personDetailListener!=null) {
                    personDetailListener.onAt(basicUserEntity);
                }
            }

            @Override
            public void onDismiss() {
                // Lets the card close the whole dialog.
                dismiss();
            }
        });
    }



    /**
     * 回调操作
     */
    private void notifyAdminAction(final AdminActionType actionType) {
        // Menu choices are reported as onReport with the current targetUserId; with no listener
        // set, the choice is lost.
        if(personDetailListener!=null){
            personDetailListener.onReport(actionType, targetUserId);
        }

    }

    /**
     * 绑定用户信息
     */
    public void bindUser(String userId, final String anchorUserId, final Boolean showMeLevel) {
        userCardView.bindUser(userId, anchorUserId, showMeLevel);
        this.targetUserId = userId;
        this.anchorId = anchorUserId;
        // The current user id is read on each bind, so a login change between binds is picked up.
        // Example: current user a, anchor a, target b gives isAnchor true and isSelf false.
        currentUserId = UserProfileCache.getInstance().getUserId2();
        isAnchor = TextUtils.equals(currentUserId, anchorId);//是否是主播 true是主播 false不是主播
        isSelf = TextUtils.equals(currentUserId, targetUserId);//是否是自己 true是自己 , false 不是
    }


    /**
     * 展示 管理员菜单
     */
    @SuppressWarnings("ConstantConditions")
    public void showAdminMenu(RoomAdminActionListRes adminActionMap, @Nullable Set<Function2<ArrayList<AdminActionType>,
        String, Unit>> actionModifiers) {
        // A new popup replaces adminMenu on each call.
        adminMenu = new ManagerActionPopup(getContext());

        //登录时取管理操作列表，未登录时取未登录的操作列表
        final ArrayList<AdminActionType> adminActions = new ArrayList<>(
            UserProfileCache.getInstance().isLoggedIn() ?
                adminActionMap.getActionType() : adminActionMap.getUnLoginActionType());

        // The action list was copied into a new ArrayList above, so modifiers change this menu
        // only. Each modifier, in the set's iteration order, may edit that list in place, given
        // the target user id.
        if(actionModifiers!=null){
            for (Function2<ArrayList<AdminActionType>, String, Unit> modifier : actionModifiers) {
                modifier.invoke(adminActions,targetUserId);
            }
        }

        adminMenu.addActionViews(adminActions);//加入
        // Binds notifyAdminAction, so a chosen action is forwarded with this dialog's
        // targetUserId.
        adminMenu.setActionListener(this::notifyAdminAction);//回调接口事件

        // Filled with the manager view's x and y in window coordinates.
        int[] newLocation = new int[2];
        //getLocationInWindow()方法之后，会把view在窗口中的坐标存放到数组中
        userCardView.getAvRoomPersonManager().getLocationInWindow(newLocation);
        // Measured before showing because the popup's measured height is needed for the y offset
        // below.
        View contentView = adminMenu.getContentView();
        //先测量弹框内容，以便得到它的高度
        contentView.measure(adminMenu.measureSpec(adminMenu.getWidth()), adminMenu.measureSpec(adminMenu.getHeight()));
        // With START|BOTTOM, y counts upward from the bottom. y = container height − popup height
        // − manager top − manager height; for example 800 − 200 − 500 − 40 gives 60.
        adminMenu.showAtLocation(
            userCardView.getAvRoomPersonManager(),
            Gravity.START | Gravity.BOTTOM,
            newLocation[0],
            userCardView.getAvUserCardContainer().getLayoutParams().height - adminMenu.getContentView().getMeasuredHeight()
                - newLocation[1] - userCardView.getAvRoomPersonManager().getHeight()
        );
    }

    /**
     * 更新当前用户卡片信息
     */
    public void updateCardInfo(String targetUserId, String targetFriendRelation) {
        // Note the order: updateRelation takes the relation first and the user id second.
        userCardView.updateRelation(targetFriendRelation, targetUserId);
    }


    /**
     * 设定 用户实体类
     */
    public void setCardUser(CardUserEntity cardUserEntity) {

        // The card is bound and the entity kept for pokeUser; the delayed guide is started only
        // once the card has its data.
        userCardView.bindEntity(cardUserEntity);
        this.cardUser = cardUserEntity;
        userCardView.showGuideDelayed();
    }

    @Override
    public boolean isBlockingDialog() {
        return true;
    }


    /**
     * 发送拍一拍消息
     */
    @Debounce(1000)
    private void pokeUser() {

        //全局 拍一拍事件
        EventBus.getInstance().post(new CommonInteraction("UserPoke")
            .setData(cardUser));

        // Dismiss comes after the post, so the event is already sent when the card closes.
        dismiss();

    }

    /**
     * Replaces any earlier listener; passing null stops all relayed callbacks.
     */
    public void setPersonDetailListener(final UserCardView.PersonDetailListener personDetailListener) {
        this.personDetailListener = personDetailListener;
    }
}
