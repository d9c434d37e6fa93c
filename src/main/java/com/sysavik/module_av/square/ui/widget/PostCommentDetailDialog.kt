/*
 * One top-level comment and its replies in a bottom dialog, backed by the activity's
 * PostDetailViewModel. show sets the post id, the comment and the user id. initData2 wires the
 * binder's clicks, the list and the observers, then opens the input and asks for page 1. Load-more
 * requests the next page, and each emission of subCommentsLiveData replaces the rows. The send
 * action reads replyTo, which openCommentInput sets from the row tapped.
 */
package com.sysavik.module_av.square.ui.widget

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.sysavik.lib_common.util.DimenUtil
import com.sysavik.lib_common.view.dialog.EmptyPresenterCommonDialogFragment
import com.sysavik.lib_common.view.widget.refresh.V3LoadingView
import com.sysavik.lib_showme.square.network.bean.PostComment
import com.sysavik.lib_showme.view.widget.dialog.CommonAlertDialog
import com.sysavik.module_av.square.ui.binder.PostCommentBinder
import com.sysavik.module_av.square.vm.PostDetailViewModel
import com.sysavik.showme.av.R
import net.fennerel.lib.MultipleViewTypeAdapter

/**
 * All replies of one top-level comment: the comment itself first, then its replies a page at a time
 * (load-more only). It shares the post page's PostDetailViewModel, so a reply, delete or block made
 * here shows in the page's comment list too.
 */
class PostCommentDetailDialog : EmptyPresenterCommonDialogFragment() {
    /**
     * Set in initData2 from the activity's provider, so it is the same instance the post page
     * uses; the binder lambdas read it only when clicked, after it is set.
     */
    internal lateinit var vm: PostDetailViewModel
    /**
     * targetId, comment and currentUserId are set only by show, on the new instance before it is
     * shown.
     */
    private var targetId: String? = null
    private lateinit var comment: PostComment
    private var currentUserId: String? = null
    /**
     * Page last requested: it starts at 1 and load-more pre-increments it, so the first load-more
     * asks for page 2.
     */
    private var page = 1
    // The reply being answered; null answers the top-level comment itself.
    private var replyTo: PostComment? = null
    private lateinit var adapter: MultipleViewTypeAdapter

    /**
     * 67.5% of the screen height, e.g. 2000 px gives 1350 px.
     */
    override fun getHeight(): Int = (DimenUtil.getScreenHeight() * 0.675f).toInt()
    override fun getDimAmount(): Float = 0.4f
    override fun getLayoutId(): Int = R.layout.av_dialog_post_comment_detail

    override fun initData2(savedInstanceState: Bundle?) {
        val binder = PostCommentBinder().also { b ->
            b.showSubComments = false
            b.currentUserId = currentUserId
            b.postId = targetId
            b.onMainReplyClick = { c, _ -> openCommentInput(c) }
            b.onMainDeleteClick = { c, _ ->
                CommonAlertDialog(
                    CommonAlertDialog.CommonAlertData(
                        titleRes = R.string.tv_square_delete_comment,
                        positiveBlock = { vm.replyToComment(targetId, comment.commentId, c.commentId) },
                    )
                ).showInActivity(requireActivity(), true)
            }
            b.onBlockClick = { userId ->
                CommonAlertDialog(
                    CommonAlertDialog.CommonAlertData(
                        titleRes = R.string.tv_square_confirm_to_block_user_comments,
                        descRes = getString(R.string.tv_square_block_user_comments_tips),
                        positiveBlock = {
                            ToastUtils.showShort(R.string.tv_square_block_success_tips)
                            vm.blockUser(userId)
                        },
                    )
                ).showInActivity(requireActivity(), true)
            }
            b.onUnblockClick = { userId ->
                CommonAlertDialog(
                    CommonAlertDialog.CommonAlertData(
                        titleRes = R.string.tv_square_confirm_to_un_block_user_comments,
                        descRes = getString(R.string.tv_square_un_block_user_comments_tips),
                        positiveBlock = PostCommentDetailDialogUnblockAction(this, userId),
                    )
                ).showInActivity(requireActivity(), true)
            }
        }
        adapter = MultipleViewTypeAdapter.Builder().setFragment(this).addBinder(binder).build()
        requireView().findViewById<RecyclerView>(R.id.recyclerView).run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@PostCommentDetailDialog.adapter
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).run {
            setEnableRefresh(false)
            setEnableLoadMore(false)
            // The field is bumped before the request, so it counts pages asked for, not pages
            // received.
            setOnLoadMoreListener { vm.loadSubComments(comment.commentId, ++page) }
        }
        vm = ViewModelProviders.of(requireActivity()).get(PostDetailViewModel::class.java)
        // Each emission stops the load-more spinner, hides the first-load indicator, shows the
        // empty text for a null or empty list and replaces every row, so it must hold all rows to
        // show.
        vm.subCommentsLiveData.observe(this) { list ->
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            requireView().findViewById<V3LoadingView>(R.id.loading).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.bgEmpty).visibility =
                if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
            adapter.replaceItems(list.orEmpty())
        }
        vm.subCommentCountLiveData.observe(this) { count ->
            requireView().findViewById<TextView>(R.id.tvTitle).text =
                getString(R.string.tv_post_sub_comments_count, count)
        }
        // True while the last page brought replies, so more may follow.
        vm.loadingLiveData.observe(this) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(it)
        }
        // The input starts as a plain reply to the top-level comment; then page 1 is requested.
        openCommentInput(null)
        vm.loadSubComments(comment.commentId, page)
    }

    /**
     * Each call replaces the widget's send action.
     */
    private fun openCommentInput(item: PostComment?) {
        // The top-level comment is the list's first row; answering it is a plain reply to it.
        replyTo = item?.takeIf { it.commentId != comment.commentId }
        val widget = requireView().findViewById<PostCommentInputWidget>(R.id.commentWidget)
        widget.findViewById<EditText>(R.id.etInput).hint =
            getString(R.string.tv_square_reply_to_someone, (replyTo ?: comment).sourceName.orEmpty())
        widget.onClickSendCallback = { text ->
            vm.sendComment(text, targetId, vm.userInfoLiveData.value?.userId, comment.commentId, replyTo?.commentId)
            widget.findViewById<EditText>(R.id.etInput).setText("")
        }
    }

    override fun onDestroyView() {
        // The view model belongs to the activity and outlives this dialog, so its reply state is
        // cleared before the view goes.
        vm.clearSubComments()
        super.onDestroyView()
    }

    companion object {
        fun show(activity: FragmentActivity, targetId: String?, comment: PostComment, currentUserId: String?) {
            PostCommentDetailDialog().apply {
                this.targetId = targetId
                this.comment = comment
                this.currentUserId = currentUserId
            }.showInActivity(activity, false)
        }
    }
}
