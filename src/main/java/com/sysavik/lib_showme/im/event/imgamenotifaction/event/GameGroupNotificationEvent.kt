/*
 * Turns a game group task-unlock notification into broadcast danmu text. It provides a fixed type
 * tag and a click URL resolved from this event, and builds text segments from the unlocked task's
 * word, the anchor nickname and the date, in English or Chinese. The private getters each cast the
 * payload to GameGroupTaskUnlockData and turn missing values into empty strings. A payload of any
 * other type therefore makes them throw.
 */
package com.sysavik.lib_showme.im.event.imgamenotifaction.event

import app.im.comment.BroadcastDanmuProvider
import app.im.comment.BroadcastUrlHelper
import com.sysavik.lib_showme.im.event.imgamenotifaction.data.GameGroupData
import com.sysavik.lib_showme.im.event.imgamenotifaction.data.GameGroupTaskUnlockData
import com.sysavik.lib_showme.im.event.imgamenotifaction.type.GameKeyType
import app.ui.tag.Dan
import app.ui.tag.DanmuTextParser

class GameGroupNotificationEvent : AbstractGamesNotificationEvent<GameGroupData>(GameKeyType.GameGroup.realKey), BroadcastDanmuProvider {
    override fun getDanmuType(): String = "Game_Group_Unlock"

    /**
     * Always returns null for both languages, so the text is supplied only through getStringPack.
     */
    override fun createDan(isEn: Boolean): Dan? {
        return null
    }

    override fun getClickUrl(): String = BroadcastUrlHelper.resolve(this)

    /**
     * Click data has no avatar or user id, so both of these return null.
     */
    override fun getClickUserAvatar(): String? = null

    override fun getClickUserId(): String? = null

    private fun getAnchorNickName():String{
        val data = data.data as GameGroupTaskUnlockData
        return data.anchorNickname ?: ""
    }

    private fun getContent(isEn: Boolean):String{
        val data = data.data as GameGroupTaskUnlockData
        var content = if (isEn){
            data.word?.en
        }else{
            data.word?.cn
        } ?: ""
        return content
    }

    private fun getDateTime(isEn: Boolean):String{
        val data = data.data as GameGroupTaskUnlockData
        return if (isEn){
            data.date?.en
        }else{
            data.date?.cn
        } ?: ""
    }

    /**
     * The parser receives the content first, then the nickname, then the date, each already
     * reduced to an empty string if it was missing.
     */
    override fun getStringPack(isEn: Boolean): List<DanmuTextParser.DanmuTextSegment> {
        return DanmuTextParser.parse(getContent(isEn), getAnchorNickName(),getDateTime(isEn))
    }
}
