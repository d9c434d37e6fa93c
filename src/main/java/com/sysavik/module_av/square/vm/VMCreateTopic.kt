/*
 * ViewModel for a post-creation screen that publishes the current location, a parsed link preview,
 * the creation result, a loading flag and hot tags through LiveData. createTopic turns the text
 * into rich text, then processMediaFiles clears the body's old media and either compresses and
 * uploads one video plus its thumbnail, or fills one image item per selected file. It then empties
 * the compression directory and sends the body. Image and video compression wrap callback APIs in
 * suspendCancellableCoroutine so the upload steps run in order. Location results are collected
 * from init for the ViewModel's whole lifetime.
 */
package com.sysavik.module_av.square.vm

import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.provider.MediaStore
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.ugc.TXVideoEditConstants
import com.tencent.ugc.TXVideoEditer
import com.sysavik.commonlib.R
import com.sysavik.lib_common.bean.CreateTopicResponse
import com.sysavik.lib_common.bean.SquareImgItem
import com.sysavik.lib_common.bean.SquareItem
import com.sysavik.lib_common.bean.SquareLinkInfo
import com.sysavik.lib_common.bean.SquareLocationInfo
import com.sysavik.lib_common.bean.SquareVideoItem
import com.sysavik.lib_common.bean.response.ResponseTopicHotTagsInfo
import com.sysavik.lib_common.coroutine.collectSafely
import com.sysavik.lib_common.http.ext.dataOrNull
import com.sysavik.lib_common.http.ext.getResultOrError
import com.sysavik.lib_common.util.AppStorage
import com.sysavik.lib_common.util.FileCopier
import com.sysavik.lib_common.util.SafeLiveData
import com.sysavik.lib_common.util.luban.Luban
import com.sysavik.lib_common.util.luban.OnCompressListener
import com.sysavik.lib_common.util.toJsonRequestBody
import com.sysavik.lib_showme.service.location.LocationHelper
import com.sysavik.lib_showme.square.network.SquareServiceProvider
import com.sysavik.lib_showme.utils.MediaUploader
import com.sysavik.module_av.shortvideo.videorecord.edit.VideoEditManager
import com.sysavik.module_av.square.ui.util.SquareRichTextHelper
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.viewModelScope
import logging.LoggerFactory
import activity.ActivityStack
import activity.AppContext

class VMCreateTopic : ObservableViewModel() {
    internal val logger = LoggerFactory.getLogger("VMCreateTopic")

    /** 定位LiveData */
    private val locationLiveData = SafeLiveData<SquareLocationInfo>()
    /**
     * Each public property returns the private SafeLiveData instance itself, typed as
     * MutableLiveData, so observers and external setters share one backing object.
     */
    val location: MutableLiveData<SquareLocationInfo> get() = locationLiveData

    /** 链接信息LiveData */
    private val linkInfoLiveData = SafeLiveData<SquareLinkInfo>()
    val linkInfo: MutableLiveData<SquareLinkInfo> get() = linkInfoLiveData

    /** 创建动态结果LiveData */
    private val createTopicLiveData = SafeLiveData<CreateTopicResponse>()
    val createTopicResult: MutableLiveData<CreateTopicResponse> get() = createTopicLiveData


    /** 加载状态LiveData */
    private val loadingLiveData = SafeLiveData<Boolean>()
    val loadingState: MutableLiveData<Boolean> get() = loadingLiveData

    /** 热门标签LiveData */
    private val hotTopicTagsLiveData = SafeLiveData<List<ResponseTopicHotTagsInfo>>()
    val hotTopicTags: MutableLiveData<List<ResponseTopicHotTagsInfo>> get() = hotTopicTagsLiveData

    /** 已经上传过的图片 key：本地path value：服务器返回的地址 */
    private val uploadedUrlCache = mutableMapOf<String, String>()

    /**
     * Collection runs in viewModelScope, so it stops when the ViewModel is cleared; errors go to
     * ChannelErrorLogger and values to LocationPairUpdater.
     */
    init {
        // 监听定位结果
        viewModelScope.launch {
            LocationHelper.instance.locationFlow.collectSafely(
                ChannelErrorLogger(this@VMCreateTopic),
                LocationPairUpdater(this@VMCreateTopic)
            )
        }
    }

