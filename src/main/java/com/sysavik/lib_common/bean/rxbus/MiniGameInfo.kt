/*
 * Groups a mini-game's URL, type, tip, IM flag and name into one mutable holder.
 */
package com.sysavik.lib_common.bean.rxbus

class MiniGameInfo(var gameUrl: String, var type: Int, var tip: String, var isIM: Boolean, var gameName: String) {

}
