/*
 * Shows a centered dialog that lists reward records for one room, with pull-to-refresh and
 * load-more paging. The dialog takes its roomId from DialogArgs and asks
 * LantaRenRewardDialogViewModel for pages. It renders the full list that the view model's LiveData
 * emits, through a state wrapper that switches between loading, empty and content. Every
 * first-page load (first show, pull-down, the state view's action) goes through reloadFirstPage,
 * while load-more asks for the next page.
 */
package com.sysavik.module_av.lantaren.rewardrecord.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.view.BaseDialogFragment
import com.sysavik.module_av.lantaren.rewardrecord.binder.LantaRenRewardRecordItemBinder
import com.sysavik.module_av.lantaren.rewardrecord.viewmodel.LantaRenRewardDialogViewModel
import com.sysavik.showme.av.R
import com.sysavik.showme.av.databinding.AvLantarenRewardRecordDialogBinding
import io.lantebex.jalnolix.livedata.StatefulObserver
import net.fennerel.lib.MultipleViewTypeAdapter
import jalnolix.FilteredActionListener
import jalnolix.ItemAction
import jalnolix.ItemKey
import jalnolix.StatefulController
import jalnolix.WrapperConfig
import jalnolix.showLoading
import app.ui.state.createStateView
import app.ui.state.getEmptyKey

class LantaRenRewardDialog : BaseDialogFragment<LantaRenRewardDialog.DialogArgs>() {

    /**
     * Carries the room id and window settings. Each showDialog call builds a fresh dialog and
     * hands it these args.
     */
    class DialogArgs : BaseDialogFragment.Builder() {
        var roomId: String? = null

        override fun showDialog(activity: FragmentActivity) {
            LantaRenRewardDialog().showInActivity(activity, this)
        }

        override fun showDialog(fragment: Fragment) {
            LantaRenRewardDialog().showInFragment(fragment, this)
        }

        override var tag: String = "LantaRenRewardDialog"
        /**
         * Width comes from the d_343 dimension, the same value the state wrapper is given, so the
         * dialog and its state view are sized alike.
         */
        override var windowWidth: Int =
            AppContext.getContext().resources.getDimensionPixelSize(R.dimen.d_343)
        override var windowHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT
        override var windowGravity: Int = Gravity.CENTER

        override var windowDimAmount: Float = 0.6f
        override var isImmersive: Boolean = true
        override var layoutId: Int = R.layout.av_lantaren_reward_record_dialog
    }

    /**
     * Passing false makes the view model drop its paging cursor and, when the reply arrives,
     * replace the list instead of appending to it.
     */
    private fun reloadFirstPage() {
        viewModel.reqRewardRecordDatas(builder?.roomId, false)
    }

    private var stateLayout: StatefulController? = null
    private lateinit var viewModel: LantaRenRewardDialogViewModel
    private lateinit var binder: AvLantarenRewardRecordDialogBinding
    private var adapter: MultipleViewTypeAdapter? = null

    private fun setupRecyclerView() {
        adapter = MultipleViewTypeAdapter.Builder()
            .setFragment(this)
            .addBinder(LantaRenRewardRecordItemBinder())
            .build()
        val mLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binder.recyclerView.layoutManager = mLayoutManager
        binder.recyclerView.adapter = adapter
        binder.refreshView.setEnableRefresh(true)
        binder.refreshView.setEnableLoadMore(true)
        // A refresh or load-more gesture stays in progress until the observer below calls
        // finishRefresh and finishLoadMore on the next emitted list.
        binder.refreshView.setOnRefreshListener {
            reloadFirstPage()
        }
        binder.refreshView.setOnLoadMoreListener {
            // Passing true keeps the view model's searchAfter cursor, so the next page of 20 is
            // appended to the records already shown.
            viewModel.reqRewardRecordDatas(builder?.roomId, true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binder = AvLantarenRewardRecordDialogBinding.bind(view)
        viewModel = ViewModelProvider(this).get(LantaRenRewardDialogViewModel::class.java)
        // Wraps the dialog's root view so loading, empty and content states can be swapped. Any
        // action reported by the state view retries from the first page.
        stateLayout = this.context?.let {
            createStateView(
                it,
                WrapperConfig(
                    margins = listOf(0, 0, 0, 0),
                    width = AppContext.getContext().resources.getDimensionPixelSize(R.dimen.d_343),
                    height = ViewGroup.LayoutParams.WRAP_CONTENT,
                    gravity = Gravity.CENTER
                ),
                object : FilteredActionListener() {
                    override fun handle(itemKey: ItemKey, action: ItemAction, data: Any?) {
                        reloadFirstPage()
                    }
                }
            ).wrap(view)
        }
        setupRecyclerView()
        binder.closeBnt.setOnClickListener {
            dismissAllowingStateLoss()
        }
        viewModel.rewardLiveData.observe(viewLifecycleOwner, object :
            StatefulObserver<List<Any>>(stateLayout!!) {
            // Both refresh indicators are stopped on every emission, whichever gesture started it.
            // A null or empty list maps to the empty state and leaves the adapter's items as they
            // were.
            override fun toState(datas: List<Any>?): ItemKey? {
                binder.refreshView.finishRefresh()
                binder.refreshView.finishLoadMore()
                if (datas.isNullOrEmpty()) {
                    return getEmptyKey()
                }
                // The emitted list holds every page loaded so far, so the adapter's items are
                // replaced wholesale rather than appended.
                adapter?.replaceItems(datas)
                return StatefulObserver.empty()
            }
        })
        // Loading is shown before the first request, so the wrapper has a state to display until
        // the first list arrives.
        stateLayout?.showLoading(this)
        reloadFirstPage()
    }
}
