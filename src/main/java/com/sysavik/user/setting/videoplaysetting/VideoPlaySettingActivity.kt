/*
 * Shows three video-play switches as check icons on item rows, with each state read from
 * PreferenceManager under the "system" group. A click builds a change request and hands it to
 * VMVideoPlaySetting. The icon changes only once the view model posts back the saved key. The
 * observer then reads the value again and redraws just that row.
 */
package com.sysavik.user.setting.videoplaysetting

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.clickWithTrigger
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseActivity
import com.sysavik.lib_common.view.widget.ItemLayout
import com.sysavik.lib_common.view.widget.ToolBarView
import com.sysavik.user.R
import kotlinx.android.synthetic.main.activity_video_play_setting.*
import resume.ResumePlayPrefs
import router.RouterHolder
import settings.PreferenceManager

/**
 * 视频播放设置
 */
@Route(path = "/video_play_setting/activity")
class VideoPlaySettingActivity : EmptyPresenterBaseActivity() {

    private var viewModel: VMVideoPlaySetting? = null

    override fun setupToolBar(toolBar: ToolBarView?) {
        super.setupToolBar(toolBar)
        toolBarView.setTitleText(resources.getString(R.string.video_play_setting))
        toolBarView.setDividerVisible(false)

        // 动态设置Toolbar背景色
        val bgTypedValue = TypedValue()
        theme.resolveAttribute(R.attr.color_bg, bgTypedValue, true)
        // A non-zero resourceId means the attribute points to a color resource that must be looked
        // up; otherwise data already holds the color itself.
        val bgColor = if (bgTypedValue.resourceId != 0) {
            ContextCompat.getColor(AppContext.context, bgTypedValue.resourceId)
        } else {
            bgTypedValue.data
        }
        toolBarView.setBackgroundColor(bgColor)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_video_play_setting
    }

    override fun initWithBundle(bundle: Bundle?) {
        // The icons are filled in from stored values first, and the view model is set up before
        // the listeners are added. The listeners skip clicks while viewModel is null.
        syncCheckboxes()
        initViewModel()
        initListener()
        // Whether this setting appears depends on ResumePlayPrefs. Its icon is still synced above
        // even when the row is hidden.
        if (ResumePlayPrefs.isResumeForegroundEnabled()) {
            layout_logout_back_play.visibility = View.VISIBLE
        } else {
            layout_logout_back_play.visibility = View.GONE
        }
    }

    override fun isTransparentStatusBar(): Boolean = true

    private fun initViewModel() {
        viewModel = ViewModelProvider(this)[VMVideoPlaySetting::class.java]
        // Each posted key picks out one row, and its state is read again from PreferenceManager
        // after applyModify, instead of being taken from the request. Keys not listed here are
        // ignored.
        viewModel?.resultLiveData?.observe(this) { key ->
            when (key) {
                "display_3G_4G" -> {
                    updateCheckbox(layout_auto_play,
                        PreferenceManager.getInstance().isOptionOn("system", "display_3G_4G"))
                }

                "upload_stream_3G_4G" -> {
                    updateCheckbox(layout_auto_upload,
                        PreferenceManager.getInstance().isOptionOn("system", "upload_stream_3G_4G"))
                }

                "is_pause_play_app_background" -> {
                    updateCheckbox(layout_logout_back_play,
                        PreferenceManager.getInstance().isOptionOn("system", "is_pause_play_app_background"))
                }
            }
        }
    }

    private fun updateCheckbox(layout: ItemLayout, check: Boolean) {
        // A true value shows the checked drawable and a false value shows the normal one. This is
        // the only place where row icons are set.
        layout.setIconRightRes(if (check) R.drawable.img_checkbox_checked else R.drawable.img_checkbox_normal)
    }

    /**
     * 持久层状态同步到复选框UI
     */
    private fun syncCheckboxes() {
        updateCheckbox(layout_auto_play,
            PreferenceManager.getInstance().isOptionOn("system", "display_3G_4G"))

        updateCheckbox(layout_auto_upload,
            PreferenceManager.getInstance().isOptionOn("system", "upload_stream_3G_4G"))

        updateCheckbox(layout_logout_back_play,
            PreferenceManager.getInstance().isOptionOn("system", "is_pause_play_app_background"))
    }

    private fun initListener() {

        // 自动播放
        layout_auto_play.clickWithTrigger {
            viewModel?.let {
                // No icon changes on click. If the server save fails or parses to null, no key is
                // posted and the row keeps its previous state.
                val newValue = PreferenceManager.getInstance().createToggleModify(
                    "system", "display_3G_4G")
                // 持久化到服务器
                it.getCertifyDetail("display_3G_4G", newValue)
            }
        }

        // 自动上传
        layout_auto_upload.clickWithTrigger {
            viewModel?.let {
                val newValue = PreferenceManager.getInstance().createToggleModify(
                    "system", "upload_stream_3G_4G")
                // 持久化到服务器
                it.getCertifyDetail("upload_stream_3G_4G", newValue)
            }
        }

        // 后台播放
        layout_logout_back_play.clickWithTrigger {
            viewModel?.let {
                val newValue = PreferenceManager.getInstance().createToggleModify(
                    "system", "is_pause_play_app_background")
                // 持久化到服务器
                it.getCertifyDetail("is_pause_play_app_background", newValue)
            }
        }
    }
    companion object {
        /**
         * 统一的Activity 跳转入口
         */
        @JvmStatic
        fun launchVideoPlaySetting() {
            // The path must match the @Route annotation on this class for the router to open it.
            RouterHolder
                .getInstance()
                .build("/video_play_setting/activity")
                .navigation()
        }
    }
}
