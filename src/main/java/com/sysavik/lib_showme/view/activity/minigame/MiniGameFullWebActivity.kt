/*
 * Hosts a full-screen web game in a FishingGameView. Its url, name and type come from Flutter
 * params if present, otherwise from plain intent extras; it then loads the url and records a
 * "gameActive" trace event. The view's JS bridge sends payment requests to the recharge page and
 * close requests to a quit dialog. While the activity is not finishing, the back button does
 * nothing, so leaving goes through that dialog. On confirm it records "gameQuit", asks the view
 * model to close the game, destroys the web view and finishes.
 */
package com.sysavik.lib_showme.view.activity.minigame

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.sysavik.lib_common.service.traceservice.TraceRouteService
import com.sysavik.lib_common.service.traceservice.bean.sensor.SensorRegion
import com.sysavik.lib_common.view.baseview.BaseActivity
import com.sysavik.lib_common.view.baseview.BasePresenter
import com.sysavik.lib_common.view.dialog.MessageDialog
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.view.activity.minigame.viewmodule.VMMiniGameFull
import com.sysavik.lib_showme.view.widget.FishingGameView
import region.RegionManager
import app.aspect.LoginChecker
import router.RouterHolder
import net.weltevo.runtime.Router
import app.flutter.IntentParams

@Route(path = "/minigame/activity")
class MiniGameFullWebActivity : BaseActivity<BasePresenter<*>>() {


    companion object {


        /**
         * Builds the activity's single dialog on first use and reuses it afterwards. Status 1
         * hides the cancel button, so only confirm remains; onClose passes 0, which keeps it. The
         * confirm listener is replaced on every call, so the latest status is the one reported.
         * The dialog is shown only when not already showing, so a repeat call updates the message
         * rather than stacking dialogs.
         */
        private fun showQuitConfirm(
            activity: MiniGameFullWebActivity,
            message: String,
            status: Int
        ) {
            if (activity.dialog == null) {
                activity.dialog = MessageDialog(activity)
            }
            activity.dialog?.setMessage(message)
            if (status == 1) {
                activity.dialog?.hideCancelButton()
            }
            activity.dialog?.setCanceledOnTouchOutside(false)
            activity.dialog?.setConfirmText(R.string.confirm)
            activity.dialog?.setOnConfirmClickListener { view -> quitGame(activity, status, view) }
            if (activity.dialog?.isShowing == false) {
                activity.dialog?.show()
            }
        }
        /**
         * The trace runs first while gameName and the profile are still readable. The closeGame
         * request is launched before the web view is destroyed and the activity finishes.
         */
        private fun quitGame(activity: MiniGameFullWebActivity, status: Int, view: View?) {
            activity.traceGameQuit("gameQuit", status)
            activity.viewModel?.closeGame()

            activity.dialog?.dismiss()
            activity.fishingGameView?.mFishingGameView?.destroyWebView()
            activity.finish()
        }
    }

    /**
     * Readable from outside but written only in initWithBundle; it stays 0 when the "type" extra
     * is absent.
     */
    var gameType = 0
        private set

    private var fishingGameView: FishingGameView? = null
    private var viewModel: VMMiniGameFull? = null
    private var gameUrl: String = ""
    /**
     * Sent as game_name in both the active and quit trace payloads.
     */
    private var gameName: String = ""


    /**
     * User id and nickname are added only for a logged-in user. is_login is sent as "true" or
     * "false", and active_scene is always "2". The map is serialized to JSON and passed to the
     * trace service found by route path.
     */
    private fun traceGameActive(action : String) {
        //"gameActive"
        var map = HashMap<String, String?>()
        if (LoginChecker.isLoggedIn()) {
            val userId =
                    UserProfileCache.getInstance().uid
            map["accessor_id"] = userId
            val nickName =
                UserProfileCache.getInstance().nickName
            map["accessor_nickname"] = nickName
        }
        map["is_login"] = LoginChecker.isLoggedIn().toString()
        map["active_scene"] = "2"
        val userRegion = SensorRegion.getSensorRegion(RegionManager.getManager().region)
        map["user_region"] = userRegion
        map["game_name"] = gameName

        val traceRouteService = RouterHolder.getInstance()
            .build("/trace/gameunion").navigation() as TraceRouteService

        traceRouteService.tracePendantClick(action, JSON.toJSONString(map))
    }

    /**
     * Unlike the active event, this adds uid and nickname whether or not the user is logged in. A
     * quitType of 0 (as from onClose) gives quit_mode "1"; any other value gives "2".
     */
    private fun traceGameQuit(action : String, quitType : Int) {
        //gameQuit
        var map = HashMap<String, String?>()

        val userId =
            UserProfileCache.getInstance().uid
        map["accessor_id"] = userId
        val nickName =
            UserProfileCache.getInstance().nickName
        map["accessor_nickname"] = nickName

        if(quitType == 0){
            map["quit_mode"] = "1"
        }else{
            map["quit_mode"] = "2"
        }
        map["back_scene"] = "2"
        map["game_name"] = gameName

        val traceRouteService = RouterHolder.getInstance()
            .build("/trace/gameunion").navigation() as TraceRouteService

        traceRouteService.tracePendantClick(action, JSON.toJSONString(map))
    }



    override fun getLayoutId(): Int {
        return R.layout.activity_mini_game_full
    }

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        // Keeps the screen awake while the game runs; onDestroy clears the flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        viewModel = ViewModelProvider(this).get(VMMiniGameFull::class.java)
        fishingGameView = findViewById(R.id.fgv_fishing_game)

        // Flutter params take precedence over extras. The casts require "url" and "name" to be
        // Strings and "type" to be an Int.
        val params = IntentParams.getFlutterParams(intent)
        if (params != null) {
            gameUrl = params["url"] as String
            gameName = params["name"] as String
            gameType = params["type"] as Int
        } else {
            gameUrl = intent.getStringExtra("url").toString()
            gameName = intent.getStringExtra("name").toString()
            gameType = intent.getIntExtra("type", 0)
        }

        fishingGameView?.loadUrl(gameUrl)
        fishingGameView?.setOnJSBridgeListener(object : FishingGameView.OnJsBridgeListener{

            override fun onPay() {
                // Opens the recharge page tagged with type "game". onResume later tells the view
                // to refresh coins when the user returns.
                Router("showme://elebean_recharge", this@MiniGameFullWebActivity)
                    .withParams(mapOf("type" to "game"))
                    .open()
            }

            override fun onClose() {
                // Skips the dialog if the activity is already finishing, e.g. after a confirmed
                // quit.
                if(!this@MiniGameFullWebActivity.isFinishing) {
                    showQuitDialog(resources.getString(R.string.mini_game_close_hint),0)
                }
            }

        })

        traceGameActive("gameActive")
    }

    /**
     * Shared with the companion helpers, which create, configure, show and dismiss it.
     */
    private var dialog: MessageDialog? = null

    override fun onBackPressed() {
        // Back presses are ignored unless the activity is already finishing
        if (isFinishing) {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDestroy()
    }

    override fun onResume() {
        // Runs on every resume, including the return from the recharge page opened by onPay.
        fishingGameView?.notifyGameCoinUpdated()
        super.onResume()
    }

    fun showQuitDialog(message: String, status: Int) {
        val activity = this
        // Posting to the main looper means the dialog is always built and shown on the UI thread,
        // whichever thread calls this.
        Handler(Looper.getMainLooper()).post {
            showQuitConfirm(
                activity,
                message,
                status
            )
        }
    }

    override fun isToolBarVisible(): Boolean {
        return false
    }
}
