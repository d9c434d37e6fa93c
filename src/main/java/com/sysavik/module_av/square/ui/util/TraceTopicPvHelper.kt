/*
 * Collects topic page-view records in memory and uploads them in batches. Records that are equal
 * are merged by raising the stored record's pv count. record is the only public entry point.
 * Before it adds a record, it flushes through requestTrace if more than 10 seconds have passed
 * since the last flush or if 10 or more records are pending. requestTrace snapshots the pending
 * list, empties it and uploads the snapshot in a coroutine. No timer exists, so a flush happens
 * only when a new record arrives.
 */
package com.sysavik.module_av.square.ui.util

import android.os.SystemClock
import com.sysavik.lib_common.bean.SquareBulkPvListData
import com.sysavik.lib_common.bean.TraceTopicPvData
import com.sysavik.lib_common.http.ext.parseResponse
import com.sysavik.lib_showme.square.network.SquareServiceProvider
import kotlinx.coroutines.launch
import net.telrira.lib.getMainScope
import logging.LoggerFactory
import java.util.ArrayList

object TraceTopicPvHelper {
    private val logger = LoggerFactory.getLogger("TraceTopicPvHelper")

    /**
     * Read and changed only from inside the synchronized record, including through requestTrace.
     */
    private val pendingRecords = mutableListOf<TraceTopicPvData>()

    private const val FLUSH_INTERVAL_MS = 10_000L   // 10秒
    private const val MAX_BATCH_SIZE = 10

    private var lastFlushTime: Long = SystemClock.elapsedRealtime()

    private fun clearRecordList() {
        logger.log("clearRecordList: ")
        pendingRecords.clear()
    }

    private fun requestTrace() {
        logger.log("requestTrace: ")
        if (pendingRecords.isEmpty()) return
        logger.log("requestTrace: list=${pendingRecords}")
        lastFlushTime = SystemClock.elapsedRealtime()
        // Copies the list so the clear on the next line does not empty the body sent for upload.
        val toRequest = ArrayList(pendingRecords)
        // Records are dropped before the upload runs, so records from a failed upload are not sent
        // again.
        clearRecordList()
        val body = SquareBulkPvListData(toRequest)
        getMainScope().launch {
            // Failures are only logged through the error callback, and only a non-null result is
            // logged as success.
            val result = SquareServiceProvider.getSquareService().uploadSquareBulkPv(body).parseResponse { code, e ->
                logger.error("requestTrace: error code=$code e=$e")
            }
            if (result != null) {
                logger.log("requestTrace: success result:$result")
            }
        }
    }

    @Synchronized
    fun record(data: TraceTopicPvData) {
        logger.log("record() called with: data = $data")
        if (lastFlushTime <= 0) {
            lastFlushTime = SystemClock.elapsedRealtime()
        }
        // The flush runs before the new record is added. With 10 records pending, the 11th call
        // uploads those 10 and then starts a new batch with the 11th.
        if (SystemClock.elapsedRealtime() - lastFlushTime > FLUSH_INTERVAL_MS
            || pendingRecords.size >= MAX_BATCH_SIZE) {
            requestTrace()
        }

        // Merging depends on TraceTopicPvData equality. A match changes the instance already in
        // the list, not the argument.
        val existRecord = pendingRecords.firstOrNull { it == data }
        if (existRecord != null) {
            existRecord.pv += 1
        } else {
            pendingRecords.add(data)
        }
    }
}
