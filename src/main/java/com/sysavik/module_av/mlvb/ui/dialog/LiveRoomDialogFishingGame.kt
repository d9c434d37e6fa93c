/*
 * Shows a non-cancelable dialog that loads the game URL from its arguments into a FishingGameView
 * and reacts to the game's bridge callbacks: a close request or a tap on the outer view opens a
 * confirmation message, and a pay request opens the recharge route. All game parameters are stored
 * in the fragment arguments and read through getters, so the arguments must be set before
 * initData2 runs. Confirming the message closes the game through VMMineGame, sends a quit trace
 * event, then dismisses the message and this dialog. The message dialog is cached in commonDialog
 * and cleared when it is dismissed.
 */
package com.sysavik.module_av.mlvb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.alibaba.fastjson.JSON
import com.sysavik.lib_common.service.traceservice.TraceRouteService
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_common.view.dialog.MessageDialog
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.view.fragment.instance.live.LiveRoomDialogFragment
import com.sysavik.lib_showme.view.widget.FishingGameView
import com.sysavik.module_av.mlvb.ui.viewmodel.VMMineGame
import com.sysavik.showme.av.R as AvR
import kotlinx.android.synthetic.main.av_dialog_fishing_game.*
import app.aspect.LoginChecker
import net.weltevo.runtime.Router
import router.RouterHolder

class LiveRoomDialogFishingGame() :
    LiveRoomDialogFragment() {

    // The values are kept in the arguments, which the system restores when it recreates the dialog.
    constructor(gameUrl: String, gameType: Int, anchorRegion: String, gameName: String) : this() {
        arguments = bundleOf("gameUrl" to gameUrl, "gameType" to gameType, "anchorRegion" to anchorRegion, "gameName" to gameName)
    }

    /**
     * Each getter reads the arguments on every call and throws if there are none; a missing string
     * becomes empty.
     */
    private val gameUrl get() = requireArguments().getString("gameUrl").orEmpty()
    private val anchorRegion get() = requireArguments().getString("anchorRegion").orEmpty()
    private val gameName get() = requireArguments().getString("gameName").orEmpty()

    /**
     * Assigned at the end of initData2; before that, the safe call in the confirm handler skips
     * closeGame.
     */
    private var mineGameViewModel:VMMineGame?=null
    //游戏类型
    fun getGameType()=requireArguments().getInt("gameType")

    private var commonDialog: MessageDialog? = null

    override fun getLayoutId() = AvR.layout.av_dialog_fishing_game

    @SuppressLint("ClickableViewAccessibility")
    override fun initData2(savedInstanceState: Bundle?) {
        super.initData2(savedInstanceState)
        applyImmersive()

        // With back press and outside taps disabled, the user leaves through the confirmation
        // message.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        val fgvFishingGame:FishingGameView = fgv_fishing_game
        fgvFishingGame.layoutParams.height = ScreenUtils.getDimensionPixelSize(R.dimen.d_500)
        fgvFishingGame.loadUrl(gameUrl)
        fgvFishingGame.setOnJSBridgeListener(object : FishingGameView.OnJsBridgeListener {
            override fun onClose() {
                // No hint is shown when the context is not an Activity, when that activity is
                // finishing, or when isShowingDialog() is false.
                if (context is Activity) {
                    if ((context as Activity).isFinishing) {
                        return
                    }
                    if (!isShowingDialog()) {
                        return
                    }
                    showMessage(resources.getString(R.string.mini_game_close_hint), 0)
                }
            }

            override fun onPay() {
                // Nothing opens while the fragment has no context; otherwise the recharge route
                // gets type "game".
                context?.let {
                    Router(
                        "showme://elebean_recharge",
                        it
                    ).withParams(mapOf("type" to "game")).open()
                }
            }
        })
        view_touch_external.setOnClickListener {
            showCloseHint(
                it
            )
        }
        // The view model is scoped to this fragment.
        mineGameViewModel= ViewModelProvider(this).get(VMMineGame::class.java)


    }

    private fun showCloseHint(it: View) {
        showMessage(resources.getString(R.string.mini_game_close_hint), 0)
    }

    /**
     * 显示弹框
     * @param message
     * @param oneBtn 1:只要单按钮
     */
    fun showMessage(message: String, oneBtn: Int) {
        // Posting to the main looper lets callers on any thread show the dialog; it runs after the
        // current main-thread work.
        Handler(Looper.getMainLooper()).post {
            showDialog(message, oneBtn)
        }
    }

    private fun showDialog(message: String, oneBtn: Int) {
        // The dialog is reused while it exists, so repeated calls only update its message and
        // listeners.
        if (commonDialog == null) {
            commonDialog = MessageDialog(context)
        }
        commonDialog?.setMessage(message)
        // Only 1 hides the cancel button; both callers here pass 0.
        if (oneBtn == 1) {
            commonDialog?.hideCancelButton()
        }
        commonDialog?.setCanceledOnTouchOutside(false)
        commonDialog?.setConfirmText(R.string.confirm)
        // Order matters: the game is closed and traced before the message and then this dialog are
        // dismissed.
        commonDialog?.setOnConfirmClickListener {
            mineGameViewModel?.closeGame()
            traceGameEvent("gameQuit",oneBtn)
            commonDialog?.dismiss()
            dismiss()
        }
        // Skipping a dialog that is already showing stops repeated taps from showing it twice.
        if (commonDialog != null && !commonDialog!!.isShowing) {
            commonDialog?.showFullscreen()
        }
        // Clearing the field makes the next call build a fresh dialog.
        commonDialog?.setOnDismissListener {
            commonDialog = null
        }
    }
    override fun onResume() {
        // This runs on every resume, including the return from the recharge route opened by onPay.
        fgv_fishing_game.notifyGameCoinUpdated()
        super.onResume()
    }
    /**
     * Example: a logged-out user confirming with oneBtn 0 sends quit_mode "1", back_scene "1", the
     * region and the game name, with no accessor fields.
     */
    private fun traceGameEvent(eventName:String,oneBtn:Int){
        val params = HashMap<String,String>()
        if (LoginChecker.isLoggedIn()) {
            params["accessor_id"] = UserProfileCache.getInstance().uid
            params["accessor_nickname"] = UserProfileCache.getInstance().nickName
        }
        if (oneBtn == 0) {
            params["quit_mode"] = "1"
        } else {
            params["quit_mode"] = "2"
        }
        params["back_scene"] = "1"
        params["anchor_region"] = anchorRegion
        params["game_name"] = gameName
        RouterHolder.getInstance().build("/trace/gameunion")
            .navigation().let {
                // A navigation result that is not a TraceRouteService throws ClassCastException
                // here.
                val service = it as TraceRouteService
                service.tracePendantClick(eventName, JSON.toJSONString(params))
            }
    }
    override fun getHeight(): Int {
        // -1 equals ViewGroup.LayoutParams.MATCH_PARENT.
        return -1
    }
    override fun shouldShowLoading(): Boolean {
        return true
    }

    /**
     * 将弹框窗口类型设为应用面板
     */
    private fun applyImmersive() {
        val window = dialog?.window
        window?.setType(android.view.WindowManager.LayoutParams.TYPE_APPLICATION_PANEL)
    }
}
