/*
 * Shows a bottom sheet listing exchange history records from SolleZoMallViewModel, with
 * pull-to-refresh and load-more paging. initData2 wires the list adapter, the refresh listeners
 * and the back button, issues the first query with false, then observes the view model's loading
 * signal. Refresh passes false and load-more passes true to the same query. Each loading signal
 * stops both spinners and, when it is true, rebuilds the list from the view model's items,
 * appending an end marker once no more pages remain.
 */
package com.sysavik.module_av.mirora.magic_crystal.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.view.recycleview.BaseRecycleViewAdapter
import com.sysavik.lib_common.view.recycleview.LinearLayoutManagerWrapper
import com.sysavik.lib_showme.view.fragment.instance.live.LiveRoomDialogFragment
import com.sysavik.module_av.mirora.magic_crystal.viewmodel.SolleZoMallViewModel
import com.sysavik.showme.av.R
import app.sollezo.SolleZoGiftItem
import app.sollezo.ui.SolleZoHistoryAdapter
import app.sollezo.ui.SolleZoNoHistoryAdapter

@StabilityInferred(parameters = 0)
class SolleZoHistoryDialog : LiveRoomDialogFragment() {

    companion object {

        fun show(fm: FragmentManager) {
            SolleZoHistoryDialog().showInManager(fm, true)
        }
    }

    /**
     * Set in initData2. Until then, every call made through it is skipped by the safe calls.
     */
    private var viewModel: SolleZoMallViewModel? = null

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getHeight(): Int {
        return AppContext.instance.context.resources.getDimensionPixelSize(R.dimen.d_500)
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_magic_crystal_hitory
    }

    override fun initData2(savedInstanceState: Bundle?) {

        // The provider is scoped to this fragment, so this dialog gets its own view model
        // instance, separate from the one the mall dialog creates.
        viewModel = ViewModelProvider(this)[SolleZoMallViewModel::class.java]

        // There are two row types: history records of type SolleZoGiftItem, and the Holder end
        // marker that updateList appends.
        adapter = BaseRecycleViewAdapter(requireView().findViewById(R.id.list))
            .apply {
                registerItemType(
                    SolleZoHistoryAdapter::class.java,
                    SolleZoGiftItem::class.java,
                    Any::class.java
                )
                registerItemType(
                    SolleZoNoHistoryAdapter::class.java,
                    SolleZoNoHistoryAdapter.Holder::class.java,
                    Any::class.java
                )
            }
        requireView().findViewById<RecyclerView>(R.id.list).adapter = adapter

        requireView().findViewById<RecyclerView>(R.id.list).layoutManager =
            LinearLayoutManagerWrapper(activity, LinearLayoutManager.VERTICAL, false)

        requireView().findViewById<SmartRefreshLayout>(R.id.layout_refresh)
            .setOnLoadMoreListener(this::onLoadMore)
        requireView().findViewById<SmartRefreshLayout>(R.id.layout_refresh)
            .setOnRefreshListener(this::onRefresh)

        // 触发刷新
        viewModel?.queryExChangeHistory(false)

        observeViewModel()

        requireView().findViewById<View>(R.id.btn_back).setOnClickListener(this::onBackClick)
    }

    private fun observeViewModel() {
        // Bound to this fragment's lifecycle, so onLoadResult stops being called once the dialog
        // is destroyed.
        viewModel?.observeLoading()?.observe(this, this::onLoadResult)
    }

    private fun onLoadResult(more: Boolean?) {
        // Both spinners are stopped on every signal, whichever gesture started the query, even
        // when the signal is false or null.
        requireView().findViewById<SmartRefreshLayout>(R.id.layout_refresh).finishLoadMore()
        requireView().findViewById<SmartRefreshLayout>(R.id.layout_refresh).finishRefresh()
        // Only true rebuilds the list. False or null leaves the current rows in place.
        if (more == true) {
            updateList()
        }
    }

    private fun onLoadMore(it: RefreshLayout) {
        // 触发加载more
        viewModel?.queryExChangeHistory(true)
    }

    private fun onRefresh(it: RefreshLayout) {
        // 触发刷新
        viewModel?.queryExChangeHistory(false)
    }

    private fun onBackClick(view: View) {
        // Dismisses without the saved-state check, so a tap that arrives after the host has saved
        // its state does not throw.
        dismissAllowingStateLoss()
    }

    private fun updateList() {
        viewModel?.let {
            // Copies the records into a fresh list, so the end marker is never added to the view
            // model's own list.
            val items: MutableList<Any> = mutableListOf<Any>().apply {
                addAll(it.items)
            }
            // Example: three records with hasMore false give four rows, ending in the marker.
            // While hasMore is true, the same three records give three rows.
            if (!it.hasMore && items.isNotEmpty()) {
                items.add(SolleZoNoHistoryAdapter.Holder())
            }
            // The list counts as empty when it has no records; the end marker is added only below
            // records.
            if (items.isEmpty()) {
                requireView().findViewById<Group>(R.id.empty_area).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.list).visibility = View.GONE
            } else {
                requireView().findViewById<Group>(R.id.empty_area).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.list).visibility = View.VISIBLE
                // The whole accumulated list is passed on every rebuild, not just the page that
                // was last loaded.
                adapter?.setItems(items)
            }
        }
    }

    private var adapter: BaseRecycleViewAdapter? = null
}
