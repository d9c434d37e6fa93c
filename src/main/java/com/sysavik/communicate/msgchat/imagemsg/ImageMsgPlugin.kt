/*
 * Adds image sending to the chat screen. The image button opens a single-image gallery picker. For
 * the chosen file, its pixel size is read and the file is uploaded off the main thread while a
 * loading dialog shows. The uploaded URL and the size are then sent as JSON through the chat room
 * listener's custom action. The plugin also receives URL-list events and opens the media preview
 * page through the router, with the URLs and the chosen position.
 */
package com.sysavik.communicate.msgchat.imagemsg

import android.graphics.BitmapFactory
import android.view.View
import activity.ActivityStack
import com.blankj.utilcode.util.GsonUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.sysavik.communicate.R
import com.sysavik.communicate.msgchat.chatview.ChatActivity
import com.sysavik.communicate.msgchat.chatview.ChatPageController
import com.sysavik.communicate.msgchat.chatview.plugin.BaseChatActivityPlugin
import com.sysavik.lib_common.bean.MediaPreviewData
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.ImageEngineFactory
import com.sysavik.lib_common.view.dialog.LoadingDialogFragment
import com.sysavik.lib_showme.utils.ImageUploadService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import log.Logger
import net.telrira.lib.getLifecycleScope
import net.weltevo.runtime.Router
import app.tags.TagCallback
import app.urls.UrlListCallback

class ImageMsgPlugin(activity: ChatActivity) :
    BaseChatActivityPlugin(activity),
    UrlListCallback {
    private fun openSelectImagePage() {
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(1)
            .setImageEngine(ImageEngineFactory.create())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // Only the first result is read, since at most one image can be selected; a
                    // missing or empty real path ends the callback with no upload.
                    val path = result?.getOrNull(0)?.realPath
                    if (path.isNullOrEmpty()) return
                    Logger.d("ImageMsgPlugin", "[openSelectImagePage] select image path=$path")
                    // Runs on the plugin lifecycle's scope on Main, so the dialog is shown on the
                    // UI thread; only decoding and uploading switch to IO.
                    this@ImageMsgPlugin.lifecycle.getLifecycleScope().launch(Dispatchers.Main) {
                        // These are set inside the IO block and read after it; they stay null if
                        // the bounds can't be read.
                        var imgWidth: Int? = null
                        var imgHeight: Int? = null
                        val uploadProgressTag = "ImageMsgPlugin_LoadingDialog"
                        try {
                            LoadingDialogFragment.LoadingDialogConfig().apply {
                                tag = uploadProgressTag
                                loadTip =
                                    AppContext.applicationContext.resources.getString(R.string.rocket_game_wait_for_a_moment)
                                showDialog(activity)
                            }
                            val url = withContext(Dispatchers.IO) {
                                val opts = BitmapFactory.Options().apply {
                                    inJustDecodeBounds = true
                                }
                                // Only the bounds are decoded, so the size is read from the options
                                BitmapFactory.decodeFile(path, opts)
                                // BitmapFactory leaves outWidth and outHeight at -1 when the file
                                // can't be decoded; takeIf turns any non-positive size into null.
                                imgWidth = opts.outWidth.takeIf { it > 0 }
                                imgHeight = opts.outHeight.takeIf { it > 0 }
                                // The upload's return value is the block's result, so it becomes
                                // url.
                                ImageUploadService.uploadImage(path, "chatfile", true)
                            }
                            // A null or empty URL sends no message, but the finally block still
                            // runs.
                            if (!url.isNullOrEmpty()) {
                                ChatPageController.getLazyInstance().onChatRoomActionListener?.onCustomAction(
                                    type = 1,
                                    data = ImageMessage.toJson3(
                                        ImageMessage.ImageData(
                                            imgurl = url,
                                            imageHeight = imgHeight,
                                            imageWidth = imgWidth
                                        )
                                    ),
                                )
                            }
                        } finally {
                            // Runs after a sent message, after an empty URL and when the upload
                            // throws, posting the loading dialog's tag through the TagCallback
                            // bus.
                            BusRegistry.create(TagCallback::class.java)
                                .onTagSelected(uploadProgressTag)
                        }
                    }
                }

                // Cancelling the picker does nothing.
                override fun onCancel() {
                }
            })
    }

    override fun onPluginCreate() {
        val chatActivity = activity as ChatActivity
        // Each click on the image button starts a new picker flow.
        chatActivity.findViewById<View>(R.id.btn_image).setOnClickListener {
            openSelectImagePage()
        }
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onUrlsLoaded(pos: Int, urls: List<String>) {
        // The preview JSON carries the loaded URLs and the position pos. The route opens over
        // whatever activity is on top of the stack.
        val extraParams = mutableMapOf<String, String>()
        extraParams["previewJson"] = GsonUtils.toJson(
            MediaPreviewData(1, urls, pos, false, "", "", "", "", null)
        )
        Router(
            "showme://square_media_preview",
            ActivityStack.getInstance().getTopActivity()
        ).withParams(extraParams).navigate()
    }
}
