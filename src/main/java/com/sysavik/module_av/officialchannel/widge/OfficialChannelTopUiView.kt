/*
 * Builds the header of an official-channel live room: the channel account, the anchor now
 * performing with a show timer, visitor avatars, UV, hot and noble-seat counts, and first-time
 * guides. bindEntity stores the LiveShowEntity and streamer flag that most click handlers and
 * later updates read, so it must run before them. Push updates such as updateAnchor,
 * updateUvAndHot and the follow updates write into that stored entity and refresh the views. Most
 * clicks are passed on through EventBus posts, OfficialChannelActions from BusRegistry, or Router
 * navigation. The fans dialog fragment is cached and given the last stored UV and noble counts,
 * and hideView clears the list, the flipper and that fragment.
 */
package com.sysavik.module_av.officialchannel.widge

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sysavik.lib_common.bean.AudienceUserEntity
import com.sysavik.lib_common.bean.BasicUserEntity
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.officialchannel.bean.OfficialChannelAnchor
import com.sysavik.lib_common.service.traceservice.TraceManager
import com.sysavik.lib_common.service.traceservice.event.TraceEvent
import com.sysavik.lib_common.service.traceservice.event.TraceEventField
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.PrefUtils
import com.sysavik.lib_common.util.clickWithTrigger
import com.sysavik.lib_common.util.common.kt.findViewScope
import com.sysavik.lib_showme.interaction.CommonDialogInteraction
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.view.fragment.instance.ranking.rank_fans.combination.CombinationFansFragment
import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager
import com.sysavik.module_av.mlvb.ui.adapter.AudienceListAdapter
import com.sysavik.module_av.mlvb.ui.interaction.ButtonInteraction
import com.sysavik.module_av.mlvb.ui.interaction.CommonInteraction
import com.sysavik.module_av.officialchannel.OfficialChannelActions
import com.sysavik.module_av.officialchannel.dialog.ProgrammeIncomeListDialog
import com.sysavik.module_av.officialchannel.getPluginScope
import com.sysavik.module_av.officialchannel.setPluginScope
import com.sysavik.showme.av.R
import com.sysavik.showme.av.databinding.AvLayoutOfficialChannelTopViewBinding
import rxbus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.profile.RelationType
import net.weltevo.runtime.Router
import app.view.setViewVisible
import event.FollowEventType
import java.util.HashMap

