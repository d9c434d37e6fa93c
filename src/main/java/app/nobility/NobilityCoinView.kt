/*
 * Shows the nobility entry and coin counter, and opens the matching web pages when they are
 * tapped. Once the view is created it binds the child views, wires two click handlers and loads
 * the VIP icon. The presenter then pushes in the anchor id, room type and coin data. The click
 * handlers later read these fields to build a half-screen web URL and route to it from the top
 * activity. Official channel rooms ignore both clicks. Otherwise a click needs the open_nobility
 * preference and a logged-in user.
 */
package app.nobility

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import activity.ActivityStack
import app.aspect.LoginChecker
import app.dialog.BaseMvpView
import com.sysavik.lib_common.bean.LiveShowEntity.RoomType
import com.sysavik.lib_common.bean.response.nobility.NobilityCoinResponseInfo
import com.sysavik.lib_common.service.traceservice.TraceManager
import com.sysavik.lib_common.service.traceservice.event.TraceEvent
import com.sysavik.lib_common.service.traceservice.event.TraceEventField
import com.sysavik.lib_common.util.AppConfig
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.SpUtil
import com.sysavik.lib_common.view.widget.DrawableTarget
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.bumptech.glide.request.transition.Transition

/**
 * 贵族功能入口
 */
@StabilityInferred(parameters = 0)
class NobilityCoinView(private val context: Context) : BaseMvpView<NobilityCoinPresenter>(context) {
    /**
     * Used as the anchorId query value; until setAnchorId runs it is empty, so an early click
     * sends anchorId with no value.
     */
    private var anchorId = ""
    private var coinNumView: TextView? = null
    private var coinContainer: LinearLayout? = null
    private var systemContainer: RelativeLayout? = null
    var vipIcon: ImageView? = null
        private set
    private var moreIcon: ImageView? = null
    /**
     * Defaults to a normal room, so clicks are handled until setRoomType reports an official
     * channel room.
     */
    private var roomType = RoomType.NormalRoom

    override fun getLayoutId(): Int {
        return R.layout.av_liveroom_function_gift_notility_system
    }
    override fun onViewCreated() {
        initViews()
    }

    override fun onRefresh() {

    }

    override fun createPresenter(): NobilityCoinPresenter {
        return NobilityCoinPresenter(this)
    }

    /**
     * The fields stay null until this runs from onViewCreated. Until then, renderCoinInfo,
     * showCoinCount and the icon update in setRoomType change nothing, because they use safe calls
     * or a null check.
     */
    private fun initViews() {
        systemContainer = rootView.findViewById(R.id.rl_nobility_system_container)
        coinContainer = rootView.findViewById(R.id.rl_coin_nobility_container)
        vipIcon = rootView.findViewById(R.id.iv_nobility_vip)
        coinNumView = rootView.findViewById(R.id.tv_coin_nobility_num)
        moreIcon = rootView.findViewById(R.id.iv_coin_nobility_more)
        systemContainer?.setOnClickListener{ onNobilityClick(it) }
        coinContainer?.setOnClickListener{ onCoinClick(it) }
        // The loaded drawable is set as the icon's background, not its image, and only once the
        // load completes.
        ImageLoadUtils.loadResIntoTarget(getContext(), R.drawable.av_room_icon_nobility_system_vip, object : DrawableTarget() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                super.onResourceReady(resource, transition)
                vipIcon?.background = resource
            }
        })
    }

    private fun onNobilityClick(v: View) {
        if (roomType == RoomType.OfficialChannelRoom) {
            return
        }
        if (SpUtil.getBoolean("open_nobility", false)) {
            if (LoginChecker.isLoggedIn()) {
            val appConfig = AppConfig.getInstance()
            // Example: with noble_page_url set to base B and anchor id 42, this gives
            // B?anchorId=42, while the coin click gives B/nobleCoin?anchorId=42.
            val url = appConfig.getString("noble_page_url") + "?anchorId=" + anchorId
            val activity: Activity = ActivityStack.getInstance().getTopActivity()
            net.weltevo.runtime.Router("showme://web", activity).withParams(mapOf("type" to "half", "url" to url)).dispatch()
            // Only this click records a NoblePageClick trace, with the current user id and a fixed
            // source label.
            var map = HashMap<TraceEventField, String>()
            map[TraceEventField.accessorId] = UserProfileCache.getInstance().userId2
            map[TraceEventField.source] = "礼物面板-贵族图标"
            TraceManager.getInstance().trace(TraceEvent.NoblePageClick, map)
            }
        }
    }

    private fun onCoinClick(v: View) {
        //区分官宣房间
        if (roomType == RoomType.OfficialChannelRoom) {
            return
        }
        if (SpUtil.getBoolean("open_nobility", false)) {
            if (LoginChecker.isLoggedIn()) {
            val appConfig = AppConfig.getInstance()
            var url = appConfig.getString("noble_page_url") + "/nobleCoin" + "?anchorId=" + anchorId
            var activity: Activity = ActivityStack.getInstance().getTopActivity()
            net.weltevo.runtime.Router("showme://web", activity).withParams(mapOf("type" to "half", "url" to url)).dispatch()
            }
        }
    }

    /**
     * Picks the display by coinStatus. 1 hides the coin block and 2 shows the total at full
     * opacity. 3 shows it at 0.8 alpha, followed by the noble_freezing text in parentheses. Any
     * other value leaves the views unchanged.
     */
    fun renderCoinInfo(nobilityCoinResponseInfo: NobilityCoinResponseInfo) {
        val status = nobilityCoinResponseInfo.coinStatus
        when (status) {
            1 ->         //系统金币不展示
                coinContainer?.visibility = View.GONE
            2 -> {
                /**
                 * 贵族金币正常状态
                 */
                coinContainer?.visibility = View.VISIBLE
                coinNumView?.alpha = 1f
                coinNumView?.text = nobilityCoinResponseInfo.coinTotal.toString()
            }
            3 -> {
                /**
                 * 贵族金币冻结状态
                 */
                coinContainer?.visibility = View.VISIBLE
                coinNumView?.alpha = 0.8f
                coinNumView?.text =
                    nobilityCoinResponseInfo.coinTotal.toString() + "(" + context.resources.getString(R.string.noble_freezing) + ")"
            }
        }
    }

    fun setAnchorId(mAnchorId: String) {
        this.anchorId = mAnchorId
    }

    /**
     * Official channel rooms get INVISIBLE, which keeps the arrow's layout space. Before initViews
     * the icon is null, and only the stored room type changes.
     */
    fun setRoomType(value: RoomType) {
        //变更贵族金币跳转按钮条状图标
        if (moreIcon != null) {
            if (value == RoomType.OfficialChannelRoom) {
                moreIcon!!.visibility = View.INVISIBLE
            } else {
                moreIcon!!.visibility = View.VISIBLE
            }
        }
        this.roomType = value
    }

    /**
     * Shows the count in the normal style used for status 2, replacing any frozen look that
     * renderCoinInfo set earlier.
     */
    fun showCoinCount(count: Long) {
        coinContainer?.visibility = View.VISIBLE
        coinNumView?.alpha = 1f
        coinNumView?.text = count.toString()
    }
}
