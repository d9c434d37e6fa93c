/*
 * Drives the top strip of a live room: the streamer's avatar, name and follow icon, a horizontal
 * list of audience avatars, the viewer and noble-seat counts, and two ViewFlippers that cycle
 * ranking and income entries. The TopInfoPresenter made in createController supplies the live show
 * whose streamer id opens the ranking and fans dialogs. bindEntity has to run before the avatar or
 * follow icon is tapped, because those handlers dereference the stored entity with !!. Most taps
 * are not handled here but posted as interaction events on EventBus. Every view lookup goes
 * through findCachedView, and the two flippers rebuild their children only when their inputs
 * change.
 */
package com.sysavik.module_av.mlvb.ui.floatview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.annotation.MainThread
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sysavik.lib_common.bean.AudienceUserEntity
import com.sysavik.lib_common.bean.ListRankEntity
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.service.traceservice.TraceManager
import com.sysavik.lib_common.service.traceservice.event.TraceEvent
import com.sysavik.lib_common.service.traceservice.event.TraceEventField
import com.sysavik.lib_common.util.NumberFormatUtils
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_common.util.common.kt.setThrottledClickListener
import com.sysavik.lib_common.view.widget.MaxRecyclerView
import com.sysavik.lib_showme.gift.GiftPanelState
import com.sysavik.lib_showme.interaction.CommonDialogInteraction
import com.sysavik.lib_showme.service.HotValueBuffService
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.view.FlipperCurrentPersonsItemView
import com.sysavik.lib_showme.view.fragment.instance.ranking.rank_fans.combination.CombinationFansFragment
import com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.combination.CombinationStreamerFragment
import com.sysavik.lib_showme.view.widget.FlipperItemView
import com.sysavik.lib_showme.view.widget.UserPendantAvatar
import com.sysavik.module_av.mlvb.base.FloatViewBaseView
import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager
import com.sysavik.module_av.mlvb.ui.adapter.AudienceListAdapter
import com.sysavik.module_av.mlvb.ui.dialog.AppEnvConfigDialog
import com.sysavik.module_av.mlvb.ui.interaction.ButtonInteraction
import com.sysavik.module_av.mlvb.ui.interaction.CommonInteraction
import com.sysavik.module_av.mlvb.ui.interaction.ProgressInteraction
import com.sysavik.showme.av.R
import floatcontrol.TopInfoPresenter
import rxbus.EventBus
import app.profile.RelationType
import net.weltevo.runtime.Router
import com.sysavik.lib_common.util.AppConfig
import app.view.setViewVisible

/**
 * 顶部信息区域
 */
class FloatViewTopInfoView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : FloatViewBaseView<TopInfoPresenter>(context, attrs) {

    /**
     * Adapter for the horizontal visitor avatar list; setAudienceList fills it and onShow empties
     * it.
     */
    private var audienceListAdapter: AudienceListAdapter? = null
    
    private var layoutManager: androidx.recyclerview.widget.LinearLayoutManager? = null
    /**
     * Both dialog fragments are kept so a second tap does not open a duplicate while one is
     * showing, and so the count setters can push fresh numbers into an open fans dialog.
     */
    private var fansFragment: CombinationFansFragment? = null
    private var streamerFragment: CombinationStreamerFragment? = null

    /**
     * Last counts received; they are passed to CombinationFansFragment.newInstance each time the
     * fans dialog is created.
     */
    private var fansCount = 0
    private var uvCount = 0L

    /**
     * Rank entries for the ranking flipper; updateRankItems builds new instances whenever any rank
     * value changes.
     */
    private var starRankItem: FlipperItemView? = null
    private var hotRankItem: FlipperItemView? = null
    private var pkRankItem: FlipperItemView? = null

    /**
     * Income entries for the income flipper, rebuilt by updateIncome when incomeState changes.
     */
    private var incomeCurrentItem: FlipperCurrentPersonsItemView? = null
    private var incomeTotalsItem: FlipperCurrentPersonsItemView? = null

    /**
     * Net status labels, found once in onInit; other classes may read them but only this class
     * assigns them.
     */
    var leftFps:TextView?=null
        private set
    var rightFps:TextView?=null
        private set


