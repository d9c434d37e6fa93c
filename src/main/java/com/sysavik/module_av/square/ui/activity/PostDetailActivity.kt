/*
 * Shows one square post with its rewards, a title row and a paged comment list, plus a bottom
 * comment input, and closes itself when the post is deleted or the comment load reports 400.
 * launch passes the post id and options as intent extras, and initWithBundle reads them, wires the
 * view models, builds the adapter binders and then asks PostDetailViewModel to load comments. The
 * view model pushes items, paging state, scroll targets and reward animations back through
 * LiveData observers, which drive the RecyclerView, the refresh layout and the animation queue.
 * The reply target lives in mainComment and subComment together with the input widget's send
 * callback, and openCommentInput and resetCommentInput always replace all three together. EventBus
 * subscribers forward praise, count, reward and relation changes into the view model so the shown
 * list follows changes made elsewhere.
 */
package com.sysavik.module_av.square.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.sysavik.lib_common.bean.MediaPreviewData
import com.sysavik.lib_common.bean.SimpleUserEntity
import com.sysavik.lib_common.bean.TraceTopicPvData
import com.sysavik.lib_common.functionplugin.BaseActivityPluginManager
import com.sysavik.lib_common.square.network.bean.SquareItemDetail
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_common.util.KeyboardHider
import com.sysavik.lib_common.util.common.kt.setThrottledClickListener
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseActivity
import com.sysavik.lib_common.view.widget.refresh.V3LoadingView
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.square.network.bean.PostComment
import com.sysavik.lib_showme.square.network.bean.PostRewardAnimation
import com.sysavik.lib_showme.square.ui.binder.SquareItemBinder
import com.sysavik.lib_showme.square.vm.UserRelationViewModel
import com.sysavik.lib_showme.view.widget.dialog.CommonAlertDialog
import com.sysavik.module_av.square.ui.binder.PostCommentBinder
import com.sysavik.module_av.square.ui.binder.EmptyCommentBinder
import com.sysavik.module_av.square.ui.binder.PostDetailTitleBinder
import com.sysavik.module_av.square.ui.binder.SimpleRewardsBinder
import com.sysavik.module_av.square.ui.plugins.postdetailactivity.AutoPlayLogicPlugin
import com.sysavik.module_av.square.ui.plugins.postdetailactivity.BasePostDetailActivityPlugin
import com.sysavik.module_av.square.ui.util.TraceTopicPvHelper
import com.sysavik.module_av.square.ui.widget.GiftRewardDialog
import com.sysavik.module_av.square.ui.widget.PostCommentDetailDialog
import com.sysavik.module_av.square.ui.widget.PostCommentInputWidget
import com.sysavik.module_av.square.ui.widget.PostRewardAnimationQueue
import com.sysavik.module_av.square.ui.widget.PostRewardFloatAnimateView
import com.sysavik.module_av.square.ui.widget.RewardRankDialogFragment
import com.sysavik.module_av.square.ui.widget.SquareMoreDialog
import com.sysavik.module_av.square.vm.PostDetailViewModel
import com.sysavik.showme.av.R

import post.events.ContentCountEvent
import post.events.ContentLongCountEvent
import post.events.PostDeleteEvent
import post.events.PostPraiseState

import app.event.RelationChangeEvent

