/*
 * Drives the room chat float view. Message lists and UI commands go straight to the view, while
 * single or batched items pass through a lazily built unbounded MessageQueue whose batch listener
 * turns them into display items. A one-second announcement timer also runs: buildSchedule fills a
 * list of timed gift, share and custom announcement messages, and each tick shows every message
 * whose offset equals the tick. showSubscriptMessages and showGiftMessages filter which scheduled
 * messages reach the view. clearQueue stops the timer and drops the queue, so the next enqueue
 * builds a fresh one.
 */
package floatcontrol;

import com.sysavik.lib_showme.im.event.imnotification.event.lantaren.LantaRenSeatScreenTipNotificationEvent;
import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.lifecycle.LifecycleOwner;

import com.silencedut.taskscheduler.TaskScheduler;
import com.sysavik.lib_common.bean.BasicUserEntity;
import com.sysavik.lib_common.bean.LiveRoomAnnouncement;
import com.sysavik.lib_common.bean.LiveShowEntity;
import com.sysavik.lib_common.bean.noble.BulletChatInfo;
import com.sysavik.lib_common.service.debugservice.DebugMgr;
import com.sysavik.lib_common.service.traceservice.TraceManager;
import com.sysavik.lib_common.service.traceservice.event.TraceEvent;
import com.sysavik.lib_common.service.traceservice.event.TraceEventField;
import com.sysavik.lib_common.util.PrefUtils;
import com.sysavik.lib_common.util.common.kt.ViewUtils;
import com.sysavik.lib_showme.im.event.imnotification.event.campaign.EggTipsNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.campaign.RichTextPublicScreenNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.AnnouncementNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.NobleMemberEnterNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.NotifyGiftNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.NotifyShareNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.NotifySubscriptNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.resource.campaign.CommonTopDialogResource;
import com.sysavik.lib_showme.im.event.imnotification.resource.campaign.EggTipsResource;
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.AnnouncementResource;
import com.sysavik.module_av.mlvb.base.FloatViewController;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewChatView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.messagequeue.MessageQueue;
import app.im.comment.MessageItem;
import app.im.comment.SpanProvider;
import app.profile.RelationType;
import app.rx.RxTransformers;

public class ChatPresenter extends FloatViewController<FloatViewChatView> {

    /**
     * Read only inside buildSchedule, so calling setAnnouncements after startAnnouncementTimer
     * leaves the running schedule unchanged.
     */
    private List<LiveRoomAnnouncement.AnnouncementBean> announcements;
    // 公告倒计时 - sec
    private int interval = 10;
    /**
     * Sorted latest offset first, so the earliest pending message is always the last element; null
     * before buildSchedule runs and after stopAnnouncementTimer.
     */
    private List<ScheduledMessage> scheduledMessages;
    /**
     * Filters scheduled NotifySubscriptNotificationEvent messages at dispatch time; updateRelation
     * sets it to false once the user has a subscription relation.
     */
    private boolean showSubscriptMessages = true;
    /**
     * Filters the scheduled gift-atmosphere messages at dispatch time; a filtered message is still
     * consumed and does not come back later.
     */
    private boolean showGiftMessages = true;

