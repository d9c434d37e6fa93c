/*
 * Shows one id's reward ranking in a dialog about two-thirds of the screen tall. initData2 sets up
 * the view model, whose setup also requests the first page, then the refresh layout and the
 * recycler. Each page comes back through onRankListUpdated, which fills or extends the adapter and
 * advances page. Pull-to-refresh is off, and load-more requests the next page.
 */
package com.sysavik.module_av.square.ui.widget

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.sysavik.lib_common.util.DimenUtil
import com.sysavik.lib_common.view.dialog.EmptyPresenterCommonDialogFragment
import com.sysavik.module_av.square.ui.binder.NoMoreBinder
import com.sysavik.module_av.square.ui.binder.RewardRankBinder
import com.sysavik.module_av.square.vm.VMRewardRank
import com.sysavik.showme.av.R
import kotlinx.android.synthetic.main.fragment_dialog_reward_rank.*
import net.fennerel.lib.MultipleViewTypeAdapter
import app.view.setViewVisible

class RewardRankDialogFragment() :
    EmptyPresenterCommonDialogFragment() {

    // The id is kept in the arguments, which the system restores when it recreates the dialog.
    constructor(id: String) : this() {
        arguments = Bundle().apply { putString("id", id) }
    }

    /**
     * Read from the arguments on every access; a missing id becomes an empty string sent to
     * loadRank.
     */
    private val id get() = requireArguments().getString("id").orEmpty()

    /**
     * The 1-based page to request next; loadFirstPage resets it, and each delivered page advances
     * it.
     */
    private var page: Int = 1
    private lateinit var adapter: MultipleViewTypeAdapter
    private lateinit var vmRewardRank: VMRewardRank

    /**
     * For example, a 2000 px tall screen gives a 1350 px dialog.
     */
    override fun getHeight(): Int = (DimenUtil.getScreenHeight() * 0.675f).toInt()
    override fun getDimAmount(): Float = 0.4f
    override fun getLayoutId(): Int = R.layout.fragment_dialog_reward_rank
    override fun initData2(savedInstanceState: Bundle?) {
        initViewModel()
        initRefreshLayout()
        initRecyclerView()
    }

    private fun initViewModel() {
        vmRewardRank = ViewModelProviders.of(this).get(VMRewardRank::class.java)
        vmRewardRank.ranks.observe(this,::onRankListUpdated)
        loadFirstPage()
    }

    private fun onRankListUpdated(ranks: MutableList<Any>) {
        refresh_layout.finishLoadMore()
        // Load-more stays enabled only while full pages of 20 or more rows arrive.
        refresh_layout.setEnableLoadMore(ranks.size >= 20)
        // a page shorter than 20 items is the last one
        if (ranks.size < 20) {
            // The footer row is appended to the received list itself before it is handed to the
            // adapter.
            ranks += NoMoreBinder.NoMoreItem()
        }
        // The first page sets the list and toggles the empty group against the recycler; later
        // pages are added below the rows already shown.
        if (page == 1) {
            adapter.setList(ranks) {
                group_empty.setViewVisible(ranks.isEmpty())
                rv_content.setViewVisible(!ranks.isEmpty())
            }
        } else {
            // Builds a new list of current rows plus this page, e.g. 20 rows plus a last page of 7
            // and its footer gives 28.
            adapter.replaceItems(adapter.items + ranks)
        }
        // Advances after a short last page too; load-more is off by then, so the refresh layout
        // asks for nothing more.
        page++
    }

    /**
     * Uses page as onRankListUpdated left it, one past the last delivered page.
     */
    private fun loadNextPage() {
        vmRewardRank.loadRank(id,page)
    }

    private fun loadFirstPage() {
        page = 1
        vmRewardRank.loadRank(id,page)
    }

    private fun initRecyclerView() {
        adapter = MultipleViewTypeAdapter.Builder()
            .setFragment(this)
            .addBinder(RewardRankBinder())
            .addBinder(NoMoreBinder())
            .build()
        rv_content.layoutManager = LinearLayoutManager(requireContext())
        rv_content.adapter = adapter
    }

    private fun initRefreshLayout() {
        refresh_layout.setEnableRefresh(false)
        refresh_layout.setOnLoadMoreListener(::onLoadMore)
    }

    private fun onLoadMore(
        refreshLayout: RefreshLayout
    ) {
        loadNextPage()
    }

}
