/*
 * Backs a post detail screen whose main list, held in listLiveData, mixes post items
 * (SquareItemDetail), an optional reward ranking, a comment title, top-level comments and an
 * empty-comments footer; a second list holds the sub-comments of one comment. Loads run in
 * viewModelScope coroutines and page through comments with currentPage, while the loading flag
 * refuses a new load during one in progress. Mutations edit an ArrayList built from the current
 * value and publish it with postValue, and top-level comment additions and removals are also
 * broadcast as ContentCountEvent. The object registers with BusRegistry on creation and
 * unregisters in onCloseComplete.
 */
package com.sysavik.module_av.square.vm

import android.text.TextUtils
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import com.blankj.utilcode.util.GsonUtils
import com.sysavik.lib_common.bean.MomentPlaySignatureDTO
import com.sysavik.lib_common.bean.SimpleUserEntity
import com.sysavik.lib_common.bean.SquareRewardRankingListData
import com.sysavik.lib_common.http.ext.dataOrNull
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.square.network.bean.PostPraiseInfo
import com.sysavik.lib_common.square.network.bean.SquareItemDetail
import com.sysavik.lib_common.util.SafeLiveData
import com.sysavik.lib_common.util.toJsonRequestBody
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.square.network.SquareServiceProvider
import com.sysavik.lib_showme.square.network.bean.PostComment
import com.sysavik.lib_showme.square.network.bean.PostCommentDetail
import com.sysavik.lib_showme.square.network.bean.PostRewardAnimation
import com.sysavik.lib_showme.square.network.bean.PostRewardAnimationResp
import com.sysavik.module_av.square.ui.binder.EmptyCommentBinder
import com.sysavik.module_av.square.ui.binder.PostDetailTitleBinder
import com.sysavik.module_av.square.ui.util.SquareRichTextHelper
import post.events.ContentCountEvent
import post.events.ContentLongCountEvent
import post.events.MomentPlayListener
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.viewModelScope
import activity.ActivityStack
import app.json.JsonUtil

/**
 * Implements MomentPlayListener so bus-delivered play-signature changes can be written into the
 * matching post item of the main list.
 */
@StabilityInferred(parameters = 0)
class PostDetailViewModel : ObservableViewModel(), MomentPlayListener {

    /**
     * Lazily created through a factory object, so the LiveData exists only after first access.
     */
    val commentCountLiveData: SafeLiveData<Int> by lazy(IntLiveDataFactory)
    /**
     * Writable source of the screen list; items exposes the same object read-only, so anything
     * posted here reaches observers of items.
     */
    internal val listLiveData: SafeLiveData<List<Any>> = SafeLiveData()
    val items: LiveData<List<Any>> = listLiveData
    val userInfoLiveData: SafeLiveData<SimpleUserEntity> by lazy(UserEntityLiveDataFactory)
    /**
     * Starts false, so no load-more is offered until a comment page containing comments has
     * arrived.
     */
    private val canLoadMoreLiveData: SafeLiveData<Boolean> = SafeLiveData(false)
    val canLoadMore: SafeLiveData<Boolean> = canLoadMoreLiveData

    // 二级评论
    val subCommentsLiveData: SafeLiveData<List<PostComment>> by lazy(CommentListLiveDataFactory)
    /**
     * Sub-comment total kept beside subCommentsLiveData; each local add or remove moves it by one,
     * and removal never takes it below zero.
     */
    val subCommentCountLiveData: SafeLiveData<Long> by lazy(ZeroLongLiveDataFactory)

    /**
     * Next comment page to request; reset to 1 by loadComments and advanced after every non-null
     * response in requestPostComment, including one with no comments.
     */
    private var currentPage = 1

    /**
     * Set before a load is launched; loadComments and loadMoreComments return at once while it is
     * true. loadMoreComments clears it after its request, loadComments itself does not clear it.
     */
    internal var loading = false
    /**
     * Position posted by addCommentTo: the comment title index for a new top-level comment, or -1
     * after a reply.
     */
    val scrollToLiveData: SafeLiveData<Int> by lazy(IntegerLiveDataFactory)


    val loadingLiveData: SafeLiveData<Boolean> by lazy(BooleanLiveDataFactory)

    // 点赞动画列表
    val rewardAnimationsLiveData: SafeLiveData<List<PostRewardAnimation>> by lazy(RewardAnimationsFactory)

    /**
     * Paired with BusRegistry.unregister in onCloseComplete.
     */
    init {
        BusRegistry.register(this)
    }