import net.fennerel.lib.MultipleViewTypeAdapter
import net.weltevo.runtime.Router
import net.weltevo.runtime.toIntSafe

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PostDetailActivity : EmptyPresenterBaseActivity() {
    /**
     * Post id from the launch intent; comment loads, comment sends, the gift dialog, the reward
     * ranking and onPostDeleteEvent all use it.
     */
    var targetId: String? = null
    private var commentId: String? = null
    // 1: open the comment input, 2: open the gift reward dialog
    private var initDialogType: Int = 0

    internal lateinit var postDetailViewModel: PostDetailViewModel
    private lateinit var userRelationViewModel: UserRelationViewModel
    private lateinit var adapter: MultipleViewTypeAdapter
    private lateinit var layoutManager: LinearLayoutManager
    private var commentBinder: PostCommentBinder? = null
    /**
     * The top-level comment being replied to, or null for a comment on the post itself; together
     * with subComment it lets openCommentInput keep a draft when the same target is reopened.
     */
    private var mainComment: PostComment? = null
    /**
     * The nested reply under mainComment being answered, or null when answering the main comment
     * itself or the post.
     */
    private var subComment: PostComment? = null
    /**
     * Taken from the animate view's controller in initWithBundle; the cast throws
     * ClassCastException if that controller is of another type.
     */
    private lateinit var rewardAnimatorController: PostRewardAnimationQueue
    /**
     * Must be read from the intent before initCommentBinder runs, because the square item binder
     * copies it once when it is built.
     */
    private var entryPoint: String = ""

    /**
     * Holds AutoPlayLogicPlugin bound to this activity; initWithBundle dispatches to the
     * registered plugins only after the list and view models exist.
     */
    private val pluginManager = BaseActivityPluginManager<PostDetailActivity, BasePostDetailActivityPlugin>(
        this,
        AutoPlayLogicPlugin(this),
    )

    override fun useCustomLayout() = true
    override fun isTransparentStatusBar() = true
    override fun needsEventBus() = true
    override fun getLayoutId(): Int = R.layout.av_activity_post_detail

    /**
     * Order matters: the animation queue and the intent extras are set before initViewModels,
     * whose last step starts loading comments for targetId, and before initCommentBinder, which
     * reads entryPoint.
     */
    override fun initWithBundle(bundle: Bundle?) {
        setContentBackgroundColor(R.color.transparent)
        findViewById<ImageView>(R.id.btnBack).run {
            setThrottledClickListener { finish() }
        }

        rewardAnimatorController = findViewById<PostRewardFloatAnimateView>(R.id.animateView).run {
            controller as PostRewardAnimationQueue
        }
        targetId = intent.getStringExtra(PARAMS_TARGET_ID)
        commentId = intent.getStringExtra(PARAMS_COMMENT_ID)
        // A missing extra gives 0, which opens no dialog; the value travels as a string, so launch
        // passes it through unchanged.
        initDialogType =
            intent.getStringExtra(PARAMS_INIT_OPEN_DIALOG_TYPE)?.toIntSafe()
                ?: 0
        entryPoint = intent.getStringExtra(PARAMS_ENTRY_POINT).orEmpty()

        initViewModels()
        initCommentBinder()
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).run {
            // Pull-to-refresh stays off, and load-more starts disabled until the canLoadMore
            // observer turns it on.
            setEnableRefresh(false)
            setEnableLoadMore(false)
            setOnLoadMoreListener { onLoadMore() }
        }

        pluginManager.forEachPlugin(PluginDispatchAction)
        // Installs the initial send callback for top-level comments and clears any input.
        resetCommentInput()
        TraceTopicPvHelper.record(TraceTopicPvData(targetId.orEmpty()))
    }

    private fun initCommentBinder() {
        // The binder is kept in a field so the user info observer can update its currentUserId,
        // and it is added to the adapter below.
        commentBinder = PostCommentBinder().also { binder ->
            binder.onMainReplyClick = { mainComment, _ ->
                openCommentInput(mainComment, null) 
            }
            // Deletion happens only from the alert's positive action; the click itself only asks
            // for confirmation.
            binder.onMainDeleteClick = { mainComment, _ ->
                CommonAlertDialog(
                    CommonAlertDialog.CommonAlertData(
                        titleRes = R.string.tv_square_delete_comment,
                        descRes = ScreenUtils.getString(R.string.tv_square_delete_comment_sub_title),
                        positiveBlock = MainCommentAction(this, mainComment),
                    )
                ).showInActivity(this, true)
            }
            // Opens the full reply thread of one comment and passes the user id that the binder
            // received from userInfoLiveData.
            binder.onSubListClick = { comment ->
                PostCommentDetailDialog.show(
                    this,
                    targetId,
                    comment,
                    binder.currentUserId
                )
            }
            binder.onSubReplyClick = { parent, comment, _ ->
                openCommentInput(parent, comment) 
            }
            binder.onSubDeleteClick = { parent, comment, _ ->
                CommonAlertDialog(
                    CommonAlertDialog.CommonAlertData(
                        titleRes = R.string.tv_square_delete_comment,
                        positiveBlock = SubCommentAction(this, parent, comment),
                    )
                ).showInActivity(this, true)
            }
            // Guests are sent to the login route instead of seeing the block confirmation; the
            // labeled return leaves only this lambda.
            binder.onBlockClick = onBlockClick@{ userId ->
                if (!UserProfileCache.getInstance().isLoggedIn) {
                    Router("showme://login", this).navigate()
                    return@onBlockClick
                }
                CommonAlertDialog(
                    CommonAlertDialog.CommonAlertData(
                        titleRes = R.string.tv_square_confirm_to_block_user_comments,
                        descRes = getString(R.string.tv_square_block_user_comments_tips),
                        positiveBlock = BlockUserAction(this, userId),
                    )
                ).showInActivity(this, true)
            }
            // Works like onBlockClick: the login check comes first, then a confirmation whose
            // positive action unblocks.
            binder.onUnblockClick = onUnblockClick@{ userId ->
                if (!UserProfileCache.getInstance().isLoggedIn) {
                    Router("showme://login", this).navigate()
                    return@onUnblockClick
                }
                CommonAlertDialog(
                    CommonAlertDialog.CommonAlertData(
                        titleRes = R.string.tv_square_confirm_to_un_block_user_comments,
                        descRes = getString(R.string.tv_square_un_block_user_comments_tips),
                        positiveBlock = UnblockUserAction(this, userId),
                    )
                ).showInActivity(this, true)
            }
        }
        adapter = MultipleViewTypeAdapter.Builder()
            .setActivity(this)
            .addBinder(SquareItemBinder().also { binder ->
                binder.sourcePage = entryPoint
                // Shows the post body fully expanded on this detail page.
                binder.isContentExpanded = true
                binder.followListener = { userId ->
                    userRelationViewModel.followUser("广场动态", "SQUARE", userId)
                }
                binder.unfollowListener = { userId ->
                    userRelationViewModel.unfollowUser(userId)
                }
                // Serialises the image list and the tapped index to JSON and hands it over as the
                // previewJson route parameter.
                binder.imageClickListener = { images, index ->
                    Router("showme://square_media_preview", this).withParams(mapOf("previewJson" to GsonUtils.toJson(
                        MediaPreviewData(1, images, index)
                    ))).navigate()
                }
                // Tapping comment on the post itself opens a top-level comment with no reply
                // target.
                binder.commentClickListener = { _, _ ->
                    openCommentInput(null, null)
                }
                binder.rewardClickListener = { _, _ ->
                    showGiftRewardDialog()
                }
                binder.moreActionListener = { _, data ->
                    SquareMoreDialog(data).apply {
                        // When a block is done from the more dialog, this page is closed through
                        // FinishOnStringAction.
                        setOnBlockedListener(FinishOnStringAction(this@PostDetailActivity))
                    }.showInActivity(
                        this,
                        true
                    )
                }
            })
            .addBinder(SimpleRewardsBinder().also { binder ->
                binder.refreshCallback = {
                    RewardRankDialogFragment(
                        id = targetId.orEmpty()
                    ).showInActivity(this, true)
                }
            })
            .addBinder(PostDetailTitleBinder())
            .addBinder(commentBinder!!)
            .addBinder(EmptyCommentBinder())
            .build()

        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager
    }

    private fun initViewModels() {
        postDetailViewModel = ViewModelProviders.of(this).get(PostDetailViewModel::class.java)
        userRelationViewModel = ViewModelProviders.of(this).get(UserRelationViewModel::class.java)
        // Sets the page title to the nickname and gives the comment binder its user id; a null
        // user sets both to empty strings.
        postDetailViewModel.userInfoLiveData.observe(this, Observer<SimpleUserEntity?> {
            findViewById<TextView>(R.id.tvTitle).text = it?.nickname.orEmpty()
            commentBinder?.currentUserId = it?.userId.orEmpty()
        })
        postDetailViewModel.commentCountLiveData.observe(this, Observer {
            // Status 400: show the empty state and close the page shortly after
            if (it == 400) {
                try {
                    findViewById<V3LoadingView>(R.id.loading)?.run {
                        visibility = View.GONE
                    }
                    findViewById<TextView>(R.id.bgEmpty)?.visibility = View.VISIBLE
                    findViewById<Group>(R.id.group)?.visibility = View.GONE
                    // The empty state stays visible for one second before the page closes.
                    findViewById<ConstraintLayout>(R.id.layoutContainer)?.postDelayed({
                        finishAfterDelay()
                    }, 1000)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        postDetailViewModel.items.observe(this, Observer {
            // Every list update ends a pending load-more and hides the first-load spinner, whether
            // or not any items came back.
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            findViewById<V3LoadingView>(R.id.loading).visibility = View.GONE
            if (it.isNullOrEmpty()) {
                findViewById<TextView>(R.id.bgEmpty).visibility = View.VISIBLE
                findViewById<Group>(R.id.group).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.bgEmpty).visibility = View.GONE
                findViewById<Group>(R.id.group).visibility = View.VISIBLE
                adapter.replaceItems(it)
                // The launch request to open the comment input takes effect only when the first
                // SquareItemDetail has commentNum 0, so with commentNum 5 nothing opens. Type 2
                // opens the gift dialog whatever the count.
                if (initDialogType == 1 &&
                    it.firstOrNull { item -> item is SquareItemDetail }?.run { this as SquareItemDetail }?.run {
                        commentNum == 0L
                    } == true
                ) {
                    openCommentInput(null, null)
                } else if (initDialogType == 2) {
                    showGiftRewardDialog()
                }
                // Cleared after the first non-empty list, so later updates such as load-more pages
                // do not reopen a dialog.
                initDialogType = 0
            }
        })
        postDetailViewModel.canLoadMore.observe(this, Observer<Boolean> {
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).run {
                setEnableLoadMore(it)
                // When no pages remain, any running load-more animation is also stopped.
                if (!it) finishLoadMore()
            }
        })
        postDetailViewModel.scrollToLiveData.observe(this, Observer<Int?> {
            // Null is the cleared state that is posted just below, so it is ignored rather than
            // resetting the input a second time.
            if (it == null) return@Observer
            resetCommentInput()
            // Clearing the value makes each scroll request one-shot, so an observer attached later
            // does not receive it again.
            postDetailViewModel.scrollToLiveData.postValue(null)
            // A negative position still resets the input but does not scroll.
            if (it < 0) return@Observer
            findViewById<RecyclerView>(R.id.recyclerView).run {
                scrollToPosition(it)
            }
        })
        postDetailViewModel.rewardAnimationsLiveData.observe(this, Observer {
            playRewardAnimations(it)
        })
        // Starts the first page load; the results arrive through the items, canLoadMore and
        // commentCountLiveData observers above.
        postDetailViewModel.loadComments(targetId)
    }

    /**
     * The one-second wait comes from the caller's postDelayed; this method only closes the page.
     */
    private fun finishAfterDelay() {
        finish()
    }

    private fun onLoadMore() {
        // Requests the next page for the same post; the items observer then ends the load-more
        // animation.
        postDetailViewModel.loadMoreComments(targetId)
    }

    /**
     * Runs from onPostDeleteEvent after its 500 ms delay.
     */
    private fun finishOnPostDeleted() {
        finish()
    }

    private fun playRewardAnimations(list: List<PostRewardAnimation>) {
        list.forEach {
            // Entries without an animation url are skipped and the rest are enqueued in list
            // order, so a list of three with one empty url queues two.
            if (it.url.isNullOrEmpty()) return@forEach
            rewardAnimatorController.enqueue(
                RewardAnimationEventImpl(it)
            )
        }
    }

    private fun showGiftRewardDialog() {
        if (!UserProfileCache.getInstance().isLoggedIn) {
            Router("showme://login", this).navigate()
            return
        }
        // The second argument is the user id from userInfoLiveData, which is empty while that data
        // has not loaded.
        GiftRewardDialog(
            targetId.orEmpty(),
            postDetailViewModel.userInfoLiveData.value?.userId.orEmpty()
        ).apply {
            // The sender's own animation plays at once from the local profile data, without
            // waiting for the server, and then the reward ranking is requested again.
            setOnGiftSelectedListener { giftBean ->
                playRewardAnimations(mutableListOf(PostRewardAnimation(
                    giftBean.amount,
                    giftBean.quantity,
                    UserProfileCache.getInstance().userId2,
                    UserProfileCache.getInstance().nickname,
                    giftBean.fullscreenAnimationUrl,
                    UserProfileCache.getInstance().profileOrNull?.avatar,
                    giftBean.giftName
                )))
                postDetailViewModel.requestRewardRanking(targetId)
            }
        }.showInActivity(this, true)
    }

    /**
     * Puts the input back into top-level mode: it empties the text, restores the default hint,
     * drops focus, hides the keyboard and then forgets the reply target.
     */
    private fun resetCommentInput() {
        findViewById<PostCommentInputWidget>(R.id.commentWidget).run {
            (findViewById<View>(R.id.etInput) as EditText).run {
                setText("")
                hint = getString(R.string.tv_square_say_something_nice)
                clearFocus()
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(windowToken, 0)
            }
        }
        mainComment = null
        subComment = null
        findViewById<PostCommentInputWidget>(R.id.commentWidget).run {
            // Replaces any reply callback, so the next send posts to the post itself with no
            // parent or sub comment ids.
            onClickSendCallback = {
                postDetailViewModel.sendComment(
                    it,
                    targetId,
                    postDetailViewModel.userInfoLiveData.value?.userId,
                    null,
                    null
                )
            }
        }
    }

    /**
     * parent is the top-level comment and item the nested reply; both null means a top-level
     * comment. Guests are sent to login and nothing else changes.
     */
    private fun openCommentInput(parent: PostComment?, item: PostComment?) {
        if (!UserProfileCache.getInstance().isLoggedIn) {
            Router("showme://login", this).navigate()
            return
        }
        findViewById<PostCommentInputWidget>(R.id.commentWidget).run {
            val childView = findViewById<View>(R.id.etInput)
            // The nested reply's author comes first; if item is null or has no name, the parent's
            // name is used, and with neither the default hint is shown.
            val hintTarget = item?.sourceName ?: parent?.sourceName.orEmpty()
            (childView as EditText).run {
                hint = if (TextUtils.isEmpty(hintTarget)) {
                    getString(R.string.tv_square_say_something_nice)
                } else {
                    getString(R.string.tv_square_reply_to_someone, hintTarget)
                }
                requestFocus()
                showKeyboard(this)
                // This comparison runs before mainComment and subComment are updated below, so a
                // draft survives reopening the same target but is cleared when the target changes.
                if (parent != mainComment || item != subComment) {
                    setText("")
                }
            }
        }
        mainComment = parent
        subComment = item
        findViewById<PostCommentInputWidget>(R.id.commentWidget).run {
            // The callback captures parent and item from this call, so the ids that are sent match
            // the target named in the hint.
            onClickSendCallback = {
                postDetailViewModel.sendComment(
                    it,
                    targetId,
                    postDetailViewModel.userInfoLiveData.value?.userId,
                    parent?.commentId,
                    item?.commentId,
                )
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only touch-down is checked, and the event is always passed on to super, so this check
        // never consumes a touch.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = findViewById<PostCommentInputWidget>(R.id.commentWidget)
            val input = v.findViewById<View>(R.id.etInput) as EditText
            KeyboardHider.hideSoftInputOnTouchOutside(
                ev,
                input,
                arrayOf<View>(v),
                this
            )
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onDestroy() {
        postDetailViewModel.clearItems()
        rewardAnimatorController.restart()
        super.onDestroy()
    }

    companion object {
        private const val PARAMS_TARGET_ID = "target_id"
        private const val PARAMS_COMMENT_ID = "commentId"
        private const val PARAMS_INIT_OPEN_DIALOG_TYPE = "INIT_OPEN_DIALOG_TYPE"
        private const val PARAMS_ENTRY_POINT = "entry_point"

        /**
         * A null id returns without starting anything. The other extras may be null, and the
         * activity turns a missing dialog type into 0 and a missing entry point into an empty
         * string.
         */
        fun launch(context: Context, id: String?, commentId: String?, openDialogType: String?, entryPoint: String?) {
            id ?: return
            Intent(context, PostDetailActivity::class.java).run {
                putExtra(PARAMS_TARGET_ID, id)
                putExtra(PARAMS_COMMENT_ID, commentId)
                putExtra(PARAMS_INIT_OPEN_DIALOG_TYPE, openDialogType)
                putExtra(PARAMS_ENTRY_POINT, entryPoint)
                context.startActivity(this)
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPostDeleteEvent(event: PostDeleteEvent) {
        // TextUtils.equals counts two nulls as equal; a matching delete closes the page after 500
        // ms.
        if (TextUtils.equals(targetId, event.id)) {
            findViewById<ConstraintLayout>(R.id.layoutContainer)?.postDelayed(
                { finishOnPostDeleted() },
                500
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPostRewardsCountChangeEvent(event: ContentLongCountEvent) {
        // Forwards reward count changes so the post item's gift number is updated.
        postDetailViewModel.updateGiftNum(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPostPraiseChangeEvent(event: PostPraiseState) {
        postDetailViewModel.updatePraise(event.praiseInfo)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPostCommentCountChangeEvent(event: ContentCountEvent) {
        postDetailViewModel.updateCommentCount(event)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRelationShipChangeEvent(event: RelationChangeEvent) {
        // Forwards follow changes to the view model so that the list's relation state for that
        // user is updated.
        val userId = event.userId
        val type = event.type
        postDetailViewModel.updateUserRelation(userId, type)
    }

}
