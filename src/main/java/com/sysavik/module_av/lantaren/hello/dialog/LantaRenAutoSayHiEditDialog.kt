/*
 * Shows a bottom sheet for editing an auto-greeting made of a recorded audio clip, a text of up to
 * 100 characters and a cover image, drawn with Compose inside a dialog fragment. inflateLayout
 * asks the view model for the stored config and copies it into imageState, audioState and
 * contentState. The composables read these states, and the gallery picker, the recorder callback
 * and the text field write them. Saving compares each state with the stored config, uploads only
 * changed media and sends one edit request. Child dialogs report back through onDialogDismissed by
 * tag, and GuardedDialog holds back cancelling while a new clip is unsaved.
 */
package com.sysavik.module_av.lantaren.hello.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import activity.ActivityStack
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.sysavik.lib_common.aop.permission.PermissionUtil
import com.sysavik.lib_common.bean.MediaPreviewData
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.service.AudioRecordPlayService
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.DataObject2
import com.sysavik.lib_common.util.ImageLoader
import androidx.compose.ui.viewinterop.AndroidView
import com.sysavik.lib_common.util.compose.clickableNoClickEffect
import com.sysavik.lib_common.util.compose.composeScreenFit
import com.sysavik.lib_common.util.compose.sp2px
import com.sysavik.lib_common.util.kt.registerSafely
import com.sysavik.lib_common.util.kt.substringOrNull
import com.sysavik.lib_common.util.kt.unregisterSafely
import com.sysavik.lib_common.view.BaseDialogFragment
import com.sysavik.lib_common.view.dialog.LoadingDialogFragment
import com.sysavik.lib_common.view.dialog.LantaRenMessageBox
import com.sysavik.lib_showme.chat.view.PlayAudioView
import com.sysavik.lib_showme.utils.FileUploadHelper
import com.sysavik.lib_showme.utils.ImageUploadService
import com.sysavik.module_av.lantaren.hello.viewmodel.LantaRenAutoSayHiEditDialogVM
import com.sysavik.module_av.lantaren.http.data.EditAutoSayHiConfigReq
import com.sysavik.module_av.lantaren.http.data.ReqAutoSayHiConfigRespData
import com.sysavik.showme.av.R
import app.tags.TagCallback
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import log.Logger
import net.telrira.lib.getLifecycleScope
import net.weltevo.runtime.Router
import ui.toast.ToastUtils2
import java.util.LinkedHashMap

/**
 * 自动打招呼编辑
 */