    /**
     * Linear scan for the first comment title; -1 when absent, which callers that add one turn
     * into index 0.
     */
    private fun indexOfCommentTitle(originList: ArrayList<Any>): Int {
        for (it in originList.withIndex()) {
            if (it.value is PostDetailTitleBinder.PostDetailTitleData) {
                return it.index
            }
        }
        return -1
    }

    /**
     * Starts a fresh first-page load; a null id or a load already in progress is ignored. The list
     * is built from empty rather than from the current value, and currentPage returns to 1 before
     * the coroutine is launched.
     */
    fun loadComments(id: String?) {
        if (id == null) {
            return
        }
        if (loading) {
            return
        }
        loading = true
        val originList: ArrayList<Any> = ArrayList()
        currentPage = 1
        viewModelScope.launch(Dispatchers.IO, block = FirstPageInfoCoroutine(id, this, originList))
    }

    /**
     * Fetches the first 20 ranking entries and merges them into originList. A missing response or
     * empty ranks leaves the list untouched and posts nothing. An existing ranking is replaced at
     * its own index by a copy carrying the new ranks, num and totalPage with refreshSelf set, so
     * its position stays fixed.
     */
    internal suspend fun internalRequestRewardRanking(id: String?, originList: ArrayList<Any>) {
        val postCommentService = SquareServiceProvider.getSquareService()
        val postManBodyForm =
            mapOf(
                "contentId" to id,
                "page" to 1,
                "size" to 20
            )
        val result = postCommentService.getSquareRewardRanking(
            postManBodyForm.toJsonRequestBody()
        )
        val rewardList = result.dataOrNull<SquareRewardRankingListData>()
        if (rewardList?.ranks.isNullOrEmpty()) {
            return
        }
        rewardList?.let {
            val index = originList.indexOfFirst { it is SquareRewardRankingListData }
            if (index < 0) {
                // A new ranking is inserted at index 1, directly after the first entry. On an
                // empty list it is added as the only entry.
                originList.add(minOf(1, originList.size), it)
            } else {
                val copy = (originList[index] as SquareRewardRankingListData).copy(
                    ranks = it.ranks,
                    num = it.num,
                    totalPage = it.totalPage
                )
                copy.refreshSelf = true
                originList[index] = copy
            }
            listLiveData.postValue(originList)
            // Tells other screens the post's gift total; a missing totalAmount is sent as 0. Sent
            // after the list, so this page's own copy with the new total is the one posted last.
            EventBus.getDefault().post(ContentLongCountEvent(id, it.totalAmount ?: 0L))
        }
    }

    /**
     * Appends the next page to a copy of the current list; a null id or a running load is ignored.
     */
    fun loadMoreComments(contentId: String?) {
        if (contentId == null) {
            return
        }
        if (loading) {
            return
        }
        loading = true
        val originList = listLiveData.value?.let { ArrayList(it) } ?: ArrayList()
        viewModelScope.launch(Dispatchers.IO) {
            requestPostComment(originList, contentId)
            loading = false
        }
    }

    /**
     * Only runs for a logged-in user; an animation list that is null or empty leaves
     * rewardAnimationsLiveData unchanged.
     */
    internal suspend fun requestRewardAnimation(contentId: String) {
        val userId = UserProfileCache.getInstance().isLoggedIn()
        if (!userId) {
            return
        }
        val postCommentService = SquareServiceProvider.getSquareService()
        val postManBodyForm =
            mapOf(
                "contentId" to contentId
            )
        val result = postCommentService.postRewardAnimation(
            postManBodyForm.toJsonRequestBody()
        )
        val rewardList = result.dataOrNull<PostRewardAnimationResp>()
        rewardList?.animations?.let {
            if (it.isNotEmpty()) {
                rewardAnimationsLiveData.postValue(rewardList.animations)
            }
        }
    }

