/*
 * Keeps a RecyclerView-style list in step with submitted and edited data, computing DiffUtil
 * results off the main thread. Each public call runs on the main thread and sends a message to a
 * worker Handler on a HandlerThread shared by all instances. The worker either computes a diff or
 * forwards the edit back to the main Handler, so edits and diffs reach the main thread in the
 * order they were sent. There, each edit swaps currentList for a modified copy, refreshes the
 * unmodifiable readOnlyList snapshot, notifies the ListUpdateCallback and then runs the caller's
 * callback. A generation counter, bumped by each submitList, lets a diff result apply only if no
 * newer submit happened meanwhile.
 */
package net.fennerel.lib

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import androidx.annotation.UiThread
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import converter.ItemConverter
import app.log.Logger
import java.util.Collections

/**
 * - worker 스레드에서 DiffUtil 계산
 * - 계산된 결과는 main 스레드로 dispatch
 * - calculation generation 관리. latchList 과정까지 끝난 run 에서만 콜백 호출
 * */
class MultipleAsyncListDiffer(
    private val listUpdateCallback: ListUpdateCallback,
    private var diffCallback: DiffUtil.ItemCallback<Any>,
    private var converter: ItemConverter?
) {
    /**
     * Wraps the adapter in AdapterListUpdateCallback, so every insert, remove, change and diff
     * dispatch becomes a call to the adapter's notify methods.
     */
    constructor(
        adapter: MultipleViewTypeAdapter,
        diffCallback: DiffUtil.ItemCallback<Any>,
        converter: ItemConverter?
    ) : this(AdapterListUpdateCallback(adapter), diffCallback, converter)

    companion object {
        // Held in the companion object, so one background thread serves every instance and diff
        // calculations from different differs run one after another; it is first used through
        // workerLazy.
        private val handlerThreadLazy: Lazy<HandlerThread> = lazy(HandlerThreadSupplier)
        private val bgHandlerThread: HandlerThread
            get() {
                return handlerThreadLazy.value
            }

        // Codes carried in Message.what; each selects one branch of WorkerHandler.handleMessage
        // and is paired by its sender with the matching data class in Message.obj.
        private const val MSG_SUBMIT_LIST = 0
        private const val MSG_APPEND_ITEM = 1
        private const val MSG_APPEND_LIST = 2
        private const val MSG_REMOVE_RANGE = 3
        private const val MSG_UPDATE_ITEM = 4
    }

    /**
     * Maps items in order through the converter, so the result keeps the input's size and order; a
     * null list gives an empty list. It is called from submitList on the main thread, before any
     * diff work.
     */
    private fun <T> convertAll(
        converter: ItemConverter,
        items: List<T>?
    ): List<Any> {
        if (items == null) return emptyList()
        val results = mutableListOf<Any>()
        items.forEach { results.add(converter.convert(it as Any)) }

        return results
    }

    private inner class WorkerHandler(
        looper: Looper
    ) : Handler(looper) {
        /**
         * Runs on the shared background looper. Only MSG_SUBMIT_LIST does real work here (the
         * diff); the other codes just post the edit back to the main thread, which keeps them
         * queued behind any diff already waiting on this thread.
         */
        override fun handleMessage(msg: Message?) {
            if (msg == null) return
            when (msg.what) {
                MSG_SUBMIT_LIST -> {
                    val data: DiffListData<Any> =
                        msg.obj as DiffListData<Any>
                    diffAndPost(data.oldList, data.newListCopied, data.callback, data.runGeneration)
                }
                MSG_APPEND_ITEM -> {
                    val data: AppendData<Any> =
                        msg.obj as AppendData<Any>
                    mainHandler.post {
                        appendItem(data.data, data.position, data.callback)
                    }
                }
                MSG_APPEND_LIST -> {
                    val data: AppendListData<Any> =
                        msg.obj as AppendListData<Any>
                    mainHandler.post {
                        appendList(data.dataList, data.position, data.callback)
                    }
                }
                MSG_REMOVE_RANGE -> {
                    val data: RemoveRangeData = msg.obj as RemoveRangeData
                    mainHandler.post {
                        removeRange(data.position, data.size, data.callback)
                    }
                }
                MSG_UPDATE_ITEM -> {
                    val data: UpdateItemData<Any> = msg.obj as UpdateItemData<Any>
                    mainHandler.post {
                        applyUpdateItem(data.data, data.position, data.payloadKey, data.callback)
                    }
                }
                else -> Logger.error(
                    "Unknown message type ${msg.what}"
                )
            }
        }
    }

    /** generation of list updates.  */
    private var generation: Int = 0

    /**
     * Each differ gets its own handler on the shared looper, so removeCallbacksAndMessages in
     * submitList clears only this instance's queued messages.
     */
    private val workerLazy = lazy {
        WorkerHandler(
            bgHandlerThread.looper
        )
    }

    /**
     * Captures the current list. Not related to the [generation] value.
     */
    private var currentList: List<Any> = emptyList()

    /** Read-only snapshot returned by [getCurrentList]. */
    var readOnlyList: List<Any> = emptyList()
        /**
         * Only this class replaces the snapshot, always with a fresh unmodifiable copy, so a list
         * handed out earlier keeps its old contents.
         */
        private set
    /**
     * Receives forwarded edits and diff results; submitList clears its pending posts.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    private data class AppendData<T>(
        val data: T,
        val position: Int,
        val callback: (() -> Unit)?
    )

    private data class AppendListData<T>(
        val dataList: List<T>,
        val position: Int,
        val callback: (() -> Unit)?
    )

    /**
     * newListCopied is already converted, and runGeneration is the generation taken when the diff
     * was requested; diffAndPost compares it with generation before latching.
     */
    private data class DiffListData<T>(
        val oldList: List<T>,
        val newListCopied: List<T>,
        val callback: (() -> Unit)?,
        val runGeneration: Int
    )

    private data class UpdateItemData<T>(
        val data: T,
        val position: Int,
        val payloadKey: PayloadList?,
        val callback: (() -> Unit)?
    )

    private data class RemoveRangeData(
        val position: Int,
        val size: Int,
        val callback: (() -> Unit)?
    )

    /**
     * On an empty list the position is ignored and the item becomes index 0. Otherwise the
     * position is clamped to 0..size: position 10 on a 3-item list inserts at 3 (the end), and -2
     * inserts at 0.
     */
    @UiThread
    private fun appendItem(
        data: Any,
        position: Int,
        callback: (() -> Unit)?
    ) {
        Logger.info("[append]position:$position->$data")
        if (currentList.isEmpty()) {
            currentList = listOf(data)
            readOnlyList = Collections.unmodifiableList(currentList.toList())
            listUpdateCallback.onInserted(0, 1)
            callback?.invoke()
        } else {
            val newIndex = position.coerceIn(0, currentList.size)
            // The list is never changed in place: a mutable copy is edited and swapped in, so the
            // snapshot and any list held by a running diff are unaffected.
            with(
                currentList.toMutableList()
            ) {
                add(
                    newIndex,
                    data
                )
                currentList = this
            }
            readOnlyList = Collections.unmodifiableList(currentList.toList())
            listUpdateCallback.onInserted(
                newIndex,
                1
            )
            callback?.invoke()
        }
    }

    /**
     * Same clamping as appendItem, inserting the whole block at one index with one ranged
     * notification; 4 items at position 1 of a 3-item list notify onInserted(1, 4).
     */
    @UiThread
    private fun appendList(
        dataList: List<Any>,
        position: Int,
        callback: (() -> Unit)?
    ) {
        Logger.info("[appendList]position:$position->size:${dataList.size}")
        if (currentList.isEmpty()) {
            currentList = with(
                dataList.toMutableList()
            ) {
                this
            }
            readOnlyList = Collections.unmodifiableList(currentList.toList())
            listUpdateCallback.onInserted(0, dataList.size)
            callback?.invoke()
        } else {
            val newIndex = position.coerceIn(0, currentList.size)
            currentList.toMutableList().run {
                addAll(newIndex, dataList)
                currentList = this
            }

            readOnlyList = Collections.unmodifiableList(currentList.toList())
            listUpdateCallback.onInserted(newIndex, dataList.size)
            callback?.invoke()
        }
    }

    /**
     * The count is capped at the list size and the start is clamped so the range fits: removing 2
     * at position 4 from 5 items starts at 3 (items 3 and 4); removing 5 at position 2 from 3
     * items gives count 3 and start 0, clearing the list.
     */
    @UiThread
    private fun removeRange(
        position: Int,
        size: Int,
        callback: (() -> Unit)?
    ) {
        Logger.info("removeRange $position, $size")

        with(
            size.coerceAtMost(currentList.size)
        ) count@{
            val newIndex = position.coerceIn(0, currentList.size - this)

            // An empty list notifies nothing but still runs the callback.
            if (currentList.isEmpty()) {
                callback?.invoke()
            } else {
                with(
                    currentList.toMutableList()
                ) {
                    // Removing at the same index repeatedly takes consecutive items, since each
                    // removal shifts the rest left.
                    repeat(this@count) {
                        removeAt(newIndex)
                    }
                    currentList = this
                }
                readOnlyList = Collections.unmodifiableList(currentList.toList())
                listUpdateCallback.onRemoved(newIndex, this)
                callback?.invoke()
            }
        }
    }

    /**
     * Only an index in 0 until size is replaced and reported with onChanged carrying payloadKey;
     * an empty list or an out-of-range index changes nothing but still runs the callback.
     */
    @UiThread
    private fun applyUpdateItem(
        data: Any,
        position: Int,
        payloadKey: PayloadList?,
        callback: (() -> Unit)?
    ) {
        Logger.info("updateItem $data $position")

        if (currentList.isEmpty()) {
            callback?.invoke()
        } else {

            if (position >= 0 && currentList.size > position) {
                with(
                    currentList.toMutableList()
                ) {
                    set(position, data)
                    currentList = this
                }
                readOnlyList = Collections.unmodifiableList(currentList.toList())
                listUpdateCallback.onChanged(position, 1, payloadKey)
                callback?.invoke()
            } else {
                callback?.invoke()
            }
        }
    }

    /**
     * Update the currentList, and dispatch diff result.
     */
    @UiThread
    private fun latchList(
        newList: List<Any>,
        diffResult: DiffUtil.DiffResult,
        callback: (() -> Unit)?
    ) {
        Logger.info("[latchList]size:${newList.size}")
        // Reached only after the generation check in diffAndPost, on the main thread.
        currentList = newList

        readOnlyList = Collections.unmodifiableList(newList.toList())
        // notify last, after list is updated
        diffResult.dispatchUpdatesTo(listUpdateCallback)
        callback?.invoke()
    }

    /**
     * Runs on the worker thread. Both lists are private copies, so later main-thread edits cannot
     * change them mid-diff. The result is applied only if generation still equals gen: if
     * submitList A takes generation 5 and submitList B bumps it to 6 before A's result runs, A's
     * result is dropped and only B's is latched.
     */
    private fun diffAndPost(
        oldList: List<Any>,
        newList: List<Any>,
        callback: (() -> Unit)?,
        gen: Int
    ) {
        val diffResult = DiffUtil.calculateDiff(
            object : DiffUtil.Callback() {
                override fun getOldListSize(): Int {
                    return oldList.size
                }

                override fun getNewListSize(): Int {
                    return newList.size
                }

                // Items go to diffCallback only when both are non-null; two nulls count as the
                // same item, and a null paired with a non-null does not.
                override fun areItemsTheSame(
                    oldItemPosition: Int,
                    newItemPosition: Int
                ): Boolean {
                    val oldItem = oldList[oldItemPosition]
                    val newItem = newList[newItemPosition]
                    return oldItem?.let {
                        newItem?.let {
                            diffCallback.areItemsTheSame(oldItem, newItem)
                        }
                    } ?: run {
                        oldItem == null && newItem == null
                    }
                }

                // DiffUtil asks for contents only on pairs already judged the same item, so by the
                // rule above both are null (equal) or both are non-null; a mixed pair throws
                // AssertionError.
                override fun areContentsTheSame(
                    oldItemPosition: Int,
                    newItemPosition: Int
                ): Boolean {
                    val oldItem = oldList[oldItemPosition]
                    val newItem = newList[newItemPosition]

                    return oldItem?.let {
                        newItem?.let {
                            diffCallback.areContentsTheSame(
                                oldItem,
                                newItem
                            )
                        } ?: throw AssertionError()
                    } ?: run {
                        if (newItem != null) throw AssertionError()
                        true
                    }
                }

                // Also asked only for same-item pairs whose contents differ, which rules out
                // nulls; the payload from diffCallback reaches the callback's onChanged.
                override fun getChangePayload(
                    oldItemPosition: Int,
                    newItemPosition: Int
                ): Any? {
                    val oldItem = oldList[oldItemPosition]
                    val newItem = newList[newItemPosition]

                    if (oldItem == null || newItem == null) throw AssertionError()
                    return diffCallback.getChangePayload(oldItem, newItem)
                }
            }
        )

        // The check runs on the main thread, where submitList increments generation, so the
        // comparison cannot race with a new submit.
        mainHandler.post {
            if (generation == gen) {
                latchList(newList, diffResult, callback)
            } else {
                Logger.debug(
                    "Drop latchList when runGeneration($gen) is changed to $generation"
                )
            }
        }
    }

    /**
     * Nothing changes until the worker forwards this and the main thread applies it, so
     * getCurrentList right after this call still shows the old item.
     */
    @UiThread
    fun postUpdateItem(
        data: Any,
        position: Int,
        payloadKey: PayloadList?,
        callback: (() -> Unit)?
    ) {
        getWorkerHandler().obtainMessage(
            MSG_UPDATE_ITEM,
            UpdateItemData(
                data,
                position,
                payloadKey,
                callback
            )
        ).sendToTarget()
    }

    /**
     * The position is clamped only when applied, against the list as it is then.
     */
    @UiThread
    fun postInsert(
        data: Any,
        position: Int,
        callback: (() -> Unit)?
    ) {
        getWorkerHandler().obtainMessage(
            MSG_APPEND_ITEM,
            AppendData(
                data,
                position,
                callback
            )
        ).sendToTarget()
    }

    @UiThread
    fun postAddFirst(
        data: Any,
        callback: (() -> Unit)?
    ) {
        postInsert(
            data,
            0,
            callback
        )
    }

    /**
     * currentList.size is read at call time, so inserts still queued are not counted.
     */
    @UiThread
    fun postAddLast(
        data: Any,
        callback: (() -> Unit)?
    ) {
        postInsert(
            data,
            currentList.size,
            callback
        )
    }

    @UiThread
    fun postInsertList(
        dataList: List<Any>,
        position: Int,
        callback: (() -> Unit)?
    ) {
        getWorkerHandler().obtainMessage(
            MSG_APPEND_LIST,
            AppendListData(
                dataList,
                position,
                callback
            )
        ).sendToTarget()
    }

    /**
     * Same as postAddLast: the end index is read now and clamped by appendList when applied.
     */
    @UiThread
    fun postAddAllLast(
        dataList: List<Any>,
        callback: (() -> Unit)?
    ) {
        postInsertList(
            dataList,
            currentList.size,
            callback
        )
    }

    /**
     * 작업이 완료된 리스트를 반환함 (async 시 주의)
     * @return [List] 작업이 완료된 리스트
     */
    fun getCurrentList(): List<Any> {
        // Returns the last applied snapshot; queued edits and pending diffs show up only once they
        // reach the main thread.
        return readOnlyList
    }

    @UiThread
    fun postRemoveRange(
        position: Int,
        size: Int,
        callback: (() -> Unit)?
    ) {
        // Range clamping happens in removeRange, against the list when applied.
        getWorkerHandler().obtainMessage(
            MSG_REMOVE_RANGE,
            RemoveRangeData(
                position,
                size,
                callback
            )
        )
            .sendToTarget()
    }

    @UiThread
    fun submitList(
        newList: List<Any>?,
        callback: (() -> Unit)?
    ) {
        Logger.info("[submitList]size:${newList?.size}")
        // Incremented on every call, including the null and first-fill paths, so any diff still in
        // flight is dropped when it returns.
        val runGeneration = ++generation
        // A null list clears everything at once without diffing: 7 current items report
        // onRemoved(0, 7).
        if (newList == null) {
            val countRemoved: Int = currentList.size
            currentList = emptyList()
            readOnlyList = emptyList()
            listUpdateCallback.onRemoved(0, countRemoved)
            callback?.invoke()
            return
        }

        // With nothing displayed a diff could only report inserts, so items are converted here and
        // reported as one onInserted(0, n).
        if (currentList.isEmpty()) {
            // fast simple first insert
            if (newList.isEmpty()) {
                currentList = newList.toList()
                callback?.invoke()
            } else {
                currentList = converter?.let {
                    convertAll(converter = it, newList)
                } ?: run {
                    newList.toList()
                }

                // Built from the converted currentList, so getCurrentList exposes converted items
                // as on every other path.
                readOnlyList = Collections.unmodifiableList(currentList.toList())
                listUpdateCallback.onInserted(0, newList.size)
                callback?.invoke()
            }
            return
        }

        // Old items are copied and new items converted on the main thread; the worker receives
        // only these copies.
        val oldList: List<Any> = currentList.toList()
        val newListData: List<Any> = converter?.let {
            convertAll(converter = it, newList)
        } ?: run {
            newList.toList()
        }

        // 이전 작업들 모두 삭제
        getWorkerHandler().removeCallbacksAndMessages(null)
        // Clearing the main handler too drops stale diff results and edits already forwarded but
        // not yet run, so inserts, removes and updates sent before this call are discarded along
        // with older diffs.
        mainHandler.removeCallbacksAndMessages(null)

        getWorkerHandler().obtainMessage(
            MSG_SUBMIT_LIST,
            DiffListData(
                oldList,
                newListData,
                callback,
                runGeneration
            )
        ).sendToTarget()
    }

    /**
     * Creates the worker handler on first call, so the shared thread is first touched by the first
     * post or diff.
     */
    private fun getWorkerHandler(): WorkerHandler {
        return workerLazy.value
    }
}
