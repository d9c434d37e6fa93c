package ui.home

import android.graphics.Bitmap

/**
 * The bitmap is mutable so it can be swapped while the image URL stays fixed.
 */
data class GiftFlyImg(var bitmap: Bitmap, val imgUrl: String)
