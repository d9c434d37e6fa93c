/*
 * Gives ImageView a shorthand that loads a URL through ImageLoadUtils.loadCircle.
 */
package com.sysavik.lib_common.util

import android.widget.ImageView

fun ImageView.loadImage(url: String?) {
    ImageLoadUtils.loadCircle(url, this)
}
