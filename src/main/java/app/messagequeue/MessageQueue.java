/*
 * Wraps a BlockingQueue with input filters that decide what may enter, output filters that decide
 * what poll and take hand back, and an optional size limit enforced through an OverflowListener.
 * Instances come only from MessageQueueFactory. startPollThread creates one looper thread, and
 * startBatching runs pollBatches there, which drains messages into time-grouped lists for the
 * BatchListener. requestMatching and requestIgnoring post one-off scans to the same thread; each
 * scan pulls chained messages out of the queue. release stops the loop and drops the inner queue,
 * after which size reports -1 and offer returns false.
 */
package app.messagequeue;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;

import log.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;

public class MessageQueue<T> implements BlockingQueue<T> {

    /**
     * Every filter must return true for offer or put to accept an element; null or empty accepts
     * everything.
     */
    private List<MessageFilter<T>> inputFilters;
    /**
     * Applied to elements already removed by poll or take; a rejected element is returned as null
     * and is lost.
     */
    private List<MessageFilter<T>> outputFilters;
    /**
     * Set to null by release. isEmpty, iterator, toArray, drainTo and pollRaw use it without a
     * null check, so they must not be called after release.
     */
    private BlockingQueue<T> queue;
    /**
     * Also acts as the liveness flag: pollBatches exits once release sets it to null.
     */
    private HandlerThread handlerThread;
    private BatchListener<T> batchListener;
    /**
     * Null until startPollThread; every post-based method silently does nothing while it is null.
     */
    private Handler handler;
    /**
     * Zero or negative disables the overflow check in offer(T).
     */
    private long maxSize;
    private OverflowListener overflowListener;

    public void release(){
        batchListener = null;
        // Clearing batchListener first stops further deliveries. Nulling handlerThread makes
        // pollBatches exit at its next iteration, which can be up to two seconds later while it
        // waits in poll.
        if (handlerThread != null){
            handlerThread.quit();
            handlerThread = null;
        }
        if (queue != null) {
            queue.clear();
            queue = null;
        }

    }

    /**
     * 设置超过最大容量时的溢出策略
     *
     * @param maxQueueSize    最大队列大小
     * @param overflowListener 溢出策略
     */
    public void setOverflowPolicy(long maxQueueSize, OverflowListener overflowListener) {
        this.overflowListener = overflowListener;
        this.maxSize = maxQueueSize;
    }

    /**
     * For a priority queue the head is the first element by the comparator, not the oldest.
     */
    public T pollRaw() {
        return queue.poll();
    }

    /**
     * 从 lastMessage（为空时取队首消息）开始，取出队列中与之依次相连的消息并回调
     *
     * @param lastMessage    起始消息，可为空
     * @param isBubbleMatch 判断两条消息是否相连
     * @param listener      接收取出的消息列表
     */
    private void pollMatching(BatchListener listener, T lastMessage, BubbleMatcher isBubbleMatch) {
        Logger.debug("MessageQueue is pollList BubbleMessage size " + this.size());
        // After release the listener is still called, with null rather than an empty list, so
        // callers must handle both.
        if (this.queue == null) {
            if (listener != null) {
                listener.onBatch(null);
            }
            return;
        }
        T oldestMessage;
        List<T> subMessageList = new ArrayList<>();
        // With no starting message, the head is taken through poll, so output filters apply. If
        // the head is filtered out or the queue is empty, nothing else is collected and an empty
        // list is delivered.
        if (lastMessage == null) {
            oldestMessage = this.poll();
            if (oldestMessage != null) {
                subMessageList.add(oldestMessage);
            }
        } else {
            // A supplied lastMessage is only the first comparison point; it is not added to the
            // delivered list.
            oldestMessage = lastMessage;
        }

        if (oldestMessage != null) {
            // Scans each remaining element once. An element chained to the most recently taken one
            // is removed and becomes the new comparison point; other elements stay and the scan
            // goes on past them. Example: queue [A,B,C,D], A chains B, B does not chain C, B
            // chains D gives [A,B,D] and leaves [C]. Elements taken here bypass output filters,
            // and a PriorityBlockingQueue iterator follows no particular order.
            Iterator<T> iterator = this.iterator();
            while (iterator.hasNext()) {
                T next = iterator.next();
                if (isBubbleMatch.isChained(oldestMessage, next)) {
                    oldestMessage = next;//缓存该气泡
                    subMessageList.add(oldestMessage);
                    iterator.remove();
                }
            }
        }

        if (listener != null) {
            listener.onBatch(subMessageList);
        }
    }

