/*
 * Keeps one parsed emoji response in memory and answers lookups against it. loadFromJson replaces
 * the held response, clear drops it, and the getters read whatever is currently held, giving an
 * empty string when nothing matches. One shared instance is exposed through the companion object.
 */
package com.sysavik.lib_showme.service.emoji

import com.blankj.utilcode.util.GsonUtils
import com.sysavik.lib_common.bean.response.emoji.ResponseEmoji
import logging.Logger2
import logging.LoggerFactory

class EmojiRepository {
    private var emojiResponse: ResponseEmoji? = null

    // Icon of the first emoji group, or an empty string when nothing is loaded
    fun getFirstIcon(): String {
        emojiResponse?.data?.takeIf { it.isNotEmpty() }?.let {
            return it[0].icon
        }
        return ""
    }

    fun getEmojiResponse() = emojiResponse

    /**
     * Walks the groups in order and returns the first matching detail's url, skipping groups whose
     * detailList is null.
     */
    fun getEmojiUrl(emojiId: Int): String {
        emojiResponse?.data?.let { emojiList ->
            for (emoji in emojiList) {
                emoji.detailList?.let { detailList ->
                    for (detail in detailList) {
                        if (emojiId == detail.emoteId) {
                            return detail.url
                        }
                    }
                }
            }
        }
        return ""
    }

    fun clear() {
        emojiResponse = null
    }

    fun loadFromJson(json: String) {
        // Overwrites any earlier response rather than merging with it.
        emojiResponse = GsonUtils.fromJson(json, ResponseEmoji::class.java)
    }

    companion object {
        private val logger: Logger2 = LoggerFactory.getLogger("EmojiService")

        /**
         * Built on first access.
         */
        val instance: EmojiRepository by lazy {
            EmojiRepository()
        }
    }
}
