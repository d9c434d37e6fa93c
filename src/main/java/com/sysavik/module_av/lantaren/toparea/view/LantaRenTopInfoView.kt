/*
 * Shows the live room's top bar: the streamer's avatar, name and id, a follow or fans-club button,
 * a horizontal audience avatar strip, the online and visitor counters, and a flipper that cycles
 * through ranking badges. The room calls bind with a LiveShowEntity first, because the click
 * handlers and refreshFollowButton read that entity with a non-null assertion. Count and ranking
 * updates arrive through setFansCount, setUVCount, setAudienceList and updateRanking. The latest
 * counts are cached, then passed to the fans dialog when it is created and forwarded to it while
 * it exists. Clicks mostly post interaction objects on the shared EventBus instead of acting
 * directly; the ranking dialogs are the exception and are shown from here.
 */
package com.sysavik.module_av.lantaren.toparea.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.MainThread
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.sysavik.lib_common.bean.AudienceUserEntity
import com.sysavik.lib_common.bean.ListRankEntity
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.service.traceservice.TraceManager
import com.sysavik.lib_common.service.traceservice.event.TraceEvent
import com.sysavik.lib_common.service.traceservice.event.TraceEventField
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_common.util.common.kt.setThrottledClickListener
import com.sysavik.lib_showme.gift.GiftPanelState
import com.sysavik.lib_showme.interaction.CommonDialogInteraction
import com.sysavik.lib_showme.service.HotValueBuffService
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.view.fragment.instance.ranking.rank_fans.combination.CombinationFansFragment
import com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.combination.LantaRenCombinationStreamerFragment
import com.sysavik.lib_showme.view.widget.FlipperItemView
import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager
import com.sysavik.module_av.mlvb.ui.adapter.AudienceListAdapter
import com.sysavik.module_av.mlvb.ui.dialog.AppEnvConfigDialog
import com.sysavik.module_av.mlvb.ui.interaction.ButtonInteraction
import com.sysavik.module_av.mlvb.ui.interaction.CommonInteraction
import com.sysavik.module_av.mlvb.ui.interaction.ProgressInteraction
import com.sysavik.showme.av.R
import com.sysavik.showme.av.databinding.AvLiveroomLantarenTopInfoBinding

import rxbus.EventBus

import app.view.setViewVisible

import app.profile.RelationType

import net.weltevo.runtime.Router

import com.sysavik.lib_common.util.AppConfig

class LantaRenTopInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {
    /**
     * Latest online-nobility count from setFansCount; it is passed to each new fans dialog and
     * shown on the nobility seat.
     */
    private var fansCount: Int = 0
    /**
     * Latest visitor count from setUVCount; it seeds each new fans dialog so the dialog starts
     * with the current number.
     */
    private var uvCount: Long = 0L
    /**
     * Inflating with this view as parent attaches the layout's views to this RelativeLayout, so
     * findViewById in init can locate them.
     */
    val binding = AvLiveroomLantarenTopInfoBinding.inflate(LayoutInflater.from(context), this)

    private var audienceAdapter: AudienceListAdapter? = null
    /**
     * Kept after showing so count updates can be forwarded to the open dialog and a showing dialog
     * is not opened twice.
     */
    private var fansFragment: CombinationFansFragment? = null
    private var streamerFragment: LantaRenCombinationStreamerFragment? = null

    // 排行榜相关
    private var starFlipper: FlipperItemView? = null
    /**
     * Built again from scratch on every updateRanking rebuild; they are null until the first
     * rebuild.
     */
    private var hotFlipper: FlipperItemView? = null
    private var pkFlipper: FlipperItemView? = null
    /**
     * Set once in init by looking up ids in the inflated layout; they are null if the layout lacks
     * those ids.
     */
    val leftFps: TextView?
    val rightFps: TextView?
    private var liveShowEntity: LiveShowEntity? = null
    /**
     * The last ranking values, compared in updateRanking to skip rebuilding the flipper when
     * nothing changed.
     */
    private var hotNum: Int = 0
    private var starRank: Int = 0
    private var pkRank: Int = 0
    /**
     * Receives countdown ticks from the shared hot-value buff service and toggles the buff icon.
     */
    private val hotBuffListener = object : HotValueBuffService.TimeListener {
        override fun onTick(remainTime: Long) {
            // A remaining time of exactly zero means the buff has ended, so the icon is hidden;
            // any other value shows it.
            if (remainTime == 0L) {
                binding.ivHotBuff.visibility = GONE
            } else {
                binding.ivHotBuff.visibility = VISIBLE
            }
        }
    }

