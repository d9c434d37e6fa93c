/*
 * Fetches on/off flags for business types from the server and saves each one as a boolean
 * preference, until every flag in switchList has been fetched successfully. reqAllSwitch runs the
 * checks inside singleFlightGuard.runTask and sets allSwitchesDone only after a full success. The
 * first run is launched from init when the object is first accessed.
 */
package com.sysavik.lib_showme.app

import app.video.ApiClient
import com.sysavik.lib_common.http.ext.responseOrError
import com.sysavik.lib_common.util.CoroutineMutexTasker
import com.sysavik.lib_common.util.SpUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.telrira.lib.mainScope
import logging.LoggerFactory

object CheckBusiTypeSwitchManager {
    private val LOG = LoggerFactory.getLogger("CheckBusiTypeSwitchManager")

    private val switchList: ArrayList<Pair<String, String>> = arrayListOf(
        Pair("open_nobility", "Noble"),
    )

    private val singleFlightGuard = CoroutineMutexTasker()

    private var allSwitchesDone = false

    /**
     * The server gets pair.second and the result is stored under pair.first, so ("open_nobility",
     * "Noble") saves the reply under "open_nobility". The method returns false on an error and
     * true once the value is written.
     */
    private suspend fun checkSwitch(pair: Pair<String, String>): Boolean {
        LOG.log("checkSwitch called with: pair = $pair")
        val apiService = ApiClient.getCoroutinesService()
        val result = responseOrError(apiService.checkSwitchForBusiType(pair.second)) { errorCode, msg ->
            LOG.error("checkSwitch resp error code = $errorCode", msg)
        } ?: return false
        LOG.log("checkSwitch resp success ${pair.first}=$result")
        withContext(Dispatchers.Main) {
            SpUtil.putBoolean(pair.first, result)
        }
        return true
    }

    suspend fun reqAllSwitch() {
        // The flag is checked again inside the task, so a caller that waited on the guard does not
        // refetch after another run has finished.
        if (allSwitchesDone) return
        singleFlightGuard.runTask {
            if (allSwitchesDone) return@runTask
            // map calls checkSwitch for every entry even after one fails, so the switches that
            // succeed are still saved.
            val results = switchList.map { checkSwitch(it) }
            // allSwitchesDone stays false here, so the next call retries every switch.
            if (results.any { !it }) return@runTask
            LOG.log("reqAllSwitch success all")
            allSwitchesDone = true
        }
    }

    init {
        mainScope.launch { reqAllSwitch() }
    }
}
