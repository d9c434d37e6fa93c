/*
 * Shows CyvaLia notification events from a presenter-driven queue as short alert dialogs, and
 * opens the related list, overview and gift dialogs on request. showItem moves to the UI thread,
 * and showEventDialog picks a medal alert or an intimacy alert by event type. showDialog attaches
 * a dismiss listener that calls controller.playNext and closes the alert after two seconds if it
 * is still showing, so the queue advances as each alert goes away; events that get no alert call
 * playNext at once. The on-demand dialogs are cached in fields and reused across calls, dismissed
 * by setVisible or dismissDialogs, and dropped by onShow.
 */
package com.sysavik.module_av.mlvb.ui.floatview;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.sysavik.lib_common.bean.CyvaLiaMemberDetail;
import com.sysavik.lib_common.bean.GiftSendInfoEntity;
import com.sysavik.lib_common.bean.SimpleUserEntity;
import com.sysavik.lib_common.service.debugservice.DebugMgr;
import com.sysavik.lib_common.util.ResourceUtils;
import com.sysavik.lib_common.view.dialog.CommonDialog;
import com.sysavik.lib_showme.im.event.imnotification.event.cyvalia.AbstractCyvaLiaNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.cyvalia.CyvaLiaLevelUpNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.cyvalia.CyvaLiaSignInNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.cyvalia.CyvaLiaTaskRoomDurationNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.cyvalia.CyvaLiaTaskRoomEntryNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.resource.cyvalia.CyvaLiaCommonResource;
import com.sysavik.module_av.mlvb.base.FloatViewBaseQueueView;
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogCyvaLiaOverView;
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogCyvaLiaSendGift;
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogFansIntimateAlert;
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogFansMedalAlert;
import com.sysavik.module_av.mlvb.ui.dialog.ranking.LiveRoomDialogFragmentCyvaLiaCharming;
import com.sysavik.module_av.mlvb.ui.dialog.ranking.LiveRoomDialogFragmentCyvaLiaMember;
import com.sysavik.module_av.mlvb.ui.interaction.CommonInteraction;
import com.sysavik.module_av.mlvb.ui.interaction.ButtonInteraction;
import com.sysavik.module_av.mlvb.ui.interaction.ProgressInteraction;
import com.sysavik.showme.av.R;

import floatcontrol.CyvaLiaPresenter;

import rxbus.EventBus;

public class FloatViewCyvaLiaView extends FloatViewBaseQueueView<AbstractCyvaLiaNotificationEvent<?>, CyvaLiaPresenter> {

    /**
     * Dialogs opened on demand are cached here and reused by the show methods; onShow sets all
     * four fields to null, so later calls build new instances.
     */
    private LiveRoomDialogFragmentCyvaLiaCharming charmingDialog;
    private LiveRoomDialogCyvaLiaOverView overViewDialog;
    private LiveRoomDialogCyvaLiaSendGift sendGiftDialog;
    private LiveRoomDialogFragmentCyvaLiaMember memberDialog;
    /**
     * Most recent alert built by showEventDialog or showIntimateAlert; onShow dismisses it if it
     * is still showing.
     */
    CommonDialog alertDialog;

    public FloatViewCyvaLiaView(@NonNull Context context) {
        super(context);
    }

    @Override
    public CyvaLiaPresenter createController() {
        return new CyvaLiaPresenter(this);
    }

    /**
     * Dismiss listener for every dialog passed to showDialog, so closing an alert, by the timer or
     * otherwise, asks the presenter for the next event.
     */
    private void onDialogDismiss(DialogInterface dialog) {
        DebugMgr.getInstance().log("粉丝团", "粉丝团动态弹窗，3，消失，查询下一个弹窗");
        controller.playNext();
    }

