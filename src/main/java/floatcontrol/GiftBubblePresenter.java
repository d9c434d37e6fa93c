/*
 * Drives two gift bubbles, a top one and a bottom one, from gifts arriving on the main thread.
 * enqueueGift first offers each gift to the view. When showGiftBubble returns false, the gift goes
 * into a MessageQueue that is created on first need and polled on its own thread. When a bubble
 * reports an animation or combo end, the presenter asks that queue for a batch of gifts. The batch
 * either matches the bubble's gift or ignores the gift shown in the other bubble. The callback
 * then shows the batch entry with the highest combo count in that bubble, or marks the bubble not
 * showing. The queue field is the shared state: clearQueue releases it and sets it to null, and
 * the next queued gift builds a new one.
 */
package floatcontrol;

import androidx.annotation.MainThread;

import com.sysavik.lib_common.service.debugservice.DebugMgr;
import com.sysavik.lib_showme.im.process.dto.BubbleBeanDTO;
import com.sysavik.module_av.mlvb.base.FloatViewController;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewGiftBubbleView;

import app.messagequeue.DropOldestOverflow;
import app.messagequeue.MessageQueue;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class GiftBubblePresenter extends FloatViewController<FloatViewGiftBubbleView> implements FloatViewGiftBubbleView.GiftAnimateCallback {


    public GiftBubblePresenter(FloatViewGiftBubbleView controlView) {
        super(controlView);
    }

    @Override
    protected void init() {
        // Registers this presenter with the view, so the view's combo-end and animation-end events
        // reach the overrides below.
        view.setAnimateCallBack(this);
    }

    @Override
    protected void clearQueue() {
        // Setting the field to null after release means the next enqueueGift that has to queue
        // creates a fresh queue and starts a new poll thread.
        if (giftQueue != null) {
            giftQueue.release();
            giftQueue = null;
        }
    }

    /**
     * The view callbacks read this field, while enqueueGift and clearQueue write it; volatile
     * makes each write visible to the other threads.
     */
    private volatile MessageQueue<BubbleBeanDTO> giftQueue;


    /**
     * Scans the whole list and keeps the first entry with the largest getComboNumNew, so later
     * ties do not replace it. For combos [3, 7, 7] it returns the second item. An empty list makes
     * get(0) throw, so every caller checks for a non-empty list first.
     */
    public BubbleBeanDTO getBestGift(List<BubbleBeanDTO> list) {
        BubbleBeanDTO bestGift = list.get(0);
        for (BubbleBeanDTO item : list) {
            if (bestGift.getComboNumNew() < item.getComboNumNew()) {
                bestGift = item;
            }
        }
        return bestGift;
    }

    @MainThread
    public void enqueueGift(BubbleBeanDTO item) {
        // Queue only the gifts the view could not place in a bubble right away.
        if (!view.showGiftBubble(item)) {
            if (giftQueue == null) {
                // Built lazily on the first gift that has to wait, with two null arguments, 5000
                // ms (five seconds converted to milliseconds) and a DropOldestOverflow policy.
                giftQueue = MessageQueue.MessageQueueFactory.createBounded(null, null, TimeUnit.SECONDS.toMillis(5), new DropOldestOverflow());
                // The poll thread is started once, right after creation; queues created later by
                // another enqueueGift start their own thread.
                giftQueue.startPollThread();
            }
            giftQueue.offer(item);
        }
    }

    @Override
    public void onBottomAnimateEnd() {
        // Bottom bubble finished. If the top bubble still shows a gift, request gifts that ignore
        // it, so the bottom bubble does not duplicate the top.
        BubbleBeanDTO topGift = view.mTopGiftBubble.currentBubble;
        if (topGift != null) {
            String dtoName = topGift.getLogName();
            // The name is read now, so the log shows the top gift as it was when the request was
            // made, even if the callback runs later.
            pollGiftListIgnore(giftQueue, topGift, list -> onBottomBubbleDismiss(dtoName, list));
        } else {
            // With the top bubble empty, request with a null gift, so no gift is excluded.
            pollGiftList(giftQueue, null, list -> onBottomDismissEmptyTop(list));
        }
    }

    @Override
    public void showBottomGift(final BubbleBeanDTO dto) {
        // Combo end on the bottom bubble: request gifts matching dto, so the same gift can
        // continue in that bubble.
        pollGiftList(giftQueue, dto, list -> onBottomComboEnd(dto, list));
    }

    @Override
    public void showTopGift(final BubbleBeanDTO dto) {
        pollGiftList(giftQueue, dto, list -> onTopComboEnd(dto, list));
    }

    @Override
    public void onTopAnimateEnd() {
        // Mirror of onBottomAnimateEnd with the roles of the two bubbles swapped.
        BubbleBeanDTO bottomGift = view.mBottomGiftBubble.currentBubble;
        if (bottomGift != null) {
            String dtoName = bottomGift.getLogName();
            pollGiftListIgnore(giftQueue, bottomGift, list -> onTopBubbleDismiss(dtoName, list));
        } else {
            pollGiftList(giftQueue, null, list -> onTopDismissEmptyBottom(list));
        }
    }

    //region 各种event的东西
    private void onBottomComboEnd(BubbleBeanDTO dto, List list) {
        // A null dto only logs and returns. The bottom bubble is neither refilled nor marked not
        // showing.
        if (dto == null) {
            DebugMgr.getInstance().log("礼物包", "底部气泡连击动画结束，event 为null");
            return;
        }
        DebugMgr.getInstance().log("礼物包", String.format(
                "底部(%s)连击动画结束，查询到相同礼物(%s)的数量(%s)",
                dto.getLogName(),
                list != null && !list.isEmpty() ? ((BubbleBeanDTO)list.get(0)).getLogName() : "null",
                list != null ? list.size() : "null"
        ));
        // With gifts found, the one with the highest combo count goes into the bottom bubble;
        // otherwise the bubble is marked not showing.
        if (list != null && !list.isEmpty()) {
            view.mBottomGiftBubble.showGiftBubble(
                    getBestGift(list)
            );
        } else {
            view.mBottomGiftBubble.markNotShowing();
        }
    }

    /**
     * Same show-best-or-mark-idle pattern as onBottomComboEnd, without the null check. The first
     * argument is only used for logging.
     */
    private void onBottomBubbleDismiss(String topGift, List list) {
        DebugMgr.getInstance().log("礼物包", String.format(
                "底部气泡消失，查询到跟顶部(%s)不相同礼物(%s)的数量(%s)",
                topGift,
                list != null && !list.isEmpty() ? ((BubbleBeanDTO)list.get(0)).getLogName() : "null",
                list != null ? list.size() : "null"
        ));
        if (list != null && !list.isEmpty()) {
            view.mBottomGiftBubble.showGiftBubble(
                    getBestGift(list)
            );
        } else {
            view.mBottomGiftBubble.markNotShowing();
        }
    }

    private void onBottomDismissEmptyTop(List list) {
        DebugMgr.getInstance().log("礼物包", String.format(
                "底部气泡消失，顶部为空，查询到礼物(%s)的数量(%s)",
                list != null && !list.isEmpty() ? ((BubbleBeanDTO)list.get(0)).getLogName() : "null",
                list != null ? list.size() : "null"
        ));
        if (list != null && !list.isEmpty()) {
            view.mBottomGiftBubble.showGiftBubble(
                    getBestGift(list)
            );
        } else {
            view.mBottomGiftBubble.markNotShowing();
        }
    }

    private void onTopComboEnd(BubbleBeanDTO dto, List list) {
        // A null dto leaves the top bubble untouched, as in onBottomComboEnd.
        if (dto == null) {
            DebugMgr.getInstance().log("礼物包", "顶部气泡连击动画结束，event 为null");
            return;
        }
        DebugMgr.getInstance().log("礼物包", String.format(
                "顶部(%s)连击动画结束，查询到相同礼物(%s)的数量(%s)",
                dto.getLogName(),
                list != null && !list.isEmpty() ? ((BubbleBeanDTO)list.get(0)).getLogName() : "null",
                list != null ? list.size() : "null"
        ));
        if (list != null && !list.isEmpty()) {
            view.mTopGiftBubble.showGiftBubble(
                    getBestGift(list)
            );
        } else {
            view.mTopGiftBubble.markNotShowing();
        }
    }

    /**
     * The bottom gift's name is only logged; the list passed in has already been filtered by the
     * queue.
     */
    private void onTopBubbleDismiss(String bottomGift, List list) {
        DebugMgr.getInstance().log("礼物包", String.format(
                "顶部气泡消失，查询到跟底部(%s)不相同礼物(%s)的数量(%s)",
                bottomGift,
                list != null && !list.isEmpty() ? ((BubbleBeanDTO)list.get(0)).getLogName() : "null",
                list != null ? list.size() : "null"
        ));
        if (list != null && !list.isEmpty()) {
            view.mTopGiftBubble.showGiftBubble(
                    getBestGift(list)
            );
        } else {
            view.mTopGiftBubble.markNotShowing();
        }
    }

    private void onTopDismissEmptyBottom(List list) {
        DebugMgr.getInstance().log("礼物包", String.format(
                "顶部气泡消失，底部为空，查询到礼物(%s)的数量(%s)",
                list != null && !list.isEmpty() ? ((BubbleBeanDTO)list.get(0)).getLogName() : "null",
                list != null ? list.size() : "null"
        ));
        if (list != null && !list.isEmpty()) {
            view.mTopGiftBubble.showGiftBubble(
                    getBestGift(list)
            );
        } else {
            view.mTopGiftBubble.markNotShowing();
        }
    }
    //endregion

    //region 工具方法
    private void pollGiftList(
            MessageQueue<BubbleBeanDTO> queue,
            BubbleBeanDTO dto,
            MessageQueue.BatchListener<BubbleBeanDTO> callback
    ) {
        // Before any gift has been queued the queue is null; the callback then gets no list, so the
        // bubble is marked not showing.
        if (queue == null) {
            DebugMgr.getInstance().log("礼物包", "查询礼物队列 pollGiftList，giftQueue == null");
            callback.onBatch(null);
            return;
        }
        // Both matcher methods decide by BubbleBeanDTO.equals, so chaining and breaking are judged
        // by the same equality test.
        queue.requestMatching(
                dto,
                new MessageQueue.BubbleMatcher<BubbleBeanDTO>() {
                    @Override
                    public boolean isChained(BubbleBeanDTO lastMessage, BubbleBeanDTO currentMessage) {
                        return lastMessage.equals(currentMessage);
                    }

                    @Override
                    public boolean isBreak(BubbleBeanDTO lastMessage, BubbleBeanDTO currentMessage) {
                        return lastMessage.equals(currentMessage);
                    }
                },
                callback
        );
    }

    private void pollGiftListIgnore(
            MessageQueue<BubbleBeanDTO> queue,
            BubbleBeanDTO ignoreDto,
            MessageQueue.BatchListener<BubbleBeanDTO> callback
    ) {
        // Same null-queue short cut as pollGiftList: the callback runs at once with null.
        if (queue == null) {
            DebugMgr.getInstance().log("礼物包", "查询礼物队列 pollGiftListIgnore，giftQueue == null");
            callback.onBatch(null);
            return;
        }
        // Asks the queue for gifts while passing ignoreDto to requestIgnoring, with the same
        // equals-based matcher as pollGiftList.
        queue.requestIgnoring(
                ignoreDto,
                new MessageQueue.BubbleMatcher<BubbleBeanDTO>() {
                    @Override
                    public boolean isChained(BubbleBeanDTO lastMessage, BubbleBeanDTO currentMessage) {
                        return lastMessage.equals(currentMessage);
                    }

                    @Override
                    public boolean isBreak(BubbleBeanDTO lastMessage, BubbleBeanDTO currentMessage) {
                        return lastMessage.equals(currentMessage);
                    }
                },
                callback
        );
    }
    //endregion
}
