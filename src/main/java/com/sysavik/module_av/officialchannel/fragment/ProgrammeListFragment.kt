/*
 * Shows the programme list of one channel performance. initWithBundle reads the arguments, builds
 * the ViewModel and adapter, observes programmeLiveData and then requests the list behind a
 * spinner. Each emitted list goes to showProgrammeList, which hides the spinner and either shows
 * the empty view or hands the list to the adapter. Before that, linkItemStates writes each item's
 * neighbouring states into the item.
 */
package com.sysavik.module_av.officialchannel.fragment

import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.setGone
import com.sysavik.lib_common.util.setVisible
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseFragment
import com.sysavik.lib_common.view.widget.refresh.V3LoadingView
import com.sysavik.module_av.officialchannel.audience.binder.OfficialChannelProgrammeBinder
import com.sysavik.module_av.officialchannel.audience.viewmodel.ProgrammeListViewModel
import com.sysavik.module_av.officialchannel.http.data.OfficialChannelShowDetail
import com.sysavik.showme.av.R
import net.fennerel.lib.MultipleViewTypeAdapter

class ProgrammeListFragment : EmptyPresenterBaseFragment() {

    private lateinit var programmeListVM: ProgrammeListViewModel

    private lateinit var adapter: MultipleViewTypeAdapter

    /**
     * Required argument; initWithBundle throws NullPointerException if the key is missing.
     */
    private lateinit var officialLiveCode: String

    private var performanceId: Long? = null

    private var isStreamer: Boolean? = false

    override fun getBackgroundColor(): Int {
        return ContextCompat.getColor(AppContext.getContext(), R.color.transparent)
    }

    override fun getLayoutId(): Int {
        return R.layout.av_fragment_official_channel_programme_list
    }

    override fun initWithBundle(bundle: Bundle?) {
        // Read back from the arguments, which the system keeps when it recreates the fragment.
        officialLiveCode = requireArguments().getString("officialLiveCode")!!
        // A missing or null entry reads back as null, and a null isStreamer reaches the binder as
        // false.
        performanceId = requireArguments().getSerializable("performanceId") as Long?
        isStreamer = requireArguments().getSerializable("isStreamer") as Boolean?
        programmeListVM = ViewModelProviders.of(this).get(ProgrammeListViewModel::class.java)

        // Built and attached before the observer is added, because showProgrammeList calls setList
        // on it.
        adapter = MultipleViewTypeAdapter.Builder()
            .setFragment(this)
            .addBinder(OfficialChannelProgrammeBinder(isStreamer ?: false))
            .build()

        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        // Receives null as well as lists; both null and an empty list show the empty view.
        programmeListVM.programmeLiveData.observe(this) {
            showProgrammeList(it)
        }
        requireView().findViewById<V3LoadingView>(R.id.loading).setVisible()

        requireView().findViewById<V3LoadingView>(R.id.loading).startLoading()
        programmeListVM.getProgrammeList(officialLiveCode, performanceId)
    }

    private fun showProgrammeList(it: List<OfficialChannelShowDetail>?) {
        // The spinner is stopped and hidden for every result.
        requireView().findViewById<V3LoadingView>(R.id.loading).stopLoading()
        requireView().findViewById<V3LoadingView>(R.id.loading).setGone()
        if (it.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.bgEmpty).setVisible()
            return
        } else {
            // Only this branch makes the RecyclerView visible; the empty branch leaves it as it
            // was.
            requireView().findViewById<RecyclerView>(R.id.recyclerView).setVisible()
            adapter.setList(linkItemStates(it))
        }
    }

    /**
     * 为每一项记录前后相邻项的状态
     */
    private fun linkItemStates(list: List<OfficialChannelShowDetail>): List<OfficialChannelShowDetail> {
        // Items are changed in place and the same list is returned. For states [A, B, C], the
        // middle item gets lastItemState A and nextItemState C, the first item gets only
        // nextItemState B and the last item only lastItemState B. The first item's lastItemState
        // and the last item's nextItemState keep their previous values, so in a one-item list
        // neither field is set.
        list.forEachIndexed { index, item ->
            if (index < list.size - 1) {
                item.nextItemState = list[index + 1].state
            }
            if (index > 0) {
                item.lastItemState = list[index - 1].state
            }
        }
        return list
    }

    companion object {
        /**
         * The values go in the fragment's arguments, so they are kept when the system recreates
         * the fragment; initWithBundle reads them back.
         */
        fun newInstance(
            officialLiveCode: String,
            performanceId: Long?,
            isStreamer: Boolean?
        ): ProgrammeListFragment {
            val fragment = ProgrammeListFragment()
            fragment.arguments = Bundle().apply {
                putString("officialLiveCode", officialLiveCode)
                putSerializable("performanceId", performanceId)
                putSerializable("isStreamer", isStreamer)
            }
            return fragment
        }
    }

}
