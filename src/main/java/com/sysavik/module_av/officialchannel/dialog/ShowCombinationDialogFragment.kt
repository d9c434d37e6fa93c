/*
 * Shows a full-screen dialog for one performance with the anchor's avatar, name and ID, a follow
 * button, a contributor list and a pinned row for the current user's own rank.
 * onContentViewCreated fills the header from DialogArgs, builds the list adapter with a footer and
 * an empty view, and wires the click handlers. It then observes the view model's
 * contributeLiveData and requests data with performanceId; each emission refills the list and the
 * pinned row. The fragment registers with EventBus when its content is created and unregisters in
 * onDestroyView, so follow and close events reach it only in between.
 */
package com.sysavik.module_av.officialchannel.dialog

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.clickWithTrigger
import com.sysavik.lib_common.view.BaseDialogFragment
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.utils.MedalRenderer
import com.sysavik.module_av.officialchannel.OfficialChannelActions
import com.sysavik.module_av.officialchannel.adapter.OfficialCombinationAdapter
import com.sysavik.module_av.officialchannel.audience.viewmodel.UserContributeViewModel
import com.sysavik.showme.av.R
import com.sysavik.showme.av.databinding.AvDialogStreamerCombinationOfficialBinding
import app.view.setViewVisible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.profile.RelationType
import router.RouterHolder
import org.greenrobot.eventbus.ThreadMode
import event.CloseResultEvent
import event.FollowEventType
import event.FollowSuccessEvent

/**
 * 粉丝排行 周星榜
 */
class ShowCombinationDialogFragment : OfficialChannelBaseDialog<ShowCombinationDialogFragment.DialogArgs>() {
    /**
     * Bound in onContentViewCreated from the inflated content view; every later access goes
     * through a safe call.
     */
    private var binding: AvDialogStreamerCombinationOfficialBinding? = null
    /**
     * Scoped to this fragment; its contributeLiveData feeds both the observer and the item click
     * handler, which reads the list by position.
     */
    private val viewModel by viewModels<UserContributeViewModel>()
    /**
     * Created in onContentViewCreated; the observer replaces its data on each emission.
     */
    private var adapter: OfficialCombinationAdapter? = null

    /**
     * 创建一个 [TextView] 用作 RecyclerView 的 footer
     * @return [TextView]
     */
    private fun createFooterView(): TextView {
        // Built with code rather than inflated; it is added once as the adapter footer.
        val textView = TextView(context)
        textView.width = ViewGroup.LayoutParams.MATCH_PARENT
        textView.height = AppContext.instance.context.resources.getDimensionPixelSize(R.dimen.d_44)
        // getDimension already returns pixels, so the size is set in PX units to avoid scaling it
        // a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppContext.instance.context.resources.getDimension(R.dimen.s_12))
        textView.gravity = Gravity.CENTER
        textView.text = StringUtils.getString(R.string.fans_ranking_30)
        val typedValue = TypedValue()
        // resolveAttribute with resolveRefs true follows references to the final value.
        requireContext().theme.resolveAttribute(R.attr.color_text_secondary, typedValue, true)
        // A non-zero resourceId means the attribute pointed to a color resource, which is looked
        // up; otherwise typedValue.data holds the color directly.
        textView.setTextColor(
            if (typedValue.resourceId != 0) ContextCompat.getColor(AppContext.instance.context, typedValue.resourceId)
            else typedValue.data
        )
        return textView
    }


    override fun onContentViewCreated(contentView: View) {
        super.onContentViewCreated(contentView)
        // Paired with the unregister in onDestroyView; the subscriber methods below rely on
        // binding.
        EventBus.getDefault().register(this)

        binding = AvDialogStreamerCombinationOfficialBinding.bind(contentView)
        ImageLoadUtils.loadAvatar(builder?.headUrl, binding?.upaHeadCombinationOfficialDialog)

        // 用户名称
        binding?.tvNameCombinationOfficialDialog?.text = builder?.anchorName
        // 用户号
        binding?.tvIdCombinationOfficialDialog?.text = StringUtils.getString(R.string.x_id_with_desc, builder?.anchorId)
        // A null relationType falls back to false, like an explicit false.
        binding?.groupAudienceCombinationOfficialDialog?.setViewVisible(builder?.relationType ?: false)

        // 初始化RecyclerView
        binding?.rcvListCombinationOfficialDialog?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
            // Starts with no data; setNewData in the observer supplies the rows.
            val combinationAdapter = OfficialCombinationAdapter(null)
            adapter = combinationAdapter
            // The footer and the empty view are attached before the adapter is given to the
            // RecyclerView.
            combinationAdapter.addFooterView(createFooterView())
            adapter?.setEmptyView(R.layout.layout_state_view, recyclerView)
            recyclerView.adapter = combinationAdapter
        }