    /**
     * Requests page currentPage, 20 per page, and appends its comments to originList. On the first
     * page a comment title is added first, holding the server count clamped to 0 or more, or 0
     * when the response is null. Example: first page, num = 12 with 5 comments gives title(12)
     * then five comments, currentPage 1 to 2, canLoadMore true.
     */
    internal suspend fun requestPostComment(
        originList: ArrayList<Any>,
        contentId: String,
        firstPage: Boolean? = false
    ) {
        val postCommentService = SquareServiceProvider.getSquareService()
        val postManBodyForm =
            mapOf(
                "contentId" to contentId,
                "current" to currentPage,
                "size" to 20
            )
        val result = postCommentService.postCommentLoad(postManBodyForm.toJsonRequestBody())
        val postCommentDetail = result.dataOrNull<PostCommentDetail>()
        // A null response ends paging without advancing currentPage; on the first page the title
        // still appears, followed by the empty footer.
        if (postCommentDetail == null) {
            if (firstPage == true) {
                originList.add(PostDetailTitleBinder.PostDetailTitleData(0L))
                ensureCommentTitle(originList)
            }
            canLoadMoreLiveData.postValue(false)
            return
        }
        if (firstPage == true) {
            originList.add(PostDetailTitleBinder.PostDetailTitleData(maxOf(0L, postCommentDetail.num ?: 0L)))
        }
        currentPage++
        if (postCommentDetail.comments.isNullOrEmpty()) {
            canLoadMoreLiveData.postValue(false)
            if (firstPage == true) {
                ensureCommentTitle(originList)
            }
            return
        }
        // Rich text is generated for these comments, using the top activity, before they are added
        // and posted.
        SquareRichTextHelper
            .generatePostCommentRichText(ActivityStack.getInstance().topActivity, postCommentDetail.comments!!)
        originList.addAll(postCommentDetail.comments!!)
        // A footer left from an earlier empty state is removed now that comments exist.
        removeEmptyFooter(originList)
        listLiveData.postValue(originList)
        canLoadMoreLiveData.postValue(true)
    }

    /**
     * Snapshots the main list and the sub-comment list and hands them to
     * PostCommentReleaseCoroutine with target id subCommentId ?: mainCommentId, e.g. main "a" and
     * sub null gives "a". Nothing is launched when contentId is null or the main list has no
     * value.
     */
    fun sendComment(
        comment: String,
        contentId: String?,
        contentUserId: String?,
        mainCommentId: String?,
        subCommentId: String?,
    ) {
        if (contentId == null) {
            return
        }
        listLiveData.value?.let {
            val originList = ArrayList(it)
            val subComments = subCommentsLiveData.value?.let { data -> ArrayList(data) }
            viewModelScope.launch(
                Dispatchers.IO,
                block = PostCommentReleaseCoroutine(
                    comment,
                    contentId,
                    subCommentId ?: mainCommentId,
                    contentUserId,
                    this,
                    originList,
                    mainCommentId,
                    subComments
                )
            )
        }
    }

    /**
     * Same snapshot pattern as sendComment, launching PostCommentRemoveCoroutine with targetId =
     * subCommentId ?: mainCommentId; returns without launching on a null contentId or a main list
     * with no value.
     */
    fun replyToComment(contentId: String?, mainCommentId: String, subCommentId: String? = null) {
        val targetId = subCommentId ?: mainCommentId
        if (contentId == null) {
            return
        }
        listLiveData.value?.let {
            val originList = ArrayList(it)
            val subComments = subCommentsLiveData.value?.let { data -> ArrayList(data) }
            viewModelScope.launch(
                Dispatchers.IO,
                block = PostCommentRemoveCoroutine(
                    targetId,
                    this,
                    contentId,
                    originList,
                    mainCommentId,
                    subCommentId,
                    subComments
                )
            )
        }
    }

    /**
     * With subCommentId, the matching sub-comment is dropped from a copy of the main comment's
     * list and the main comment's num drops by one, floored at 0; a main comment without
     * sub-comments is left as is and nothing is posted. Without subCommentId the main comment is
     * removed, the title count drops by one, the empty footer returns if no comment remains, and
     * ContentCountEvent -1 is sent. An unknown mainCommentId changes nothing.
     */
    internal fun removeComment(
        contentId: String,
        originList: ArrayList<Any>,
        mainCommentId: String?,
        subCommentId: String?
    ) {
        val index = originList.indexOfFirst { it is PostComment && TextUtils.equals(it.commentId, mainCommentId) }
        if (index > -1) {
            if (subCommentId != null) {
                if ((originList[index] as PostComment).comments.isNullOrEmpty()) {
                    return
                }
                val subCommentList = ArrayList((originList[index] as PostComment).comments!!)
                val subIndex = subCommentList.indexOfFirst { TextUtils.equals(it.commentId, subCommentId) }
                if (subIndex > -1) {
                    subCommentList.removeAt(subIndex)
                }
                originList[index] = (originList[index] as PostComment).copy(
                    comments = subCommentList,
                    num = maxOf((originList[index] as PostComment).num - 1, 0)
                )
            } else {
                originList.removeAt(index)
                updateCommentTitleCount(originList, false)
                ensureCommentTitle(originList)
                EventBus.getDefault().post(ContentCountEvent(contentId, -1))
            }
            listLiveData.postValue(originList)
        }
    }