    /***
     * 跳过与 lastMessage 判定为打断的消息，取出第一条其余消息以及与其依次相连的消息并回调
     * @param lastMessage     对比用的消息
     * @param isBubbleMatch  判断消息是否相连或是否跳过
     * @param listener       接收取出的消息列表
     */
    private void pollIgnoring(BubbleMatcher isBubbleMatch, T lastMessage, BatchListener listener) {
        Logger.debug("MessageQueue is pollListIgnore BubbleMessage size " + this.size());
        List<T> subMessageList = new ArrayList<>();
        // This iterates the inner queue directly, so it must run before release.
        Iterator<T> iterator = this.iterator();
        T oldestMessage=null;

        while (iterator.hasNext()) {
            T one = iterator.next();

            if (oldestMessage == null) {//首个元素
                // Until a start is found, each element that isBreak against lastMessage stays in
                // the queue. lastMessage may be null and is passed through as is.
                boolean isBubbleBreak = isBubbleMatch.isBreak(lastMessage, one);
                if (isBubbleBreak) {
                    continue;
                } else {
                    oldestMessage = one;//缓存该气泡
                    subMessageList.add(oldestMessage);
                    iterator.remove();
                }
            } else {//之前的气泡缓存非空
                // After the start, only elements chained to the last taken one are removed.
                // Example: lastMessage L, queue [X,Y,Z], isBreak(L,X) true, isBreak(L,Y) false,
                // isChained(Y,Z) true delivers [Y,Z] and leaves [X].
                boolean isChained = isBubbleMatch.isChained(oldestMessage, one);

                if (isChained) {
                    subMessageList.add(one);
                    iterator.remove();
                    oldestMessage = one;//下一个对比源
                } else {//Message的气泡标识中断了。
                    continue;
                }
            }
        }

        // An empty list is still delivered when nothing qualifies.
        if (listener != null) {
            Logger.debug("livecode pollListIgnore 查询到总量" + subMessageList.size() + "==" + this.size());
            listener.onBatch(subMessageList);
        }
    }