        // Only audience views navigate: a null isStreamer is not equal to false, so nothing
        // happens then. The position indexes the full live-data list, which matches because the
        // shown rows are its first entries in the same order.
        adapter?.setOnItemChildClickListener { _, _, position ->
            // 观众端跳转用户详情
            if (builder?.isStreamer == false) {
                val userContributeBean = viewModel.contributeLiveData.value
                userContributeBean?.list?.getOrNull(position)?.let { user ->
                    RouterHolder.getInstance().build("/person_center/activity").withString("target_id", user.userId).navigation()
                }
            }
        }

        // 直播间关注按钮
        binding?.viewAttentionCombinationOfficialDialog?.clickWithTrigger {
            // A missing builder sends an empty anchor ID.
            BusRegistry.create(OfficialChannelActions::class.java)
                .onFollowClick(FollowEventType.AUDIENCE_FOLLOW_STREAMER, builder?.anchorId ?: "")
        }

        // 观察数据变化
        viewModel.contributeLiveData.observe(this) { userContributeBean ->
            userContributeBean?.let {
                // Caps the list at 30 rows: 45 entries show entries 0 to 29, while 12 entries or a
                // null list are passed as they are.
                if (!it.list.isNullOrEmpty() && it.list.size > 30) {
                    adapter?.setNewData(it.list.subList(0, 30))
                } else {
                    adapter?.setNewData(it.list)
                }

                // 底部显示我的排名——仅当榜单不为空且已登录时才展示
                binding?.cslContainerCombinationItemOfficial?.root?.setViewVisible(
                    !it.list.isNullOrEmpty() && UserProfileCache.getInstance().isLoggedIn(), android.view.View.INVISIBLE
                )
                binding?.viewShadowCombinationOfficialDialog?.setViewVisible(
                    !it.list.isNullOrEmpty() && UserProfileCache.getInstance().isLoggedIn(), android.view.View.INVISIBLE
                )

                // 总价值
                binding?.tvTotalCombinationOfficialOfficial?.text =
                    "${StringUtils.getString(R.string.star_value_total)}: ${it.totalValue.toLong()}"

                // Fills the pinned "my rank" row from currentRank; if currentRank is null, the
                // fields get -1, level 0 or empty text.
                binding?.cslContainerCombinationItemOfficial?.apply {
                    // A missing rank becomes -1, which gets the default style and shows "99+".
                    val rank = it.currentRank?.rank ?: -1

                    // 排名
                    applyRankStyle(rank, tvRankingCombinationItemOfficial, ivCrownCombinationItemOfficial)
                    // Rank 5 shows "5"; rank 100 or the fallback -1 shows "99+".
                    tvRankingCombinationItemOfficial.text = if (rank in 1..99) {
                        rank.toString()
                    } else {
                        "99+"
                    }

                    // 头像
                    ivHeadCombinationItemOfficial.setAvatar(it.currentRank?.image, false, "style/2x")

                    // 等级
                    tvGradeCombinationItemOfficial.setText(MedalRenderer.buildUserLevel(it.currentRank?.level ?: 0), TextView.BufferType.SPANNABLE)

                    // 昵称
                    tvNameCombinationItemOfficial.text = it.currentRank?.name

                    // 贡献值
                    tvNumberCombinationItemOfficial.text = it.currentRank?.value?.toLong()?.toString() ?: ""
                }
            }
        }

        // Tapping the area above the panel closes the dialog.
        binding?.viewTopTouchCombinationOfficialDialog?.clickWithTrigger {
            dismiss()
        }

        // Opens the anchor's profile only for a non-empty ID that is not the logged-in user's own;
        // the dialog then closes.
        binding?.upaHeadCombinationOfficialDialog?.clickWithTrigger click@{
            val id = builder?.anchorId
            if (id.isNullOrEmpty()) return@click
            if (builder?.anchorId == UserProfileCache.getInstance().getUserId()) return@click
            RouterHolder.getInstance().build("/person_center/activity").withString("target_id", builder?.anchorId ?: "").navigation()
            // Closing with state loss allowed means this does not throw after the activity has
            // saved its state.
            dismissAllowingStateLoss()
        }

