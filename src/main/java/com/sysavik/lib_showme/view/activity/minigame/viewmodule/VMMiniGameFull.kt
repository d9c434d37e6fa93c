/*
 * Asks the server to close the game in the view model's coroutine scope and logs only the response
 * code; callers receive no result.
 */
package com.sysavik.lib_showme.view.activity.minigame.viewmodule

import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.getViewModelScope
import logging.LoggerFactory
import app.video.ApiClient

class VMMiniGameFull : ObservableViewModel() {
    companion object {
        private val logger = LoggerFactory.getLogger("VMMiniGameFull")
    }

    fun closeGame() {
        getViewModelScope().launch {
            val response = ApiClient.getCoroutinesService().closeGame()
            logger.info("closeGame-code: ${response.code()}")
        }
    }
}
