/*
 * Builds a "linkerUid/key/linkType" string for one map entry. The index i is not used.
 */
package com.sysavik.module_av.multilink

import app.sytato.SytaToInfo

internal object FormatLinkerEntry : (Int, String, SytaToInfo) -> String {
    override fun invoke(i: Int, k: String, v: SytaToInfo): String = "${v.linkerUid}/$k/${v.linkType}"
}
