/*
 * Moves one video layout between its parent in the Activity and a floating web-view dialog, driven
 * by calls from the dialog's page. attachDialog wires callbacks and a bridge listener into the
 * dialog. Listener calls are posted to the UI thread, where they move, resize or position the
 * view, and they skip the work when no dialog is attached. inDialog records where the view
 * currently sits, so each move runs only on a change, and streams are paused only while the view
 * is in the dialog. release clears everything handed to the dialog and also runs when the Activity
 * is destroyed.
 */
package com.sysavik.module_av.mlvb.ui.dialog.videodialog

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.silencedut.taskscheduler.TaskScheduler
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager
import com.sysavik.module_av.mlvb.ui.dialog.videodialog.view.LiveVideoModeLayout
import com.sysavik.showme.av.R
import liveplayer.LivePlayerListener as LiveVideoBridgeListener
import videomode.VideoLayoutParams
import log.Logger

/**
 * 直播间Activity和悬浮Dialog播放器切换计算逻辑
 *
 * @param activity        宿主Activity
 * @param liveVideoView   视频播放器View
 */
class LiveVideoActivityDialogBridge(
    val activity: FragmentActivity,
    private val liveVideoView: LiveVideoModeLayout
) {

    private var dialog: LiveRoomVideoWebViewDialog? = null
    /**
     * Captured once in init, before any move; if the view has no ViewGroup parent at that point,
     * moveToActivity has nowhere to put it back.
     */
    private var originalParent: ViewGroup? = null
    /**
     * True while liveVideoView sits in the dialog's videoContainer; the moves and both setters
     * check it first.
     */
    private var inDialog = false
    // 当前视频模式, 由监听回调更新
    private var mode = 1

    init {
        originalParent = liveVideoView.parent as? ViewGroup
        // Tied to the Activity lifecycle so that the dialog loses its callbacks and listener when
        // the Activity is destroyed.
        activity.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroyCall() {
                release()
            }
        })
    }

    /**
     * A pause is passed on only while the video floats in the dialog; a resume is always passed to
     * LiveRoomManager.
     */
    private fun pauseAllPlayStream(isPause: Boolean) {
        if (isPause) {
            if (inDialog) {
                Logger.d(TAG, "call pauseAllPlayStream=true")
                LiveRoomManager.instance.pauseAllPlayStream(true)
            }
        } else {
            Logger.d(TAG, "call pauseAllPlayStream=false")
            LiveRoomManager.instance.pauseAllPlayStream(false)
        }
    }

    fun attachDialog(target: LiveRoomVideoWebViewDialog) {
        // Attaching the same dialog again is a no-op, which keeps its callbacks intact.
        if (this.dialog == target) {
            return
        }

        // A previous dialog first gives the view back to the Activity and then has its callbacks
        // cleared, so it no longer drives this bridge.
        if (this.dialog != null) {
            moveToActivity()
            release()
        }

        this.dialog = target
        // On dismiss, streams resume, the view returns to the Activity and this dialog is
        // detached; since dismiss clears dismissCallback after invoking it, this runs once.
        target.dismissCallback = {
            Logger.d(TAG, "call onDialogDismiss")
            pauseAllPlayStream(false)
            moveToActivity()
            release()
        }
        // With mode 1, closing the window also pauses streams; any other mode only returns the
        // view. The dialog stays attached, so the page can move the view back in later.
        target.closeCallback = {
            if (mode == 1) {
                pauseAllPlayStream(true)
            }
            moveToActivity()
        }
        target.updateListener(object : LiveVideoBridgeListener {

            override fun onPauseChanged(isPause: Boolean) {
                // Bridge calls arrive from the WebView's JavaScript thread, so the work is handed
                // to TaskScheduler.runOnUIThread with the Activity before any view is touched.
                TaskScheduler.runOnUIThread(activity) {
                    pauseAllPlayStream(isPause)
                }
            }

            override fun onCloseAction(action: Int) {
                // Stored directly on the calling thread without a UI-thread hop; only
                // closeCallback reads it.
                this@LiveVideoActivityDialogBridge.mode = action
            }

            override fun onVideoOpenChanged(isOpen: Boolean) {
                TaskScheduler.runOnUIThread(activity) {
                    (dialog ?: return@runOnUIThread)
                    if (isOpen) {
                        moveToDialog()
                        // Default floating size: on a 1080 px wide screen, 0.2 and 0.24 give 216
                        // and 259 px (259.2 truncated by toInt).
                        liveVideoView.applyModeSize(
                            VideoLayoutParams.create(
                                (ScreenUtils.getScreenWidth() * 0.2).toInt(),
                                (ScreenUtils.getScreenWidth() * 0.24).toInt()
                            )
                        )
                        // The start position comes from the d_8 and d_236 dimension resources,
                        // read through the application context.
                        dialog?.videoArea?.let { view ->
                            view.x = AppContext.instance.context.resources
                                .getDimensionPixelSize(R.dimen.d_8).toFloat()
                            view.y = AppContext.instance.context.resources
                                .getDimensionPixelSize(R.dimen.d_236).toFloat()
                        }
                    } else {
                        moveToActivity()
                    }
                }
            }

            override fun onVideoSizeChanged(normalWidth: Int, pkWidth: Int) {
                TaskScheduler.runOnUIThread(activity) {
                    (dialog ?: return@runOnUIThread)
                    setDialogWidth(normalWidth, pkWidth)
                }
            }

            override fun onVideoPosChanged(x: Int, y: Int) {
                TaskScheduler.runOnUIThread(activity) {
                    (dialog ?: return@runOnUIThread)
                    setDialogPosition(x, y)
                }
            }
        })
    }

    fun release() {
        dialog?.apply {
            dismissCallback = null
            closeCallback = null
            updateListener(null)
        }
        // Clearing the reference makes every UI-thread listener task still queued return early.
        dialog = null
    }

    /**
     * 移动到宿主Activity
     */
    fun moveToActivity() {
        if (!inDialog) {
            return
        }
        Logger.d(TAG, "call move2Activity")
        inDialog = false
        dialog?.videoContainer?.removeView(liveVideoView)
        originalParent?.addView(liveVideoView)
        // Resets to the default layout params after re-adding the view, undoing any floating size.
        liveVideoView.applyModeSize(VideoLayoutParams.createDefault())
    }

    /**
     * 移动到Dialog中
     */
    fun moveToDialog() {
        if (inDialog) {
            return
        }
        Logger.d(TAG, "call move2Dialog")
        inDialog = true

        originalParent?.removeView(liveVideoView)
        dialog?.videoContainer?.addView(liveVideoView)
    }

    /**
     * 设置Dialog的左上角的位置
     *
     * @param x x轴起始位置  (使用 750 宽的设计稿中的像素)
     * @param y y轴起始位置
     */
    fun setDialogPosition(x: Int, y: Int) {
        if (!inDialog) {
            return
        }
        // Converts from a 750-wide design: x = 150 on a 1080 px screen gives 150 / 750 * 1080 =
        // 216 px. y is scaled by screen width as well, not by height.
        val xPx = x / 750.0 * ScreenUtils.getScreenWidth()
        val yPx = y / 750.0 * ScreenUtils.getScreenWidth()

        val view = dialog?.videoArea ?: return
        view.x = xPx.toFloat()
        view.y = yPx.toFloat()
    }

    /**
     *  设置Dialog的宽度
     *
     * @param normalWidth Normal视频模式下的宽度 (使用 750 宽的设计稿中的像素)
     * @param pkWidth     pk视频模式下的宽度
     */
    fun setDialogWidth(normalWidth: Int, pkWidth: Int) {
        if (!inDialog) {
            return
        }
        // Same 750-based scaling: normalWidth 375 on a 1080 px screen becomes 540 px, and the
        // fraction is dropped by toInt.
        val normalWidth = normalWidth / 750.0 * ScreenUtils.getScreenWidth()
        val pkWidth = pkWidth / 750.0 * ScreenUtils.getScreenWidth()

        liveVideoView.applyModeSize(
            VideoLayoutParams
                .create(normalWidth.toInt(), pkWidth.toInt())
        )
    }

    companion object {
        private const val TAG = "LiveVideoActivityDialogBridge"
    }
}