    /**
     * Removes by commentId from the given sub-comment list and posts it; a null or empty list
     * returns before anything is posted. The count becomes max(old, 1) - 1, so 3 gives 2, 0 gives
     * 0 and an unset value gives 0.
     */
    internal fun removeSubComment(
        subCommentList: ArrayList<PostComment>?,
        mainCommentId: String?,
        subCommentId: String?
    ) {
        if (subCommentList.isNullOrEmpty()) {
            return
        }
        val subIndex =
            subCommentList.indexOfFirst { TextUtils.equals(it.commentId, subCommentId) }
        if (subIndex > -1) {
            subCommentList.removeAt(subIndex)
        }
        subCommentsLiveData.postValue(subCommentList)
        val oldValue = subCommentCountLiveData.value?:1L
        subCommentCountLiveData.postValue(maxOf(oldValue,1L) - 1)
    }

    /**
     * A non-null targetId adds a reply: it is appended to the sub-comments of the main comment
     * matching mainCommentId, whose num rises by one, and scrollToLiveData gets -1. A null
     * targetId adds a top-level comment just below the title, raises the title count, removes the
     * empty footer and sends ContentCountEvent +1. Example: title at 3 puts the comment at 4 and
     * posts scroll 3; without a title it goes to 0 and scroll is -1. The list is posted in both
     * branches.
     */
    internal fun addCommentTo(
        contentId: String,
        targetId: String?,
        originList: ArrayList<Any>,
        it: PostComment,
        mainCommentId: String?
    ) {
        if (targetId != null) {
            val position =
                originList.indexOfFirst { data -> data is PostComment && TextUtils.equals(data.commentId, mainCommentId) }
            if (position > -1) {
                val oldValue = originList[position] as PostComment

                // Copying the old sub-list leaves the list inside the previous PostComment
                // unchanged.
                val comments = oldValue.comments?.let { data -> ArrayList(data) } ?: ArrayList()
                comments.add(it)
                val newValue = oldValue.copy(
                    num = oldValue.num + 1,
                    comments = comments
                )
                // Carried over explicitly so the replacing item keeps the text already rendered
                // for the old one.
                newValue.commentRichText = oldValue.commentRichText
                originList[position] = newValue
                scrollToLiveData.postValue(-1)
            }
        } else {
            updateCommentTitleCount(originList, true)
            val position = indexOfCommentTitle(originList)
            originList.add(position + 1, it)
            removeEmptyFooter(originList)
            EventBus.getDefault().post(ContentCountEvent(contentId, 1))
            scrollToLiveData.postValue(position)
        }
        // postValue keeps only the latest value pending before delivery, so the earlier posts of
        // this same list collapse into this final one.
        listLiveData.postValue(originList)
    }

    /**
     * Inserts at index 1, after the entry already first in the list; the empty check makes index 1
     * valid, e.g. [A] becomes [A, new] and [A, B] becomes [A, new, B]. A null or empty list posts
     * nothing.
     */
    internal fun addSubCommentToList(subCommentList: ArrayList<PostComment>?, it: PostComment) {
        if (subCommentList.isNullOrEmpty()) {
            return
        }
        subCommentList.add(1, it)
        subCommentsLiveData.postValue(subCommentList)
        val oldValue = subCommentCountLiveData.value?:0L
        subCommentCountLiveData.postValue(oldValue + 1)
    }

    /**
     * Page 1 starts from an empty list, dropping earlier sub-comments; later pages build on a copy
     * of the current list.
     */
    fun loadSubComments(commentId: String, current: Int) {
        val originList: ArrayList<PostComment> = if (current == 1) {
            ArrayList()
        } else {
            ArrayList(subCommentsLiveData.value.orEmpty())
        }
        viewModelScope.launch(
            Dispatchers.IO,
            block = PostCommentSecondLoadCoroutine(commentId, current, this, originList)
        )
    }


