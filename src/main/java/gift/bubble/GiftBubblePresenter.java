/*
 * Queues gift bubbles that the view refuses and feeds them back into the view's two bubble slots,
 * top and bottom. enqueueGift first offers each gift to the view. Only a refused gift goes into a
 * lazily created bounded queue, which has its own poll thread. The view reports when a slot shows
 * a gift or goes idle, and each report asks the queue for a batch: gifts matching the one just
 * shown, or, for an idle slot, gifts other than the one in the opposite slot. The highest combo in
 * the batch goes into the slot, while an empty or null batch clears that slot's animating state.
 */
package gift.bubble;

import app.messagequeue.DropOldestOverflow;
import app.messagequeue.MessageQueue;

import androidx.annotation.MainThread;

import com.sysavik.lib_common.service.debugservice.DebugMgr;
import com.sysavik.lib_showme.im.process.dto.BubbleBeanDTO;
import com.sysavik.module_av.mlvb.base.FloatViewController;
import com.sysavik.module_av.lantaren.gift.view.LantaRenGiftBubbleViewContainer;

import java.util.List;

/**
 * 礼物动画界面逻辑
 */

public class GiftBubblePresenter extends FloatViewController<LantaRenGiftBubbleViewContainer> implements LantaRenGiftBubbleViewContainer.AnimateCallback {

    /**
     * Null until the first refused gift, and null again after clearQueue; volatile, so a write is
     * seen by any thread that reads it.
     */
    private volatile MessageQueue<BubbleBeanDTO> giftQueue;

    public GiftBubblePresenter(LantaRenGiftBubbleViewContainer view) {
        super(view);
    }

    @Override
    protected void init() {
        // Registers this presenter so the view's show and idle events reach the handlers below.
        view.setAnimateCallBack(this);
    }

    @Override
    protected void clearQueue() {
        if (giftQueue != null) {
            giftQueue.clear();
            // Nulling the field lets the next refused gift build a fresh queue and start a fresh
            // poll thread.
            giftQueue = null;
        }
    }

    /**
     * 取连击数最大的礼物
     */
    public BubbleBeanDTO findMaxCombo(List<BubbleBeanDTO> queue) {
        // get(0) throws on an empty list, so every caller checks for a non-empty batch first. With
        // combo counts 3, 7, 7, the strict comparison keeps the first 7, so earlier entries win
        // ties.
        BubbleBeanDTO event = queue.get(0);
        for(BubbleBeanDTO item : queue) {
            if (event.getComboNumNew() < item.getComboNumNew()) {
                event = item;
            }
        }

        return event;
    }

    /**
     * 添加礼物动画到队列
     */
    @MainThread
    public void enqueueGift(BubbleBeanDTO bean) {
        // The view takes the gift directly when it can; only a refused gift reaches the queue.
        if (!view.addGiftBubble(bean)) {
            if (giftQueue == null) {
                // Built with a 5 * 1000L argument and the DropOldestOverflow policy.
                giftQueue = MessageQueue.MessageQueueFactory.createBounded(
                        null, null, 5 * 1000L, new DropOldestOverflow());
                // The poll thread is started once per queue, right after the queue is created.
                giftQueue.startPollThread();
            }
            giftQueue.offer(bean);
        }
    }

    @Override
    public void onBottomIdle() {
        // If the top slot holds a gift, the bottom slot asks for gifts other than that one. If the
        // top is empty, it asks with a null filter.
        BubbleBeanDTO event = view.mTopGiftBubble.currentBubble;
        if (event != null) {
            String logName = event.getLogName();
            pollGiftListIgnore(giftQueue, event, queue -> onBottomDismissedByTop(logName, queue));
        } else {
            pollGiftList(giftQueue, null, queue -> onBottomDismissedTopEmpty(queue));
        }
    }

    @Override
    public void onBottomShow(BubbleBeanDTO event) {
        // Asks for queued gifts matching the gift the bottom slot just showed; the result is
        // handled once its combo finishes.
        pollGiftList(giftQueue, event, queue -> onBottomComboFinished(event, queue));
    }

    @Override
    public void onTopShow(BubbleBeanDTO event) {
        pollGiftList(giftQueue, event, queue -> onTopComboFinished(event, queue));
    }

    @Override
    public void onTopIdle() {
        // Mirrors onBottomIdle with the slots swapped.
        BubbleBeanDTO event = view.mBottomGiftBubble.currentBubble;
        if (event != null) {
            String logName = event.getLogName();
            pollGiftListIgnore(giftQueue, event, queue -> onTopDismissedByBottom(logName, queue));
        } else {
            pollGiftList(giftQueue, null, queue -> onTopDismissedBottomEmpty(queue));
        }
    }

    private void onBottomComboFinished(BubbleBeanDTO event, List<BubbleBeanDTO> queue) {
        // A null event only logs and returns, so the slot is neither refilled nor cleared.
        if (event == null) {
            DebugMgr.getInstance().log("礼物包", "底部气泡连击动画结束，event 为null");
            return;
        }

        DebugMgr.getInstance().log("礼物包", String.format("底部(%s)连击动画结束，查询到相同礼物(%s)的数量(%s)",
                event.getLogName(),
                queue == null || queue.isEmpty() ? "null" : queue.get(0).getLogName(),
                queue == null ? "null" : queue.size()));

        // A non-empty batch keeps the slot busy with its highest combo; otherwise the slot's
        // animating state is cleared.
        if (queue != null && !queue.isEmpty()) {
            BubbleBeanDTO max = findMaxCombo(queue);

            view.mBottomGiftBubble.showGiftBubble(max);
        } else {
            view.mBottomGiftBubble.clearAnimating();
        }
    }

