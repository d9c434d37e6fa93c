package com.sysavik.module_main.config

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavik.lib_common.aop.permission.PermissionRequest
import com.sysavik.lib_common.aop.permission.PermissionUtil
import com.sysavik.lib_common.bean.EnvConfigBean
import com.sysavik.lib_common.service.debugservice.DebugMgr
import com.sysavik.lib_common.util.AssetUtil
import com.sysavik.lib_common.util.readToString
import com.sysavik.lib_common.util.IpAddressUtils
import com.sysavik.lib_common.util.PrefUtils
import com.sysavik.lib_showme.service.PostExcludeService
import com.sysavik.lib_showme.service.VideoExcludeService
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_main.R
import com.sysavik.module_main.config.adapter.EnvConfigListAdapter
import com.sysavik.module_main.databinding.MainActivityDebugConfigBinding
import com.renvivik.ScanCodeActivity
import com.renvivik.ScanCodeLauncher

import event.RefreshEvent

import org.greenrobot.eventbus.EventBus

import app.json.JsonUtil

import net.weltevo.runtime.Router

import router.RouterHolder

import ui.toast.ToastUtils2

import activity.AppContext

/**
 * 应用环境切换页面
 */
@Route(path = "/config/env")
class AppEnvConfigActivity : AppCompatActivity() {
    private lateinit var binding: MainActivityDebugConfigBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before initData, because initData reads binding.rvEnvConfig.
        binding = DataBindingUtil.setContentView(this, R.layout.main_activity_debug_config)
        initData()
    }

    private fun initData() {
        // The adapter and layout manager are attached before the data is parsed, so the list is
        // ready when setNewData fills it.
        val adapter = EnvConfigListAdapter()
        binding.rvEnvConfig.layoutManager = LinearLayoutManager(this)
        binding.rvEnvConfig.adapter = adapter
        // 资源不存在时按 null 解析
        val jsonString =
            AssetUtil.openAsset("config/env_config.json")?.let { it.readToString() }
        // Assumes the asset parses to an EnvConfigBean whose getListConfig gives the rows.
        val configs = JsonUtil.fromJson(jsonString, EnvConfigBean::class.java)
        adapter.setNewData(configs.getListConfig())
        adapter.setListClickListener(object : EnvConfigListAdapter.ItemClickListener {
            override fun onItemClick(iconName: String?) {
                // A null icon name does nothing, and names with no matching branch reach the empty
                // else branch.
                iconName?.let {
                    when (iconName) {
                        "icon_library_file" -> {
                            RouterHolder.getInstance().build("/rich/text").navigation()
                        }
                        "icon_library_self" -> {
                            RouterHolder.getInstance().build("/jump/route").navigation()
                        }
                        "icon_library_web" -> {
                            RouterHolder.getInstance().build("/jump/web").navigation()
                        }
                        "icon_library_crash" -> {
                            RouterHolder.getInstance().build("/upload/crash").navigation()
                        }
                        "icon_library_scan" -> {
                            jumpZxing()
                        }
                        "icon_library_app_clear" -> {
                            resetAppState()
                        }
                        "icon_library_log" -> {
                            // The log overlay needs permission to draw over other apps. Without
                            // it, this click only asks for that permission, so the user must tap
                            // again after granting it.
                            if (PermissionUtil.canDrawOverlays(AppContext.getContext())) {
                                DebugMgr.getInstance().enableAndShow()
                            } else {
                                PermissionUtil.requestSettingCanDrawOverlays()
                            }
                        }
                        "icon_library_slog" -> {
                            RouterHolder.getInstance().build("/config/slog").navigation()
                        }
                        "icon_library_app_info" -> {
                            RouterHolder.getInstance().build("/change/env").navigation()
                        }
                        "icon_library_mock_data_selected" -> {
                            RouterHolder.getInstance().build("/config/mock").navigation()
                        }
                        "icon_murphy" -> {
                            RouterHolder.getInstance().build("/sdk/videosdk").navigation()
                        }
                        "icon_compress" -> {
                            RouterHolder.getInstance().build("/live_show/mycompose").navigation()
                        }
                        else -> {}
                    }
                }

            }
        })
    }

    /**
     * The annotation declares that CAMERA permission is needed before the scanner opens.
     */
    @PermissionRequest(value = [Manifest.permission.CAMERA])
    private fun jumpZxing() {
        ScanCodeLauncher.create(this).setStyle(1002).setPlayAudio(true).build().start(ScanCodeActivity::class.java)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result with request code 16 and a non-null Intent is handled. Anything
        // else is ignored after the super call.
        if (resultCode == Activity.RESULT_OK && requestCode == 16 && data != null) {
            var result: String? = null
            data.extras?.let {
                // The scanned text is read from the "code" extra. A missing extra leaves result
                // null, and nothing happens.
                result = it.getString("code")
                result?.let {
                    try {
                        if (IpAddressUtils.isUrl(it)) {
                            RouterHolder.getInstance().build("/web/activity")
                                .withString("url", it).navigation()
                        } else if (it.startsWith("showme://")) {
                            Router(it, this).route()
                        } else {
                            RouterHolder.getInstance().build("/rich/text").withString(
                                "/scan/rich/text/content", it
                            ).navigation()
                        }
                    } catch (e: Exception) {
                        // Any routing failure is shown as a toast holding the scanned text and the
                        // exception message. Nothing is rethrown.
                        ToastUtils2.show("result: $result, e: ${e.message}")
                    }
                }
            }
        }
    }

    /**
     * Returns onboarding, guide and cooldown preferences to first-run values, then clears
     * watched-video and excluded-post records. The toast comes first and says the app must be
     * killed, because screens already showing read their flags on their own.
     */
    private fun resetAppState() {
        ToastUtils2.show("清理完毕，请杀掉App重新打开")
        // is_first is written as true and then removed, so it ends up absent from preferences.
        PrefUtils.putBoolean("is_first_install", true)
        PrefUtils.putBoolean("is_first", true)
        PrefUtils.remove("is_first")
        PrefUtils.putBoolean("new_live_video_cover_guide", false)
        PrefUtils.putBoolean("NEED_SHOW_ROOM_ACTION_GUIDE", true)
        PrefUtils.putBoolean("NEED_SHOW_SCREEN_ROTATE_GUIDE", true)
        // Zeroing these timestamps makes any check against the last show or load time treat the
        // event as long past.
        PrefUtils.putLong("LAST_SHOW_FOLLOW_GUIDE_TIME", 0L)
        PrefUtils.putLong("last_load_time_gift_bag", 0L)
        PrefUtils.putLong("auto_load_time_gift_bag", 0L)
        PrefUtils.putBoolean("NEED_SHOW_ROOM_GIFT_GUIDE", true)
        PrefUtils.putBoolean("NEED_SHOW_ROOM_AUDIENCE_SORT_GUIDE", true)
        PrefUtils.putBoolean("need_show_room_anchor_hot_value_guide", true)
        PrefUtils.putBoolean("need_show_room_anchor_level_guide", true)

        PrefUtils.putBoolean("sort_audience_redpoint", false)
        PrefUtils.putLong("last_load_poke_gift_dialog", 0L)
        PrefUtils.putBoolean("is_close_poke_gift_dialog_tip", false)
        PrefUtils.putBoolean("v3_new_beauty_ui_tips_show", true)
        // The key includes the current user id, so only this user's quick-gift timestamp is reset.
        PrefUtils.putLong(
            "quick_gift" + UserProfileCache.getInstance().getUserId2(), 0
        )
        PrefUtils.putBoolean("NEED_SHOW_ROOM_AUDIENCE_FUNCTIONS_GUIDE", true)
        PrefUtils.putBoolean("NEED_SHOW_ROOM_STREAMER_FUNCTIONS_GUIDE", true)
        PrefUtils.putBoolean("NEED_SHOW_ROOM_STREAMER_GAME_RULES_GUIDE", true)
        PrefUtils.putBoolean("NEED_SHOW_ROOM_STREAMER_INCOME_GUIDE", true)

        VideoExcludeService.instance.clearWatched()
        PostExcludeService.instance.clear()
        // Subscribers to RefreshEvent get the signal to reload after the exclusion lists are
        // cleared.
        EventBus.getDefault().post(RefreshEvent())
    }

}