    /**
     * Runs on the poll thread and does not return until release, so scans posted later by
     * requestMatching or requestIgnoring wait behind it on the same looper.
     */
    private void pollBatches() {
        List<T> subMessageList = null;
        // Starting at 0 makes the first arriving message go out at once as a batch of one.
        long lastTimeQuery = 0;
        do {
            if (handlerThread == null) {
                break;//已释放
            }
            // A fresh list is made after each delivery, so the listener may keep the list it
            // received.
            if (subMessageList == null) {
                subMessageList = new ArrayList<>();
            }
            Log.d("MessageQueue", "MessageQueue is polling IMMessage , total size " + this.size() + " thread id " + Thread.currentThread().getId());
            try {
                // A message rejected by output filters comes back as null and is handled like a
                // timeout, flushing held messages.
                T poll = this.poll(2, TimeUnit.SECONDS);
                if (poll != null) {
                    subMessageList.add(poll);
                    long currentTimeQuery = SystemClock.elapsedRealtime();
                    // A message arriving more than 1000 ms after the last delivery is sent
                    // together with everything held since; otherwise it is held. Example: after a
                    // delivery at 5000, arrivals at 5300 and 5600 are held, and one at 6200 sends
                    // all three and sets the mark to 6200.
                    if (currentTimeQuery - lastTimeQuery > 1000) {
                        // Read once into a local, so the null check and the call see the same
                        // listener even if release clears the field meanwhile.
                        BatchListener<T> listener = batchListener;
                        if (null != listener)
                            listener.onBatch(subMessageList);
                        //上次反馈的数据丢弃
                        subMessageList = null;
                        lastTimeQuery = currentTimeQuery;
                    }
                } else {//2 秒内没有新消息
                    // The flush does not move lastTimeQuery. After a real two-second timeout, the
                    // next arrival is therefore delivered alone.
                    if (!subMessageList.isEmpty()) {
                        BatchListener<T> listener = batchListener;
                        if (null != listener)
                            listener.onBatch(subMessageList);
                        subMessageList = null;
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } while (true);
    }

    @Override
    public int drainTo(@NonNull Collection<? super T> collection) {
        return queue.drainTo(collection);
    }

    @Override
    public int drainTo(@NonNull Collection<? super T> collection, int maxElements) {
        return queue.drainTo(collection, maxElements);
    }

    @Override
    public T poll(long timeout, @NonNull TimeUnit timeUnit) throws InterruptedException {
        // Read once, so the check and the call use the same reference; after release this returns
        // null without waiting.
        BlockingQueue<T> q = queue;
        return applyFilters(outputFilters, q == null ? null : q.poll(timeout, timeUnit));
    }

    @Override
    public boolean offer(T t, long timeout, @NonNull TimeUnit timeUnit) throws InterruptedException {
        // Unlike offer(T), no overflow policy runs here. false means released, rejected by an
        // input filter, or timed out.
        return queue != null && passesFilters(inputFilters, t) && queue.offer(t, timeout, timeUnit);
    }

    public void requestMatching(T lastData, BubbleMatcher<T> isBubbleMatched, BatchListener<T> listener) {
        // The scan runs later on the poll thread, and its result arrives through listener, not as
        // a return value.
        if (handler == null) return;
        handler.post(() -> pollMatching(listener, lastData, isBubbleMatched));
    }

    public void requestIgnoring(T lastData, BubbleMatcher<T> isBubbleMatched, BatchListener<T> listener) {
        if (handler == null) return;
        handler.post(() -> pollIgnoring(isBubbleMatched, lastData, listener));
    }

    public void setBatchListener(BatchListener<T> batchListener) {
        this.batchListener = batchListener;
    }

    /**
     * Must precede startBatching, requestMatching and requestIgnoring. A second call creates
     * another thread and leaves the old looper running.
     */
    public void startPollThread() {
        handlerThread = new HandlerThread("MessagePoll");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    public void startBatching() {
        if (handler == null) return;
        handler.post(() -> pollBatches());
    }

    /**
     * Null filter lists mean no filtering.
     */
    private MessageQueue(BlockingQueue<T> queue, List<MessageFilter<T>> inputFilters, List<MessageFilter<T>> outputFilters) {
        this.queue = queue;
        this.inputFilters = inputFilters;
        this.outputFilters = outputFilters;
    }

    @Override
    public boolean offer(@NonNull T t) {
        // Overflow runs before filtering, so even a message the input filters will reject can
        // trigger it. With DropOldestOverflow and maxSize 3, a full queue drops its head and the
        // new message brings it back to 3. If the listener removes nothing, the unbounded inner
        // queue grows past maxSize.
        if (this.maxSize > 0 && queue != null && queue.size() >= maxSize && overflowListener != null) {
            overflowListener.onOverflow(this);
        }

        return queue != null && passesFilters(inputFilters, t) && queue.offer(t);
    }

    private boolean passesFilters(List<MessageFilter<T>> filters, T t) {
        // A null element skips the filters and goes on to the inner queue.
        if (filters == null || filters.isEmpty() || t == null) {
            return true;
        }
        // Filters combine with AND and stop at the first rejection.
        for (MessageFilter<T> filter : filters) {
            if (!filter.apply(t)) return false;
        }
        return true;
    }

    private T applyFilters(List<MessageFilter<T>> filters, T t) {
        if (filters == null || filters.isEmpty() || t == null) {
            return t;
        }
        for (MessageFilter<T> filter : filters) {
            // The element has already left the queue, so a rejection here discards it for good.
            if (!filter.apply(t)) return null;
        }
        return t;
    }

    @Override
    public void put(T t) throws InterruptedException {
        // Rejected elements and calls after release are ignored without notice. No overflow policy
        // applies.
        if (queue != null && passesFilters(inputFilters, t)) {
            queue.put(t);
        }
    }

    @Override
    public T take() throws InterruptedException {
        // Returns null at once after release; otherwise blocks for the next element, which still
        // comes back null if an output filter rejects it.
        return applyFilters(outputFilters, queue != null ? queue.take() : null);
    }

    @Override
    @Deprecated
    public int remainingCapacity() {
        throw new RuntimeException("not support ");
    }

    @Override
    public T peek() {
        // Bypasses output filters, so it can show an element that poll would then discard.
        return queue != null ? queue.peek() : null;
    }

    @Override
    public int size() {
        BlockingQueue<T> q = queue;
        // -1 marks a released queue, distinct from an empty one.
        return q != null ? q.size() : -1;
    }

    @Override
    public boolean isEmpty() {
        return queue.isEmpty();
    }

    @NonNull
    @Override
    public Iterator<T> iterator() {
        return queue.iterator();
    }

    @NonNull
    @Override
    public Object[] toArray() {
        return queue.toArray();
    }

    @NonNull
    @Override
    public <T1> T1[] toArray(@NonNull T1[] t1s) {
        return queue.toArray(t1s);
    }

    @Override
    @Deprecated
    public boolean add(T t) {
        throw new RuntimeException("not support ");
    }

    @Override
    @Deprecated
    public T remove() {
        throw new RuntimeException("not support ");
    }

    @Override
    @Deprecated
    public T element() {
        throw new RuntimeException("not support ");
    }

    @Override
    public T poll() {
        BlockingQueue<T> q = queue;
        return applyFilters(outputFilters, q == null ? null : q.poll());
    }

    @Override
    @Deprecated
    public boolean remove(Object o) {
        throw new RuntimeException("not support ");
    }

    @Override
    public boolean contains(Object o) {
        throw new RuntimeException("not support ");
    }

    @Override
    @Deprecated
    public boolean containsAll(@NonNull Collection<?> collection) {
        throw new RuntimeException("not support ");
    }

    @Override
    @Deprecated
    public boolean addAll(@NonNull Collection<? extends T> collection) {
        throw new RuntimeException("not support ");
    }

    @Override
    @Deprecated
    public boolean removeAll(@NonNull Collection<?> collection) {
        throw new RuntimeException("not support ");
    }

    @Override
    @Deprecated
    public boolean retainAll(@NonNull Collection<?> collection) {
        throw new RuntimeException("not support ");
    }

    @Override
    public void clear() {
        // Empties the queue but keeps it usable, unlike release.
        if (queue != null) queue.clear();
    }

    public interface MessageFilter<T> {
        boolean apply(T t);
    }

    public interface BatchListener<T> {
        /**
         * pollMatching passes null after release; other callers pass a list.
         */
        void onBatch(List<T> batchMessages);
    }

    public interface BubbleMatcher<T> {
        //currentMessage 是否与 lastMessage 相连
        boolean isChained(T lastMessage, T currentMessage);

        //currentMessage 是否应被跳过
        boolean isBreak(T lastMessage, T currentMessage);
    }

    public static class MessageQueueFactory {

        /**
         * 创建带溢出策略的消息队列
         *
         * @param inputFilters   输入过滤器
         * @param outputFilters  输出过滤器
         * @param maxQueueSize   最大队列大小
         * @param overflowPolicy 溢出策略
         * @return 消息队列实例
         */
        public static <T> MessageQueue<T> createBounded(
                List<MessageFilter<T>> inputFilters,
                List<MessageFilter<T>> outputFilters,
                long maxQueueSize,
                OverflowListener overflowPolicy) {

            // maxQueueSize is enforced only by offer(T) through overflowPolicy; put and timed
            // offer ignore it.
            BlockingQueue<T> innerQueue = new LinkedBlockingQueue<>();
            MessageQueue<T> messageQueue = new MessageQueue<>(
                    innerQueue,
                    inputFilters,
                    outputFilters
            );

            //  设置溢出策略
            messageQueue.setOverflowPolicy(maxQueueSize, overflowPolicy);

            return messageQueue;
        }

        /**
         * 创建无界容量的消息队列
         *
         * @param inputFilters  输入过滤器
         * @param outputFilters 输出过滤器
         * @return 消息队列实例
         */
        public static <T> MessageQueue<T> createUnbounded(
                List<MessageFilter<T>> inputFilters,
                List<MessageFilter<T>> outputFilters) {

            BlockingQueue<T> innerQueue = new LinkedBlockingQueue<>();
            return new MessageQueue<>(innerQueue, inputFilters, outputFilters);
        }

        /**
         * 创建按优先级排序的消息队列
         *
         * @param inputFilters  输入过滤器
         * @param outputFilters 输出过滤器
         * @return 消息队列实例
         */
        public static <T> MessageQueue<T> createPriority(
                Comparator<T> priorityComparator,
                List<MessageFilter<T>> inputFilters,
                List<MessageFilter<T>> outputFilters) {

            // 20 is only the initial capacity; the queue grows as needed and poll returns the
            // smallest element by priorityComparator.
            BlockingQueue<T> innerQueue = new PriorityBlockingQueue<>(20, priorityComparator);
            return new MessageQueue<>(innerQueue, inputFilters, outputFilters);
        }
    }
}