    init {
        binding.avRoomVisitorList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        audienceAdapter = AudienceListAdapter()
        binding.avRoomVisitorList.adapter = audienceAdapter
        // Tapping an avatar child reads the user id stored as a tag on that view and asks for the
        // user card; an empty id posts nothing.
        audienceAdapter!!.setOnItemChildClickListener { _: BaseQuickAdapter<*, *>, view: View, _: Int ->
            val userId = view.getTag(R.id.av_avatar_userId) as String
            if (!TextUtils.isEmpty(userId))EventBus.getInstance().post(
                CommonDialogInteraction("UserCardClick")
                .setData(userId)
            )
        }
        this.leftFps = findViewById(R.id.av_room_play2_net_status)
        this.rightFps = findViewById(R.id.av_room_net_status)

        // Listeners are set up before initView, which sets its own click listener on the fans
        // flipper.
        initListeners()

        initView(context)
    }

    private fun initListeners() {
        // The avatar opens the streamer's user card only in debug builds, and it requires bind to
        // have set liveShowEntity.
        binding.liveRoomPendantAvatar.setOnClickListener { view: View? ->
            if (AppConfig.isDebug) {
                EventBus.getInstance().post(
                    CommonDialogInteraction("UserCardClick")
                    .setData(this.liveShowEntity!!.user.userId)
                )
            }
        }
        // The viewer's own room, or a streamer the viewer already subscribes to, opens the fans
        // group. Anyone else gets a subscribe request posted instead.
        binding.liveroomFollow.setOnClickListener { view: View? ->
            if (UserProfileCache.getInstance().getUserId2() == liveShowEntity?.user?.userId) {
                GiftPanelState.cachedText = "粉丝团图标"
                showFansGroup()
            } else if (RelationType.hasSubscript(liveShowEntity!!.user.relationType)) {
                GiftPanelState.cachedText = "粉丝团图标"
                showFansGroup()
            } else EventBus.getInstance().post(CommonInteraction("SubscriptClick"))
        }
        // Opens the nobility viewer page, then records the tap with the viewer's own user id as
        // the accessor.
        binding.avRoomNobilitySeat.setThrottledClickListener {
            Router("showme://live_audience_viewer_nobility", context).open()
            val traceData: MutableMap<TraceEventField, String> = HashMap()
            traceData[TraceEventField.accessorId] = UserProfileCache.getInstance().getUserId2()
            TraceManager.getInstance().trace(TraceEvent.NobleSeatClick, traceData)
        }
        if (AppConfig.isDebug) {
            // Debug builds only: a long press opens the environment config dialog. Returning false
            // leaves the long press unconsumed.
            binding.liveRoomPendantAvatar.setOnLongClickListener { v: View? ->
                AppEnvConfigDialog.show(context as FragmentActivity)
                false
            }
        }
        // The visitor count opens the fans dialog on tab 1.
        binding.avRoomUvNum.setThrottledClickListener {
            showFansDialog(1)
        }
    }

    private fun observeHotBuff() {
        HotValueBuffService.instance.addListener(hotBuffListener)
    }