    /**
     * For sign-in and level-up events without a detail, the method returns early and no dialog is
     * shown. No dismiss will fire, so playNext is called directly to move the queue on. Event types
     * not listed here are skipped the same way.
     */
    private void showEventDialog(AbstractCyvaLiaNotificationEvent item) {
        DebugMgr.getInstance().log("粉丝团", "粉丝团动态弹窗，1，显示开始");
        if (item instanceof CyvaLiaSignInNotificationEvent) {
            CyvaLiaMemberDetail detail = ((CyvaLiaSignInNotificationEvent) item).getResource().getCurrentRoomCyvaLiaDetail();
            if (detail == null) {
                controller.playNext();
                return;
            }
            // Besides the medal alert, a sign-in event also posts UpdateFansBtn; the level-up
            // branch below does not post it.
            showDialog(alertDialog = new LiveRoomDialogFansMedalAlert(getContext())
                .setMedalInfo(detail.getLevel(), detail.getName(), ResourceUtils.getString(R.string.fans_club_get_medal_alert_title),
                    detail.getSkinImage()));
            //往上更新粉丝团按钮的样式
            EventBus.getInstance().post(new CommonInteraction("UpdateFansBtn"));
        } else if (item instanceof CyvaLiaLevelUpNotificationEvent) {
            CyvaLiaMemberDetail detail = ((CyvaLiaLevelUpNotificationEvent) item).getResource().getCurrentRoomCyvaLiaDetail();
            if (detail == null) {
                controller.playNext();
                return;
            }
            // The level-up title is formatted with the new level.
            showDialog(alertDialog = new LiveRoomDialogFansMedalAlert(getContext())
                .setMedalInfo(detail.getLevel(), detail.getName(),
                    ResourceUtils.getString(R.string.fans_club_up_medal_alert_title, detail.getLevel()),
                    detail.getSkinImage()));
        } else if (item instanceof CyvaLiaTaskRoomEntryNotificationEvent) {
            // Both task events show the same intimacy alert, using the resource's variation as the
            // score; only the description string differs between room entry and room duration.
            CyvaLiaCommonResource resource = ((CyvaLiaTaskRoomEntryNotificationEvent) item).getResource();
            showDialog(alertDialog =
                new LiveRoomDialogFansIntimateAlert(getContext()).setIntimateInfo(ResourceUtils.getString(R.string.fans_club_score_desc, resource.getVariation()),
                    ResourceUtils.getString(R.string.fans_club_task_entry_alert_desc)));
        } else if (item instanceof CyvaLiaTaskRoomDurationNotificationEvent) {
            CyvaLiaCommonResource resource = ((CyvaLiaTaskRoomDurationNotificationEvent) item).getResource();
            showDialog(alertDialog =
                new LiveRoomDialogFansIntimateAlert(getContext()).setIntimateInfo(ResourceUtils.getString(R.string.fans_club_score_desc, resource.getVariation()),
                    ResourceUtils.getString(R.string.fans_club_task_duaration_alert_desc)));
        } else {
            controller.playNext();
        }
    }

    /**
     * Does nothing for a null dialog.
     */
    private void showDialog(CommonDialog dialog) {
        if (dialog != null) {
            dialog.setOnDismissListener(this::onDialogDismiss);
            dialog.showImmersive();
            // The delayed task holds this dialog rather than alertDialog, so it cannot close a
            // newer alert assigned in the meantime; the isShowing check skips a dialog that is
            // already closed.
            postDelayed(() -> {
                //2秒后自动隐藏
                DebugMgr.getInstance().log("粉丝团", "粉丝团动态弹窗，2，倒计时结束，结束显示");
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }, 2000);
        }
    }

    @Override
    public void setVisible(boolean visible) {
        // Whatever the visible flag, dismisses each cached dialog that is showing, including the
        // send-gift dialog; the fields keep their instances.
        if (overViewDialog != null && overViewDialog.isShowingDialog()) {
            overViewDialog.dismiss();
        }
        if (memberDialog != null && memberDialog.isShowingDialog()) {
            memberDialog.dismiss();
        }
        if (charmingDialog != null && charmingDialog.isShowingDialog()) {
            charmingDialog.dismiss();
        }
        if (sendGiftDialog != null && sendGiftDialog.isShowing()) {
            sendGiftDialog.dismiss();
        }
    }

    /**
     * Moves to the UI thread before showing; the view's context must be an Activity for the cast
     * to succeed.
     */
    @Override
    public void showItem(AbstractCyvaLiaNotificationEvent<?> item) {
        ((Activity) getContext()).runOnUiThread(() -> showEventDialog(item));
    }

    @Override
    protected void onInit(Context context) {

    }

    @Override
    protected void onShow() {
        // Dismisses a leftover alert before the cached dialogs are dropped.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        // Clearing these fields also means the next showCyvaLiaOverViewDialog call builds a dialog
        // with its new contributionEntity.
        overViewDialog = null;
        memberDialog = null;
        charmingDialog = null;
        sendGiftDialog = null;
    }

    @Override
    protected int getLayoutId() {
        // No layout resource; everything this view shows appears in dialogs.
        return 0;
    }

