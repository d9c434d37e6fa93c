/*
 * Shared log tag for the suit gift bar code, spelled as the view class name.
 */
package com.sysavik.lib_showme.suitgift

val suitGiftLogTag: String = "SuitGiftBarView"