    // The shared service holds the listener only while the view is attached, so a view removed
    // with its room is not kept alive by it.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        observeHotBuff()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        HotValueBuffService.instance.removeListener(hotBuffListener)
    }

    private fun initView(context: Context?) {
        // The fans flipper holds one fixed item with an empty label; bind later puts the club name
        // on it.
        binding.flipperFans.data = (
            FlipperItemView.SwitcherRankItemData("type_fans_rank", "", R.drawable.icon_live_ranking_fans, Pair(R.color.transparent, R.color.transparent), alpha = 1.0F)
        )
        binding.flipperFans.setThrottledClickListener {
            GiftPanelState.cachedText = "粉丝团名称"
            showFansGroup()
        }
    }

    /**
     * The button is hidden first. The icon is then chosen by whether the user cache has an entry
     * for the streamer: no entry gives the add-fans icon, any entry gives the fans icon.
     */
    fun refreshFollowButton() {
        binding.liveroomFollow.visibility = GONE
        if (UserProfileCache.getInstance().findCyvaLia(this.liveShowEntity!!.user.userId) == null) {
            binding.liveroomFollow.setImageResource(R.drawable.av_room_streamer_info_fans_add)
        } else {
            binding.liveroomFollow.setImageResource(R.drawable.av_room_streamer_info_fans)
        }
    }
    /**
     * Fills the three freshly created flippers with their labels and icons. Each click opens the
     * streamer ranking dialog with its own rank type and list id 0.
     */
    private fun updateRankFlippers(timeRank: String, hotRank: String, pkRank: String) {
        starFlipper?.data = (
            FlipperItemView.SwitcherRankItemData("type_star_value", timeRank, R.drawable.icon_live_ranking_contribution, Pair(R.color.transparent, R.color.transparent))
        )
        starFlipper?.let{
            it.setThrottledClickListener {
                // 显示主播排行榜
                showRankDialog("popularit", 0)
            }
        }
        hotFlipper?.data = (
            FlipperItemView.SwitcherRankItemData("type_hot_list_rank", hotRank, R.drawable.icon_live_ranking_hot, Pair(R.color.transparent, R.color.transparent), alpha = 1.0F)
        )

        hotFlipper?.let{
            it.setThrottledClickListener {
                // 显示主播排行榜
                showRankDialog("hotRank", 0)
            }
        }

        pkFlipper?.data = (
            FlipperItemView.SwitcherRankItemData("type_pk_rank", pkRank, R.drawable.icon_live_ranking_pk, Pair(R.color.transparent, R.color.transparent), alpha = 1.0F)
        )
        pkFlipper?.let{
            it.setThrottledClickListener {
                // 显示主播排行榜
                showRankDialog("pk", 0)
            }
        }
    }

    @MainThread
    fun updateRanking(hot: Int, starRank: Int,pkRank: Int) {
        // The rebuild is skipped only when the container already has pages and all three ranks
        // match the stored ones. The first call always builds, even when every rank is 0.
        if (binding.vfContainer.childCount > 0) {
            if (hotNum == hot) {
                if (this.starRank == starRank) {
                    if (this.pkRank == pkRank) {
                        return
                    }
                }
            }
        }
        hotNum = hot
        this.starRank = starRank
        this.pkRank = pkRank
        // Flipping stops and every page is removed before new views are added, so old flipper
        // views never stay in the container.
        binding.vfContainer.stopFlipping()
        binding.vfContainer.removeAllViews()
        starFlipper = null
        hotFlipper = null
        pkFlipper = null
        starFlipper = FlipperItemView(context)
        // Each flipper gets its own params object of the same d_95 by d_20 size.
        val params = FrameLayout.LayoutParams(
            ScreenUtils.getDimenPx(com.sysavik.lib_showme.R.dimen.d_95),
            ScreenUtils.getDimenPx(com.sysavik.lib_showme.R.dimen.d_20)
        )
        starFlipper?.layoutParams = params

        hotFlipper = FlipperItemView(context)
        val hotParams = FrameLayout.LayoutParams(
            ScreenUtils.getDimenPx(com.sysavik.lib_showme.R.dimen.d_95),
            ScreenUtils.getDimenPx(com.sysavik.lib_showme.R.dimen.d_20)
        )
        hotFlipper?.layoutParams = hotParams

        pkFlipper = FlipperItemView(context)
        val pkParams = FrameLayout.LayoutParams(
            ScreenUtils.getDimenPx(com.sysavik.lib_showme.R.dimen.d_95),
            ScreenUtils.getDimenPx(com.sysavik.lib_showme.R.dimen.d_20)
        )
        pkFlipper?.layoutParams = pkParams

        // Labels come from application resources, so they do not depend on this view's context.
        val timeRank = AppContext.applicationContext.resources.getString(R.string.lantaren_rank)
        val hotRank = AppContext.applicationContext.resources.getString(R.string.anchor_hot_list_popularity_list)
        val pkRankText = AppContext.applicationContext.resources.getString(R.string.ranking_pk)

        updateRankFlippers(timeRank,hotRank,pkRankText)

        // The list is sorted by the order ListRankEntity defines, and that order sets the order in
        // which the hot and PK pages are added.
        val list =  ArrayList<ListRankEntity>()
        list.add(ListRankEntity(starRank, "starRank"))
        list.add(ListRankEntity(hot, "hotNum"))
        list.add(ListRankEntity(pkRank, "PKRank"))
        list.sort()
        // Ranks within the top 30 get their own page; the star page is always appended last
        list.forEachIndexed { index, listRankEntity ->
            if(listRankEntity.rank <= 30 && listRankEntity.rank != 0)
                when (listRankEntity.type) {
                    "hotNum" -> {
                        binding.vfContainer.addView(this.hotFlipper)
                    }
                    "PKRank" -> {
                        binding.vfContainer.addView(this.pkFlipper)
                    }
                    "starRank" -> {
                    }

                }
        }
        binding.vfContainer.addView(this.starFlipper)
        // Flipping starts only when there is more than one page; with the star page alone the view
        // stays still.
        if (binding.vfContainer.childCount > 1) {
            binding.vfContainer.startFlipping()
        }
    }


    fun setFansCount(count: Int) {
        this.fansCount = count
        if (fansFragment != null) {
            // An open fans dialog is told the new count too, so it stays in step with the seat
            // label.
            fansFragment!!.setOnlineNobilityCount(count)
        }
        // Counts above 999 are capped for display: 1200 shows "999+", while 42 shows "42".
        binding.avRoomNobilitySeat.text = if (count > 999) ("999+") else ("" + count)
    }

    fun setAudienceList(entities: List<AudienceUserEntity>) {
        val list: MutableList<AudienceUserEntity> = ArrayList<AudienceUserEntity>()
        for (item: AudienceUserEntity in entities) {
            // Entries with no hidden flag, or a flag of 0, are kept; every other value drops the
            // entry. For example, flags null, 0 and 1 keep the first two.
            if (item.isHiddenUser != null) {
                if (item.isHiddenUser != null && item.isHiddenUser == 0) {
                    list.add(item)
                }
            } else {
                list.add(item)
            }
        }
        if (audienceAdapter != null) {
            audienceAdapter!!.setNewData(list)
        }
    }

    fun dismissDialogs(force: Boolean) {
        // Only dialogs that are currently showing are dismissed; the fragment references stay set.
        if (fansFragment != null && fansFragment!!.isShowingDialog) {
            fansFragment!!.dismiss()
        }
        if (streamerFragment != null && streamerFragment!!.isShowingDialog) {
            streamerFragment!!.dismiss()
        }
    }



    fun hide() {
        this.setVisibility(GONE)
    }

    fun reset() {
        // Clears the audience strip and hides the view. The dropped fragment references make the
        // next dialog request build a new fragment.
        audienceAdapter!!.setNewData(null)
        this.setVisibility(GONE)
        this.fansFragment = null
        this.streamerFragment = null
    }

    fun updateRelation(relationType: String?) {
        // Whether the new relation counts as subscribed decides the icon, and the cached entity's
        // relation is updated so later follow clicks see it.
        val relationChanged = RelationType.hasSubscript(relationType)
        this.liveShowEntity?.user?.relationType = relationType
        if (relationChanged) {
            // Subscribed viewers get the fans icon from refreshFollowButton; everyone else gets
            // the plain follow icon.
            refreshFollowButton()
        } else {
            binding.liveroomFollow.setImageResource(R.drawable.av_room_follow)
        }
    }

    fun bind(entity: LiveShowEntity, isStreamer: Boolean) {
        this.liveShowEntity = entity
        // Loads the avatar in the "style/2x" style and overlays the user's pendant.
        binding.liveRoomPendantAvatar.setAvatarImage(entity.user.avatar, "style/2x", false)
        binding.liveRoomPendantAvatar.applyPendant(entity.user.userAvatarPendant)
        binding.liveroomStreamerName.text = entity.user.nickname
        binding.tvLantaRenId.text = entity.user.userId.toString()
        // The streamer never sees the follow button; viewers get it set from their current
        // relation.
        if (isStreamer) {
            binding.liveroomFollow.visibility = GONE
        } else {
            updateRelation(entity.user.relationType)
        }
        binding.flipperFans.setViewVisible(true)
        // The fans flipper is shown with the club's top-info name.
        binding.flipperFans.setText(entity.user.clubBasicInfo.topInfoName)
    }

    fun setUVCount(uvCount: Long) {
        this.uvCount = uvCount
        binding.avRoomUvNum.text = uvCount.toString()
        // Forwards the new visitor count to an open fans dialog.
        if (fansFragment != null) {
            fansFragment!!.setPersonsNum(uvCount)
        }
    }

    fun showFansDialog(tabPos: Int) {
        // A dialog that is already showing is left as it is. A hidden one is destroyed so the new
        // instance picks up the current counts and tab.
        if (fansFragment != null) {
            if (fansFragment!!.isShowingDialog) {
                return
            } else {
                fansFragment!!.onDestroy()
                fansFragment = null
            }
        }
        if (fansFragment == null) {
            // The room mode comes from the room manager's entity and falls back to the official
            // channel room type when that entity is null.
            fansFragment = CombinationFansFragment.newInstance(liveShowEntity?.user?.userId,tabPos,uvCount,fansCount,LiveRoomManager.getInstance().liveShowEntity?.mode ?: LiveShowEntity.RoomType.OfficialChannelRoom.getType())
            fansFragment!!.setRankingListClickListener { targetUserId: String?, displayPersonalHomepage, selectedTabItemId, entryWay, entryPoint ->
                // An empty user id stands for the fans club gift entry
                if (targetUserId.equals("")) {
                    EventBus.getInstance().post(ButtonInteraction("GetCyvaLiaGift"))
                    if (fansFragment != null) {
                        fansFragment!!.dismiss()
                    }
                } else {
                    // The flag sends the target to the room click handler with its tab and entry
                    // details; otherwise only the user id goes to the home page handler.
                    if (displayPersonalHomepage) {
                        EventBus.getInstance().post(
                            CommonInteraction("RoomClick").setData(
                                        CommonInteraction.LabeledOption(
                                        targetUserId, selectedTabItemId, false, entryWay, entryPoint
                                    )
                                )
                        )
                    } else {
                        EventBus.getInstance().post(
                            CommonInteraction("UserHomePageClick").setData(targetUserId)
                        )
                    }
                }
            }
        }
        // The view must be hosted in a FragmentActivity context; the cast fails otherwise.
        fansFragment!!.showInActivity(context as FragmentActivity, true)
    }

    fun showFansGroup () {
        EventBus.getInstance().post(ProgressInteraction("ShowFansGroup"))
    }

    /**
     * Uses the same show-or-rebuild rule as showFansDialog, so a rank dialog that is already
     * showing ignores new rank types until it closes.
     */
    fun showRankDialog(rankType: String, listID: Int) {
        if (streamerFragment != null) {
            if (streamerFragment!!.isShowingDialog) {
                return
            } else {
                streamerFragment!!.onDestroy()
                streamerFragment = null
            }
        }
        if (streamerFragment == null) {
            streamerFragment =
                LantaRenCombinationStreamerFragment.newInstance(liveShowEntity?.user?.userId,rankType,listID)
            // Same routing as the fans dialog, but every id is passed on, with no special case for
            // an empty id.
            streamerFragment!!.setRankingListClickListener { targetUserId, displayPersonalHomepage, selectedTabItemId, entryWay, entryPoint ->
                if (displayPersonalHomepage) {
                    EventBus.getInstance().post(
                        CommonInteraction("RoomClick").setData(
                                    CommonInteraction.LabeledOption(
                                    targetUserId, selectedTabItemId, false, entryWay, entryPoint
                                )
                            )
                    )
                } else {
                    EventBus.getInstance().post(
                        CommonInteraction("UserHomePageClick").setData(targetUserId)
                    )
                }
            }
        }
        streamerFragment!!.showInActivity(context as FragmentActivity, true)
    }

    fun show() {
        this.setVisibility(VISIBLE)
    }

    /**
     * Only reaches an existing fans dialog; when none exists the number is not stored here.
     */
    fun updateFansDialogCount(num: Int) {
        if (fansFragment != null) {
            fansFragment!!.updateAudienceCount(num)
        }
    }
}
