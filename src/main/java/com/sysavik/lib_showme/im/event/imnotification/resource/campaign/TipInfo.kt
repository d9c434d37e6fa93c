/*
 * One language-tagged tip message, used as an entry of MiniGameDialogResource.tips.
 */
package com.sysavik.lib_showme.im.event.imnotification.resource.campaign

data class TipInfo(
        val language: String? = "",
        val msg: String? = ""
)