    public ChatPresenter(FloatViewChatView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    @Override
    protected void clearQueue() {
        stopAnnouncementTimer();
        // Setting the field back to null is what lets ensureQueue build and start a new queue on
        // the next enqueue.
        if (messageQueue != null) {
            messageQueue.release();
            messageQueue = null;
        }
    }

    /**
     * Replaces the view's whole list at once and bypasses the batching queue.
     */
    public void addMessages(List<Object> msgs) {
        view.replaceMessages(msgs);
    }

    /**
     * Each string is wrapped in a MessageItem before the view's list is replaced; an empty array
     * passes an empty list.
     */
    public void addStrings(String[] msgs) {
        List<Object> datas = new ArrayList<>();
        for (String msg : msgs) {
            datas.add(new MessageItem(msg));
        }
        view.replaceMessages(datas);
    }

    public void refreshSchedule() {
        view.resetFansMedal();
    }

    public void onRoomReady() {
        view.closeInputDialog();
    }

    public void sendMessage(String content) {
        enqueueMessage(content);
    }

    /**
     * The offer is posted to the UI thread tied to the view's lifecycle owner because ensureQueue
     * must run on the main thread; if the view has no lifecycle owner, the item is dropped without
     * notice.
     */
    public void enqueueMessage(final Object item) {
        LifecycleOwner owner = ViewUtils.findLifecycleOwner(view);
        if (owner == null) {
            return;
        }
        TaskScheduler.runOnUIThread(owner, new Runnable() {
            @Override
            public void run() {
                ensureQueue();
                messageQueue.offer(item);
            }
        });
    }

    /**
     * Already on the main thread, the items are offered inline in list order; otherwise it takes
     * the same posted path as enqueueMessage and drops every item when no lifecycle owner is
     * found.
     */
    public void enqueueMessages(final List<Object> items) {
        if (TaskScheduler.isMainThread()) {
            ensureQueue();
            for (Object item : items) {
                messageQueue.offer(item);
            }
            return;
        }
        LifecycleOwner owner = ViewUtils.findLifecycleOwner(view);
        if (owner == null) {
            return;
        }
        TaskScheduler.runOnUIThread(owner, new Runnable() {
            @Override
            public void run() {
                ensureQueue();
                for (Object item : items) {
                    messageQueue.offer(item);
                }
            }
        });
    }

    public void showWelcomeMessage() {
        // Falls back to true when the preference has never been written.
        boolean showAll = PrefUtils.getBoolean("live_room_welcome_msg_show_all", true);
        view.setStreamerShowAllMsg(showAll);
        traceWelcomeSettings(showAll);
    }

    public void refreshRoomState() {
        view.notifyAdapterChanged();
    }

    /**
     * A subscription relation turns the scheduled subscription prompts off; no relation turns them
     * back on.
     */
    public void updateRelation(String relationType) {
        boolean hasRelation = RelationType.hasSubscript(relationType);
        view.setRelationType(hasRelation);
        setShowSubscriptMessages(!hasRelation);
    }

    public void setShowGiftMessages(boolean show) {
        showGiftMessages = show;
    }

    public void setShowSubscriptMessages(boolean show) {
        showSubscriptMessages = show;
    }

    /**
     * Relies on activityListener from the base class; the live show and its user must be non-null
     * here.
     */
    public void updateImAnchor() {
        view.setupAdapter(activityListener.isPlaying());
        view.setIMAnchorId(activityListener.getLiveShow().getUser().getUserId());
    }

    public void setAnnouncements(List<LiveRoomAnnouncement.AnnouncementBean> announcements) {
        this.announcements = announcements;
    }

    public void showInputMsgDialog(String hint, String text, boolean showSend, BasicUserEntity to) {
        view.showInputMsgDialog(hint, text, showSend, to, true);
    }

    public void showInputMsgDialogNoAutoSend(String hint, String text, boolean showSend, BasicUserEntity to) {
        view.showInputMsgDialog(hint, text, showSend, to, false);
    }

    public void showBulletChat(BulletChatInfo info) {
        view.showDanmakuIntro(info);
    }

    /**
     * Only the resource is queued; showMessages keeps an EggTipsResource as it is.
     */
    public void enqueueEggTips(EggTipsNotificationEvent event) {
        enqueueMessage(event.getResource());
    }

    public void setStreamerFlag(boolean isStreamer) {
        view.updateConnectState(isStreamer);
    }

    public void setRoomFlags(boolean closed, boolean vip) {
        view.updateJoinGroupState(closed, vip);
    }

    public void showNobleEnter(NobleMemberEnterNotificationEvent event) {
        view.showNobleMemberEnter(event);
    }

    /**
     * Only the resource is queued; it reaches the view only if showMessages recognises its type,
     * and any other type is dropped.
     */
    public void enqueueRichText(RichTextPublicScreenNotificationEvent event) {
        enqueueMessage(event.getResource());
    }

    /**
     * Queued the same way as the rich-text resource, so an unrecognised resource type never
     * reaches the view.
     */
    public void showSeatScreenTip(LantaRenSeatScreenTipNotificationEvent event) {
        enqueueMessage(event.getResource());
    }

    /**
     * Kept so stopAnnouncementTimer can cancel the tick stream.
     */
    private Disposable disposable;
    /**
     * The earliest scheduled message not yet dispatched; null once the schedule is used up or
     * stopped.
     */
    private ScheduledMessage nextMessage;
    /**
     * Largest offset in the schedule; it sets how many ticks the timer emits.
     */
    private int nextDelay = 0;

    /**
     * Any announcements and the live show must be set before this call for their messages to be
     * scheduled; ticks are delivered on the main thread, so dispatchScheduled can touch the view.
     */
    public void startAnnouncementTimer() {
        buildSchedule();
        // Emits 0 up to nextDelay, one per second, where nextDelay is the largest offset; e.g.
        // 360 gives ticks 0..360, so the latest message (time 360) is reached.
        Observable.intervalRange(0, nextDelay + 1, 0, 1, TimeUnit.SECONDS)
                .compose(RxTransformers.ioToMainTransformer()).subscribe(new Observer<Long>() {
                    // Each tick logs the timer state and then dispatches every message due at that
                    // second.
                    @Override
                    public void onNext(Long time) {
                        DebugMgr.getInstance().log("直播间", "公告消息计时器 倒计时中" + time + ",剩余消息数量:" + (scheduledMessages != null ? scheduledMessages.size() : "null") + "," + "当前消息计时：" + (nextMessage != null ? nextMessage.timeSec : "null"));
                        dispatchScheduled(time);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    // Errors are ignored, so a failed timer stops sending announcements without
                    // notice.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Builds the schedule in seconds from the start of the timer, using interval as the unit. With
     * the default of 10, gift messages fall at 70 and 150 s.
     */
    private void buildSchedule() {

        scheduledMessages = new ArrayList<>();
        // 送礼氛围消息
        scheduledMessages.add(new ScheduledMessage(new MessageItem(new NotifyGiftNotificationEvent()), 7 * interval));
        scheduledMessages.add(new ScheduledMessage(new MessageItem(new NotifyGiftNotificationEvent()), 15 * interval));

        // Share prompts are added at 100, 240 and twice at 360 s only when the live show is known
        // and the room is not a LantaRen room.
        if (activityListener != null && activityListener.liveShow != null && activityListener.liveShow.mode != LiveShowEntity.RoomType.LantaRen.getType()) {
            // 分享消息
            scheduledMessages.add(new ScheduledMessage(new MessageItem(new NotifyShareNotificationEvent()), 10 * interval));
            // 分享消息
            scheduledMessages.add(new ScheduledMessage(new MessageItem(new NotifyShareNotificationEvent()), 24 * interval));
            // 分享消息
            scheduledMessages.add(new ScheduledMessage(new MessageItem(new NotifyShareNotificationEvent()), 36 * interval));
            //分享消息
            scheduledMessages.add(new ScheduledMessage(new MessageItem(new NotifyShareNotificationEvent()), 36 * interval));
        }

        // 添加自定义公告
        if (announcements != null && !announcements.isEmpty()) {
            for (LiveRoomAnnouncement.AnnouncementBean bean : announcements) {
                // A times value of 0 or less adds no message for that announcement.
                for (int i = 1; i <= bean.getCondition().getTimes(); i++) {
                    // Offset = condition interval × 6 × interval × occurrence; with interval 10, a
                    // condition interval of 2 and times 3 gives 120, 240 and 360 s.
                    scheduledMessages.add(new ScheduledMessage(new MessageItem(new AnnouncementNotificationEvent(null, new AnnouncementResource(bean.getContent()))), bean.getCondition().getInterval() * 6 * interval * i));
                }
            }
        }

        // 按时间降序排列，最早的一条先取出，其余从后往前依次执行

        Collections.sort(scheduledMessages, (o1, o2) -> Integer.compare(o2.timeSec, o1.timeSec));
        // The two gift messages are always added, so the list holds at least two entries and both
        // this remove and get(0) have data. With only the gifts, nextMessage is at 70 s and
        // nextDelay is 150 s.
        nextMessage = scheduledMessages.remove(scheduledMessages.size() - 1);
        // After the earliest entry is removed, index 0 still holds the largest offset, which
        // becomes the last tick.
        nextDelay = scheduledMessages.get(0).timeSec;
    }

    /**
     * Clearing nextMessage and the list as well means a tick that is already in flight finds
     * nothing to dispatch.
     */
    public void stopAnnouncementTimer() {
	if(disposable != null && !disposable.isDisposed()){
            disposable.dispose();
            		disposable = null;
        }

        nextMessage = null;
        scheduledMessages = null;

        DebugMgr.getInstance().log("直播间", "销毁公告消息计时器");

    }

    /**
     * The Long tick is compared by value with the int offset. Recursion handles several messages
     * at the same second: at tick 360 both share messages are shown before the method returns.
     */
    private void dispatchScheduled (Long time){
        if(nextMessage != null && time == nextMessage.timeSec) {
            if(nextMessage.message.getEvent() instanceof  NotifySubscriptNotificationEvent) {
                if(showSubscriptMessages) {
                    view.addMessage(nextMessage.message);
                }
            }else if(nextMessage.message.getEvent() instanceof  NotifyGiftNotificationEvent){
                if(showGiftMessages) {
                    view.addMessage(nextMessage.message);
                }
            }else{
                view.addMessage(nextMessage.message);
            }
            // When the list runs out, nextMessage becomes null and the recursion ends.
            nextMessage = scheduledMessages.isEmpty() ? null : scheduledMessages.remove(scheduledMessages.size() - 1);
            dispatchScheduled(time);

        }
    }

    /**
     * Pairs a chat item with its offset in seconds from the start of the timer.
     */
    private static class ScheduledMessage {
        MessageItem message;
        int timeSec;

        ScheduledMessage(MessageItem message, int timeSec) {
            this.message = message;
            this.timeSec = timeSec;
        }
    }

    public void sendBulletin(String groupNameWithNum, boolean isStreamer) {
        view.updateCyvaLia(groupNameWithNum, isStreamer);
    }

    /**
     * Built only by ensureQueue and released by clearQueue.
     */
    private volatile MessageQueue<Object> messageQueue;

    @MainThread
    private void ensureQueue() {
        if (messageQueue == null) {
            // The new queue starts polling, gets showMessages as its batch listener, and then
            // begins batching.
            messageQueue = MessageQueue.MessageQueueFactory.createUnbounded(null, null);
            messageQueue.startPollThread();
            messageQueue.setBatchListener(this::showMessages);
            messageQueue.startBatching();
        }
    }

    /**
     * Each batch becomes one view update. Strings and SpanProviders are wrapped in MessageItem,
     * EggTipsResource and CommonTopDialogResource pass through unchanged, and any other type is
     * dropped.
     */
    private void showMessages(List<Object> messages) {
        List<Object> processedMessages = new ArrayList<>();
        for (Object message : messages) {
            if (message instanceof String) {
                processedMessages.add(new MessageItem((String) message));
            } else if (message instanceof EggTipsResource) {
                processedMessages.add((EggTipsResource) message);
            } else if (message instanceof CommonTopDialogResource) {
                processedMessages.add((CommonTopDialogResource) message);
            } else if (message instanceof SpanProvider) {
                processedMessages.add(new MessageItem((SpanProvider) message));
            }
        }
        view.addMessagesDefault(processedMessages);
    }

    /**
     * Anchor id and nickname are added only when the live show has a user with a non-empty id; the
     * welcome-setting label is always sent.
     */
    private void traceWelcomeSettings(boolean showAll) {
        Map<TraceEventField, String> custom = new HashMap<>();
        if (activityListener != null && activityListener.liveShow != null && activityListener.liveShow.getUser() != null && !TextUtils.isEmpty(activityListener.liveShow.getUser().getUserId())) {
            custom.put(TraceEventField.anchorId, activityListener.getLiveShow().getUser().getUserId());
            custom.put(TraceEventField.anchorNickname, activityListener.getLiveShow().getUser().getNickname());
        }
        custom.put(TraceEventField.welcomeSettings, showAll ? "显示所有进房欢迎消息" : "新进房消息覆盖旧进房消息");
        TraceManager.getInstance().trace(TraceEvent.EnterRoomWelcomeSettings, custom);
    }
}