    private var liveShowEntity: LiveShowEntity? = null
    /**
     * Last mode passed to updateIncome: 0 shows both entries and flips, 1 only the total, 2 only
     * the current value.
     */
    var incomeState = 0
    /**
     *  热度
     */
    private var hotNumValue = 0
    /**
     *  星榜
     */
    private var starRankValue = 0
    /**
     * pk
     */
    private var pkRankValue = 0

    /**
     * Layout resource that the base view inflates.
     */
    override fun getLayoutId(): Int {
        return R.layout.av_liveroom_float_top_info
    }

    /**
     * The presenter is built around this view; its activityListener.liveShow supplies the streamer
     * id for the dialogs.
     */
    override fun createController(): TopInfoPresenter {
        return TopInfoPresenter(this)
    }

    /**
     * One-time setup: list and adapter, net status labels, click handlers, the hot-value buff
     * listener, and the fans flipper entry.
     */
    override fun onInit(context: Context) {

        /**
         * 初始化观众列表处理
         */
        layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this.context, androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false)
        // findCachedView returns View?, so this cast throws if the layout lacks the list id.
        val list = findCachedView(R.id.av_room_visitor_list) as MaxRecyclerView
        list.layoutManager = layoutManager

        audienceListAdapter = AudienceListAdapter()
        list.adapter = audienceListAdapter
        // Child clicks go to onAudienceItemClick, which reads the user id from the clicked view's
        // tag.
        audienceListAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            onAudienceItemClick(adapter, view, position)
        }

        leftFps = findViewById(R.id.av_room_play2_net_status)
        rightFps = findViewById(R.id.av_room_net_status)

        // Attaches handlers to views that are already inflated, so it must follow the layout being
        // set up.
        initClickListeners()
        // Subscribes to HotValueBuffService so the buff icon tracks the remaining buff time.
        registerBuffListener()
        // 点击粉丝团名称，弹出粉丝团页面
        (findCachedView(R.id.flipper_fans) as FlipperItemView).data = (
            FlipperItemView.SwitcherRankItemData("type_fans_rank",
                "",R.drawable.icon_live_ranking_fans, Pair(R.color.c20000000, R.color.c20000000),
                0, 1f, null)
        )
        (findCachedView(R.id.flipper_fans) as FlipperItemView).setThrottledClickListener {

            // Records which entry opened the fans panel: the name here, the icon in onFollowClick.
            GiftPanelState.cachedText = "粉丝团名称"
            showFansGroup()

        }
    }

    /**
     * Attaches handlers for the avatar, follow icon, noble seats, viewer count and, in debug
     * builds only, the avatar long press.
     */
    private fun initClickListeners() {
        // 点击主播，打开主播信息
        (findCachedView(R.id.live_room_pendant_avatar) as UserPendantAvatar).setOnClickListener { view ->
            onPendantClick(view)
        }
        // 点击关注，打开关注功能
        (findCachedView(R.id.liveroom_follow) as ImageView).setOnClickListener{ view ->
            onFollowClick(view)
        }
        (findCachedView(R.id.av_room_nobility_seat) as AppCompatTextView).setThrottledClickListener {
            // Opens the noble viewers page through the router, then records a NobleSeatClick trace
            // carrying the current user's id.
            Router("showme://live_audience_viewer_nobility", context).navigate()
            TraceManager.getInstance().trace(TraceEvent.NobleSeatClick, hashMapOf(
                TraceEventField.accessorId to UserProfileCache.getInstance().userId2
            ))
        }
        // 长按主播头像，打开开关
        if (AppConfig.isDebug) {
            (findCachedView(R.id.live_room_pendant_avatar) as UserPendantAvatar).setOnLongClickListener{ view -> onPendantLongClick(view) }
        }
        (findCachedView(R.id.av_room_uv_num) as TextView).setThrottledClickListener {
            // Opens the fans dialog, passing 1 as the index argument of
            // CombinationFansFragment.newInstance.
            showFansDialog(1)
        }

    }

    /**
     * Posts a UserCardClick event with the streamer's id; throws if bindEntity has not stored an
     * entity yet.
     */
    private fun onPendantClick(view: View) {
        EventBus.getInstance().post(CommonDialogInteraction("UserCardClick").setData(liveShowEntity!!.user.userId))

    }

    /**
     * Three cases: the current user owns the room, or already subscribes, and the fans group
     * opens; otherwise a SubscriptClick event asks to subscribe. For example, a viewer whose
     * relationType passes hasSubscript gets the fans group, not a new subscription.
     */
    private fun onFollowClick(view: View) {
        if (UserProfileCache.getInstance().userId2 ==liveShowEntity?.user?.userId){
            GiftPanelState.cachedText = "粉丝团图标"
            showFansGroup()
        } else if (RelationType.hasSubscript(liveShowEntity!!.user.relationType)) {
            GiftPanelState.cachedText = "粉丝团图标"
            showFansGroup()
        } else {
            // 订阅主播
            EventBus.getInstance().post(CommonInteraction("SubscriptClick"))
        }
    }

    /**
     * Returns false, so Android treats the long press as not consumed.
     */
    private fun onPendantLongClick(view: View): Boolean {
        AppEnvConfigDialog.show(context as FragmentActivity)
        return false
    }
    
    /**
     * 绑定榜单数据到各个item
     */
    private fun bindRankItems(starText: String, hotText: String, pkText: String) {
        // 基础榜
        starRankItem?.data = (FlipperItemView.SwitcherRankItemData("type_star_value", starText, R.drawable.icon_live_ranking_popularity, Pair(R.color.c99FF572A, R.color.c99FFBF3A)))
        // Each rebuild creates fresh entries, so the listeners are attached again here; every
        // entry opens the ranking dialog with list id 0 and its own rank type.
        starRankItem?.setThrottledClickListener {
            showRankFragment("popularit", 0)
        }
        // 热度榜
        hotRankItem?.data = (FlipperItemView.SwitcherRankItemData("type_hot_list_rank", hotText, R.drawable.icon_live_ranking_hot, Pair(R.color.c99FF2D19, R.color.c99FF8049), 0, 1f, null))
        hotRankItem?.setThrottledClickListener {
            showRankFragment("hotRank", 0)
        }
        // PK榜
        pkRankItem?.data = (FlipperItemView.SwitcherRankItemData("type_pk_rank", pkText, R.drawable.icon_live_ranking_pk, Pair(R.color.c806700FF, R.color.c80FF00C6), 0, 1f, null))
        pkRankItem?.setThrottledClickListener {
            showRankFragment("pk", 0)
        }
    }

    /**
     * 注册Buff监听
     */
    private fun registerBuffListener() {
            // On each tick the buff icon is hidden when exactly 0 ms remain and shown otherwise.
            HotValueBuffService.instance.addListener(object : HotValueBuffService.TimeListener {
                override fun onTick(millisUntilFinished: Long) {
                   // The buff icon is shown while time remains and hidden once it runs out.
                   if (millisUntilFinished == 0.toLong()) {
                        (findCachedView(R.id.iv_hot_buff) as ImageView).visibility = View.GONE
                   } else {
                       (findCachedView(R.id.iv_hot_buff) as ImageView).visibility = View.VISIBLE
                   }
                }
            })
    }

    /**
     * 更新收益数据
     */
    private fun updateIncomeItems(currentNum : Double, totalsNum : Double, incomeState: Int) {
        // Both values are formatted with NumberFormatUtils before display; the current and total
        // entries differ only in type key, text and background.
        incomeCurrentItem?.data = (
            FlipperCurrentPersonsItemView.SwitcherRankItemData("type_current_income_value",
                NumberFormatUtils.format(currentNum),
                R.drawable.bg_rectangle_current_persons)
        )
        // 总收益榜
        incomeTotalsItem?.data = (
            FlipperCurrentPersonsItemView.SwitcherRankItemData("type_totals_income_value",
                NumberFormatUtils.format(totalsNum),
                R.drawable.bg_rectangle_totals_persons)
        )
    }

    /**
     * 处理观众项点击
     */
    private fun onAudienceItemClick(adapter: BaseQuickAdapter<*, *>?, v: View, position: Int) {
        // The adapter stores the user id as a tag under av_avatar_userId; an empty id is ignored.
        val userId = v.getTag(R.id.av_avatar_userId) as String
        if (TextUtils.isEmpty(userId)) {
            return
        }
        // Opens the same user card flow as the streamer avatar, but for the tapped audience
        // member.
        EventBus.getInstance().post(
            CommonDialogInteraction("UserCardClick").setData(userId)
        )
    }

    fun showFansGroup() {
        // The fans group panel is opened elsewhere in response to this ShowFansGroup event.
        EventBus.getInstance().post(ProgressInteraction("ShowFansGroup"))

    }
    /**
     * If a ranking dialog is already showing, nothing happens. Otherwise any previous instance is
     * destroyed and a new one is built, so each opening uses the rankType and listID passed in.
     */
    fun showRankFragment(rankType: String, listID: Int) {
        if (streamerFragment != null && streamerFragment!!.isShowingDialog){
            return
        }
        if (streamerFragment != null) {
            streamerFragment!!.onDestroy()
            streamerFragment = null
        }
        if (streamerFragment == null) {

            // The streamer id comes from the presenter's live show, not from liveShowEntity, and
            // needs controller to be set.
            streamerFragment = CombinationStreamerFragment.newInstance(controller!!.activityListener.liveShow.user.userId,rankType,listID)

            streamerFragment!!.setRankingListClickListener { id, voice, title, accessedFrom, accessedType ->
                handleStreamerListClick(id,voice,title,accessedFrom,accessedType)
            }
        }
        // Needs this view to be hosted in a FragmentActivity, or the cast throws.
        streamerFragment!!.showInActivity(context as FragmentActivity, true)
    }

    /**
     * Voice rooms post a RoomClick with a LabeledOption carrying the entry's origin; every other
     * entry opens that user's home page.
     */
    private fun handleStreamerListClick(id: String?, voice: Boolean, title: String?, accessedFrom: String, accessedType: String) {
        if (voice) {
            EventBus.getInstance().post(CommonInteraction("RoomClick").setData(CommonInteraction.LabeledOption(id, title, false, accessedFrom, accessedType)))
        }else{
            EventBus.getInstance().post(CommonInteraction("UserHomePageClick").setData(id))
        }
    }

    /**
     * Updating user info display
     *
     * @param entity liveShowEntity
     */
        fun bindEntity(entity: LiveShowEntity, isStreamer: Boolean) {
            // Kept for the click handlers, updateRelation and updateFollowIcon, which read the
            // streamer's id and relation from it.
            liveShowEntity = entity
            (findCachedView(R.id.live_room_pendant_avatar)as UserPendantAvatar).setAvatarImage(entity.user.avatar, "style/2x", false)
            (findCachedView(R.id.live_room_pendant_avatar)as UserPendantAvatar).applyPendant(entity.user.userAvatarPendant)
            (findCachedView(R.id.liveroom_streamer_name) as TextView).text = entity.user.nickname
             // The streamer always sees the fans icon; viewers get an icon chosen by their
             // relation to the streamer.
             if (isStreamer) {
                 (findCachedView(R.id.liveroom_follow) as ImageView).setImageResource(
                     R.drawable.av_room_streamer_info_fans
                 )
             } else {
                 // Also writes the relation back into the entity just stored.
                 updateRelation(entity.user.relationType)
             }
            (findCachedView(R.id.flipper_fans) as FlipperItemView).setViewVisible(entity.user.isContracted)
            (findCachedView(R.id.flipper_fans) as FlipperItemView).setText(entity.user.clubBasicInfo.topInfoName)
    }

    /**
     * Stores the new relation on the held entity, so a later onFollowClick sees the current value.
     */
    fun updateRelation(type: String?) {
        val isRelated = RelationType.hasSubscript(type)
        //如果已关注
        liveShowEntity?.user?.relationType=type
        // Once subscribed, the icon depends on updateFollowIcon; otherwise the plain follow icon
        // shows.
        if (isRelated) {
            updateFollowIcon()
        } else {
            (findCachedView(R.id.liveroom_follow) as ImageView).setImageResource(
                R.drawable.av_room_follow
            )
        }
    }

    /**
     * Picks the fans-add icon when findCyvaLia returns null for the streamer id, and the plain
     * fans icon otherwise.
     */
    fun updateFollowIcon() {
        if (UserProfileCache.getInstance().findCyvaLia(liveShowEntity!!.user.userId)==null) {
            (findCachedView(R.id.liveroom_follow) as ImageView).setImageResource(
                R.drawable.av_room_streamer_info_fans_add
            )
        } else {
            (findCachedView(R.id.liveroom_follow) as ImageView).setImageResource(
                R.drawable.av_room_streamer_info_fans
            )
        }


    }

    /**
     * Stores the count for the next fans dialog and forwards it to an open one.
     */
    fun setUVCount(uvCount: Long) {
        this.uvCount = uvCount
        (findCachedView(R.id.av_room_uv_num) as TextView).text = uvCount.toString()
        fansFragment?.setPersonsNum(uvCount)


    }

    /**
     * Only reaches an existing fans dialog; nothing is stored for later ones.
     */
    fun updateFansNum(num: Int) {
        fansFragment?.updateAudienceCount(num)
    }

    /**
     * The seat label caps at three digits: 999 shows "999", 1000 shows "999+".
     */
    fun setFansCount(count: Int) {
        fansCount = count
        fansFragment?.setOnlineNobilityCount(count)
        (findCachedView(R.id.av_room_nobility_seat) as AppCompatTextView).text = if (fansCount > 999) "999+" else "$fansCount"

    }
    /**
     * Same open pattern as showRankFragment: skip if showing, else destroy the old instance and
     * create a new one with the current counts.
     */
    fun showFansDialog(index: Int) {
        if (fansFragment != null && fansFragment!!.isShowingDialog) {
            return
        }
        if (fansFragment != null) {
            fansFragment!!.onDestroy()
            fansFragment = null
        }
        if (fansFragment == null) {

            // The room mode falls back to the normal room type when the shared LiveRoomManager has
            // no entity or mode.
            fansFragment = CombinationFansFragment.newInstance(controller!!.activityListener.liveShow.user.userId,index,uvCount,fansCount,LiveRoomManager.getSharedInstance().liveShowEntity?.mode?:LiveShowEntity.RoomType.NormalRoom.getType())

            fansFragment!!.setRankingListClickListener { id, voice, title, accessedFrom, accessedType ->
                handleFansListClick(id,voice,title,accessedFrom,accessedType)
            }
        }
        fansFragment!!.showInActivity(context as FragmentActivity, true)

    }

    /**
     * An empty id means the gift entry: GetCyvaLiaGift is posted and the dialog closed. A null id
     * is not equal to "", so it falls through to the voice check.
     */
    private fun handleFansListClick(id: String?, voice: Boolean, title: String?, accessedFrom: String, accessedType: String) {
        if (id.equals("")) {
            EventBus.getInstance().post(ButtonInteraction("GetCyvaLiaGift"))
            fansFragment?.dismiss()
        } else if (voice) {


        EventBus.getInstance().post(CommonInteraction("RoomClick").setData(CommonInteraction.LabeledOption(id, title, false, accessedFrom, accessedType)))
        }else{
            // 跳转用户主页
            EventBus.getInstance().post(CommonInteraction("UserHomePageClick").setData(id))
        }
    }

    override fun show() {
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
    }

    /**
     * Adds and removes views, so it must be called on the main thread.
     */
    @MainThread
    fun updateRankItems(hotNum: Int, starRank: Int, PKRank: Int) {
        // Skips the rebuild when the flipper already has children and all three ranks are
        // unchanged; the first call always builds, even with all zeros, because the flipper starts
        // empty.
        if (((findCachedView(R.id.vf_container) as ViewFlipper).childCount > 0) && (hotNumValue == hotNum && starRankValue == starRank &&  pkRankValue== PKRank)){
            return
        }
        // Stored before rebuilding so the next identical call returns early.
        hotNumValue = hotNum
        starRankValue = starRank
        pkRankValue = PKRank
        (findCachedView(R.id.vf_container) as ViewFlipper).stopFlipping()
        (findCachedView(R.id.vf_container) as ViewFlipper).removeAllViews()
        starRankItem = null
        hotRankItem = null
        pkRankItem = null
        // New entries each time, each 20dp tall through the d_20 dimension.
        starRankItem = FlipperItemView(context)
        // each as wide as its words ("Popularity ranking No.30" does not fit a fixed width)
        starRankItem!!.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, ScreenUtils.toPx(com.sysavik.lib_showme.R.dimen.d_20))
        hotRankItem = FlipperItemView(context)
        hotRankItem!!.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, ScreenUtils.toPx(com.sysavik.lib_showme.R.dimen.d_20))
        pkRankItem = FlipperItemView(context)
        pkRankItem!!.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, ScreenUtils.toPx(com.sysavik.lib_showme.R.dimen.d_20))


        // 实时更新榜单数据
        var isStarListFull = false
        val starRankName: String
        // Ranks 1 to 30 get a position suffix: starRank 5 gives the ranking_hot label plus "
        // No.5". 0 or 31 gives the bare label and marks the star list full.
        if (starRank <= 30 && starRank != 0 ) {
            starRankName = context.getString(R.string.ranking_hot) + " No." + starRank
        } else {
            isStarListFull = true
            starRankName = context.getString(R.string.ranking_hot)
        }

        val hotNumName: String
        // Same rule for the hot list: hotNum 12 gives the popularity label plus " No.12".
        if (hotNum <= 30 && hotNum != 0) {
            hotNumName = context.getString(R.string.anchor_hot_list_popularity_list) + " No." + hotNum
        } else {
            hotNumName = context.getString(R.string.anchor_hot_list_popularity_list)
        }


        val PKRankName: String
        // Same rule for PK: PKRank 40 gives the bare ranking_pk label.
        if (PKRank <= 30 && PKRank != 0) {
            PKRankName = context.getString(R.string.ranking_pk) + " No." + PKRank
        } else {

            PKRankName = context.getString(R.string.ranking_pk)
        }

        // Texts and click handlers are set before the entries are added to the flipper.
        bindRankItems(starRankName,hotNumName,PKRankName)
        val rankArray = mutableListOf<ListRankEntity>()
        rankArray.add(ListRankEntity(starRank,"starRank"))
        rankArray.add(ListRankEntity(hotNum,"hotNum"))
        rankArray.add(ListRankEntity(PKRank,"PKRank"))
        // After reversing, the order is PKRank, hotNum, starRank, which sets the flip order of the
        // entries added below.
        rankArray.reverse()
        for (index in rankArray.indices) {
            // Only ranks from 1 to 30 are added here; the star entry is added here only while it
            // is not full.
            if (rankArray[index].rank <= 30&&rankArray[index].rank != 0) {
                if (rankArray[index].type == "hotNum") {
                    (findCachedView(R.id.vf_container) as ViewFlipper).addView(hotRankItem)

                } else  if (rankArray[index].type == "PKRank") {
                    (findCachedView(R.id.vf_container) as ViewFlipper).addView(pkRankItem)
                } else if (rankArray[index].type == "starRank" && !isStarListFull) {
                    (findCachedView(R.id.vf_container) as ViewFlipper).addView(starRankItem)
                }

            }

        }

        // 如果人气榜已经满了，最后的一定是人气榜
        if (isStarListFull) {
            (findCachedView(R.id.vf_container) as ViewFlipper).addView(starRankItem)
        }

        // A star entry is added on every rebuild, so the flipper never ends up empty. Example:
        // star 0, hot 12, PK 40 gives hot then star, two children, so flipping starts.
        if ((findCachedView(R.id.vf_container) as ViewFlipper).childCount > 1) {
            (findCachedView(R.id.vf_container) as ViewFlipper).startFlipping()
        }
    }

    /**
     * With a populated flipper and an unchanged incomeState, only the two texts are refreshed and
     * no views are rebuilt.
     */
    fun updateIncome(currentValue:Double,totalsValue:Double,incomeState: Int) {
        if (((findCachedView(R.id.vf_income_container) as ViewFlipper).childCount > 0) && this.incomeState == incomeState){
            incomeCurrentItem?.setText(NumberFormatUtils.format(currentValue))
            incomeTotalsItem?.setText( NumberFormatUtils.format(totalsValue))
            return
        }
        // Stored first so the next call with this state takes the text-only path.
        this.incomeState = incomeState
        (findCachedView(R.id.vf_income_container) as ViewFlipper).stopFlipping()
        (findCachedView(R.id.vf_income_container) as ViewFlipper).removeAllViews()
        incomeCurrentItem = null
        incomeTotalsItem = null
        // New entries each rebuild, sized like the ranking entries.
        incomeCurrentItem = FlipperCurrentPersonsItemView(context)
        // as wide as the label and the figure, as tall as the ranking entries
        incomeCurrentItem!!.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, ScreenUtils.toPx(com.sysavik.lib_showme.R.dimen.d_20))
        incomeTotalsItem = FlipperCurrentPersonsItemView(context)
        incomeTotalsItem!!.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, ScreenUtils.toPx(com.sysavik.lib_showme.R.dimen.d_20))

        // Texts are set before the entries are added below.
        updateIncomeItems(currentValue,totalsValue,incomeState)

        // States 0, 1 and 2 add entries; any other value leaves the container empty, so the next
        // call rebuilds again.
        when(incomeState) {
            0 ->{
                (findCachedView(R.id.vf_income_container) as ViewFlipper).addView(incomeCurrentItem)
                (findCachedView(R.id.vf_income_container) as ViewFlipper).addView(incomeTotalsItem)
                (findCachedView(R.id.vf_income_container) as ViewFlipper).startFlipping()
                }
            2 ->{
                (findCachedView(R.id.vf_income_container) as ViewFlipper).addView(incomeCurrentItem)}

            1 ->{(findCachedView(R.id.vf_income_container) as ViewFlipper).addView(incomeTotalsItem)
              }

        }

    }

    /**
     * Keeps entries whose isHiddenUser is null or 0 and drops any other value; users flagged 1
     * never appear in the avatar list.
     */
    fun setAudienceList(entities: List<AudienceUserEntity>) {
        val list = mutableListOf<AudienceUserEntity>()
        for (i in entities) {
            i.isHiddenUser?.let {
                if (it == 0) { list.add(i) }
            }?:run {
                list.add(i)
            }
        }
        audienceListAdapter?.setNewData(list)
    }

    /**
     * Closes whichever ranking or fans dialog is currently showing; the references are kept.
     */
    override fun setVisible(force: Boolean) {
        if (fansFragment != null) {
            if (fansFragment!!.isShowingDialog) {
                fansFragment!!.dismiss()
            }
        }
        if (streamerFragment != null) {
            if (streamerFragment!!.isShowingDialog) {
                streamerFragment!!.dismiss()
            }
        }
    }

    /**
     * Empties the avatar list and hides the strip; with both references cleared, the next open
     * builds fresh dialogs without destroying older ones.
     */
    override fun onShow() {
        audienceListAdapter!!.setNewData(null)
        visibility = View.GONE
        // 内部同步销毁
        fansFragment = null
        streamerFragment = null
    }


    // onInit runs from the base constructor, before this class's initializers: the map is made on first use.
    private var viewCacheMap: MutableMap<Int, View>? = null
    /**
     * Creates the map on first read, so it exists whenever the getter is used.
     */
    val viewCache: MutableMap<Int, View>
        get() = viewCacheMap ?: mutableMapOf<Int, View>().also { viewCacheMap = it }
    /**
     * Only found views are cached; an id that findViewById cannot resolve is looked up again on
     * every call.
     */
    fun findCachedView(key: Int): View? {
        var view = viewCache[key]
        if (view == null) {
            // 只在第一次查找时调用 findViewById
            view = findViewById(key)
            if (view != null) {
                viewCache[key] = view
            }
        }
        return view
    }


}
