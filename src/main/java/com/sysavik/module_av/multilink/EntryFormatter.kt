/*
 * Formats an entry as linkerUid/key/linkType and ignores the index.
 */
package com.sysavik.module_av.multilink

import app.sytato.SytaToInfo

internal val EntryFormatter: (index: Int, key: String, value: SytaToInfo) -> String = { _, k, v ->
    "${v.linkerUid}/$k/${v.linkType}"
}
