/*
 * Pairs an image address with its thumbnail; both are nullable and serializable.
 */
package com.sysavik.lib_common.bean

import java.io.Serializable

data class SquareImgItem(
    var image: String? = null,
    var thumbnail: String? = null
) : Serializable
