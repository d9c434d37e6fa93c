/*
 * Mutable holder pairing nullable rocket data text with a nullable icon string.
 */
package com.sysavik.lib_common.bean

class IMRocketAnimationBean(var rocketData: String?, var icon: String?) {
}
