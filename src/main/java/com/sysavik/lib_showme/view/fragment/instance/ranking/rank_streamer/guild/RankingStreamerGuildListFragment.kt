/*
 * Shows a guild ranking for one anchor, period and region inside a fragment. newInstance stores
 * those three values as arguments, setupViewModel reads them and asks VMGuild to load the ranking,
 * and the observer passes each result to renderRanking. renderRanking splits the ranks into a
 * top-three header, the remaining rows and a closing text row for one multi-type RecyclerView
 * adapter, then fills a separate card from the data's detail item. The header, list-row and card
 * click handlers all call navigateToGuildDetail, which opens the guild detail route unless the
 * current user is the anchor.
 */
package com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.guild

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysavik.lib_common.bean.BrameLiaData
import com.sysavik.lib_common.bean.BrameLiaItem
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.setGone
import com.sysavik.lib_common.util.setVisible
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseFragment
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.guild.vm.VMGuild
import region.RegionManager
import net.fennerel.lib.MultipleViewTypeAdapter
import net.weltevo.runtime.Router
import app.bramelia.BrameLiaAdapter
import app.bramelia.BrameLiaHeaderAdapter
import app.bramelia.BrameLiaTextAdapter

class RankingStreamerGuildListFragment : EmptyPresenterBaseFragment() {

    /**
     * Assigned in setupAdapter and read in renderRanking, so the adapter must be built before any
     * ranking data arrives, or the lateinit access throws.
     */
    private lateinit var adapter: MultipleViewTypeAdapter
    private lateinit var vmGuild: VMGuild

    override fun getLayoutId(): Int = R.layout.fragment_guild_streamer_list

    // Views are looked up directly, so there is no cache to clear
    override fun clearViewCache() {}

    override fun initWithBundle(savedInstanceState: Bundle?) {
        view?.findViewById<View>(R.id.lly_layout)?.setBackgroundColor(resources.getColor(R.color.transparent))
        // The cast assumes statusView sits in a parent whose layout params carry margins; any
        // other params type throws ClassCastException here.
        val params = statusView.layoutParams as ViewGroup.MarginLayoutParams
        val marginTopDimen = R.dimen.d_10
        // Only the top margin is set, to the pixel size of d_10; left, right and bottom are reset
        // to zero.
        params.setMargins(
            0, AppContext.getInstance().resources.getDimensionPixelSize(
                marginTopDimen
            ), 0, 0
        )
        statusView?.layoutParams = params
        // Adapter setup must come first because the observer registered in setupViewModel writes
        // into the adapter.
        setupAdapter()
        setupViewModel()
    }

