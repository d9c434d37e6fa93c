/*
 * Holds the fields of a week-star query. The init block copies each constructor argument into its
 * mutable property, so the declared defaults are replaced straight away.
 */
package com.sysavik.lib_common.bean.request

class RequestWeekStarInfo(anchorId:String,isThisWeek:Int,listId:Int,language:String) {

    var anchorId: String = ""
    var isThisWeek: Int = 0
    var listId: Int = 0
    var language: String = ""

    init {
        this.anchorId = anchorId
        this.isThisWeek = isThisWeek
        this.listId = listId
        this.language = language
    }
}
