/*
 * Builds a debug screen, reached through the route /sdk/videosdk, that switches the live streaming
 * SDK and tunes how streams are pushed. Each control writes its choice into RoomLiveCfgMgr. Some
 * controls also apply the choice straight away to the current push stream of LiveRoomManager, if
 * one exists. All the spinners follow the same pattern: their items are listed in enum order, the
 * current value is preselected, and a posted listener maps the chosen position back to that enum.
 * The SDK label follows MurphyModule.sdkTypeLiveData, so it updates after any switch, including
 * one made on this screen.
 */
package com.sysavik.module_av.mlvb.murphy.test

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import com.alibaba.android.arouter.facade.annotation.Route
import com.learn.murphy.LiveSdkModule
import com.sysavik.lib_common.util.kt.setStringItems
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseActivity
import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager
import com.sysavik.module_av.mlvb.murphy.MurphyModule
import com.sysavik.module_av.mlvb.murphy.RoomLiveCfgMgr
import com.sysavik.showme.av.R
import com.sysavik.showme.av.databinding.ActivityVideoSdkConfigBinding
import kotlinx.coroutines.launch
import net.telrira.lib.getMainScope
import app.push.AudioMode
import app.push.SdkType
import app.push.VideoEncodeType
import app.push.VideoQuality
import ui.toast.ToastUtils2

@Route(path = "/sdk/videosdk")
class VideoSdkConfigActivity : EmptyPresenterBaseActivity() {
    /**
     * The view fields are nullable and set only in initWithBundle. Only the audio spinner is
     * reached through binding, and every other control is looked up with findViewById.
     */
    private var currentSdkText: TextView? = null
    private var streamerVideoQualitySpinner: AppCompatSpinner? = null
    private var pkVideoQualitySpinner: AppCompatSpinner? = null
    private var linkerVideoQualitySpinner: AppCompatSpinner? = null
    private var streamerBitrateSpinner: AppCompatSpinner? = null
    private var h265SupportText: TextView? = null
    private var binding: ActivityVideoSdkConfigBinding? = null

    override fun getLayoutId(): Int = R.layout.activity_video_sdk_config