    private fun setupAdapter() {
        val builder = MultipleViewTypeAdapter.Builder()
            .setFragment(this)
        val brameLiaAdapter = BrameLiaAdapter()
        brameLiaAdapter.setOnItemClickListener { item ->
            navigateToGuildDetail(item.associationId)
        }
        builder.addBinder(brameLiaAdapter)
        val brameLiaHeaderAdapter = BrameLiaHeaderAdapter()
        brameLiaHeaderAdapter.setOnItemClickListener { item ->
            navigateToGuildDetail(item.associationId)
        }
        builder.addBinder(brameLiaHeaderAdapter)
        builder.addBinder(BrameLiaTextAdapter())
        adapter = builder.build()

        // Inside apply, a bare adapter means the RecyclerView's property, so the fragment's field
        // is reached through the qualified this.
        requireView().findViewById<RecyclerView>(R.id.rv_content).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@RankingStreamerGuildListFragment.adapter
        }
    }

    private fun setupViewModel() {
        vmGuild = ViewModelProvider(this).get(VMGuild::class.java)
        // The fragment itself is the lifecycle owner, so updates are delivered only while it is at
        // least started.
        vmGuild.brameLia.observe(this) { brameLiaData ->
            renderRanking(brameLiaData)
        }
        // anchorId and region stay null when the arguments or keys are missing, and are passed on
        // unchanged.
        val anchorId = arguments?.getString("anchorId")
        vmGuild.loadBrameLia(
            anchorId,
            parseSkipType(),
            arguments?.getString("region")
        )
    }

    /**
     * Maps the skip_from argument to a period code, so "ByWeek" gives 2; a missing or unknown
     * value gives 0.
     */
    private fun parseSkipType(): Int {
        return when (arguments?.getString("skip_from")) {
            "ByDay" -> 1
            "ByWeek" -> 2
            "ByMonth" -> 3
            else -> 0
        }
    }

    private fun renderRanking(brameLiaData: BrameLiaData) {
        val rankingDataAll = ArrayList<Any>()
        val ranks: List<BrameLiaItem>? = brameLiaData.ranks
        // With null or empty ranks, the empty group is shown and the list hidden, and the early
        // return skips bindTopGuildCard, so the card keeps its earlier state.
        if (ranks == null || ranks.isEmpty()) {
            requireView().findViewById<Group>(R.id.group_empty).setVisible()
            requireView().findViewById<RecyclerView>(R.id.rv_content).setGone()
            return
        } else {
            requireView().findViewById<Group>(R.id.group_empty).setGone()
            requireView().findViewById<RecyclerView>(R.id.rv_content).setVisible()
            // The header takes the first min(size, 3) items; with 5 ranks it holds indexes 0 to 2
            // and rows 3 and 4 follow, while with 2 ranks it holds both and no rows are added.
            if ((brameLiaData.ranks?.size ?: 0) > 0) {
                val list = ArrayList<BrameLiaItem>()
                list.addAll(
                    brameLiaData.ranks!!.subList(
                        0,
                        if (brameLiaData.ranks!!.size > 3) 3 else brameLiaData.ranks!!.size
                    )
                )
                rankingDataAll.add(BrameLiaHeaderAdapter.BrameLiaHeaderData(list))
            }
            // subList(3, size) is a view of ranks, so only the items after the header are added as
            // plain rows.
            if ((brameLiaData.ranks?.size ?: 0) > 3) {
                val sub = brameLiaData.ranks!!.subList(3, brameLiaData.ranks!!.size)
                rankingDataAll.addAll(sub)
            }
            // A text row is always appended last, after any rows: the week_star_top_ten string, a
            // line break, then the region name for the data's region.
            rankingDataAll.add(
                BrameLiaTextAdapter.BrameLiaTextData(
                    getString(R.string.week_star_top_ten)+ "\n" + RegionManager.getManager().getRegionNameFor(brameLiaData.region),
                    0
                )
            )
            // The whole item list is handed over in one call, replacing whatever the previous load
            // showed.
            adapter.replaceItems(rankingDataAll)
        }
        bindTopGuildCard(brameLiaData.detail)
    }

    private fun bindTopGuildCard(data: BrameLiaItem?) {
        // A null detail hides both the card and its bottom shadow.
        if (data == null) {
            requireView().findViewById<CardView>(R.id.card_anchor).setGone()
            requireView().findViewById<View>(R.id.view_shadow_bottom).setGone()
        } else {
            requireView().findViewById<CardView>(R.id.card_anchor).setVisible()
            requireView().findViewById<View>(R.id.view_shadow_bottom).setVisible()

            // Ranks above 20 show as "20+": for example, 25 gives "20+" and 20 gives "20".
            requireView().findViewById<CardView>(R.id.card_anchor)
                .findViewById<TextView>(R.id.tv_no).text =
                if (data.rank > 20) "20+" else data.rank.toString()

            requireView().findViewById<CardView>(R.id.card_anchor)
                .findViewById<AppCompatTextView>(R.id.tv_guild_name).setText(data.name)
            ImageLoadUtils.loadWithPlaceholder(data.image,
                requireView().findViewById<CardView>(R.id.card_anchor)
                    .findViewById<AppCompatImageView>(R.id.iv_cover),
                R.drawable.ic_avatar,
                "style/2x")

            ImageLoadUtils.load(data.avatar,
                requireView().findViewById<CardView>(R.id.card_anchor)
                    .findViewById<AppCompatImageView>(R.id.iv_ring))

            // The listener is set again on each render, so it captures the current detail item's
            // associationId.
            requireView().findViewById<CardView>(R.id.card_anchor).setOnClickListener {
                navigateToGuildDetail(data.associationId)
            }
        }
    }

    private fun navigateToGuildDetail(associationId: Int) {
        // A missing anchorId becomes an empty string, which is also what gets sent as the route
        // parameter.
        val anchorId = arguments?.getString("anchorId", "") ?: ""
        // Navigation is skipped when the id from getUserId2 equals the anchor id.
        if (UserProfileCache.getInstance().getUserId2() == anchorId) return
        Router("showme://guild_detail", requireContext())
            .putParams(
                mapOf(
                    "associationId" to associationId.toString(),
                    "anchorId" to anchorId
                )
            )
            .navigate()
    }

    companion object {
        /**
         * The keys written here must match the ones read in setupViewModel, parseSkipType and
         * navigateToGuildDetail; null values are stored as they are.
         */
        fun newInstance(skipFrom: String?, anchorId: String?, region: String?): RankingStreamerGuildListFragment {
            val fragment = RankingStreamerGuildListFragment()
            val bundle = Bundle()
            bundle.putString("skip_from", skipFrom)
            bundle.putString("anchorId", anchorId)
            bundle.putString("region", region)
            fragment.arguments = bundle
            return fragment
        }
    }
}
