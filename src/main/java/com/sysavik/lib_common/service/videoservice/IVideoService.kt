package com.sysavik.lib_common.service.videoservice

import com.alibaba.android.arouter.facade.template.IProvider
import com.tencent.ugc.TXVideoEditConstants

/**
 * 视频编辑服务接口
 */
interface IVideoService : IProvider {
    
    /**
     * 视频转码回调
     */
    interface VideoEditListener {
        /**
         * Receives the path the result was written to.
         */
        fun onSuccess(outputPath: String)
        /**
         * Carries no cause, so callers cannot tell failures apart.
         */
        fun onFailure()
    }

    /**
     * 视频转码
     * @param path 输入视频路径
     * @param outputPath 输出视频路径
     * @param listener 回调监听器
     */
    fun transcodeVideo(path: String, outputPath: String, listener: VideoEditListener?)

    /**
     * 获取视频信息
     * @param videoPath 视频路径
     * @return 视频信息
     */
    fun getVideoInfo2(videoPath: String): TXVideoEditConstants.TXVideoInfo
}
