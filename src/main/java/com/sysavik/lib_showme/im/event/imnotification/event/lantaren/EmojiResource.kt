/*
 * Holds the fields of an audio room emoji notification, each nullable and defaulting to null.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.lantaren

data class EmojiResource (
    var id: Int? = null,
    var weight: Int? = null,
    var duration: Int? = null,
    var anchorId: String? = null,
    var icon: String? = null,
    var userId: String? = null
)