    override fun initWithBundle(savedInstanceState: Bundle?) {
        // The binding is attached to the custom_root_view container, which fits useCustomLayout
        // returning true.
        binding = ActivityVideoSdkConfigBinding.bind(findViewById(R.id.custom_root_view))
        currentSdkText = findViewById(R.id.current_video_sdk)
        streamerVideoQualitySpinner = findViewById(R.id.streamer_video_quality_select)
        pkVideoQualitySpinner = findViewById(R.id.pk_video_quality_select)
        linkerVideoQualitySpinner = findViewById(R.id.linker_video_quality_select)
        streamerBitrateSpinner = findViewById(R.id.streamer_video_bitrate_select)
        h265SupportText = findViewById(R.id.h265support)
        // Each SDK button first calls setSdkReady(true) and then runs cutLiveSdk in a main-scope
        // coroutine with only the SDK type and null for the other three arguments. The Tencent
        // buttons below differ only in the SdkType they pass.
        findViewById<View>(R.id.change_to_zego_sdk).setOnClickListener { RoomLiveCfgMgr.setSdkReady(true); getMainScope().launch { MurphyModule.cutLiveSdk(SdkType.Zego, null, null, null) } }
        findViewById<View>(R.id.change_to_tx_sdk).setOnClickListener {
            RoomLiveCfgMgr.setSdkReady(true);getMainScope()
                .launch { MurphyModule.cutLiveSdk(SdkType.TencentLiteAvSdk, null, null, null) }
        }
        findViewById<View>(R.id.change_to_tx_sdkv2).setOnClickListener {
            RoomLiveCfgMgr.setSdkReady(true);getMainScope()
                .launch { MurphyModule.cutLiveSdk(SdkType.TencentLiteAvSdkV2, null, null, null) }
        }
        (findViewById<Button>(R.id.use_h264)).apply {
            val h265Config = RoomLiveCfgMgr.getH265Config()
            if (h265Config?.enabled == true) {
                text = "强制使用H264"
            } else {
                text = "优先使用H265"
            }

            setOnClickListener {
                // The config is read again on each click instead of reusing the value from setup,
                // so the toggle stays correct if something else changes it. A null config or a
                // null enabled counts as disabled, so the first click turns H265 on.
                val h265Config = RoomLiveCfgMgr.getH265Config()
                val newState = h265Config?.enabled != true
                if (newState) {
                    RoomLiveCfgMgr.setH265Enabled(true)
                    text = "强制使用H264"
                    // Only an existing push stream is switched straight away. Without one, just
                    // the stored flag changes.
                    LiveRoomManager.instance().pushStream?.setVideoEncode(VideoEncodeType.H265)
                } else {
                    RoomLiveCfgMgr.setH265Enabled(false)
                    text = "优先使用H265"
                    LiveRoomManager.instance().pushStream?.setVideoEncode(VideoEncodeType.H264)
                }
            }
        }

        // Support is checked at the capture size of VideoQuality.SUPER. The returned pair is shown
        // as encode support (first) and decode support (second).
        val q265 = LiveSdkModule.checkSdkSupport(
            VideoQuality.SUPER.captureWidth,
            VideoQuality.SUPER.captureHeight
        )
        h265SupportText?.text = "H265编码:${q265.first} 解码：${q265.second}"

        streamerVideoQualitySpinner?.apply {
            // Labels are built in values() order, so a spinner position is also the enum ordinal,
            // and onItemSelected relies on that. For example, an entry renders as
            // name(widthxheight,bitratekb/s).
            setStringItems(VideoQuality.values().map { "${it.name}(${it.width}x${it.height},${it.bitrate}kb/s)" })

            // This preselects the quality stored in the normal push config. indexOf returns -1 if
            // the stored value is not among values().
            setSelection(
                VideoQuality.values().indexOf(
                    RoomLiveCfgMgr.getNormalPushStreamConfig().videoConfig().quality
                )
            )

            // The listener is set inside post, so it is attached in a later main-thread message
            // than the setSelection call above.
            post {
                onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        // getOrNull ignores any position outside the enum range instead of
                        // throwing.
                        VideoQuality.values().getOrNull(position)?.let {
                            RoomLiveCfgMgr.getNormalPushStreamConfig().videoConfig().quality = it
                            // Unlike the PK and linker spinners, the normal quality spinner also
                            // applies the change to the live push stream, not just to the stored
                            // config.
                            LiveRoomManager.instance().pushStream?.setVideoQuality(it)
                            ToastUtils2.show("设置为$it")
                        }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }

                }
            }
        }

        pkVideoQualitySpinner?.apply {
            setStringItems(VideoQuality.values().map { "${it.name}(${it.width}x${it.height},${it.bitrate}kb/s)" })
            setSelection(
                VideoQuality.values().indexOf(
                    RoomLiveCfgMgr.pkPushStreamConfig.videoConfig().quality
                )
            )

            post {
                onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        VideoQuality.values().getOrNull(position)?.let {
                            // This only changes the stored PK push config. It is applied whenever
                            // that config is used next, since the live push stream is not touched
                            // here.
                            RoomLiveCfgMgr.pkPushStreamConfig.videoConfig().quality = it
                            ToastUtils2.show("设置为$it")
                        }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }
                }
            }
        }

        linkerVideoQualitySpinner?.apply {
            setStringItems(VideoQuality.values().map { "${it.name}(${it.width}x${it.height},${it.bitrate}kb/s)" })
            setSelection(
                VideoQuality.values().indexOf(
                    RoomLiveCfgMgr.getLinkPushConfig().videoConfig().quality
                )
            )

            post {
                onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        VideoQuality.values().getOrNull(position)?.let {
                            // This only changes the stored link push config. The live push stream
                            // is not touched.
                            RoomLiveCfgMgr.getLinkPushConfig().videoConfig().quality = it
                            ToastUtils2.show("设置为$it")
                        }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }
                }
            }
        }

        streamerBitrateSpinner?.apply {
            setStringItems(BitrateLevel.values().map { it.name })
            // The bitrate spinner always opens at the first level and does not reflect the bitrate
            // currently stored.
            setSelection(0)

            post {
                onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        BitrateLevel.values().getOrNull(position)?.let {
                            // The chosen level goes into the normal push config as a min and max
                            // pair, and it is also set on any live push stream. For example,
                            // Lv_500_900 stores 500 and 900, pushes setVideoBitrate(500, 900) and
                            // shows "[500,900]" in the toast.
                            RoomLiveCfgMgr.setSdkReady(true)
                            RoomLiveCfgMgr.getNormalPushStreamConfig().setMinBitrate(it.minBitrate)
                            RoomLiveCfgMgr.getNormalPushStreamConfig().setMaxBitrate(it.maxBitrate)
                            LiveRoomManager.instance().pushStream?.setVideoBitrate(
                                it.minBitrate,
                                it.maxBitrate
                            )
                            ToastUtils2.show("码率设置[${it.minBitrate},${it.maxBitrate}]")
                        }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }
                }
            }
        }
        binding?.streamerPushAudioQualitySelect?.apply {
            setStringItems(AudioMode.values().map { it.name })
            // The current audio quality is read from the live push stream. When pushStream is
            // null, indexOf(null) gives -1.
            setSelection(
                AudioMode.values().indexOf(LiveRoomManager.instance().pushStream?.audioQuality)
            )
            post {
                onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        AudioMode.values().getOrNull(position)?.let {
                            RoomLiveCfgMgr.setSdkReady(true)
                            // Audio quality is set only on the live push stream and not stored in
                            // RoomLiveCfgMgr, so without a push stream this does nothing beyond
                            // setSdkReady and the toast.
                            LiveRoomManager.instance().pushStream?.audioQuality = it
                            ToastUtils2.show("音频质量设置：$it")
                        }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }
                }
            }
        }
        // The observer is bound to this activity's lifecycle, so the SDK label updates only while
        // the screen is active and stops when it is destroyed.
        MurphyModule.sdkTypeLiveData.observe(this) {
            currentSdkText?.text = it.toString()
        }
    }

    override fun useCustomLayout(): Boolean = true

    /**
     * The bitrate presets that the streamer bitrate spinner offers in declaration order. Each name
     * repeats its min and max values, which are passed unchanged to setMinBitrate, setMaxBitrate
     * and setVideoBitrate.
     */
    enum class BitrateLevel(val minBitrate: Int, val maxBitrate: Int) {
        Lv_250_350(250, 350),
        Lv_500_900(500, 900),
        Lv_600_1100(600, 1100),
        Lv_700_1300(700, 1300),
        Lv_800_1500(800, 1500),
        Lv_900_1700(900, 1700),
        Lv_1000_1800(1000, 1800),
        Lv_2500_3000(2500, 3000),
    }
}
