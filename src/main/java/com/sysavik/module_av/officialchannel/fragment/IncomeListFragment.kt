/*
 * Shows an income ranking list for one channel performance, plus a row for the current user's own
 * rank. initWithBundle reads the arguments, attaches the adapter to the RecyclerView and observes
 * the ViewModel's LiveData. It then starts the request behind a spinner. Each emitted
 * OfficialChannelIncomeDetail goes to showIncomeDetail, which hides the spinner, shows either the
 * empty view or the list, and passes currentRank to showSelfInfo. The adapter must be built and
 * attached before the first result arrives, because showIncomeDetail calls setList on it.
 */
package com.sysavik.module_av.officialchannel.fragment

import android.os.Bundle
import android.util.TypedValue
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.NumberFormatUtils
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_common.util.setGone
import com.sysavik.lib_common.util.setVisible
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseFragment
import com.sysavik.lib_common.view.widget.refresh.V3LoadingView
import com.sysavik.lib_showme.utils.AnchorLevelTag
import com.sysavik.lib_showme.view.widget.UserPendantAvatar
import com.sysavik.module_av.officialchannel.audience.binder.OfficialChannelIncomeBinder
import com.sysavik.module_av.officialchannel.audience.viewmodel.IncomeListViewModel
import com.sysavik.module_av.officialchannel.http.data.OfficialChannelIncomeDetail
import com.sysavik.module_av.officialchannel.http.data.OfficialChannelUserInfo
import com.sysavik.showme.av.R
import net.fennerel.lib.MultipleViewTypeAdapter

/**
 * Built through newInstance, which puts officialLiveCode, performanceId and isStreamer in the
 * arguments Bundle, so an instance the system recreates on its own reads them back when it loads.
 */
class IncomeListFragment : EmptyPresenterBaseFragment() {

    /**
     * Set in initWithBundle before the LiveData observer is added; using it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: MultipleViewTypeAdapter

    private lateinit var incomeListViewModel: IncomeListViewModel

    /**
     * Required argument: the non-null assertion in initWithBundle throws if the key is missing
     * from the arguments.
     */
    private lateinit var officialLiveCode: String

    /**
     * Null when the key is absent or was passed as null; it goes to getIncomeList unchanged.
     */
    private var performanceId: Long? = null

    private var isStreamer: Boolean? = false

    override fun getBackgroundColor(): Int {
        return ContextCompat.getColor(AppContext.getContext(), R.color.transparent)
    }

    override fun getLayoutId(): Int {
        return R.layout.av_fragment_official_channel_income_list
    }

    override fun initWithBundle(bundle: Bundle?) {
        // requireArguments throws IllegalStateException if no arguments Bundle was set.
        officialLiveCode = requireArguments().getString("officialLiveCode")!!
        // getSerializable returns null for a missing key or a stored null, so the cast to Long?
        // gives null rather than failing.
        performanceId = requireArguments().getSerializable("performanceId") as Long?
        isStreamer = requireArguments().getSerializable("isStreamer") as Boolean?
        // The binder reads isStreamer when it is built, so the flag is read back above, before
        // it. A null flag counts as false.
        adapter = MultipleViewTypeAdapter.Builder()
            .setFragment(this)
            .addBinder(OfficialChannelIncomeBinder(isStreamer ?: false))
            .build()

        // requireView throws unless the layout view already exists, so this method must run after
        // the view is created.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        // Scoped to this fragment, so the same ViewModel instance is returned after a
        // configuration change.
        incomeListViewModel = ViewModelProviders.of(this).get(IncomeListViewModel::class.java)

        // Every value the ViewModel posts, null included, reaches showIncomeDetail while the
        // fragment is at least started.
        incomeListViewModel.incomeDetailLiveData.observe(this) {
            showIncomeDetail(it)
        }

        requireView().findViewById<V3LoadingView>(R.id.loading).setVisible()
        requireView().findViewById<V3LoadingView>(R.id.loading).startLoading()
        incomeListViewModel.getIncomeList(officialLiveCode, performanceId)
    }