    /**
     * A null result from dataOrNull posts nothing, so previously loaded tags stay visible.
     */
    fun loadHotTopicTag() {

        viewModelScope.launch {

            // 同样用 .dataOrNull() 自动处理
            SquareServiceProvider.getSquareService()
                .hotTopicTag()
                .dataOrNull()
                ?.let {
                    hotTopicTagsLiveData.postValue(it)
                }
        }
    }

    /**
     * The loading flag is raised before the request and lowered after either outcome; a null
     * result shows the parse-failure toast instead of posting a preview.
     */
    fun parseLink(link: String) {
        viewModelScope.launch {
            loadingLiveData.postValue(true)
            val params = mapOf("link" to link)
            SquareServiceProvider.getSquareService()
                .parseLink(params.toJsonRequestBody())
                .dataOrNull()?.let { linkInfo ->
                   linkInfoLiveData.postValue(linkInfo)
                } ?: run { ToastUtils.showShort(R.string.tv_toast_parse_link) }
            loadingLiveData.postValue(false)
        }
    }

    /**
     * 清除链接信息
     */
    fun clearLinkInfo() {
        // Observers receive null, meaning no link is attached any more.
        linkInfoLiveData.postValue(null)
    }

    /**
     * 清除已选择的定位信息
     */
    fun clearLocation() {
        locationLiveData.postValue(null)
    }

    /**
     * 创建动态
     */
    fun createTopic(
        content: String,
        body: SquareItem,
        mediaList: List<LocalMedia>
    ) {
        // The scope context plus CreateTopicExceptionHandler (given the body) receives exceptions
        // thrown by compression or upload steps, such as the "上传失败" ones, so they do not escape
        // the coroutine.
        viewModelScope.launch(
            viewModelScope.coroutineContext +
                CreateTopicExceptionHandler(CoroutineExceptionHandler.Key, this, body)
        ) {
            loadingLiveData.postValue(true)
            // The content is replaced by its rich-text form before media handling, so the same
            // body carries both.
            body.content = SquareRichTextHelper.generateTagsSquareRichText(content)
            // 处理媒体数据
            processMediaFiles(body, mediaList)

            // 清除压缩文件
            FileUtils.deleteAllInDir(AppStorage.compressDir)

            // Media are already uploaded and referenced by keys when the compress directory is
            // emptied above, so deleting it does not affect the request. Loading is cleared here
            // only when getResultOrError yields a result.
            SquareServiceProvider.getSquareService()
                .createTopic(body)
                .getResultOrError(NetworkErrorHandler(this@VMCreateTopic))
                ?.let {
                    createTopicLiveData.postValue(it)
                    loadingLiveData.postValue(false)
                }
        }
    }

    /**
     * 请求当前位置
     */
    fun requestCurrentLocation() {
        // Results arrive through the locationFlow collected in init, not as a return value.
        LocationHelper.instance.startLocationUpdates(AppContext.getContext())
    }

    /**
     * 处理媒体文件的上传和压缩
     */
    internal suspend fun processMediaFiles(
        body: SquareItem,
        mediaList: List<LocalMedia>
    ) {
        //清空原始数据
        body.video = null
        (body.pictureList as? MutableList<SquareImgItem>)?.clear()


        // Entries without a path are dropped. Because the video and picture list were cleared
        // first, an empty list leaves the body with no media.
        val realMediaList = mediaList.filter { !it.path.isNullOrEmpty() }

        if (realMediaList.isEmpty()) {
            return
        }

        // Type 2 takes the video branch, and only the first remaining item is uploaded; any
        // further items are ignored.
        if (body.type == 2) {
            uploadVideo(body, realMediaList[0])

        } else {
            // 批量上传图片
            val imgList = MutableList(realMediaList.size) {
                // The list is sized to match realMediaList, with empty items that fillImageItems
                // populates.
                SquareImgItem()
            }

            fillImageItems(imgList, realMediaList)
            // This assigns a new list, replacing the one cleared at the top.
            body.pictureList = imgList

            logger.info("processMediaFiles: ${body.pictureList}")
        }
    }