    /**
     * Only the first SquareItemDetail in the list is examined: other item types are skipped, but
     * the loop breaks after that item whether or not its moment id matches. The comment number
     * moves by event.count, floored at 0, e.g. 1 + (-2) gives 0.
     */
    fun updateCommentCount(event: ContentCountEvent) {
        val originList = listLiveData.value?.let { ArrayList(it) } ?: return
        for (it in originList.withIndex()) {
            val data = it.value as? SquareItemDetail ?: continue
            if (TextUtils.equals(data.moment?.id, event.contentId)) {
                val copy = data.copy()
                copy.commentNum = maxOf(0L, (copy.commentNum ?: 0L) + event.count)
                originList[it.index] = copy
                listLiveData.postValue(originList)
            }
            break
        }
    }

    /**
     * Same first-SquareItemDetail rule as updateCommentCount; like, likeNum and the whole
     * praiseInfo are taken from the argument.
     */
    fun updatePraise(praiseInfo: PostPraiseInfo) {
        val originList = listLiveData.value?.let { ArrayList(it) } ?: return
        for (it in originList.withIndex()) {
            val data = it.value as? SquareItemDetail ?: continue
            if (TextUtils.equals(data.moment?.id, praiseInfo.id)) {
                val copy = data.copy()
                copy.like = praiseInfo.like
                copy.likeNum = praiseInfo.likeNum
                copy.praiseInfo = praiseInfo
                originList[it.index] = copy
                listLiveData.postValue(originList)
            }
            break
        }
    }

    /**
     * Same first-item rule; the gift number is replaced rather than added to, and a negative count
     * becomes 0.
     */
    fun updateGiftNum(event: ContentLongCountEvent) {
        val originList = listLiveData.value?.let { ArrayList(it) } ?: return
        for (it in originList.withIndex()) {
            val data = it.value as? SquareItemDetail ?: continue
            if (TextUtils.equals(data.moment?.id, event.contentId)) {
                val copy = data.copy()
                copy.giftNum = maxOf(0L, event.count)
                originList[it.index] = copy
                listLiveData.postValue(originList)
            }
            break
        }
    }

    // 更新用户关注用心
    fun updateUserRelation(userId: String, relationship: String) {
        // Matches against the user id of the first SquareItemDetail only. userInfo is rebuilt
        // through a JSON round trip, so setting relationType changes a new object instead of the
        // one still held by the previous list item; a null parse result leaves userInfo null.
        val originList = listLiveData.value?.let { ArrayList(it) } ?: return
        for (it in originList.withIndex()) {
            val data = it.value as? SquareItemDetail ?: continue
            if (TextUtils.equals(data.userInfo?.userId, userId)) {
                val copy = data.copy()
                val user = JsonUtil.fromJson(
                    GsonUtils.toJson(copy.userInfo),
                    SimpleUserEntity::class.java
                )
                user?.relationType = relationship
                copy.userInfo = user
                originList[it.index] = copy
                listLiveData.postValue(originList)
            }
            break
        }
    }

    /**
     * Unlike the update methods above, this scans every SquareItemDetail and stops at the first
     * whose moment id equals monentId; a null monentId changes nothing.
     */
    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onPlaySignature(
        monentId: String?,
        payStatus: Int?,
        item: MomentPlaySignatureDTO
    ) {
        val originList = listLiveData.value?.let { ArrayList(it) } ?: return
        for (it in originList.withIndex()) {
            val data = it.value as? SquareItemDetail ?: continue
            if (monentId != null && data.moment?.id == monentId) {
                val copy = data.copy()
                copy.payStatus = payStatus
                copy.playSignature = item
                originList[it.index] = copy
                listLiveData.postValue(originList)
                break
            }
        }
    }

    /**
     * Launched without an explicit dispatcher. The cast reuses the current list object when it is
     * an ArrayList; otherwise an empty list is used.
     */
    fun requestRewardRanking(id: String?) {
        viewModelScope.launch {
            val originList = listLiveData.value?.let { it as? ArrayList<Any> } ?: ArrayList()
            internalRequestRewardRanking(id, originList)
        }
    }

    /**
     * Undoes the registration made in init.
     */
    override fun onCloseComplete() {
        super.onCloseComplete()
        BusRegistry.unregister(this)
    }

    /**
     * Snapshots both lists before launching; nothing runs when the main list has no value, while a
     * missing sub-comment list is passed as null.
     */
    fun updateFansClubsOrUnblock(targetId: String) {
        val originList = listLiveData.value?.let { ArrayList(it) } ?: return
        val originSubList = subCommentsLiveData.value?.let { ArrayList(it) }
        viewModelScope.launch(block = UnblockUserCoroutine(targetId, this, originList, originSubList))
    }

