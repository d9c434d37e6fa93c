/*
 * Builds and starts a media preview when invoked as a no-argument function. It fills a video
 * player engine with the clip and author data. It then configures the picture selector with that
 * engine, an image loader whose URL transformer blanks video links, and a fragment factory, and
 * starts the preview at the given position. Type 2 media also switches on full-screen styling and
 * records a clip-view trace through the route actions after the preview starts.
 */
package com.sysavik.module_av.weltevo

import android.content.Context
import com.luck.picture.lib.PictureSelectorPreviewFragment
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.sysavik.lib_common.bean.MediaPreviewData
import com.sysavik.lib_common.util.ImageLoader
import com.sysavik.lib_showme.utils.PictureStyleFactory
import com.sysavik.lib_showme.utils.preview.EleMedia
import com.sysavik.lib_showme.utils.preview.EleVideoPlayerEngine
import com.sysavik.module_av.square.ui.fragment.SquarePreviewFragment

class PreviewLauncher(
    private val mediaPreviewData: MediaPreviewData,
    private val context: Context,
    private val resultList: ArrayList<EleMedia>,
    private val actions: LiveRouteActions
) : () -> Unit {
    override fun invoke() {
        val videoPlayerEngine = EleVideoPlayerEngine().apply {
            setClipId(mediaPreviewData.clipId)
            setAuthorId(mediaPreviewData.authorId)
            setAuthorNickname(mediaPreviewData.authorNickname)
            setEntryPoint(mediaPreviewData.entryPoint)
            setCompleted(false)
            // The trace start time is in whole seconds, so 12345 ms becomes 12.
            setTraceStartTime(System.currentTimeMillis() / 1000)
        }
        PictureSelector.create(context)
            .openPreview()
            .isAutoVideoPlay(true)
            .isVideoPauseResumePlay(true)
            .isPreviewFullScreenMode(mediaPreviewData.type == 2)
            .setSelectorUIStyle(
                PictureStyleFactory.createPictureSelectorStyle(
                    context,
                    mediaPreviewData.type == 2,
                    mediaPreviewData.type == 2
                )
            )
            .setImageEngine(
                ImageLoader().apply {
                    // Image URLs ending in any listed extension, ignoring case, become an empty
                    // string before loading, and other URLs pass through unchanged.
                    urlTransformer = VideoFormatFilter(
                        listOf(
                            ".mp4",
                            ".avi",
                            ".flv",
                            ".vob",
                            ".mov",
                            ".m4v",
                            ".rm",
                            ".rmvb",
                            ".3gp"
                        )
                    )
                }
            )
            .setVideoPlayerEngine(videoPlayerEngine)
            .setInjectActivityPreviewFragment {
                // Each preview activity receives a new SquarePreviewFragment from
                // createPreviewFragment.
                createPreviewFragment()
            }
            .startActivityPreview(
                mediaPreviewData.pos,
                mediaPreviewData.isDisplayDelete,
                resultList as ArrayList<LocalMedia>
            )
        // Only type 2 is traced, and other types just open the preview.
        if (mediaPreviewData.type == 2) {
            actions.doTraceClipView(
                mediaPreviewData.clipId,
                mediaPreviewData.authorId,
                mediaPreviewData.authorNickname,
                mediaPreviewData.entryPoint
            )
        }
    }

    private fun createPreviewFragment(): PictureSelectorPreviewFragment {
        return SquarePreviewFragment()
    }
}
