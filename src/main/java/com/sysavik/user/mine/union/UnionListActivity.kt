/*
 * Shows the union list screen: the activity gets a VMUnionList, observes its list and error
 * LiveData, and triggers a fetch, and the results fill a RecyclerView whose rows are drawn by
 * UnionListItemDelegate. A shared MultiStatusView is set to status 1 while fetching, 0 when there
 * are rows, 2 for a null or empty result and 3 on error. A tap on status 3 runs the fetch again.
 * initWithBundle wires everything, calling observeData before setupRecycler.
 */
package com.sysavik.user.mine.union

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavik.lib_common.bean.response.ResponseUnionListInfo
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseActivity
import com.sysavik.lib_common.view.widget.MultiStatusView
import com.sysavik.user.R
import net.fennerel.lib.MultipleViewTypeAdapter
import ui.toast.ToastUtils2

@Route(path = "/union_lists/activity")
class UnionListActivity : EmptyPresenterBaseActivity() {
    /**
     * Kept as a field so onListLoaded can hand it new items; it stays null until setupRecycler
     * runs.
     */
    private var adapter: MultipleViewTypeAdapter? = null
    private var itemBinder: UnionListItemDelegate? = null
    private var viewModel: VMUnionList? = null

    private fun onRetryClicked(v: View) {
        loadData()
    }

    private fun setupRecycler() {
        val itemBinder = UnionListItemDelegate()
        this.itemBinder = itemBinder
        val adapter = MultipleViewTypeAdapter.Builder()
            .setActivity(this)
            .addBinder(itemBinder)
            .build()
        this.adapter = adapter
        val lm = LinearLayoutManager(this)
        val mRecyclerUnionList = findViewById<RecyclerView>(R.id.rv_union)
        mRecyclerUnionList.layoutManager = lm
        mRecyclerUnionList.adapter = adapter
    }

    private fun observeData() {
        val vm = ViewModelProvider(this)[VMUnionList::class.java]
        viewModel = vm
        // Both observers are tied to this activity's lifecycle, so nothing has to remove them by
        // hand.
        vm.unionList.observe(this) { unionList: List<ResponseUnionListInfo?>? -> onListLoaded(unionList) }
        vm.errorMessage.observe(
            this
        ) { msg: String -> onErrorLoaded(msg) }
        // The request starts before setupRecycler runs, but results come back through postValue on
        // a later main-thread pass, and by then the adapter is assigned.
        loadData()
    }

    /**
     * 收到列表数据.
     *
     * @param unionList 联盟列表数据
     */
    private fun onListLoaded(unionList: List<ResponseUnionListInfo?>?) {
        // A list holding only nulls is not empty, so it sets status 0 and, after filterNotNull,
        // shows no rows; a list of [a, null, b] shows two rows.
        if (unionList == null || unionList.isEmpty()) {
            statusView.setStatus(2)
        } else {
            statusView.setStatus(0)
            adapter?.replaceItems(unionList.filterNotNull())
        }
    }

    /**
     * 收到错误信息，显示出错页面并给出提示.
     *
     * @param message 错误信息
     */
    private fun onErrorLoaded(message: String) {
        // Status 3 is the only status given a retry listener in onStatusViewReady.
        statusView.setStatus(3)
        ToastUtils2.show(message)
    }

    private fun loadData() {
        statusView?.setStatus(1)
        viewModel?.fetchUnionList()
    }

    //----------------------------------------------------------------------------------------------
    // MultiStatusView
    //----------------------------------------------------------------------------------------------
    override fun onStatusViewReady(multiStatusView: MultiStatusView?) {
        super.onStatusViewReady(multiStatusView)
        // Gives status 2 its picture and text; onListLoaded sets this status for a null or empty
        // list.
        multiStatusView?.setStatusContent(
            2,
            R.drawable.ph_empty_peole,
            R.string.tiplayout_empty,
            0
        )
        // Only clicks on status 3 trigger a reload; the retry calls loadData, which resets the
        // page to status 1.
        multiStatusView?.setRetryListener(3) {
            onRetryClicked(
                it
            )
        }
    }

    //----------------------------------------------------------------------------------------------
    // EmptyPresenterBaseActivity
    //----------------------------------------------------------------------------------------------
    override fun getLayoutId(): Int {
        return R.layout.activity_union_list
    }

    override fun isTransparentStatusBar(): Boolean {
        return true
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        val title: String =
            AppContext.applicationContext.resources.getString(R.string.lantaren_list)
        toolBarView.setTitleText(title)
        observeData()
        setupRecycler()
    }
}
