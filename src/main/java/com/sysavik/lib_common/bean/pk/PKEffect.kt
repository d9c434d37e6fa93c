package com.sysavik.lib_common.bean.pk

/** Face effect used during a PK of one type: the resource bundle file in the app's resource folder. */
data class PKEffect(
    val pkType: Int? = null,
    val resourceBundleName: String? = null,
    val resourceBundleURL: String? = null,
)