        // 加载周星榜
        viewModel.getIncomeList(builder?.performanceId ?: 0L)

        // 登录后才展示底部我的排名和遮罩
        binding?.cslContainerCombinationItemOfficial?.root?.setViewVisible(UserProfileCache.getInstance().isLoggedIn(), android.view.View.INVISIBLE)
        // Sets the starting visibility of the pinned row and the shadow by login state alone; each
        // data emission then also requires a non-empty list.
        binding?.viewShadowCombinationOfficialDialog?.setViewVisible(UserProfileCache.getInstance().isLoggedIn(), android.view.View.INVISIBLE)
    }

    /**
     * Ranks 1 to 3 get a fixed color and a medal image that is made visible; any other rank,
     * including -1, gets the theme's ranking text color and an INVISIBLE image.
     */
    private fun applyRankStyle(rank: Int, rankView: TextView?, rankImageView: ImageView?) {
        when (rank) {
            1 -> {
                rankView?.setTextColor(ColorUtils.getColor(com.sysavik.commonlib.R.color.cFFB51B))
                rankImageView?.setImageResource(R.drawable.bg_ranking_week_star_champion_avatar)
                rankImageView?.setVisibility(View.VISIBLE)
            }
            2 -> {
                rankView?.setTextColor(ColorUtils.getColor(com.sysavik.commonlib.R.color.c9CC3E1))
                rankImageView?.setImageResource(R.drawable.bg_ranking_week_star_second_avatar)
                rankImageView?.setVisibility(View.VISIBLE)
            }
            3 -> {
                rankView?.setTextColor(ColorUtils.getColor(com.sysavik.commonlib.R.color.cC19393))
                rankImageView?.setImageResource(R.drawable.bg_ranking_week_star_third_avatar)
                rankImageView?.setVisibility(View.VISIBLE)
            }
            else -> {
                rankView?.let { textView ->
                    val typedValue = TypedValue()
                    // Resolved the same way as the footer color: a color resource when resourceId
                    // is set, otherwise the raw value.
                    requireContext().theme.resolveAttribute(com.sysavik.commonlib.R.attr.color_ranking_text, typedValue, true)
                    textView.setTextColor(
                        if (typedValue.resourceId != 0) ContextCompat.getColor(AppContext.instance.context, typedValue.resourceId)
                        else typedValue.data
                    )
                }
                rankImageView?.setVisibility(View.INVISIBLE)
            }
        }
    }

    /**
     * 接收关注成功事件处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleFollowResult(event: FollowSuccessEvent) {
        // The follow group stays visible only while the relation decoded from followIdMode is
        // still NotYet.
        binding?.let {
            it.groupAudienceCombinationOfficialDialog.setViewVisible(RelationType.getInstance(event.followIdMode) == RelationType.NotYet)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeDialog(event: CloseResultEvent) {
        // Any CloseResultEvent received while registered closes this dialog, even after state has
        // been saved.
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // From here on, no bus events are delivered to this fragment.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Carries the dialog's arguments. The layout and window size setters discard their values, so
     * the getters always return this layout and MATCH_PARENT.
     */
    open class DialogArgs : BaseDialogFragment.Builder() {
        var headUrl: String = ""
        var anchorName: String = ""
        var anchorId: String = ""
        var liveCode: String = ""

        /**
         * 为 true 时显示观众关注区域
         */
        var relationType: Boolean? = null

        /**
         * Null requests the list with 0L.
         */
        var performanceId: Long? = null
        /**
         * Gates the item click navigation: only false allows it.
         */
        var isStreamer: Boolean? = null

        override var layoutId: Int
            get() = R.layout.av_dialog_streamer_combination_official
            set(value) {}

        override var windowHeight: Int
            get() = ViewGroup.LayoutParams.MATCH_PARENT
            set(value) {}

        override var windowWidth: Int
            get() = ViewGroup.LayoutParams.MATCH_PARENT
            set(value) {}

        override fun showDialog(activity: FragmentActivity) {
            // Each call creates a new fragment and passes this builder as its arguments.
            ShowCombinationDialogFragment().showInActivity(activity, this)
        }
    }
}