@Stable
class LantaRenAutoSayHiEditDialog : BaseDialogFragment<LantaRenAutoSayHiEditDialog.DialogConfig>(),
    BaseDialogFragment.DismissListener, AudioRecordPlayService.AudioPlayListener {
    /**
     * 取消前先检查是否有未保存的录音
     */
    private inner class GuardedDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
        /**
         * Back press and touches outside reach the dialog through cancel, so returning early when
         * the warning box was shown keeps the sheet open until the user answers that box.
         */
        override fun cancel() {
            if (showUnsavedAudioWarning()) return
            super.cancel()
        }
    }
    /**
     * Assigned in inflateLayout; showUnsavedAudioWarning and onClickSave read viewModel.config, so
     * neither may run before the view is inflated.
     */
    private lateinit var viewModel: LantaRenAutoSayHiEditDialogVM
    /**
     * An empty string means no cover; otherwise it holds either the stored image value or a local
     * path picked from the gallery, and drawCoverArea switches its layout on this.
     */
    internal val imageState = mutableStateOf("")
    /**
     * field1 is the clip path or stored audio value, with "" meaning no clip; field2 is its
     * length, checked against 30000 before saving.
     */
    internal val audioState = mutableStateOf(DataObject2("", 0))
    /**
     * Greeting text; the text field keeps it to at most 100 characters.
     */
    internal val contentState = mutableStateOf("")

    /** 为true时，取消前检查未保存的音频并弹框提示；确认放弃后置为false，避免重复弹框 */
    private var skipUnsavedCheck = true

    /**
     * Bottom-anchored, full-width, wrap-height builder; both showDialog overloads create a fresh
     * dialog instance, so no state is shared between openings.
     */
    class DialogConfig: BaseDialogFragment.Builder() {
        override var tag = "LantaRenAutoSayHiEditDialog"
        override var windowWidth = WindowManager.LayoutParams.MATCH_PARENT
        override var windowHeight = WindowManager.LayoutParams.WRAP_CONTENT
        override var windowGravity = Gravity.BOTTOM
        override var isImmersive = true
        override fun showDialog(activity: FragmentActivity) {
            LantaRenAutoSayHiEditDialog().showInActivity(activity, this)
        }

        override fun showDialog(fragment: Fragment) {
            LantaRenAutoSayHiEditDialog().showInFragment(fragment, this)
        }
    }

    /**
     * Supplies the cancel-guarding dialog so the unsaved-audio check applies to the window itself.
     */
    override fun createDialog(): Dialog {
        return GuardedDialog(requireContext(), theme)
    }
    override fun inflateLayout(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Registered before the child dialogs can be opened, so their dismiss events reach
        // onDialogDismissed; onDestroyView unregisters.
        EventBus.getDefault().registerSafely(this)

        viewModel = ViewModelProvider(this)[LantaRenAutoSayHiEditDialogVM::class.java]
        viewModel.reqConfig()
        // The observer is tied to the fragment's lifecycle and copies each loaded config into the
        // three states, so a late response overwrites whatever the user had edited in the
        // meantime.
        viewModel.config.observe(this) { data ->
            applyConfigData(data)
        }

        return ComposeView(requireContext()).apply {
            setContent {
                composeScreenFit(content = { ContentComposable(this@LantaRenAutoSayHiEditDialog)() })
            }
        }
    }

    /**
     * A null response leaves the states untouched; null fields become "" or 0, so a config without
     * audio shows the empty-audio prompt.
     */
    private fun applyConfigData(data: ReqAutoSayHiConfigRespData?) {
        if (data == null) return
        imageState.value = data.img ?: ""
        audioState.value = DataObject2(data.audio ?: "", data.audioTime ?: 0)
        contentState.value = data.content ?: ""
    }

    /**
     * 录音有改动但未保存时弹框提示
     * @return 是否弹出了提示
     */
    internal fun showUnsavedAudioWarning(): Boolean {
        // Warns only while the check is armed, a clip is present and its value differs from the
        // stored audio. For example, stored "a.aac" and state "a.aac" passes, a fresh recording at
        // a local path warns, and a deleted clip ("") never warns. If no config has loaded, the
        // stored audio is null and any non-empty clip warns.
        val audioUrl = audioState.value.field1
        if (skipUnsavedCheck && audioUrl.isNotEmpty()) {
            if (audioUrl != viewModel.config.value?.audio) {
                // The box uses this fragment as host and the tag that onDialogDismissed checks to
                // learn which button was pressed.
                LantaRenMessageBox.MessageParams().apply {
                    tag = "LantaRenAutoSayHiEditDialog_NoSaveAudi_MsgBox"
                    title = null
                    subTitle = AppContext.applicationContext.resources.getString(R.string.lantaren_record_voice_not_save_tip)
                    subTitleBold = true
                    leftBntText = AppContext.applicationContext.resources.getString(R.string.cancel)
                    rightBntText = AppContext.applicationContext.resources.getString(R.string.confirm)
                }.showDialog(this)
                return true
            }
        }
        return false
    }

    /**
     * Suspends across uploads and the edit request, so it must be called from a coroutine; the
     * caller here is LaunchInScopeAction from the save button.
     */
    internal suspend fun onClickSave() {
        // Uses the same 30000 bound the recorder is given as timeOutMs; it returns before the
        // loading dialog opens, so nothing needs closing on this path.
        if (audioState.value.field2 > 30000) {
            ToastUtils2.show(AppContext.applicationContext.resources.getString(R.string.lantaren_speak_too_long, 30))
            return
        }
        // The tag set here is the one sent to TagCallback in the finally block below.
        LoadingDialogFragment.LoadingDialogConfig().apply {
            tag = "LantaRenAutoSayHiEditDialog_LoadingDialog"
            loadTip = AppContext.applicationContext.resources.getString(R.string.rocket_game_wait_for_a_moment)
        }.showDialog(this)
        try {
            // The stored config is the baseline for change detection; when no config has loaded
            // these are null, so any current value counts as changed and is uploaded.
            var img = viewModel.config.value?.img
            var audio = viewModel.config.value?.audio
            var audioTime = viewModel.config.value?.audioTime
            val content = contentState.value
            val imagePath = imageState.value
            // 图片或音频有改动时才重新上传
            if (img != imagePath) {
                // The upload result replaces the stored image value in the request; an unchanged
                // image keeps the stored value and skips the upload.
                img = ImageUploadService.uploadImage(imagePath, "chatfile", true)
            }
            val audioPath = audioState.value.field1
            // audioTime is taken from the state only when the clip changed, so an untouched clip
            // keeps its stored duration even if field2 differs.
            if (audio != audioPath) {
                audio = FileUploadHelper.uploadFile(audioPath, "chatfile", true)
                audioTime = audioState.value.field2
            }
            // editConfig reports success as a Boolean; either outcome is handed to a toast action
            // run on the main dispatcher.
            if (viewModel.editConfig(EditAutoSayHiConfigReq(audio, audioTime, content, img))) {
                withContext(Dispatchers.Main, BlockSuccessToastAction(this))
            } else {
                withContext(Dispatchers.Main, NetworkErrorToastAction())
            }
        } finally {
            // Placed in finally so the loading dialog's tag is sent whether an upload or the
            // request succeeds, fails or throws.
            BusRegistry.create(TagCallback::class.java).onTagSelected("LantaRenAutoSayHiEditDialog_LoadingDialog")
        }
    }

    internal fun launchAudioRecord() {
        // Recording starts only after RECORD_AUDIO is granted; on denial onFailed does nothing and
        // the current clip stays.
        PermissionUtil.getInstance(activity).request("android.permission.RECORD_AUDIO")
            .execute(object : PermissionUtil.Result {
                override fun onSuccess() {
                    // The recorded file path comes back in these params when the record dialog
                    // closes, and onDialogDismissed picks it up by this tag.
                    LantaRenAudioRecordDialog.RecordDialogParams().apply {
                        tag = "LantaRenAutoSayHiEditDialog_AUDIO_RECORD"
                        timeOutMs = 30000
                    }.showDialog(this@LantaRenAutoSayHiEditDialog)
                }

                override fun onFailed() {}
            })
    }

    internal fun openImageGallery() {
        // Limits the picker to one image and loads thumbnails through the shared ImageLoader.
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).setMaxSelectNum(1)
            .setImageEngine(ImageLoader.getInstance())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // Only the first result is used, and a null or empty path leaves the old
                    // cover. A new local path differs from the stored image, so the next save
                    // uploads it.
                    val realPath = result?.getOrNull(0)?.realPath
                    if (!realPath.isNullOrEmpty()) {
                        Logger.d("LantaRenAutoSayHiEditDialog", "[openSelectImagePage] select image path=$realPath")
                        imageState.value = realPath
                    }
                }

                override fun onCancel() {}
            })
    }

    internal fun openImagePreview(imageUrl: String) {
        // The preview screen receives a single-image list serialized to JSON under the previewJson
        // key.
        val map: MutableMap<String, String> = LinkedHashMap()
        val list = listOf(imageUrl)
        val previewJson = GsonUtils.toJson(MediaPreviewData(1, list, 0, false, "", "", "", "", null))
        map["previewJson"] = previewJson
        // Navigation starts from the top activity in ActivityStack rather than this fragment's
        // host.
        val topActivity = ActivityStack.getInstance().getTopActivity()
        Router("showme://square_media_preview", topActivity).withParams(map).navigate()
    }

    /**
     * 弹框关闭
     * @param tag String
     */
    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun <T : BaseDialogFragment.Builder> onDialogDismissed(dialog: BaseDialogFragment<T>, tag: String) {

        // Handles only the recorder and warning-box tags; dismissals with any other tag are
        // ignored.
        if ("LantaRenAutoSayHiEditDialog_AUDIO_RECORD" == tag) {//录音弹框的回调
            val params = dialog.builder
            if (params is LantaRenAudioRecordDialog.RecordDialogParams) {
                val path = params.audioFilePath
                if (!path.isNullOrEmpty()) {//路径不为空才去保存数据
                    // The saving work runs on the IO dispatcher in this fragment's lifecycle
                    // scope, so it is tied to the fragment's lifecycle; an empty path means
                    // nothing was recorded and nothing is launched.
                    lifecycle.getLifecycleScope().launch(Dispatchers.IO, block = AudioRecordSaveSuspendAction(path, params, this))
                }
            }
        } else if ("LantaRenAutoSayHiEditDialog_NoSaveAudi_MsgBox" == tag) {//修改语音提示弹框
            val params = dialog.builder
            // Any other button leaves skipUnsavedCheck armed and the sheet open.
            // dismissAllowingStateLoss closes it without the exception a normal dismiss raises
            // after state has been saved.
            if (params is LantaRenMessageBox.MessageParams && params.clickBnt == 2) {//点击了确认按钮，跳过后续的警告逻辑，直接关闭弹框
                skipUnsavedCheck = false
                dismissAllowingStateLoss()
            }
        }
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onPlayStateChanged(url: String?, customParam: Any?, startOrEnd: Boolean) {
        // Clears the playing marker only for a stop event of the URL currently marked playing;
        // start events and events for other URLs change nothing.
        if (playingUrlState.value == url && !startOrEnd) {//已经播放了，同时此刻的播放是停止播放
            playingUrlState.value = null
        }
    }

    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    internal fun drawCoverArea(modifier: Modifier) {
        // The remembered scope outlives recompositions and is passed to ClearInputLaunchAction for
        // the delete icon.
        val coroutineScope = rememberCoroutineScope()
        val current = LocalContext.current
        // Fixed 80 by 80 cover slot; tapping previews the cover when one is set, otherwise it
        // opens the gallery.
        Box(modifier = modifier
            .width(80.dp)
            .height(80.dp)
            .clickableNoClickEffect(onClick = {
                if (imageState.value.isNotEmpty()) openImagePreview(imageState.value) else openImageGallery()
            }),
            contentAlignment = Alignment.Center
        ) {
            // With no cover, a grey rounded backdrop with an add icon and hint text fills the
            // slot.
            if (imageState.value.isEmpty()) {
                Box(modifier = Modifier
                    .fillMaxSize()
                    .background(
                        color = Color(0xFFF7F7F7),
                        RoundedCornerShape(8.dp),
                    )
                )//占满底板
                Column (verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(R.drawable.auotosayhi_edit_add_image_icon),//添加封面图标图片
                        contentDescription = null,
                        modifier = Modifier
                            .width(20.dp)
                            .height(20.dp)
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = current.getString(R.string.lantaren_autosayhi_edit_click_to_image),//此刻点击添加封面图片
                        color = Color(0xFF8E8E8E),
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center,
                    )
                }
            } else {//已经选择封面了
                // The Surface clips the cropped image to the same 8dp rounded corners the empty
                // backdrop uses.
                Surface(
                    modifier = Modifier
                        .fillMaxSize(),//占满底板
                    shape = RoundedCornerShape(8.dp),
                ) {
                    GlideImage(
                        model = imageState.value,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                        requestBuilderTransform = GlideAvatarPlaceholder
                    )
                }
                //移除封面图片
                Image(
                    painter = painterResource(R.drawable.auotosayhi_edit_del_image_icon),
                    contentDescription = null,
                    modifier = Modifier
                        .width(24.dp)
                        .height(24.dp)
                        .align(alignment = Alignment.TopEnd)
                        .clickableNoClickEffect(onClick = ClearInputLaunchAction(coroutineScope, this@LantaRenAutoSayHiEditDialog))
                )
            }
        }
    }

    //播放的Url
    internal val playingUrlState = mutableStateOf<String?>(null)
    /**
     * Reads imageState, audioState, contentState and playingUrlState, so any change to them
     * recomposes the sheet.
     */
    @Composable
    fun drawMainPage() {
        val coroutineScope = rememberCoroutineScope()
        val current = LocalContext.current
        Column(modifier = Modifier
            .background(Color.White, RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp))
            .wrapContentHeight()
            .fillMaxWidth()
        ) {//修改自动打招呼-标题
            // Title row; the save text on the right launches onClickSave's flow through
            // LaunchInScopeAction with this composition's scope.
            Box(modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)) {
                Text(
                    text = current.getString(R.string.lantaren_edit_auto_sayhi),
                    modifier = Modifier.align(alignment = Alignment.Center),
                    color = Color(0xFF171717),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    )
                //添加保存操作
                Text(
                    modifier = Modifier
                        .align(alignment = Alignment.CenterEnd)
                        .padding(end = 14.dp)
                        .clickableNoClickEffect(onClick = LaunchInScopeAction(coroutineScope, this@LantaRenAutoSayHiEditDialog)),
                    text = current.getString(R.string.video_save),
                    color = Color(0xFFFD085E),
                    fontSize = 16.sp)
            }
            Box(modifier = Modifier
                .height(34.dp)
                .padding(start = 32.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                Text(
                    text = current.getString(R.string.lantaren_autosayhi_edit_audio),
                    color = Color(0xFF8E8E8E),
                    fontSize = 12.sp,)
            }
            Box(modifier = Modifier
                .padding(start = 16.dp, end = 16.dp),
                contentAlignment = Alignment.Center
            ) {
                // The 16sp size is converted to pixels here and passed to the view factory.
                val sp16 = sp2px(16)
                // The factory builds the PlayAudioView once; update reruns whenever the audio or
                // playing state it reads changes. time is null when there is no clip, and the
                // view's play state follows playingUrlState.
                AndroidView(
                    factory = PlayAudioViewFactory(sp16),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(44.dp),
                    update = { view: PlayAudioView ->
                        val audioUrl = audioState.value.field1
                        val time:Int? = if (audioState.value.field1.isNotEmpty()) audioState.value.field2 else null
                        val playUrl = playingUrlState.value
                        if(playUrl.isNullOrEmpty()) view.stopPlaying() else view.startPlaying()
                        view.bindSecond(time, AudioUrlApplyAction(audioUrl, this@LantaRenAutoSayHiEditDialog))
                    }
                )
                // Re-record and delete buttons overlay the audio view only when a clip exists.
                if (audioState.value.field1.isNotEmpty()) {
                    Row(modifier = Modifier.align(Alignment.CenterEnd)) {
                        // Clearing the playing marker and stopping the service before recording
                        // keeps playback from running during a new recording.
                        Image(
                            painter = painterResource(R.drawable.auotosayhi_edit_audio_icon),//重新录音
                            contentDescription = null,
                            modifier = Modifier
                                .padding(end = 8.dp)
                                .width(30.dp)
                                .height(30.dp)
                                .clickableNoClickEffect(onClick = {
                                    playingUrlState.value = null
                                    AudioRecordPlayService.stopPlaying()
                                    launchAudioRecord()
                                })
                        )
                        // Resetting to ("",0) removes the clip; showUnsavedAudioWarning then stays
                        // quiet, and onClickSave sees "" as differing from any stored audio.
                        Image(
                            painter = painterResource(R.drawable.auotosayhi_edit_del_audio_icon),//删除音频
                            contentDescription = null,
                            modifier = Modifier
                                .padding(end = 8.dp)
                                .width(30.dp)
                                .height(30.dp)
                                .clickableNoClickEffect(onClick = {
                                    playingUrlState.value = null
                                    AudioRecordPlayService.stopPlaying()
                                    audioState.value = DataObject2("", 0)
                                })
                        )
                    }
                } else {
                    // With no clip, this icon and white prompt are drawn over the audio view
                    // instead.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Image(
                            painter = painterResource(R.drawable.auotosayhi_audio_icon),
                            contentDescription = null,
                            modifier = Modifier
                                .width(20.dp)
                                .height(20.dp)
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            text = current.getString(R.string.lantaren_autosayhi_edit_click_to_audio),//此刻点击添加音频
                            color = Color.White,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(12.dp))

            Box(modifier = Modifier
                .height(34.dp)
                .padding(start = 32.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                Text(
                    text = current.getString(R.string.lantaren_autosayhi_edit_text),
                    color = Color(0xFF8E8E8E),
                    fontSize = 12.sp,
                    )
            }
            //最后的多行
            Box(modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .fillMaxWidth()
                .height(132.dp)
                .background(Color(0xFFF7F7F7), RoundedCornerShape(8.dp)),
                contentAlignment = Alignment.TopStart
            ) {
                // Edits are cut to their first 100 characters; when substringOrNull yields null
                // the input is kept as typed.
                BasicTextField(
                    value = contentState.value,
                    onValueChange = {
                        contentState.value = it.substringOrNull(0, 100) ?: it
                    },
                    cursorBrush = SolidColor(Color(0xFFFFE239)),
                    decorationBox = {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(start = 16.dp, top = 11.dp, end = 16.dp, bottom = 11.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // The placeholder is drawn beneath the inner field only while the text
                            // is empty.
                            if(contentState.value.isEmpty()) {
                                Text(
                                    text = current.getString(R.string.lantaren_autosayhi_edit_click_to_text),
                                    color = Color(0xFF8E8E8E),
                                    fontSize = 14.sp,
                                    )
                            }
                            it()
                        }
                    }
                )
                // Counter shows the current length against the 100-character cap, for example
                // 42/100.
                Text(
                    text = "${contentState.value.length}/100",
                    modifier = Modifier
                        .padding(end = 20.dp, bottom = 12.dp)
                        .align(alignment = Alignment.BottomEnd),
                    color = Color(0xFFB2B2B2),
                    fontSize = 10.sp)
            }
            Spacer(modifier = Modifier.height(12.dp))
            Box(modifier = Modifier
                .height(34.dp)
                .padding(start = 32.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                Text(
                    text = current.getString(R.string.lantaren_autosayhi_edit_image),
                    color = Color(0xFF8E8E8E),
                    fontSize = 12.sp,)
            }
            // Cover slot indented to line up with the section labels above it.
            drawCoverArea(modifier = Modifier.padding(start = 32.dp))
            // Bottom spacing after the cover slot, so the sheet ends 104dp below it.
            Spacer(modifier = Modifier.height(104.dp))
        }
    }

    /**
     * Unregistering and stopping playback here means no dismiss or play events reach the states
     * and no clip keeps playing once the view is gone.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregisterSafely(this)
        AudioRecordPlayService.stopPlaying()
        super.onDestroyView()
    }
}