    /**
     * 填充图片项目列表
     */
    private suspend fun fillImageItems(
        picList: MutableList<SquareImgItem>,
        realMediaList: List<LocalMedia>
    ) {
        // coroutineScope returns only after every coroutine started inside it finishes; an
        // exception in one cancels the rest and is rethrown here, so pictureList is never assigned
        // from a partial upload.
        coroutineScope(
            UploadImageListTask(
                realMediaList,
                picList,
                this,
            )
        )
    }

    /**
     * 上传视频文件
     */
    internal suspend fun uploadVideo(body: SquareItem, realMedal: LocalMedia) {
        // The thumbnail is saved as a JPEG under a random UUID name in compressDir, which is also
        // created here for compressVideo's output.
        FileUtils.createOrExistsDir(AppStorage.compressDir)
        var path =
            AppStorage.compressDir + File.separator + UUID.randomUUID()
        val videoThumbnail = ThumbnailUtils.createVideoThumbnail(
            realMedal.realPath,
            MediaStore.Video.Thumbnails.MINI_KIND
        )
        path?.let { ImageUtils.save(videoThumbnail, it, Bitmap.CompressFormat.JPEG) }
        logger.info("processMediaFiles: 缩略图 $path")
        // The thumbnail goes through the same size-based compression as images.
        val thumbnailPath = compressImage2(File(path))

        // 上传第一帧/缩略图
        val videoFirstFrameObjectKey = thumbnailPath?.let {
            MediaUploader.uploadFile(File(thumbnailPath))
        }

        logger.info("processMediaFiles: videoFirstFrameObjectKey=$videoFirstFrameObjectKey")

        val videoPath = realMedal.realPath
        // compressVideo returns null on failure; the !! then throws, which aborts creation through
        // the exception handler.
        val compressVideo  = compressVideo(videoPath)
        val videoObjectKey = MediaUploader.uploadFile(File(compressVideo!!))

        if (videoObjectKey.isNullOrEmpty()) {
            throw Exception("视频上传失败")
        }

        logger.info("processMediaFiles: video objectKey=$videoObjectKey")

        // 构建视频
        body.video = SquareVideoItem(
            videoFirstFrameObjectKey,
            realMedal.duration / 1000,
            realMedal.size,
            videoObjectKey
        )
    }

    /**
     * 根据经纬度获取地址
     */
    internal fun requestLocationInfo(latitude: Double, longitude: Double) {
        // Exactly (0, 0) is treated as having no position, and no lookup is started.
        if (latitude == 0.0 && longitude == 0.0) {
            return
        }
        // LocationFetcher is passed as the coroutine body, with the coordinates and this
        // ViewModel.
        viewModelScope.launch(block = LocationFetcher(latitude, longitude, this))
    }


    /**
     * 上传图片文件
     */
    internal suspend fun _uploadImage(media: LocalMedia): SquareImgItem {
        // Results are cached by realPath, so resubmitting after a failed attempt skips images
        // already uploaded.
        logger.info("_uploadImage() called with: media = ${media.realPath}")
        // 检查是否已存在上传缓存
        val cachedUrl = media.realPath?.let { uploadedUrlCache[it] }
        if (!cachedUrl.isNullOrEmpty()) {
            logger.info("uploadImageList: 存在缓存url $cachedUrl")
            // On a cache hit, compression and upload are skipped.
            return  SquareImgItem(cachedUrl)
        }

        // A null realPath bypasses the cache lookup above and throws at the !! here.
        val compressedFilePath = compressImage2(File(media.realPath!!))

        if (compressedFilePath.isNullOrEmpty()) {
            throw Exception("压缩失败")
        }

        val imgObjectKey = MediaUploader.uploadFile(File(compressedFilePath))

        if (imgObjectKey.isNullOrEmpty()) {
            throw Exception("图片上传失败")
        }

        // 图片上传成功的时候需要添加到上传文件记录去，此时需要区分是哪个文件
        media.realPath?.let { uploadedUrlCache.put(it, imgObjectKey) }

        logger.info("processMediaFiles: image objectKey=$imgObjectKey")


        return SquareImgItem(imgObjectKey)
    }

