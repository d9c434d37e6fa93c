/*
 * Browses a tree of feedback topics: tapping a directory item asks the view model for its child
 * list, and tapping a leaf asks for its detail page. Each LiveData emission pushes the current
 * toolbar title and shown items onto parentLists, then switches between the RecyclerView and the
 * WebView. navigateBack pops that stack to restore the previous title and list, and finishes the
 * activity once one entry or fewer remains. viewModel stays null until observeViewModel runs, so
 * earlier calls through it are skipped.
 */
package com.sysavik.user.setting.feedback

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.aspect.LoginChecker
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavik.lib_common.bean.response.ParentLists
import com.sysavik.lib_common.util.clickWithTrigger
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseActivity
import com.sysavik.lib_showme.utils.customerService.CustomerServiceUtil
import com.sysavik.user.R
import kotlinx.android.synthetic.main.activity_feedback_new.*
import net.fennerel.lib.MultipleViewTypeAdapter

@Route(path = "/feedback/activity")
class FeedbackNewActivity : EmptyPresenterBaseActivity() {

    companion object {
        @JvmStatic
        fun launch() {
            ARouter.getInstance().build("/feedback/activity").navigation()
        }
    }

    private var viewModel: VMFeedBack? = null
    private var adapter: MultipleViewTypeAdapter? = null
    private var onClickViewPoison: FeedbackAdapter? = null
    // One entry per opened level, used to go back to the previous list
    private var parentLists = mutableListOf<ParentLists>()
    override fun getLayoutId(): Int = R.layout.activity_feedback_new
    override fun initData3() {
        // A null id requests the top-level list.
        viewModel?.getFeedBackList(null)
    }

    private fun initAdapter() {
        onClickViewPoison = FeedbackAdapter().apply {
            // The title is set before the request, so the entry pushed when the reply arrives
            // pairs this item's title with its children.
            this.onItemClickListener = { _, item ->
                toolBarView.setTitleText(item.title)
                toolBarView.ivClose.isVisible = true
                if (item.isDirectory == "Y") {
                    viewModel?.getFeedBackList(item.id)
                } else {
                    // A missing id is sent as 0.
                    viewModel?.getFeedbackDetail(item.id ?: 0)
                }
            }
        }
        adapter = MultipleViewTypeAdapter.Builder().setActivity(this@FeedbackNewActivity).addBinder(
            onClickViewPoison!!
        ).build()
        LinearLayoutManager(this).also {
            rv.layoutManager = it
        }
        rv.adapter = adapter
    }

    private fun observeViewModel() {
        viewModel = ViewModelProvider(this@FeedbackNewActivity).get(VMFeedBack::class.java)
        viewModel?.feedBackListLiveData?.observe(this) {
            // This runs on every emission, including the first list, so the stack grows by one for
            // each list shown.
            parentLists.add(
                ParentLists(
                    toolBarView.tvCenter.text.toString(),
                    it.items
                )
            )
            adapter?.apply {
                replaceItems(it.items)
            }
            rv.isVisible = true
            web_detail.isVisible = false
            bv_feedback.isVisible = true
        }
        viewModel?.feedBackDetailLiveData?.observe(this) {
            // An empty item list marks a detail page, and going back pops it to restore the list
            // beneath.
            parentLists.add(
                ParentLists(
                    toolBarView.tvCenter.text.toString(),
                    mutableListOf()
                )
            )
            val wb = web_detail.webView
            with(wb) {
                // The base URL is null, and null content falls back to an empty page.
                loadDataWithBaseURL(null, it.detail?.content ?: "", "text/html", "UTF-8", null)
            }
            rv.isVisible = false
            web_detail.isVisible = true
            bv_feedback.isVisible = false
        }
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        toolBarView.setTitleText(resources.getString(R.string.feedback))
        toolBarView.setRightIcoVisible(LoginChecker.isLoggedIn())
        toolBarView.setRightImage(R.drawable.ic_customer_service)
        toolBarView.setOnRightClickListener {
            CustomerServiceUtil.openPage()
        }
        toolBarView.setOnLeftClickListener {
            navigateBack()
        }
        initAdapter()
        observeViewModel()
        bv_feedback?.let {
            it.clickWithTrigger {
                FeedbackReportActivity.navigateToFeedbackReport()
            }
        }
    }


    private fun navigateBack() {
        // Example: the top list, then a folder, then a leaf give three entries. Back pops to two
        // and shows the folder's items. Back again pops to one and hides the close icon. A third
        // back finishes.
        if (parentLists.size <= 1)
            finish()
        else {
            parentLists.removeLast()
            parentLists.last().apply {
                toolBarView.setTitleText(this.title)
                adapter?.replaceItems(this.parentLists)
            }
            rv.isVisible = true
            bv_feedback.isVisible = true
            web_detail.isVisible = false
            if (parentLists.size <= 1)
                toolBarView.ivClose.isVisible = false

        }
    }

    /**
     * System back walks the same stack instead of closing the activity directly.
     */
    override fun onBackPressed() {
        navigateBack()
    }
}