    private void onTopDismissedBottomEmpty(List<BubbleBeanDTO> queue) {
        DebugMgr.getInstance().log("礼物包", String.format("顶部气泡消失，底部为空，查询到礼物(%s)的数量(%s)",
                queue == null || queue.isEmpty() ? "null" : queue.get(0).getLogName(),
                queue == null ? "null" : queue.size()));

        if (queue != null && !queue.isEmpty()) {
            BubbleBeanDTO max = findMaxCombo(queue);
            view.mTopGiftBubble.showGiftBubble(max);
        } else {
            view.mTopGiftBubble.clearAnimating();
        }
    }

    /**
     * logName is used only in the log line; the choice of what to show depends on the batch alone.
     */
    private void onTopDismissedByBottom(String logName, List<BubbleBeanDTO> queue) {
        DebugMgr.getInstance().log("礼物包", String.format("顶部气泡消失，查询到跟底部(%s)不相同礼物(%s)的数量(%s)",
                logName,
                queue == null || queue.isEmpty() ? "null" : queue.get(0).getLogName(),
                queue == null ? "null" : queue.size()));

        if (queue != null && !queue.isEmpty()) {
            BubbleBeanDTO max = findMaxCombo(queue);
            view.mTopGiftBubble.showGiftBubble(max);
        } else {
            view.mTopGiftBubble.clearAnimating();
        }
    }

    private void onBottomDismissedTopEmpty(List<BubbleBeanDTO> queue) {
        DebugMgr.getInstance().log("礼物包", String.format("底部气泡消失，顶部为空，查询到礼物(%s)的数量(%s)",
                queue == null || queue.isEmpty() ? "null" : queue.get(0).getLogName(),
                queue == null ? "null" : queue.size()));

        if (queue != null && !queue.isEmpty()) {
            BubbleBeanDTO max = findMaxCombo(queue);
            view.mBottomGiftBubble.showGiftBubble(max);
        } else {
            view.mBottomGiftBubble.clearAnimating();
        }
    }

    private void onTopComboFinished(BubbleBeanDTO event, List<BubbleBeanDTO> queue) {
        if (event == null) {
            DebugMgr.getInstance().log("礼物包", "顶部气泡连击动画结束，event 为null");
            return;
        }

        DebugMgr.getInstance().log("礼物包", String.format("顶部(%s)连击动画结束，查询到相同礼物(%s)的数量(%s)",
                event.getLogName(),
                queue == null || queue.isEmpty() ? "null" : queue.get(0).getLogName(),
                queue == null ? "null" : queue.size()));

        if (queue != null && !queue.isEmpty()) {
            BubbleBeanDTO max = findMaxCombo(queue);

            view.mTopGiftBubble.showGiftBubble(max);
        } else {
            view.mTopGiftBubble.clearAnimating();
        }
    }

    private void onBottomDismissedByTop(String logName, List<BubbleBeanDTO> queue) {
        DebugMgr.getInstance().log("礼物包", String.format("底部气泡消失，查询到跟顶部(%s)不相同礼物(%s)的数量(%s)",
                logName,
                queue == null || queue.isEmpty() ? "null" : queue.get(0).getLogName(),
                queue == null ? "null" : queue.size()));

        if (queue != null && !queue.isEmpty()) {
            BubbleBeanDTO max = findMaxCombo(queue);
            view.mBottomGiftBubble.showGiftBubble(max);
        } else {
            view.mBottomGiftBubble.clearAnimating();
        }
    }

    /**
     * A null queue means no gift was ever deferred or the queue was cleared, so polling is skipped,
     * logged and the callback gets a null batch, handled like an empty one. Both matcher checks use
     * equals, so matching depends on how BubbleBeanDTO defines equals.
     */
    private void pollGiftList(MessageQueue<BubbleBeanDTO> queue, BubbleBeanDTO bean,
                              MessageQueue.BatchListener<BubbleBeanDTO> callBack) {
        if (queue == null) {
            DebugMgr.getInstance().log("礼物包", "查询礼物队列 pollGiftList，giftQueue == null");
            callBack.onBatch(null);
            return;
        }
        queue.requestMatching(bean, new MessageQueue.BubbleMatcher<BubbleBeanDTO>() {
            @Override
            public boolean isChained(BubbleBeanDTO lastMessage, BubbleBeanDTO currentMessage) {
                return lastMessage.equals(currentMessage);
            }

            @Override
            public boolean isBreak(BubbleBeanDTO lastMessage, BubbleBeanDTO currentMessage) {
                return lastMessage.equals(currentMessage);
            }
        }, callBack);
    }

    /**
     * Uses the same null handling and equals-based matcher as pollGiftList, but calls
     * requestIgnoring with the opposite slot's current gift.
     */
    private void pollGiftListIgnore(MessageQueue<BubbleBeanDTO> queue, BubbleBeanDTO bean,
                                    MessageQueue.BatchListener<BubbleBeanDTO> callBack) {
        if (queue == null) {
            DebugMgr.getInstance().log("礼物包", "查询礼物队列 pollGiftListIgnore，giftQueue == null");
            callBack.onBatch(null);
            return;
        }
        queue.requestIgnoring(bean, new MessageQueue.BubbleMatcher<BubbleBeanDTO>() {
            @Override
            public boolean isChained(BubbleBeanDTO lastMessage, BubbleBeanDTO currentMessage) {
                return lastMessage.equals(currentMessage);
            }

            @Override
            public boolean isBreak(BubbleBeanDTO lastMessage, BubbleBeanDTO currentMessage) {
                return lastMessage.equals(currentMessage);
            }
        }, callBack);
    }
}