    /**
     * 用鲁班算法进行压缩
     * @param media 需要压缩的图片文件
     * @return 返回压缩后图片文件（可能返回空）
     */
    private suspend fun compressImage2(media: File): String? {
        // The quality comes from getCompressQuality; a value of 100 returns the original file path
        // without calling Luban.
        val path = media.absolutePath
        logger.info("compressImage() called with: path = $path")
        if (path.isNullOrEmpty()) {
            return null
        }

        val quantity = getCompressQuality(media)

        logger.info("compressImage() called with: quantity = $quantity")

        // 对于质量合格的图片，不需要再二次压缩。
        if (quantity == 100) {
            return path
        }

        // Luban's callbacks resume the coroutine with the output path or with null on error, so
        // compression failures do not throw; each caller decides how to react to null.
        return suspendCancellableCoroutine { continuation ->
            val targetPath: String = AppStorage.compressDir
            FileUtils.createOrExistsDir(targetPath)
            Luban.with(AppContext.getContext())
                .setTargetDir(targetPath)
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {
                        logger.info("onStart: ")
                    }

                    override fun onSuccess(file: File?) {
                        logger.info("onSuccess() called with: file = ${file?.absolutePath}")
                        continuation.resume(file?.absolutePath)
                    }

                    override fun onError(e: Throwable?) {
                        logger.error("onError: compress e${e?.message}")
                        continuation.resume(null)
                    }
                })
                .setQuality(quantity)
                .load(path)
                .launch()
        }
    }

    /**
     * 压缩视频，返回压缩后的视频路径（失败返回空）
     */
    private suspend fun compressVideo(path: String): String? {
        // The output name is a random UUID with .mp4 in compressDir, which uploadVideo creates
        // before calling this.
        val targetPath: String = AppStorage.compressDir + File.separator + UUID.randomUUID() + ".mp4"
        return suspendCancellableCoroutine { continuation ->
            VideoEditManager.getInstance().openEditor(path, FrameLayout(ActivityStack.getInstance().getTopActivity()))
            val editer = VideoEditManager.getInstance().editSession.videoEditer

            editer.setVideoGenerateListener(object : TXVideoEditer.TXVideoGenerateListener {
                override fun onGenerateComplete(result: TXVideoEditConstants.TXGenerateResult?) {
                    logger.info(
                        "onGenerateComplete() called with: code = ${result?.retCode}  msg=${result?.descMsg}"
                    )
                    // A retCode of 0 counts as success and resumes with targetPath; a null result
                    // or any other code resumes with null.
                    if (result != null && result.retCode == 0) {
                        logger.info(
                            "onGenerateComplete: originVideo size = ${FileCopier.getFileSize(path)} compressVideoSize = ${
                                FileCopier.getFileSize(
                                    targetPath
                                )
                            }"
                        )
                        continuation.resume(targetPath)
                    } else {
                        continuation.resume(null)
                    }
                    // The editor is closed after resuming, on both success and failure.
                    VideoEditManager.getInstance().closeEditor()
                }

                override fun onGenerateProgress(progress: Float) {

                }
            })

            // Generation writes a 540p compressed file to targetPath, and completion is reported
            // to the listener registered above.
            editer.generateVideo(
                TXVideoEditConstants.VIDEO_COMPRESSED_540P,
                targetPath
            )
        }
    }


    /**
     * 根据文件大小获取压缩比例
     */
    private fun getCompressQuality(media: File): Int {
        // The quality falls as file size grows, with k200 = 204,800 bytes. For example, 150 KB
        // gives 90, 300 KB gives 80, 700 KB gives 70, and 2 MB gives 60.
        var quality = 100
        val size: Long = media.length()
        val k200: Long = 200 * 1024

        if (size < k200) {
            quality = 90
        } else if (size >= k200 && size < 500 * 1024) {
            quality = 80
        } else if (size >= 500 * 1024 && size < 1024 * 1024) {
            quality = 70
        } else if (size >= 1024 * 1024) {
            quality = 60
        }

        return quality
    }
}
