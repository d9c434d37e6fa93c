/*
 * Provides the ARouter-registered video service, which transcodes a clip through the shared
 * VideoEditManager session. transcodeVideo reads the source info and opens an editor on a new
 * FrameLayout built from the top activity. It then installs a generate listener, trims the clip to
 * at most its first 3000 units of duration, sets bitrate and starts generation. The listener
 * reports success or failure to the caller and closes the editor. openEditor must run before
 * editSession is read, and the listener must be set before generateVideo.
 */
package com.sysavik.module_av.shortvideo.videorecord

import android.content.Context
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.tencent.ugc.TXVideoEditConstants
import com.tencent.ugc.TXVideoEditer
import com.sysavik.lib_common.service.videoservice.IVideoService
import com.sysavik.lib_common.util.FileCopier
import com.sysavik.module_av.shortvideo.videorecord.edit.VideoEditManager
import logging.Logger2
import logging.LoggerFactory
import activity.ActivityStack

@Route(path = "/video/service")
class VideoServiceImpl : IVideoService {

    /**
     * No setup happens here; all work is done per call in transcodeVideo.
     */
    override fun init(context: Context?) {

    }

    override fun transcodeVideo(
        path: String,
        outputPath: String,
        listener: IVideoService.VideoEditListener?
    ) {
        // Info is read before the editor opens, because its duration clamps the cut end below.
        val videoInfo: TXVideoEditConstants.TXVideoInfo = getVideoInfo2(path)
        val context = ActivityStack.getInstance().getTopActivity()
        // A new container is created for openEditor, and its Context comes from whichever activity
        // is on top.
        val parent = FrameLayout(context)
        VideoEditManager.getInstance().openEditor(path, parent)
        val txVideoEditer = VideoEditManager.getInstance().editSession.videoEditer
        txVideoEditer.setVideoGenerateListener(object :
            TXVideoEditer.TXVideoGenerateListener {
            override fun onGenerateProgress(progress: Float) {

            }

            override fun onGenerateComplete(result: TXVideoEditConstants.TXGenerateResult?) {
                logger.log("onGenerateComplete() called with: code = " + result?.retCode + "  msg=" + result?.descMsg)
                // A null result also fails this check and goes to onFailure.
                if (result?.retCode == 0) {
                    logger.log(
                        "onGenerateComplete: originVideo size = ${FileCopier.getFileSize(path)} " +
                                "compressVideoSize = ${FileCopier.getFileSize(outputPath)}"
                    )
                    listener?.onSuccess(outputPath)
                } else {
                    listener?.onFailure()
                }
                // The editor closes on both success and failure, ending the shared session.
                VideoEditManager.getInstance().closeEditor()
            }
        })
        val maxVideoLength = 3000L
        val videoMinLength = 0
        val startTime = videoMinLength
        // Clamps the end to the clip length. A duration of 10000 gives a cut of 0 to 3000, and a
        // duration of 1200 gives 0 to 1200.
        val endTime = Math.min(videoInfo.duration, maxVideoLength)
        txVideoEditer.setCutFromTime(startTime.toLong(), endTime)
        txVideoEditer.setVideoBitrate(4087)
        // first argument selects the compressed output resolution preset
        txVideoEditer.generateVideo(
            3,
            outputPath
        )
    }

    /**
     * Delegates to VideoEditManager.readVideoInfo; transcodeVideo uses this too.
     */
    override fun getVideoInfo2(videoPath: String): TXVideoEditConstants.TXVideoInfo {
        return VideoEditManager.getInstance().readVideoInfo(videoPath)
    }


    val logger: Logger2 = LoggerFactory.getLogger("VideoServiceImpl")
}
