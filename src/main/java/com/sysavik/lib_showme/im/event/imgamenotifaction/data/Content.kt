/*
 * Pairs two nullable strings, cn and en, as one value.
 */
package com.sysavik.lib_showme.im.event.imgamenotifaction.data

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class Content(val cn: String?, val en: String?)