    private fun showIncomeDetail(it: OfficialChannelIncomeDetail?) {
        // The spinner is stopped and hidden for every result, whether it is empty or not.
        requireView().findViewById<V3LoadingView>(R.id.loading).stopLoading()
        requireView().findViewById<V3LoadingView>(R.id.loading).setGone()
        // True when the detail is null, because it?.list is then null, or when its list is null or
        // empty; in those cases only the empty view is shown and showSelfInfo is not called.
        if (it?.list.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.bgEmpty).setVisible()
        } else {
            requireView().findViewById<RecyclerView>(R.id.recyclerView).setVisible()
            // Reaching this branch proves that both the detail and its list are non-null, so the
            // !! cannot throw.
            adapter.setList(it!!.list)
            showSelfInfo(it.currentRank)
        }
    }

    private fun showSelfInfo(selfInfo: OfficialChannelUserInfo?) {
        // With no currentRank, the layoutSelf row keeps whatever visibility it already had.
        if (selfInfo == null) {
            return
        }

        requireView().findViewById<ConstraintLayout>(R.id.layoutSelf).setVisible()
        requireView().findViewById<TextView>(R.id.tvSelfNum).apply {
            text = when {
                // A rank of 0 is shown as a dash; any other value, negatives included, is shown as
                // its number.
                selfInfo.rank == 0 -> "-"
                else -> selfInfo.rank.toString()
            }
            setTextColor(
                when (selfInfo.rank) {
                    // Ranks 1 to 3 get fixed colours; every other rank, 0 included, uses the theme
                    // colour below.
                    1 -> ContextCompat.getColor(AppContext.getContext(), R.color.cFFB51B)
                    2 -> ContextCompat.getColor(AppContext.getContext(), R.color.c9CC3E1)
                    3 -> ContextCompat.getColor(AppContext.getContext(), R.color.cC19393)
                    else -> {
                        // 从主题属性解析颜色
                        val value = TypedValue()
                        requireContext().theme.resolveAttribute(R.attr.color_text_secondary, value, true)
                        // A non-zero resourceId means the attribute resolved to a colour resource
                        // that still has to be looked up; otherwise value.data already holds the
                        // colour integer.
                        if (value.resourceId != 0) {
                            ContextCompat.getColor(AppContext.getContext(), value.resourceId)
                        } else {
                            value.data
                        }
                    }
                }
            )
        }
        requireView().findViewById<UserPendantAvatar>(R.id.selfAvatar).apply {
            setRadio(0.7826087f)
            staticPendant.setImageDrawable(ScreenUtils.getDrawable(R.drawable.av_level_list_anchor_rank))
            // The level-list drawable counts from zero while ranks start at one: rank 3 selects
            // level 2, and rank 0 gives level -1.
            staticPendant.setImageLevel(selfInfo.rank - 1)
            // The third argument is true only when liveState is 1.
            setAvatarImage(
                selfInfo.image,
                "style/2x",
                selfInfo.liveState == 1
            )
        }
        requireView().findViewById<TextView>(R.id.tvSelfName).text = selfInfo.name
        requireView().findViewById<TextView>(R.id.tvSelfContribution).text =
            NumberFormatUtils.format(selfInfo.value)
        // The level tag is hidden only for growthType 1 with growthLevel 0. A null growthType with
        // growthLevel 0 still shows a tag, built from type 0 and level 0, because nulls fall back
        // to 0.
        if (selfInfo.growthType == 1 && selfInfo.growthLevel == 0) {
            requireView().findViewById<TextView>(R.id.tv_anchor_level).isVisible = false
        } else {
            // Visibility is set on both branches so that a later result can show the tag again
            // after an earlier result hid it.
            requireView().findViewById<TextView>(R.id.tv_anchor_level).isVisible = true
            requireView().findViewById<TextView>(R.id.tv_anchor_level).setText(
                AnchorLevelTag.buildLevelTagString(
                    selfInfo.growthLevel ?: 0, selfInfo.growthType ?: 0
                ), TextView.BufferType.SPANNABLE
            )
        }
    }

    companion object {
        /**
         * Null values are stored with putSerializable and read back as null by initWithBundle,
         * where a null isStreamer is treated as false.
         */
        fun newInstance(
            officialLiveCode: String,
            performanceId: Long?,
            isStreamer: Boolean?
        ): IncomeListFragment {
            val fragment = IncomeListFragment()
            fragment.arguments = Bundle().apply {
                putString("officialLiveCode", officialLiveCode)
                putSerializable("performanceId", performanceId)
                putSerializable("isStreamer", isStreamer)
            }
            return fragment
        }
    }

}
