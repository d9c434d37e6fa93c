/*
 * Nullable skin image and name pair; @Keep stops shrinking from removing or renaming it.
 */
package com.sysavik.user.person.http.data

import androidx.annotation.Keep

@Keep
data class DressWallSummaryInfo(
    var skinImage: String? = null,
    var name: String? = null,
)
