/*
 * Shows a day, week or month party ranking with a three-place podium header and the viewer's own
 * row, styled as a popularity or contribution board. The period, source and region come from the
 * arguments bundle, which onCreateView reads before the base setup runs. createPresenter,
 * createAdapter and createDecorator then build their parts from those fields. The podium and
 * own-row binders pick icons, backgrounds, growth level and the user-centre label from skipFrom.
 */
package com.sysavik.lib_showme.view.fragment.instance.ranking.rank_user

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sysavik.lib_common.aop.click.SingleClick2
import com.sysavik.lib_common.bean.RankUserEntity
import com.sysavik.lib_common.util.NumberFormatUtils
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.utils.MedalRenderer
import com.sysavik.lib_showme.view.fragment.abstractf.ranking.AbstractRankingListWithHeadFragment
import com.sysavik.lib_showme.view.fragment.instance.adapter.StreamerRankingAdapter
import app.cyvalia.RankingItemProvider
import app.cyvalia.ViewHolderBase
import region.RegionManager

class RankingPartyListWithHeadFragment :
    AbstractRankingListWithHeadFragment<RankUserEntity, StreamerRankingAdapter, RankingListPresenter>() {

    private var showType: String = "ByDay"
    private var skipFrom: String? = null
    private var region = RegionManager.getManager().region

    /**
     * The override ignores the caller's isLiveRoom, entryWay and entryPoint. It always passes
     * false and "点击头像", and chooses the label from skipFrom: "ranking_contribution" gives "贡献榜",
     * and anything else, null included, gives "人气榜".
     */
    override fun openUserCenter(
        skipTo: String?,
        isLiveRoom: Boolean,
        avatar: String?,
        entryWay: String?,
        entryPoint: String?
    ) {
        if (TextUtils.equals(skipFrom, "ranking_contribution")) {
            super.openUserCenter(skipTo, false, avatar, "点击头像", "贡献榜")
        } else {
            super.openUserCenter(skipTo, false, avatar, "点击头像", "人气榜")
        }
    }

    /**
     * Only "ranking_hot" selects the popularity style. Null or any other source gets
     * "RankingContribution", so an unknown source is styled as contribution while openUserCenter
     * labels it "人气榜".
     */
    override fun createDecorator(): ViewHolderBase<RankUserEntity> = RankingItemProvider(
        if (TextUtils.equals(skipFrom, "ranking_hot")) "RankingPopularity" else "RankingContribution"
    )

    /**
     * The adapter gets the same period, region, source and ranking type as the header, so list
     * rows and podium use one style.
     */
    override fun createAdapter(): StreamerRankingAdapter {
        val rankingAdapter = StreamerRankingAdapter(showType)
        rankingAdapter.setRegion(region)
        rankingAdapter.isLiveOrParty = false
        rankingAdapter.setSkipFrom(skipFrom)
        if (TextUtils.equals(skipFrom, "ranking_hot")) {
            rankingAdapter.setRankingType("RankingPopularity")
        } else {
            rankingAdapter.setRankingType("RankingContribution")
        }

        rankingAdapter.onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener {
            @SingleClick2
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // Only taps on lly_user_msg open the user centre. getItem(position)!! throws if
                // the position has no item. Because the call goes through the openUserCenter
                // override, its label rule applies whatever label is passed here.
                when (view.id) {
                    R.id.lly_user_msg -> {
                        if (TextUtils.equals(skipFrom, "ranking_contribution")) {
                            openUserCenter(
                                rankingAdapter.getItem(position)!!.userId,
                                false, rankingAdapter.getItem(position)!!.avatar,
                                "点击头像",
                                "贡献榜"
                            )
                        } else {
                            openUserCenter(
                                rankingAdapter.getItem(position)!!.userId,
                                false, rankingAdapter.getItem(position)!!.avatar,
                                "点击头像",
                                "人气榜"
                            )
                        }
                    }
                }
            }
        }

        return rankingAdapter

    }

    /**
     * The presenter takes the period and source at build time and gets its region later, in
     * initWithBundle.
     */
    override fun createPresenter(): RankingListPresenter = RankingListPresenter(showType, skipFrom)

    /**
     * A null entry hides the own-row shadows and binds nothing. Otherwise the row is bound and its
     * avatar click opens that user with the source label.
     */
    override fun showRankingItem(info: RankUserEntity?) {
        if (info == null) {
            hideShadows()
        } else {
            showShadows()
            info.apply {
                // The cast expects decorator to hold the RankingItemProvider built by
                // createDecorator; any other type throws ClassCastException.
                RankingItemProvider.RankingBinder.bindEleItem(decorator as RankingItemProvider, info, skipFrom, showType)
            }
            if (TextUtils.equals(skipFrom, "ranking_contribution")) {
                setUserInfoClick(info.userId, false, info!!.avatar, "点击头像", "贡献榜")
            } else {
                setUserInfoClick(info.userId, false, info!!.avatar, "点击头像", "人气榜")
            }
        }
    }

    /**
     * For "ranking_hot" the real growthLevel is passed, the popular value background is used, the
     * nickname is capped at d_88 and the level view is hidden. For any other source, -1 replaces
     * growthLevel, the contribution background is used, the nickname is capped at d_60 and the
     * level view shows the user's level.
     */
    override fun bindChampionItem(profileInfo: RankUserEntity) {
        val avatar = profileInfo.avatar
        val nickname = profileInfo.nickname
        val score = NumberFormatUtils.formatScore(profileInfo.score)
        val userId = profileInfo.userId
        if (TextUtils.equals(skipFrom, "ranking_hot")) {
            bindChampion(
                avatar, nickname, score, userId, false,
                R.drawable.icon_ranking_small_eleicon, profileInfo.growthLevel, profileInfo.growthType, "点击头像", "人气榜"
            )
            championValueLayout.setBackgroundResource(R.drawable.bg_live_ranking_popular_value)
        } else {
            bindChampion(
                avatar,
                nickname,
                score,
                userId,
                false,
                R.drawable.icon_ranking_small_eleicon,
                -1,
                profileInfo.growthType,
                "点击头像",
                "贡献榜"
            )
            championValueLayout.setBackgroundResource(R.drawable.bg_live_ranking_contribution_value)
        }
        if (TextUtils.equals(skipFrom, "ranking_hot")) {
            championNickname.maxWidth = ScreenUtils.getDimenPx(R.dimen.d_88)
            championLevel.visibility = View.GONE
        } else {
            championNickname.maxWidth = ScreenUtils.getDimenPx(R.dimen.d_60)
            championLevel.visibility = View.VISIBLE
            MedalRenderer.showUserLevel(championLevel, profileInfo.level)
        }
    }

    /**
     * Same branching as bindChampionItem, applied to the second-place views.
     */
    override fun bindFirstRunnerUpItem(profileInfo: RankUserEntity) {
        val avatar = profileInfo.avatar
        val nickname = profileInfo.nickname
        val score = NumberFormatUtils.formatScore(profileInfo.score)
        val userId = profileInfo.userId
        if (TextUtils.equals(skipFrom, "ranking_hot")) {
            bindFirstRunnerUp(
                avatar, nickname, score, userId, false,
                R.drawable.icon_ranking_small_eleicon, profileInfo.growthLevel, profileInfo.growthType, "点击头像", "人气榜"
            )
            firstRunnerUpValueLayout.setBackgroundResource(R.drawable.bg_live_ranking_popular_value)
        } else {
            bindFirstRunnerUp(
                avatar,
                nickname,
                score,
                userId,
                false,
                R.drawable.icon_ranking_small_eleicon,
                -1,
                profileInfo.growthType,
                "点击头像",
                "贡献榜"
            )
            firstRunnerUpValueLayout.setBackgroundResource(R.drawable.bg_live_ranking_contribution_value)
        }
        if (TextUtils.equals(skipFrom, "ranking_hot")) {
            firstRunnerUpNickname.maxWidth = ScreenUtils.getDimenPx(R.dimen.d_88)
            firstRunnerUpLevel.visibility = View.GONE
        } else {
            firstRunnerUpNickname.maxWidth = ScreenUtils.getDimenPx(R.dimen.d_60)
            firstRunnerUpLevel.visibility = View.VISIBLE
            MedalRenderer.showUserLevel(firstRunnerUpLevel, profileInfo.level)
        }
    }

    /**
     * Same branching as bindChampionItem, applied to the third-place views.
     */
    override fun bindSecondRunnerUpItem(profileInfo: RankUserEntity) {
        val avatar = profileInfo.avatar
        val nickname = profileInfo.nickname
        val score = NumberFormatUtils.formatScore(profileInfo.score)
        val userId = profileInfo.userId
        if (TextUtils.equals(skipFrom, "ranking_hot")) {
            bindSecondRunnerUp(
                avatar, nickname, score, userId, false,
                R.drawable.icon_ranking_small_eleicon, profileInfo.growthLevel, profileInfo.growthType, "点击头像", "人气榜"
            )
            secondRunnerUpValueLayout.setBackgroundResource(R.drawable.bg_live_ranking_popular_value)
        } else {
            bindSecondRunnerUp(
                avatar,
                nickname,
                score,
                userId,
                false,
                R.drawable.icon_ranking_small_eleicon,
                -1,
                profileInfo.growthType,
                "点击头像",
                "贡献榜"
            )
            secondRunnerUpValueLayout.setBackgroundResource(R.drawable.bg_live_ranking_contribution_value)
        }
        if (TextUtils.equals(skipFrom, "ranking_hot")) {
            secondRunnerUpNickname.maxWidth = ScreenUtils.getDimenPx(R.dimen.d_88)
            secondRunnerUpLevel.visibility = View.GONE
        } else {
            secondRunnerUpNickname.maxWidth = ScreenUtils.getDimenPx(R.dimen.d_60)
            secondRunnerUpLevel.visibility = View.VISIBLE
            MedalRenderer.showUserLevel(secondRunnerUpLevel, profileInfo.level)
        }
    }

    protected fun getSkipFrom() = skipFrom

    /**
     * The arguments are read before super.onCreateView, so the overridden factories see them. Each
     * ?.let skips a missing or null value and keeps the default: newInstance("ByWeek", null, null)
     * leaves skipFrom null and region at RegionManager's value.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        arguments?.getString("show_type")?.let {
            showType = it
        }
        // 获取从外部传入的 skipFrom 参数
        arguments?.getString("skip_from")?.let {
            skipFrom = it
        }
        arguments?.getString("region")?.let {
            region = it
            // Each region argument is stored in both this class's field and the inherited
            // regionCode.
            regionCode = region
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * The presenter exists only after super.initWithBundle, so setRegion must follow that call.
     * The region comes from the arguments, or from RegionManager when none was given.
     */
    override fun initWithBundle(savedInstanceState: Bundle?) {
        mLlyLayout.setBackgroundColor(resources.getColor(R.color.transparent))
        super.initWithBundle(savedInstanceState)  // 调用父类的逻辑
        presenter!!.setRegion(region)

        // Inflating with a null parent means the decorator layout's root layout parameters are not
        // applied. addUserInfoView alone decides how the row is placed.
        addUserInfoView(LayoutInflater.from(context).inflate(decorator.layoutId, null, false))

        if (TextUtils.equals(skipFrom, "ranking_hot")) {
            // 设置人气榜头部背景
            loadHeaderBackground(R.drawable.bg_live_ranking_popular_head_bottom)
        } else {
            // 设置贡献榜头部背景
            loadHeaderBackground(R.drawable.bg_live_ranking_contribution_head_bottom)
        }
    }

    companion object {

        /**
         * The bundle keys must match the ones onCreateView reads. A null value stored here is
         * skipped there, so the field default stays in use.
         */
        fun newInstance(showType: String?, skipFrom: String?, region: String?): RankingPartyListWithHeadFragment {
            val fragment = RankingPartyListWithHeadFragment()
            val args = Bundle()
            args.run {
                putString("show_type", showType)
                putString("skip_from", skipFrom)  // 设置跳转来源
                putString("region", region)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
