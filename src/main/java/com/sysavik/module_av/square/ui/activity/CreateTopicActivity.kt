/*
 * Lets the user compose a square post and hands it to VMCreateTopic.createTopic. A post is free
 * text with #tag# highlighting, plus either up to nine images, one video or one parsed link, and
 * an optional location. publishType, mediaList and topicItem are the shared state. Media
 * callbacks, the link observer and the video event all go through refreshMediaState or
 * setPublishType, which then drive updateLayoutByType and updateRightButtonState. Text edits go
 * through inputListener, which updates the counter and schedules a delayed recolouring pass.
 * initData3 uses vmCreateTopic, so it must run only after initViewModel has assigned it inside
 * initWithBundle.
 */
package com.sysavik.module_av.square.ui.activity

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.event.VideoEditEvent
import keyboard.KeyboardHelper
import activity.AppContext as ActivityAppContext
import app.view.setViewVisible
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.PermissionUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.sysavik.lib_common.bean.SquareItem
import com.sysavik.lib_common.bean.response.ResponseTopicHotTagsInfo
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.ImageEngineFactory
import com.sysavik.lib_common.util.InputUtil
import com.sysavik.lib_common.util.PrefUtils
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_common.util.clickWithTrigger
import com.sysavik.lib_common.util.common.kt.setThrottledClickListener
import com.sysavik.lib_common.util.setGone
import com.sysavik.lib_common.util.setVisible
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseActivity
import com.sysavik.lib_common.view.widget.SimpleTextWatcher
import com.sysavik.lib_showme.service.location.LocationHelper
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.utils.PictureStyleFactory
import com.sysavik.lib_showme.utils.ShowmeNavUtil
import com.sysavik.lib_showme.view.widget.dialog.CommonAlertDialog
import com.sysavik.module_av.square.ui.binder.MediaBinder
import com.sysavik.module_av.square.ui.binder.TopicHotTagBinder
import com.sysavik.module_av.square.ui.fragment.SquarePreviewFragment
import com.sysavik.module_av.square.ui.widget.AddTopicLinkDialog
import com.sysavik.module_av.square.ui.widget.AddTopicTagsDialog
import com.sysavik.module_av.square.ui.widget.CreateTopicTipsDialog
import com.sysavik.module_av.square.ui.widget.HotTopicTagDialog
import com.sysavik.module_av.square.ui.widget.OpenDisplayLocationDialog
import com.sysavik.module_av.square.vm.VMCreateTopic
import com.sysavik.showme.av.R
import org.greenrobot.eventbus.Subscribe
import kotlinx.android.synthetic.main.activity_create_topic.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.fennerel.lib.MultipleViewTypeAdapter
import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.ThreadMode
import logging.LoggerFactory
import ui.toast.ToastUtils2

class CreateTopicActivity : EmptyPresenterBaseActivity() {

    private val logger = LoggerFactory.getLogger("CreateTopicActivity")

    /**
     * Holds one of the TYPE_* constants. Change it only through setPublishType so that the layout,
     * the bottom buttons and the publish button stay in step with it.
     */
    private var publishType = TYPE_DEFAULT
    /**
     * Counts real media after refreshMediaState has removed the add tile. It is compared with
     * maxSelectNum to cap further picks: seven images leave room for two more.
     */
    private var mediaCount = 0
    private lateinit var mediaAdapter: MultipleViewTypeAdapter
    private lateinit var hotTagAdapter: MultipleViewTypeAdapter
    /**
     * Collects location, link and type as the user edits. It is passed to createTopic together
     * with the text and mediaList.
     */
    private val topicItem = SquareItem()
    private lateinit var vmCreateTopic: VMCreateTopic
    override val titleResId: Int? = R.string.tv_create_topic

    /**
     * Serves as the add tile in the media grid. It is never given a path here, so hasRealMedia and
     * getValidMediaList both skip it.
     */
    private val addMediaEntity = LocalMedia()
    /**
     * Starts with only the add tile. New picks are appended after it, and refreshMediaState then
     * moves the tile to the end or drops it when the grid is full.
     */
    private val mediaList: ArrayList<LocalMedia> = arrayListOf(addMediaEntity)

    /**
     * Is 9 while empty or in image mode and drops to 1 once a video decides the type.
     */
    private var maxSelectNum = 9

