/*
 * A full-height dialog that shows one live-room cover in two image views, a large and a small
 * preview, with a close button that dismisses it. When the cover has a WebP URL, both views load
 * it through Glide with a crop built from the cover's stored region. Otherwise both views load the
 * plain cover URL without cropping. Nothing loads when the detail is absent or neither URL is set.
 */
package com.sysavik.module_av.mlvb.ui.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.sysavik.lib_common.bean.LiveRoomCoverList
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.LocationCrop
import com.sysavik.lib_common.view.widget.ClipRoundImageView
import com.sysavik.lib_showme.view.fragment.instance.live.LiveRoomDialogFragment
import com.sysavik.showme.av.R
import com.bumptech.glide.Glide as GlideApp

class CoverPreviewDialog(
    private val liveRoomCoverDetail: LiveRoomCoverList.LiveRoomCoverDetail? = null
) : LiveRoomDialogFragment() {

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_cover_preview
    }

    override fun initData2(savedInstanceState: Bundle?) {
        super.initData2(savedInstanceState)
        requireView().findViewById<ImageView>(R.id.img_close).setOnClickListener(::onCloseClick)

        liveRoomCoverDetail?.let {
            val webpUrl = it.webpUrl
            // The WebP URL takes priority over coverUrl whenever it is non-null.
            if (webpUrl != null) {
                loadCoverImage(requireView().findViewById<ClipRoundImageView>(R.id.img_cover_preview_big))
                loadCoverImage(requireView().findViewById<ClipRoundImageView>(R.id.img_cover_preview_small))
            } else {
                val coverUrl = it.coverUrl
                if (coverUrl != null) {
                    ImageLoadUtils.load(coverUrl, requireView().findViewById<ClipRoundImageView>(R.id.img_cover_preview_big))
                    ImageLoadUtils.load(coverUrl, requireView().findViewById<ClipRoundImageView>(R.id.img_cover_preview_small))
                }
            }
        }
    }

    /**
     * Builds the crop from the detail's region, where right and bottom are the origin plus the
     * size: x 10 with width 100 gives left 10 and right 110. The same crop is applied to static
     * images and, through WebpDrawableTransformation, to animated WebP frames.
     */
    private fun loadCoverImage(image: ImageView) {
        liveRoomCoverDetail?.let { detail ->
            val length = detail.length
            val wide = detail.wide
            val left = detail.x
            val top = detail.y
            val right = detail.x + detail.width
            val bottom = detail.y + detail.height
            val location = LocationCrop.Location(length, wide, left, top, right, bottom)
            val crop = LocationCrop(location)
            // Loading is skipped when the fragment currently has no context.
            context?.let {
                GlideApp.with(it)
                    .load(detail.webpUrl)
                    .transform(crop)
                    .transform(WebpDrawable::class.java, WebpDrawableTransformation(crop))
                    .into(image)
            }
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }
}
