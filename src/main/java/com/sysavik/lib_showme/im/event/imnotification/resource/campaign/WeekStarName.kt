/*
 * Holds a name with its language; both are nullable and default to empty strings.
 */
package com.sysavik.lib_showme.im.event.imnotification.resource.campaign

data class WeekStarName(val name: String? = "", val language: String? = "")
