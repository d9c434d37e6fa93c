/*
 * Shows a post's pictures as one large rounded image or as a grid of up to nine rounded
 * thumbnails, and reports which picture was tapped. setPicList is the entry point: it fills
 * picUrls, loads thumbnails and then calls updateLayout, which sets each slot's visibility and
 * click handler. Every tap reports a position into picUrls, the full URL list.
 */
package com.sysavik.lib_showme.square.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.sysavik.lib_common.bean.SquareImgItem
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.common.kt.setThrottledClickListener
import com.sysavik.lib_common.view.widget.ClipRoundImageView
import com.sysavik.lib_showme.R

/**
 * @Description: 帖子图片信息列表组合控件
 */
class PostMediaGalleryView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attr, defStyle) {

    /**
     * Slots iv1 to iv9 in layout order; a slot's index equals its picture's index except in the
     * four-picture layout.
     */
    private val imageViews = arrayListOf<ImageView>()
    /**
     * One URL per input item, not capped at nine; the listener receives this same list object, so
     * its contents change on the next setPicList call.
     */
    private val picUrls = arrayListOf<String>()

    var onImageItemClickListener: ((picUrls: List<String>, position: Int) -> Unit)? = null

    init {
        initViews(context)
    }

    private fun initViews(context: Context) {
        inflate(context, R.layout.view_post_media_gallery, this as ViewGroup)
        imageViews.apply {
            add(findViewById(R.id.iv1))
            add(findViewById(R.id.iv2))
            add(findViewById(R.id.iv3))
            add(findViewById(R.id.iv4))
            add(findViewById(R.id.iv5))
            add(findViewById(R.id.iv6))
            add(findViewById(R.id.iv7))
            add(findViewById(R.id.iv8))
            add(findViewById(R.id.iv9))
        }
    }

    /**
     * Called only for two or more pictures. Each slot first reports its own index and is shown
     * only when index < picSize. With four pictures, slot 2 becomes invisible but keeps its space,
     * and slots 3 and 4 report pictures 2 and 3. For example, a tap on slot 4 reports position 3.
     */
    private fun updateLayout(picSize: Int) {
        imageViews.forEachIndexed { index, imageView ->
            imageView.setThrottledClickListener {
                onImageItemClickListener?.invoke(picUrls, index)
            }
            imageView.isVisible = index < picSize

            when (picSize) {
                4 -> {
                    when (index) {
                        2 -> {
                            imageView.isInvisible = true
                            imageView.setOnClickListener(null)
                        }
                        3 -> {
                            imageView.setThrottledClickListener {
                                onImageItemClickListener?.invoke(picUrls, 2)
                            }
                        }
                        4 -> {
                            imageView.setThrottledClickListener {
                                onImageItemClickListener?.invoke(picUrls, 3)
                            }
                            // With four pictures slot 4 lies past picSize, so the rule above had
                            // hidden it.
                            imageView.isVisible = true
                        }
                    }
                }
            }
        }
    }

    fun setPicList(picItemList: List<SquareImgItem>?) {
        // Earlier picUrls and slot images are left in place; only the whole view is hidden.
        if (picItemList.isNullOrEmpty()) {
            isVisible = false
            return
        }
        picUrls.clear()
        // A null image entry is kept as an empty string, so picUrls has the same length as
        // picItemList and a click index points at the matching picture.
        picItemList.map { it.image }.forEach { picUrls.add(it ?: "") }

        isVisible = true
        // With 12 items picSize is 9, while picUrls still holds all 12 URLs.
        val picSize = picItemList.size.coerceAtMost(imageViews.size)
        if (picSize == 1) {
            // For a single picture the grid slots are not updated, because the whole flow is
            // hidden.
            findViewById<ClipRoundImageView>(R.id.ivOnlyOne).isVisible = true
            findViewById<View>(R.id.flow).isGone = true
            ImageLoadUtils.loadRoundedWithError(picItemList[0].thumbnail, findViewById(R.id.ivOnlyOne), R.dimen.d_8, R.drawable.preview_placeholder)
            findViewById<ClipRoundImageView>(R.id.ivOnlyOne).setThrottledClickListener {
                onImageItemClickListener?.invoke(picUrls, 0)
            }
        } else {
            findViewById<ClipRoundImageView>(R.id.ivOnlyOne).isGone = true
            findViewById<View>(R.id.flow).isVisible = true
            when (picSize) {
                4 -> {
                    ImageLoadUtils.loadRoundedWithError(picItemList[0].thumbnail, imageViews[0], R.dimen.d_8, R.drawable.preview_placeholder)
                    ImageLoadUtils.loadRoundedWithError(picItemList[1].thumbnail, imageViews[1], R.dimen.d_8, R.drawable.preview_placeholder)
                    // Picture 2 skips slot 2, which updateLayout leaves as an invisible spacer.
                    ImageLoadUtils.loadRoundedWithError(picItemList[2].thumbnail, imageViews[3], R.dimen.d_8, R.drawable.preview_placeholder)
                    ImageLoadUtils.loadRoundedWithError(picItemList[3].thumbnail, imageViews[4], R.dimen.d_8, R.drawable.preview_placeholder)
                }
                else -> {
                    for (i in 0 until picSize) {
                        ImageLoadUtils.loadRoundedWithError(picItemList[i].thumbnail, imageViews[i], R.dimen.d_8, R.drawable.preview_placeholder)
                    }
                }
            }
            updateLayout(picSize)
        }

    }


}