    /**
     * Same snapshot rules as updateFansClubsOrUnblock.
     */
    fun blockUser(targetId: String) {
        val originList = listLiveData.value?.let { ArrayList(it) } ?: return
        val originSubList = subCommentsLiveData.value?.let { ArrayList(it) }
        viewModelScope.launch(block = BlockUserCoroutine(targetId, this, originList, originSubList))
    }

    /**
     * Sets isBlock on every comment whose source equals targetId, skipping those already in that
     * state. The list is posted even when nothing changed; null or empty input returns without
     * posting.
     */
    internal fun updateCommentBlockState(
        targetId: String,
        block: Boolean,
        originData: ArrayList<PostComment>?
    ) {
        if (originData.isNullOrEmpty()) {
            return
        }
        for (it in originData.indices) {
            val comment = originData[it]
            if (TextUtils.equals(comment.source, targetId)) {
                if (comment.isBlock == block) {
                    continue
                }
                val copy = comment.copy(isBlock = block)
                copy.commentRichText = comment.commentRichText
                originData[it] = copy
            }
        }
        subCommentsLiveData.postValue(originData)
    }

    /**
     * For each PostComment, the main comment takes the new block state when its source matches,
     * and each matching sub-comment is copied with it. A main item is replaced only when its own
     * state or a sub-comment changed, so unchanged items keep their identity. The list is always
     * posted.
     */
    internal fun updateNestedCommentBlockState(
        targetId: String,
        block: Boolean,
        originData: ArrayList<Any>
    ) {
        for (i in originData.indices) {
            val data = originData[i]
            if (data !is PostComment) {
                continue
            }
            var mainChange = data.isBlock
            if (TextUtils.equals(data.source, targetId)) {
                if (mainChange != block) {
                    mainChange = block
                }
            }
            val subComments = ArrayList(data.comments ?: emptyList())
            var subChange = false
            for (j in subComments.indices) {
                val subComment = subComments[j]
                if (TextUtils.equals(subComment.source, targetId)) {
                    if (subComment.isBlock == block) {
                        continue
                    }
                    subChange = true
                    val copy = subComment.copy(isBlock = block)
                    copy.commentRichText = subComment.commentRichText
                    subComments[j] = copy
                }
            }
            if (data.isBlock != mainChange || subChange) {
                val copy = data.copy(isBlock = mainChange, comments = subComments)
                copy.commentRichText = data.commentRichText
                originData[i] = copy
            }
        }
        listLiveData.postValue(originData)
    }

    /**
     * Drops the first empty footer once any PostComment is present, and posts the list only when
     * one was removed.
     */
    private fun removeEmptyFooter(originList: ArrayList<Any>) {
        val hasComment = originList.any { it is PostComment }
        if (hasComment && hasCommentFooter(originList)) {
            val index = originList.indexOfFirst { it is EmptyCommentBinder.EmptyCommentData }
            if (index > -1) {
                originList.removeAt(index)
                listLiveData.postValue(originList)
            }
        }
    }

    private fun hasCommentFooter(originList: ArrayList<Any>): Boolean {
        return originList.any { it is EmptyCommentBinder.EmptyCommentData }
    }

    /**
     * Adds or subtracts one on the title count, floored at 0, e.g. 0 - 1 stays 0; with no title
     * nothing changes or is posted.
     */
    private fun updateCommentTitleCount(originList: ArrayList<Any>, addOne: Boolean) {
        val position = indexOfCommentTitle(originList)
        if (position == -1) {
            return
        }
        val old = originList[position] as PostDetailTitleBinder.PostDetailTitleData
        val newCount = old.count + if (addOne) 1 else -1
        originList[position] = PostDetailTitleBinder.PostDetailTitleData(maxOf(newCount, 0L))
        listLiveData.postValue(originList)
    }

    /**
     * Inserts the empty footer just after the title when the list holds neither a comment nor a
     * footer; with no title it goes to index 0.
     */
    private fun ensureCommentTitle(originList: ArrayList<Any>) {
        val hasComment = originList.any { it is PostComment }
        if (!hasComment && !hasCommentFooter(originList)) {
            val titleIndex = indexOfCommentTitle(originList)
            originList.add(titleIndex + 1, EmptyCommentBinder.EmptyCommentData())
            listLiveData.postValue(originList)
        }
    }

    /**
     * Posts null rather than an empty list.
     */
    fun clearItems() {
        listLiveData.postValue(null)
    }

    /**
     * Posts null rather than an empty list, as clearItems does for the main list.
     */
    fun clearSubComments() {
        subCommentsLiveData.postValue(null)
    }
}