@SuppressLint("SetTextI18n")
class OfficialChannelTopUiView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent, so the layout's views live inside this ConstraintLayout.
     */
    val binding = AvLayoutOfficialChannelTopViewBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Coroutine that runs UpdateCurrentStreamer for the current anchor; it is replaced in
     * updateAnchor and cancelled in resetAnchor.
     */
    var showTimeJob: Job? = null

    /**
     * Rebuilt on each showFansDialog call unless it is already showing; hideView drops it.
     */
    private var fansFragment: CombinationFansFragment? = null
    /**
     * Last pushed UV and noble counts, kept so a fans fragment created later starts with current
     * values.
     */
    private var uvCount = 0L
    private var nobilitySeatCount = 0
    private var liveShowEntity: LiveShowEntity? = null
    /**
     * Null until bindEntity runs; checks use == true or == false, so null passes neither, e.g. the
     * follow-anchor click is ignored.
     */
    private var isStreamer: Boolean? = null

    private var audienceAdapter: AudienceListAdapter? = null

    init {
        // reverseLayout puts adapter position 0 at the end edge; setAudienceList reverses the list
        // to match.
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true)
        binding.avRoomVisitorList.layoutManager = layoutManager
        binding.avRoomVisitorList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Extra end spacing on the first item while fewer than 3 visitors are shown
                var i = if ((audienceAdapter?.data?.size ?: 0) < 3 &&
                    parent.getChildAdapterPosition(view) == 0
                ) {
                    AppContext.instance.context.resources.getDimensionPixelSize(R.dimen.d_12)
                } else {
                    0
                }
                // Only the right inset is set; e.g. with 2 visitors position 0 gets d_12 of space,
                // with 3 or more no item does.
                outRect.set(0, 0, i, 0)
            }
        })
        audienceAdapter = AudienceListAdapter()
        binding.avRoomVisitorList.adapter = audienceAdapter
        // The avatar's user id is read from the view tag, and an empty id posts nothing.
        audienceAdapter!!.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            val userId = view.getTag(R.id.av_avatar_userId) as String
            if (!TextUtils.isEmpty(userId)) {
                EventBus.getInstance().post(CommonDialogInteraction("UserCardClick").setData(userId))
            }
        })
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.viewOfficialBgOfficialChannel.clickWithTrigger {
            val layoutGuide = binding.root.findViewById<OfficialHeadGuideView>(
                R.id.ohgv_head_guide_official_channel
            )
            // The head guide is only found once its ViewStub has been inflated in bindEntity;
            // otherwise this is null and skipped.
            layoutGuide?.hideGuide()
            // Does nothing until bindEntity has stored an entity.
            liveShowEntity?.let { entity ->
                ProgrammeIncomeListDialog.ProgrammeIncomeListArgs().apply {
                    this.officialId = entity.channelData?.channel?.officialId ?: ""
                    this.officialChannelUserInfo = entity.user
                    this.officialLiveCode = entity.liveCode
                    this.performanceId = entity.channelData?.currAnchor?.performanceId
                    this.isStreamer = this@OfficialChannelTopUiView.isStreamer
                }.showDialog(context as FragmentActivity)
            }
        }

        binding.ivOfficialHeadOfficialChannel.clickWithTrigger {
            // Streamers cannot open the official account's profile from its avatar.
            if (isStreamer == true) {
                return@clickWithTrigger
            }
            liveShowEntity?.let { entity ->
                Router("showme://user_details", context)
                    .withParams(mapOf("userid" to entity.user.userId))
                    .navigate()
            }
        }

        binding.ivOfficialFollowOfficialChannel.clickWithTrigger {
            // Without a bound entity the follow request is sent with an empty user id.
            BusRegistry.create(OfficialChannelActions::class.java).onFollowClick(
                FollowEventType.STREAMER_FOLLOW_OFFICIAL,
                liveShowEntity?.user?.userId ?: ""
            )
        }

        binding.liveroomTopStreamerInfo.clickWithTrigger {
            // Only acts while an anchor is set, and passes the follow button's visibility as the
            // anchor's not-yet-followed state.
            liveShowEntity?.channelData?.currAnchor?.let { anchor ->
                BusRegistry.create(OfficialChannelActions::class.java).showCombinationDialog(
                    anchor,
                    binding.liveroomFollow.visibility == View.VISIBLE,
                    liveShowEntity?.channelData?.channel?.officialLiveCode ?: "",
                    isStreamer
                )
            }
        }

        binding.liveroomFollow.clickWithTrigger {
            // Only audience members (isStreamer exactly false) can follow the anchor from here.
            if (isStreamer == false) {
                BusRegistry.create(OfficialChannelActions::class.java).onFollowClick(
                    FollowEventType.AUDIENCE_FOLLOW_STREAMER,
                    liveShowEntity?.channelData?.currAnchor?.userId ?: ""
                )
            }
        }

        binding.avRoomNobilitySeat.clickWithTrigger {
            // Opens the noble viewer page on index "1", then traces the click with the current
            // user's id.
            Router("showme://live_audience_viewer_nobility", context)
                .withParams(mapOf("index" to "1"))
                .navigate()
            val eventParams = HashMap<TraceEventField, Any>().apply {
                this[TraceEventField.accessorId] = UserProfileCache.getInstance().userId2
            }
            TraceManager.getInstance().trace(TraceEvent.NobleSeatClick,eventParams)
        }
        binding.avRoomUvNum.clickWithTrigger {
            showFansDialog(1)
        }
    }

    /**
     * Returns the anchor area to its empty state; updateAnchor calls it when given null.
     */
    fun resetAnchor() {
        liveShowEntity?.channelData?.currAnchor = null
        binding.liveroomStreamerStarValue.visibility = View.GONE
        binding.liveroomFollow.visibility = View.GONE
        ImageLoadUtils.loadAvatar("", binding.liveRoomPendantAvatar, "style/2x")
        binding.liveroomStreamerName.text = StringUtils.getString(R.string.current_neutral)
        // Stops the show timer so it no longer updates a cleared anchor.
        showTimeJob?.takeIf { it.isActive }?.cancel()
        binding.groupShowTimeOfficialChannel.visibility = View.GONE
    }

    fun bindEntity(entity: LiveShowEntity, isStreamer: Boolean) {
        // Stored before anything else because every handler and update reads this entity.
        liveShowEntity = entity;
        this.isStreamer = isStreamer

        ImageLoadUtils.loadRounded(
            entity.user.avatar,
            binding.ivOfficialHeadOfficialChannel,
            R.dimen.d_8
        )
        binding.tvOfficialTitleOfficialChannel.text = entity.user.nickname
        // A special number, when present, is shown in place of the user id, e.g. specialNum "8888"
        // shows "ID:8888".
        if (entity.user.specialNum.isNullOrEmpty()) {
            binding.tvOfficialIdOfficialChannel.text = "ID:" + entity.user.userId
        } else {
            binding.tvOfficialIdOfficialChannel.text = "ID:" + entity.user.specialNum
        }

        // The follow button shows only for another user's channel that the viewer does not yet
        // follow.
        binding.ivOfficialFollowOfficialChannel.setViewVisible(
            entity.user.userId != UserProfileCache.getInstance().userId2
                    && RelationType.getInstance(entity.user.relationType) == RelationType.NotYet
        )

        binding.vfOfficialOfficialChannel.startFlipping()

        // Goes through updateAnchor so a null anchor resets the anchor area.
        updateAnchor(entity.channelData?.currAnchor)

        // 引导
        val nowStrings = TimeUtils.millis2String(TimeUtils.getNowMills(), "yyyy-MM-dd")
        // The follow guide is gated on today's "yyyy-MM-dd" string differing from the stored
        // preference, which makes it at most daily, and never on the viewer's own channel.
        if (nowStrings != PrefUtils.getString("OFFICIAL_CHANNEL_FOLLOW_GUIDE", "")
            && entity.user.userId != UserProfileCache.getInstance().userId2
        ) {
            if (RelationType.getInstance(liveShowEntity?.user?.relationType) == RelationType.NotYet) {
                // 关注引导首次出现
                binding.root.findViewById<ViewStub>(
                    R.id.vs_official_channel_follow_guide
                )?.let {
                    it.inflate().findViewById<OfficialFollowGuideView>(
                        R.id.ohgv_follow_guide_official_channel
                    )?.let {
                        // The guide views share this view's plugin scope.
                        it.setPluginScope(this@OfficialChannelTopUiView.getPluginScope())
                        it.showGuide(nowStrings)
                    }
                }
            }
        }
        // The head guide keeps showing while this flag is false; nothing here sets it.
        if (!PrefUtils.getBoolean("OFFICIAL_CHANNEL_HEAD_GUIDE", false)) {
            binding.root.findViewById<ViewStub>(
                R.id.vs_official_channel_head_guide
            )?.let {
                it.inflate().findViewById<OfficialHeadGuideView>(
                    R.id.ohgv_head_guide_official_channel
                )?.let {
                    it.setPluginScope(this@OfficialChannelTopUiView.getPluginScope())
                    it.showGuide()
                }
            }
        }
    }

    fun hideView() {
        // Clears the visitor avatars; setAudienceList fills them again.
        audienceAdapter!!.setNewData(null)
        binding.vfOfficialOfficialChannel.stopFlipping()
        visibility = View.GONE
        // With the reference gone, the next showFansDialog builds a new fragment.
        fansFragment = null
    }

    fun showFansDialog(tabIndex: Int) {
        // A second tap while the dialog is up is ignored.
        if (fansFragment?.isShowingDialog == true) {
            return
        }
        // A cached but hidden fragment is destroyed so the new one gets the requested tab and
        // current counts.
        if (fansFragment != null) {
            fansFragment?.onDestroy()
            fansFragment = null
        }
        if (fansFragment == null) {
            // Room mode falls back to the official-channel type when LiveRoomManager has no
            // entity.
            fansFragment = CombinationFansFragment.newInstance(
                liveShowEntity?.user?.userId, tabIndex, uvCount, nobilitySeatCount,
                (LiveRoomManager.getInstance().liveShowEntity?.mode ?: LiveShowEntity.RoomType.OfficialChannelRoom.type)
            )
            // An empty user id means the gift entry, which posts GetCyvaLiaGift and closes the
            // dialog; robots open their room through RoomClick; other users open their home page.
            fansFragment!!.setRankingListClickListener { userId, isRobot, officialLiveCode, entryWay, entryPoint ->
                if (userId.equals("")) {
                    EventBus.getInstance().post(ButtonInteraction("GetCyvaLiaGift"))
                    fansFragment?.dismiss()
                } else if (isRobot) {
                    EventBus.getInstance().post(
                        CommonInteraction("RoomClick").setData(CommonInteraction.LabeledOption(
                            userId,
                            officialLiveCode,
                            false,
                            entryWay,
                            entryPoint
                        ))
                    )
                } else {
                    EventBus.getInstance().post(
                        CommonInteraction("UserHomePageClick").setData(userId)
                    )
                }
            }
        }
        fansFragment!!.showInActivity(context as FragmentActivity, true)
    }

    fun updateNetStatus(netStatus: String?) {
        // A null status clears the text.
        binding.avRoomNetStatus.text = netStatus ?: ""
    }

    fun setFansNum(count: Int) {
        // Only reaches an existing fragment, and this count is not stored for later.
        fansFragment?.updateAudienceCount(count)
    }

    fun updateAnchor(anchor: OfficialChannelAnchor?) {
        // Written into the entity first so click handlers see the new anchor, or null.
        liveShowEntity?.channelData?.currAnchor = anchor
        anchor ?: run {
            resetAnchor()
            return
        }
        binding.liveroomStreamerStarValue.visibility = View.VISIBLE
        ImageLoadUtils.loadAvatar(
            anchor.avatar,
            binding.liveRoomPendantAvatar,
            "style/2x"
        )
        binding.liveroomStreamerName.text = anchor.nickname
        // This only hides the follow button; it is shown again only by updateAnchorFollow.
        if (isStreamer == true || anchor.userId == UserProfileCache.getInstance().userId2) {
            binding.liveroomFollow.setViewVisible(false)
        }
        binding.groupShowTimeOfficialChannel.visibility = View.VISIBLE
        // Restart the show-time job for the new anchor
        showTimeJob?.cancel()
        // If findViewScope returns null, no job starts and the show time is not updated.
        showTimeJob = findViewScope()?.launch(Dispatchers.Main, block = UpdateCurrentStreamer(anchor, this))
    }

    fun updateFollowState(relationType: String?) {
        // Stored on the entity so it matches what the follow button shows.
        liveShowEntity?.user?.relationType = relationType
        binding.ivOfficialFollowOfficialChannel.setViewVisible(
            liveShowEntity?.user?.userId != UserProfileCache.getInstance().userId2
                    && RelationType.getInstance(relationType) == RelationType.NotYet
        )
    }

    fun updateUvAndHot(hot: Long, uvNumber: Long) {
        uvCount = uvNumber
        // Unlike the noble count, the UV count is shown without a cap.
        binding.avRoomUvNum.text = "$uvNumber"
        fansFragment?.setPersonsNum(uvNumber)
        binding.tvOfficialHotOfficialChannel.text = "$hot"
    }

    fun updateNobilitySeat(number: Int) {
        nobilitySeatCount = number
        fansFragment?.setOnlineNobilityCount(number)
        // E.g. 1000 shows "999+", 999 shows "999".
        binding.avRoomNobilitySeat.text = if (number > 999) "999+" else "$number"
    }

    fun updateAnchorFollow(userId: String, relationType: String?) {
        // Follow updates for anyone but the current anchor are ignored, e.g. one that arrives
        // after the anchor changed.
        if (userId != liveShowEntity?.channelData?.currAnchor?.userId) {
            return
        }
        // Shown only to audience members who don't yet follow an anchor other than themselves.
        binding.liveroomFollow.setViewVisible(
            RelationType.getInstance(relationType) == RelationType.NotYet && isStreamer == false
                    && liveShowEntity?.channelData?.currAnchor?.userId !=
                    UserProfileCache.getInstance().userId2
        )
    }

    fun setStreamerStarValue(starNum: Long) {
        // Above 9,999,999 the value is shown in thousands, cut down by integer division, e.g.
        // 12,345,678 shows "12345k".
        binding.liveroomStreamerStarValue.text =
            if (starNum > 9999999) "${starNum / 1000}k" else "$starNum"
    }

    fun setAudienceList(it: List<AudienceUserEntity>?) {
        val audienceList = it
        // A null or empty list leaves the avatars already shown in place.
        if (!audienceList.isNullOrEmpty()) {
            val audienceUserEntities = arrayListOf<AudienceUserEntity>()
            audienceList.forEach { user ->
                if (user.isHiddenUser == null || user.isHiddenUser == 0)
                    audienceUserEntities.add(user)
            }
            // 倒序
            audienceUserEntities.reverse()
            audienceAdapter?.setNewData(audienceUserEntities)
        }
    }
}