    public void showCyvaLiaCharmingListDialog() {
        // Created with the room owner's user id only on first use; later calls reuse it until
        // onShow clears the field.
        if (charmingDialog == null) {
            charmingDialog = LiveRoomDialogFragmentCyvaLiaCharming.newInstance(controller.activityListener.getRoomInfo().getUser().getUserId());
        }
        // The listener is set again on each call. A click on the room owner posts RoomClick with a
        // LabeledOption for that user; a click on anyone else posts UserHomePageClick with the
        // user id.
        charmingDialog.setListener((userId, isRoomOwner, userName, userImg, userUrl) -> {
            if (isRoomOwner) {
                //预示点击了主播
                EventBus.getInstance().post(
                    new CommonInteraction("RoomClick").setData(
                        new CommonInteraction.LabeledOption(userId, userName, false, userImg, userUrl)));
            } else {
                EventBus.getInstance().post(new CommonInteraction("UserHomePageClick").setData(userId));
            }
        });
        // Requires the context to be a FragmentActivity.
        charmingDialog.showInActivity((FragmentActivity) getContext(), true);
    }

    public void showSendGiftDialog(GiftSendInfoEntity giftInfo) {
        // A single instance is reused; each call replaces its gift info before showing it.
        if (sendGiftDialog == null) {
            sendGiftDialog = new LiveRoomDialogCyvaLiaSendGift(getContext());
        }
        sendGiftDialog.setGiftInfo(giftInfo);
        sendGiftDialog.showImmersive();
    }

    /**
     * Works like setVisible but leaves the send-gift dialog open.
     */
    public void dismissDialogs() {
        if (overViewDialog != null && overViewDialog.isShowingDialog()) {
            overViewDialog.dismiss();
        }
        if (memberDialog != null && memberDialog.isShowingDialog()) {
            memberDialog.dismiss();
        }
        if (charmingDialog != null && charmingDialog.isShowingDialog()) {
            charmingDialog.dismiss();
        }
    }

    public void showCyvaLiaMemberDialog() {
        if (memberDialog == null) {
            // Created lazily like the charming dialog; the click handler is attached again on each
            // call.
            memberDialog = LiveRoomDialogFragmentCyvaLiaMember.newInstance(controller.activityListener.getRoomInfo().getUser().getUserId());
        }
        memberDialog.setListener(this::onMemberListClick);
        memberDialog.showInActivity((FragmentActivity) getContext(), true);
    }

    private void onMemberListClick(String userId, boolean isRoomOwner, String userName, String userImg, String userUrl) {
        if (userId.isEmpty()) {
            //用户id为空时表示领取粉丝团礼物
            EventBus.getInstance().post(new ButtonInteraction("GetCyvaLiaGift"));
            // The member dialog closes only for the gift claim; a click on a user leaves it open
            // while UserHomePageClick is posted.
            memberDialog.dismiss();
        } else {
            EventBus.getInstance().post(new CommonInteraction("UserHomePageClick").setData(userId));
        }
    }

    public void showCyvaLiaOverViewDialog(SimpleUserEntity contributionEntity) {
        if (overViewDialog == null) {
            // The anchor flag and contributionEntity are used only when the dialog is created;
            // until onShow clears the field, arguments from later calls are ignored.
            overViewDialog = LiveRoomDialogCyvaLiaOverView.newInstance(controller.activityListener.isAnchor, contributionEntity);
        }
        // The dialog is removed before it is shown again, because showing a fragment that is
        // already added throws. Both happen at once: showInActivity skips a dialog that is still added, and a member
        // detail bound right after the show (refreshTopInfo) needs its views.
        if (overViewDialog.isAdded()) {
            //已经添加过的先移除再显示
            ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction().remove(overViewDialog).commitNow();
        }
        overViewDialog.showInActivity((FragmentActivity) getContext(), true);
        ((FragmentActivity) getContext()).getSupportFragmentManager().executePendingTransactions();
    }

    public void showIntimateAlert() {
        // Uses a fixed score of 5 and the duration description. Because it goes through
        // showDialog, closing this alert also calls playNext, even though the alert did not come
        // from the queue.
        showDialog(alertDialog = new LiveRoomDialogFansIntimateAlert(getContext()).setIntimateInfo(ResourceUtils.getString(R.string.fans_club_score_desc, 5),
            ResourceUtils.getString(R.string.fans_club_task_duaration_alert_desc)));
    }

    public void refreshTopInfo(CyvaLiaMemberDetail detail) {
        // Acts only while the overview dialog is showing; otherwise the detail is not used.
        if (overViewDialog != null && overViewDialog.isShowingDialog()) {
            DebugMgr.getInstance().log("粉丝团", "更新粉丝团概览底部信息的时候发起请求更新顶部信息");
            // Posts ShowFansGroup first, then hands the detail to the overview dialog.
            EventBus.getInstance().post(new ProgressInteraction("ShowFansGroup"));
            overViewDialog.onMemberDetailLoaded(detail);
        }
    }

    public FloatViewCyvaLiaView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatViewCyvaLiaView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