    override fun isImmersiveStatusBar(): Boolean = true
    override fun needsEventBus(): Boolean = true
    override fun initData3() {

        vmCreateTopic.loadHotTopicTag()
    }

    override fun getLayoutId(): Int = R.layout.activity_create_topic

    /**
     * The click and input handlers read vmCreateTopic only when they fire, so creating the view
     * model last is enough for them.
     */
    override fun initWithBundle(bundle: Bundle?) {
        initToolBar()
        initKeyboardListener()
        showRuleTipsIfNeeded()
        initClickEvents()
        initInputListener()
        initRV()
        initViewModel()
    }

    private fun initClickEvents() {
        // 显示位置按钮
        tv_location.setViewVisible(UserProfileCache.getInstance().isContracted2(), View.INVISIBLE)
        // The button is enabled only when isContracted2() is true, matching the visibility set
        // just above.
        tv_location.isEnabled = UserProfileCache.getInstance().isContracted2()
        tv_location.setOnClickListener {
            val dialog = OpenDisplayLocationDialog(this)
            // The location is not set here. It comes back through the location observer registered
            // in initViewModel.
            dialog.onChoiceListener = { vmCreateTopic.requestCurrentLocation() }
            dialog.show()
        }

        // 相机按钮
        tv_camera.setOnClickListener {
            // The capture result goes to createCameraResultCallback, which keeps only the first
            // returned item.
            PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .forResult(createCameraResultCallback())
        }

        // 视频录制按钮
        tv_video.setOnClickListener {
            // Nothing is added to the post on denial. A recorded video is not added here either;
            // onEditVideoEvent handles a VideoEditEvent by replacing mediaList.
            PermissionUtils.permission("CAMERA", "MICROPHONE")
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        ARouter.getInstance().build("/short_video/record").navigation()
                    }

                    override fun onDenied() {
                    }
                })
                .request()
        }

        // 链接按钮
        tv_link.setOnClickListener {
            val dialog = AddTopicLinkDialog(this)
            // The parsed result arrives through the linkInfo observer, which switches the post to
            // TYPE_LINK.
            dialog.onConfirm = { link: String -> vmCreateTopic.parseLink(link) }
            dialog.show()
        }

        // 话题标签按钮
        tv_topic_tag.clickWithTrigger {
            // The dialog is built from whatever hotTagAdapter currently holds, which is the list
            // set by the hotTopicTags observer.
            val dialog = HotTopicTagDialog.Factory.create(hotTagAdapter.items as List<ResponseTopicHotTagsInfo>)
            // A chosen tag is inserted as a quick tag, meaning its content plus one space, and
            // then the dialog closes.
            dialog.onTagClick = { content: String ->
                insertTag(content, true)
                dialog.dismiss()
            }
            dialog.showInActivity(this, true)
        }

        // 位置关闭按钮
        iv_location_close.setOnClickListener { vmCreateTopic.clearLocation() }

        // 空白区域点击关闭键盘
        ll_content.setOnClickListener { KeyboardUtils.hideSoftInput(this) }
    }

    /**
     * This watcher is removed while checkInputContentTags rewrites the text, so its own rewrite
     * does not schedule another pass.
     */
    val inputListener: SimpleTextWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            // Shows the current length against 800; for 12 characters it reads "12/800". Nothing
            // here enforces the limit.
            tv_limit.text = "${s?.toString()?.length}/$MAX_CONTENT_LENGTH"
            updateRightButtonState()
            // Passes the current cursor so that the delayed rewrite can put it back.
            checkInputContentTags(et_input.selectionStart)
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Only a single inserted "#" (count == 1) opens the tag dialog. Deletions and
            // multi-character pastes do not.
            if (count == 1 && s != null && s[start].toString() == "#") {
                showAddTagsDialog()
            }
        }
    }

    private fun initInputListener() {
        et_input.addTextChangedListener(inputListener)

        InputUtil.setupEditText(et_input)
    }

    // region 初始化方法
    // 初始化键盘监听方法
    private fun initKeyboardListener() {
        // With the keyboard open, rv_tags is lifted by the keyboard rect height plus the status
        // bar. For example, top 1400, bottom 2200 and status bar 80 give a bottom margin of 880
        // px. When the keyboard closes, the margin goes back to d_20.
        KeyboardHelper.observeKeyboard(this) { rect, isOpen ->
            (rv_tags.layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomMargin = if (isOpen) {
                    rect.bottom + ScreenUtils.getStatusBarHeight(this@CreateTopicActivity) - rect.top
                } else {
                    AppContext.instance.context.resources.getDimensionPixelSize(R.dimen.d_20)
                }
            }.also { rv_tags.layoutParams = it }
        }
    }

    private fun initRV() {
        // 标签适配器配置
        MultipleViewTypeAdapter.Builder()
            .setActivity(this)
            .addBinder(TopicHotTagBinder().apply {
                // Tapping a hot tag inserts it the same way as picking it from the dialog.
                tagClickListener = { content: String -> insertTag(content, true) }
            })
            .build()
            .also { hotTagAdapter = it }

        // 媒体适配器配置
        MultipleViewTypeAdapter.Builder()
            .setActivity(this)
            .addBinder(MediaBinder().apply {
                // Tapping an item removes it from mediaList and recomputes the type and the add
                // tile.
                onItemClickListener = { position, media -> removeMediaItem(media) }
                // The add tile opens the gallery limited to the free slots, with the mime type
                // taken from getSelectMimeTypeForLevel. For example, four images in image mode
                // allow up to five more images.
                onAddClickListener = {
                    if (mediaCount < maxSelectNum) {
                        PictureSelector.create(this@CreateTopicActivity)
                            .openGallery(getSelectMimeTypeForLevel())
                            .setMaxSelectNum(maxSelectNum - mediaCount)
                            .setImageEngine(ImageEngineFactory.create())
                            .forResult(createMediaSelectionResultCallback())
                    }
                }
                // Opens a full preview of the real media only. After refreshMediaState the add
                // tile is always last, so adapter positions of real items match indexes in
                // getValidMediaList. Deletions made in the preview come back through
                // createMediaPreviewCallback.
                onDeleteClickListener = { position, media ->
                    PictureSelector.create(this@CreateTopicActivity)
                        .openPreview()
                        .isAutoVideoPlay(true)
                        .isVideoPauseResumePlay(true)
                        .setSelectorUIStyle(
                            PictureStyleFactory.createPictureSelectorStyle(
                                this@CreateTopicActivity,
                                PictureMimeType.isHasVideo(media.mimeType)
                            )
                        )
                        .setImageEngine(ImageEngineFactory.create())
                        .setInjectActivityPreviewFragment { SquarePreviewFragment() }
                        .setExternalPreviewEventListener(createMediaPreviewCallback(media))
                        .startActivityPreview(position, true, getValidMediaList())
                }
            })
            .build()
            .also { mediaAdapter = it }

        // 媒体列表RecyclerView配置
        rv_medal.layoutManager = GridLayoutManager(this, 6).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (publishType == TYPE_VIDEO) 3 else 2
                }
            }
        }
        rv_medal.addItemDecoration(createMediaSpacingDecoration())
        rv_medal.adapter = mediaAdapter
        // At this point the list contains only the add tile.
        mediaAdapter.setList(mediaList)

        // 标签RecyclerView配置
        rv_tags.layoutManager = LinearLayoutManager(this@CreateTopicActivity, RecyclerView.HORIZONTAL, false)
        rv_tags.adapter = hotTagAdapter
    }

    // 初始化工具栏方法
    private fun initToolBar() {
        toolBarView.setBackgroundColor(getColor(R.color.white))
        toolBarView.setRightText(getString(R.string.video_publish))
        toolBarView.setRightIcoVisible(true)

        toolBarView.tvRight.apply {
            val lp = layoutParams as RelativeLayout.LayoutParams
            lp.width = AppContext.instance.context.getResources().getDimensionPixelSize(R.dimen.d_56)
            lp.height = AppContext.instance.context.getResources().getDimensionPixelSize(R.dimen.d_34)
            setPadding(0, 0, 0, 0)
            lp.marginEnd = AppContext.instance.context.getResources().getDimensionPixelSize(R.dimen.d_16)
            layoutParams = lp
            // Publishing starts disabled; updateRightButtonState turns it on once there is text or
            // a non-default type.
            isEnabled = false
            setBackgroundResource(R.drawable.selector_post_btn)
            setTextColor(getColor(R.color.white))
            textSize = 12f
        }

        toolBarView.tvRight.setThrottledClickListener { onPublishClick() }
    }

    // 初始化ViewModel方法
    private fun initViewModel() {
        vmCreateTopic = ViewModelProvider(this).get(VMCreateTopic::class.java)
        vmCreateTopic.apply {
            // A non-null location with a city name fills the UI. It also stores coordinates taken
            // from LocationHelper, not from the location itself, and cityNameDictId in topicItem.
            // A non-null location with an empty city name changes nothing. A null location resets
            // the UI and clears all three fields.
            location.observe(this@CreateTopicActivity) { location ->
                if (location != null) {
                    if (!location.cityName.isNullOrEmpty()) {
                        tv_location.text = location.cityName
                        tv_location.setTextColor(resources.getColor(R.color.cFD085E))
                        TextViewCompat.setCompoundDrawableTintList(
                            tv_location,
                            ColorStateList.valueOf(resources.getColor(R.color.cFD085E))
                        )
                        iv_location_close.setVisible()
                        topicItem.latitude = LocationHelper.instance.latitude
                        topicItem.longitude = LocationHelper.instance.longitude
                        topicItem.locationId = location.cityNameDictId
                    }
                } else {
                    iv_location_close.setGone()
                    tv_location.setTextColor(resources.getColor(R.color.cFF8E8E8E))
                    tv_location.setText(R.string.tv_open_display_location)
                    TextViewCompat.setCompoundDrawableTintList(
                        tv_location,
                        ColorStateList.valueOf(resources.getColor(R.color.cFF8E8E8E))
                    )
                    topicItem.latitude = null
                    topicItem.longitude = null
                    topicItem.locationId = null
                }
            }
            // A non-null link switches the post to TYPE_LINK, stores the link and gives the card a
            // close button that calls clearLinkInfo. A null link returns the post to TYPE_DEFAULT.
            linkInfo.observe(this@CreateTopicActivity) { link ->
                link?.let {
                    setPublishType(TYPE_LINK)
                    topicItem.link = link
                    it.showCloseBtn = true
                    it.closeBlock = { vmCreateTopic.clearLinkInfo() }
                    view_topic_link.setData(it)
                } ?: run {
                    setPublishType(TYPE_DEFAULT)
                    topicItem.link = null
                }
            }
            // Code 1 means success: a toast shows, then after 50 ms, posted on rv_medal, the post
            // list opens and this screen finishes. Code 2 shows the sensitive-word message with
            // result.msg. Any other code shows a generic toast.
            createTopicResult.observe(this@CreateTopicActivity) { result ->
                when (result.code) {
                    1 -> {
                        ToastUtils2.showResource(R.string.tv_post_topic_success)
                        rv_medal.postDelayed({
                            MinePraisePostListActivity.launch(this@CreateTopicActivity)

                            finish()
                        }, 50)
                    }
                    2 -> ToastUtils2.show(getString(R.string.toast_sensitive_word, result.msg))
                    else -> ToastUtils2.show("error")
                }
            }
            loadingState.observe(this@CreateTopicActivity) { loading ->
                if (loading) showLoading() else dismissLoading()
            }
            hotTopicTags.observe(this@CreateTopicActivity) {
                hotTagAdapter.setList(it)
            }
        }
    }

    // 发布话题
    private fun publishTopic() {
        // Null text becomes an empty string. mediaList is passed as is, so it may still contain
        // the path-less add tile.
        vmCreateTopic.createTopic(et_input.text?.toString() ?: "", topicItem, mediaList)
    }
    // endregion

    // region 状态管理
    private fun setPublishType(newType: Int) {
        // Returning early skips redundant layout work. Text-driven button updates come from
        // afterTextChanged instead.
        if (publishType == newType) return
        publishType = newType
        updateRightButtonState()
        updateLayoutByType()
    }

    private fun showRuleTipsIfNeeded() {
        // Once "create_topic_rule" is stored as true, the tips are never shown again.
        if (PrefUtils.getBoolean("create_topic_rule", false)) return

        CreateTopicTipsDialog(this).apply {
            onConfirm = { newRuleStatus: Boolean ->
                PrefUtils.putBoolean("create_topic_rule", newRuleStatus)
            }
            onCancel =
                {
                    finish()
                }
            // Dismissing without a stored true value finishes the activity, so the screen can stay
            // open only after the rules are accepted.
            setOnDismissListener {
                val ruleStatus = PrefUtils.getBoolean("create_topic_rule", false)
                if (!ruleStatus) {
                    finish()
                }
            }
        }.show()
    }
    // endregion

    // region 媒体选择回调
    private fun createMediaSelectionResultCallback() = object : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>?) {
            // An empty or cancelled pick is ignored. New items are appended after the add tile,
            // and refreshMediaState reorders them.
            if (result.isNullOrEmpty()) return
            mediaList.addAll(result)
            refreshMediaState()
            mediaAdapter.setList(mediaList)
        }

        override fun onCancel() {
        }
    }

    private fun createCameraResultCallback() = object : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>?) {
            logger.log("onResult: resultSize=${result?.size}")
            if (result.isNullOrEmpty()) return
            // Only the first captured item is added, even if more come back.
            mediaList.add(result[0])
            refreshMediaState()
            mediaAdapter.setList(mediaList)
        }

        override fun onCancel() {
        }
    }
    // endregion

    // region 功能方法
    private var checkTagsJob: Job? = null
    /**
     * A new edit within 30 ms cancels the pending recolour, so only the last edit's pass runs.
     */
    private val checkDelayMillis = 30L

    private fun onPublishClick() {
        when (publishType) {
            // Text-only and link posts publish without the network check.
            TYPE_DEFAULT, TYPE_LINK -> {
                publishTopic()
            }
            TYPE_IMAGE, TYPE_VIDEO -> {
                // When upload is allowed on this network, media posts are published at once. Otherwise
                // the user must confirm the mobile-data warning, which also sets allowMobileData
                // before publishing.
                if (ShowmeNavUtil.isUploadAllowedOnCurrentNetwork()) {
                    publishTopic()
                } else {
                    val message = getString(R.string.wifi_warning_publish)
                    CommonAlertDialog(
                        CommonAlertDialog.CommonAlertData(
                            descRes = message,
                            positiveRes = R.string.keep_publish,
                            positiveBlock = {
                                // 继续发布
                                ActivityAppContext.mobileDataAccepted = true
                                publishTopic()
                            })
                    ).showInActivity(this, true)
                }
            }
        }
    }

    /**
     * 局部更新 EditText 对象内的文字内容
     */
    private fun checkInputContentTags(index: Int) {
        checkTagsJob?.cancel() // 取消上一次未执行的任务

        // Empty text schedules nothing, after any pending job has already been cancelled above.
        if (et_input.text.isNullOrEmpty()) return

        // The job runs on Main so that reading and writing et_input happen on the UI thread after
        // the delay.
        checkTagsJob = CoroutineScope(Dispatchers.Main).launch {
            delay(checkDelayMillis)

            // Only the span building runs on IO. The text is read on Main before that block and
            // written back on Main, so the range covered must match the current text length.
            val content = et_input.text.toString()
            val newStringBuilder = withContext(Dispatchers.IO) {
                buildTagSpannable(content)
            }

            et_input.run {
                // The replace would otherwise re-enter afterTextChanged and schedule yet another
                // pass.
                removeTextChangedListener(inputListener)
                text?.replace(0, text.toString().length, newStringBuilder)
                addTextChangedListener(inputListener)

                // 恢复光标位置
                if (pendingSelection > 0) {
                    setSelection(pendingSelection)
                    pendingSelection = -1
                } else {
                    setSelection(index)
                }
            }
        }
    }

    /**
     * 为输入内容中的 #话题# 着色
     */
    private fun buildTagSpannable(content: String): SpannableStringBuilder {
        // Colours every #…# run. In "hi #a# and #b c#" the spans cover [3,6) and [11,16). "##" is
        // never coloured, because at least one non-# character is needed between the marks.
        val builder = SpannableStringBuilder(content)
        val color = getColor(R.color.cFD085E)
        Regex("#[^#]+#").findAll(content).forEach {
            builder.setSpan(
                ForegroundColorSpan(color),
                it.range.first,
                it.range.last + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return builder
    }

    private fun updateRightButtonState() {
        // Text that trims to empty counts as empty.
        val isEmptyText = et_input.text?.trim()?.isEmpty() ?: false
        // Any media or link post can be published without text. A default post needs non-blank
        // text.
        val shouldEnableButton = publishType != TYPE_DEFAULT || !isEmptyText
        toolBarView.tvRight.isEnabled = shouldEnableButton
    }

    /**
     * Also called from onDestroy so that a pending pass does not touch the views after destroy.
     */
    fun cancelCheckJob() {
        checkTagsJob?.cancel()
    }
    // endregion

    // region 常量定义
    companion object {

        private const val TYPE_DEFAULT = 0 // 如果没有添加任何图片、视频缩略图、添加任何链接也能发布
        private const val TYPE_IMAGE = 1 // 发布类型-图片缩略图
        private const val TYPE_VIDEO = 2 // 发布类型-视频缩略图
        private const val TYPE_LINK = 3 // 发布类型-链接预览布局
        /**
         * Used here only for the counter text.
         */
        private const val MAX_CONTENT_LENGTH = 800

        /**
         * Starts the screen without extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, CreateTopicActivity::class.java))
        }
    }
    // endregion

    /**
     * 刷新媒体状态
     */
    private fun refreshMediaState() {
        // Computed before the add tile is removed; the tile has no path, so it does not affect the
        // result.
        val hasRealMedia = mediaList.firstOrNull { !it.path.isNullOrEmpty() } != null
        // 移除添加按钮占位项
        mediaList.remove(addMediaEntity)

        // The type follows only the first real item. If it is an image, image mode allows 9 items;
        // otherwise video mode allows 1. A mixed pick from ofAll is decided by whichever item
        // comes first.
        when {
            !hasRealMedia -> {
                setPublishType(TYPE_DEFAULT)
                maxSelectNum = 9
            }

            PictureMimeType.isHasImage(mediaList[0].mimeType) -> {
                setPublishType(TYPE_IMAGE)

                maxSelectNum = 9
            }

            else -> {
                setPublishType(TYPE_VIDEO)
                maxSelectNum = 1
            }
        }
        mediaCount = mediaList.size
        // The add tile comes back only while there is room. With one video, 1 is not less than 1,
        // so no tile appears.
        if (mediaCount < maxSelectNum) {
            mediaList.add(addMediaEntity)
        }

        // This runs after setPublishType, which enables the camera for TYPE_IMAGE. With nine
        // images the camera is disabled here and set to 0.3 alpha.
        if (publishType == TYPE_IMAGE) {
            tv_camera.isEnabled = mediaCount < maxSelectNum
            tv_camera.alpha = if (mediaCount < maxSelectNum) 1f else .3f
        }

    }

    /**
     * Removing the last real item sends the post back to TYPE_DEFAULT with a cap of 9.
     */
    private fun removeMediaItem(media: LocalMedia) {
        mediaList.remove(media)
        refreshMediaState()
        mediaAdapter.setList(mediaList)
    }

    private fun createMediaPreviewCallback(previewMedia: LocalMedia) =
        object : OnExternalPreviewEventListener {
            // The position indexes the preview list. getValidMediaList is recomputed on each call,
            // so it reflects earlier deletions. An index out of range is ignored.
            override fun onPreviewDelete(position: Int) {
                val media = getValidMediaList().getOrNull(position) ?: return
                removeMediaItem(media)
            }

            override fun onLongPressDownload(context: Context?, media: LocalMedia): Boolean {
                return false
            }

        }

    private fun createMediaSpacingDecoration() = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Each side gets 4 dp; at density 3 that is 12 px, so neighbouring items end up 8 dp
            // apart.
            val space = (4 * resources.displayMetrics.density).toInt()
            outRect.set(space, space, space, space)
        }
    }

    private fun updateLayoutByType() {
        // 确定布局角色
        topicItem.type = if (publishType == TYPE_DEFAULT) 1 else publishType


        // 更新视图布局
        when (publishType) {
            // A link card and the media grid are never shown together.
            TYPE_LINK -> {
                rv_medal.setGone()
                view_topic_link.setVisible()
            }
            else -> {
                rv_medal.setVisible()
                view_topic_link.setGone()
            }
        }

        // 更新底部按钮状态
        when (publishType) {
            // In image mode only the camera stays usable. refreshMediaState may disable it again
            // once the grid is full.
            TYPE_IMAGE -> {
                tv_camera.isEnabled = true
                tv_video.isEnabled = false
                tv_link.isEnabled = false
                tv_camera.alpha = 1f
                tv_video.alpha = .3f
                tv_link.alpha = .3f
            }

            // A video or link post allows no further attachments from the bottom bar.
            TYPE_VIDEO, TYPE_LINK -> {
                tv_camera.isEnabled = false
                tv_video.isEnabled = false
                tv_link.isEnabled = false
                tv_camera.alpha = .3f
                tv_video.alpha = .3f
                tv_link.alpha = .3f
            }

            else -> {
                tv_camera.isEnabled = true
                tv_video.isEnabled = true
                tv_link.isEnabled = true
                tv_camera.alpha = 1f
                tv_video.alpha = 1f
                tv_link.alpha = 1f
            }
        }
    }

    /**
     * 获取当前选择对应的媒体类型参数
     * @return 对应选择等级的媒体类型
     */
    private fun getSelectMimeTypeForLevel(): Int {
        // Image mode limits the gallery to images and video mode to videos. Any other type lets
        // the user pick either.
        return when (publishType) {
            TYPE_IMAGE -> SelectMimeType.ofImage()
            TYPE_VIDEO -> SelectMimeType.ofVideo()
            else -> SelectMimeType.ofAll()
        }
    }

    /**
     * 获取有效的媒体列表，过滤空路径项
     * @return 过滤后的有效媒体列表
     */
    private fun getValidMediaList(): ArrayList<LocalMedia> {
        // Returns a new list, so the preview works on a snapshot of mediaList.
        return ArrayList(mediaList.filter { !it.path.isNullOrEmpty() })
    }

    /**
     * -1 means no pending cursor position. insertTag sets it, and the next recolour pass consumes
     * it.
     */
    private var pendingSelection = -1

    /**
     * A dialog tag follows a "#" the user already typed, so only a closing "#" and a space are
     * added. For example, "hi #" with the cursor at 4 and tag "fun" becomes "hi #fun# ", and the
     * pending cursor is 4+3+2=9. A quick tag adds its content and a space, so the pending cursor
     * is start+length+1.
     */
    private fun insertTag(tagContent: String, isQuickTag: Boolean) {
        val originText = SpannableStringBuilder(et_input.text)

        // 计算插入位置
        val insertPosition = et_input.selectionStart
        val fullTag = if (isQuickTag) {
            "$tagContent "
        } else {
            "$tagContent# "
        }
        if (isQuickTag) {
            pendingSelection = et_input.selectionStart + tagContent.length + 1
        } else {
            pendingSelection = et_input.selectionStart + tagContent.length + 2
        }
        originText.insert(insertPosition, fullTag)

        // This replace fires inputListener, whose afterTextChanged schedules the recolour that
        // applies pendingSelection.
        et_input.text?.replace(0, et_input.text.toString().length, originText)
    }

    /**
     * 显示添加标签对话框
     */
    fun showAddTagsDialog() {
        val dialog = AddTopicTagsDialog.create()
        // The confirmed text goes in as a dialog tag, which appends the closing "#".
        dialog.onConfirm = { newTagContent: String ->
            insertTag(newTagContent, false)
        }
        dialog.showInActivity(this, true)
    }

    /**
     * Cancelling first keeps a delayed pass from running after destroy.
     */
    override fun onDestroy() {
        cancelCheckJob()
        super.onDestroy()
    }

    /*--------事件响应-----------*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEditVideoEvent(event: VideoEditEvent) {
        logger.log("onEditVideoEvent() called with: event = $event")
        // The edited video replaces all media, including the add tile. refreshMediaState then sets
        // the type from its mime type, so a single video leaves no add tile.
        val video = LocalMedia.generateLocalMedia(this, event.path)
        mediaList.clear()
        mediaList.add(video)
        refreshMediaState()
        mediaAdapter.setList(mediaList)

    }


    override fun onStop() {
        super.onStop()
        // Hides the soft keyboard whenever the screen stops.
        KeyboardUtils.hideSoftInput(this@CreateTopicActivity)


    }
}
