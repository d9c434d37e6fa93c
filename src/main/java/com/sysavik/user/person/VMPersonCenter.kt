/*
 * Backs a user's profile page by publishing a list of rows: a header, a title, then either the
 * user's posts or an empty placeholder, and an end-of-list footer once no more posts arrive.
 * loadInfo fills the header from four concurrent requests and then loads the first page of posts.
 * refreshDynamic pages posts using a timestamp-and-offset cursor. The fields posts, headInfo,
 * noMore and lastTimeStamp are written on IO threads and read by buildItems to rebuild the list.
 * Likes are kept in sync through EventBus, which is registered in init and unregistered in
 * onCloseComplete; uid must be non-empty before loading, or both loaders return without
 * requesting.
 */
package com.sysavik.user.person

import androidx.annotation.UiThread
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import com.sysavik.lib_common.bean.ProfileInfoUserEntity
import com.sysavik.lib_common.bean.RelationshipDetail
import com.sysavik.lib_common.bean.RelationshipFollowReq
import com.sysavik.lib_common.bean.RelationshipUnFollowReq
import com.sysavik.lib_common.bean.request.RequestBan
import com.sysavik.lib_common.coroutine.SingleCoroutineTask
import com.sysavik.lib_common.http.ext.getBody
import com.sysavik.lib_common.http.ext.getBodyOrNull
import com.sysavik.lib_common.http.ext.getResultOrNull
import com.sysavik.lib_common.square.network.bean.SquareItemDetail
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.SafeLiveData
import com.sysavik.lib_common.util.awaitAll
import com.sysavik.lib_common.util.kt.registerSafely
import com.sysavik.lib_common.util.kt.unregisterSafely
import com.sysavik.lib_showme.service.followservice.FollowService
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.user.R
import com.sysavik.user.person.binder.PersonInfoHeadBinder
import com.sysavik.user.person.binder.PersonInfoPostEmptyBinder
import com.sysavik.user.person.binder.PersonInfoPostNoMoreFootBinder
import com.sysavik.user.person.binder.PersonInfoTitleBinder
import com.sysavik.user.person.http.PersonCenterHttp
import com.sysavik.user.person.http.data.ReqDynamicReq
import app.event.RelationChangeEvent
import post.events.PostPraiseState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.profile.RelationType
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.viewModelScope
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.video.ApiClient

class VMPersonCenter : ObservableViewModel() {
    var uid: String? = null

    // Release timestamp of the last loaded post, used as the paging cursor
    @Volatile
    private var lastTimeStamp: Long? = null

    /**
     * Set when a page comes back null or empty and cleared by any non-empty page; buildItems reads
     * it to decide whether the footer row is shown.
     */
    @Volatile
    private var noMore = false

    /**
     * Replaced as a whole only after every header request has finished, so the list never shows a
     * partly filled header.
     */
    private var headInfo = PersonInfoHeadBinder.HolderData()

    private val itemsData = SafeLiveData<List<Any>>()
    val items: LiveData<List<Any>> = itemsData

    internal val profileData = SafeLiveData<ProfileInfoUserEntity>()
    val profile: LiveData<ProfileInfoUserEntity> = profileData
    val toolbarAlpha = mutableStateOf(0f)

    /**
     * Holds the post rows: cleared on refresh, appended when paging, and individual items swapped
     * in place when a like changes.
     */
    private val posts = mutableListOf<Any>()

    private val noMoreData = SafeLiveData<Boolean>()
    val noMoreLive: LiveData<Boolean> = noMoreData

    /**
     * Receives the ban type only when the ban call returned a non-null result.
     */
    val banResult = SafeLiveData<String>()

    init {
        EventBus.getDefault().registerSafely(this)
    }

    /**
     * loadInfo and refreshDynamic both run on this task; refreshDynamic skips its work while the
     * task reports isActive.
     */
    private val scope = SingleCoroutineTask(viewModelScope).apply {
        tag = "VMPersonCenter"
    }

    /**
     * Always starts with the header and the title. With 3 posts and noMore true this gives 6 rows;
     * with no posts it gives 3 rows, and the footer is never added. Each call publishes a fresh
     * list.
     */
    private fun buildItems() {
        val arrayList = ArrayList<Any>()
        arrayList.add(headInfo)
        arrayList.add(
            PersonInfoTitleBinder.HolderData(
                AppContext.applicationContext.resources.getString(
                    R.string.dynamic_title
                )
            )
        )
        if (posts.isEmpty()) {
            arrayList.add(PersonInfoPostEmptyBinder.EmptyPostData())
        } else {
            arrayList.addAll(posts)
            if (noMore) {
                arrayList.add(PersonInfoPostNoMoreFootBinder.NoMoreFootPostData())
            }
        }
        itemsData.postValue(arrayList)
    }

    override fun onCloseComplete() {
        EventBus.getDefault().unregisterSafely(this)
        super.onCloseComplete()
    }

    /**
     * Scans the published rows for the first post whose moment id matches and posts a new list
     * with it replaced. If nothing matches, or no list has been published yet, nothing is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPostPraiseChangeEvent(event: PostPraiseState) {
        // Find event in list
        // Update single item, make new instance
        // Trigger refresh and use it to display

        val items = itemsData.value ?: return
        val newItems = items.toMutableList()
        for (i in newItems.indices) {
            val item = newItems[i]
            if (item !is SquareItemDetail) {
                continue
            }
            if (item.moment?.id == event.praiseInfo.id) {
                // The copy leaves the old object unchanged, so the previously published list still
                // holds the old like state.
                newItems[i] = item.copy().apply {
                    like = event.praiseInfo.like
                    likeNum = event.praiseInfo.likeNum
                    praiseInfo = event.praiseInfo
                }
                // Matched by identity because buildItems puts the very objects held in posts into
                // the published list.
                val postIndex = posts.indexOfFirst { it === item }
                if (postIndex >= 0) {
                    posts[postIndex] = newItems[i]
                }
                itemsData.postValue(newItems)
                return
            }
        }
    }

    /**
     * When more is false, the cursor is reset so the request starts from the first page.
     */
    private suspend fun loadDynamic(more: Boolean) {
        val userId = uid?.takeIf { it.isNotEmpty() } ?: return

        if (!more) {
            lastTimeStamp = null
        }

        // The paging cursor is the last post's release time plus how many posts are held. For
        // example, with 20 posts loaded, the next page sends offset 20 and the 20th post's
        // timestamp. On a refresh or with no posts, offset is null.
        val req = ReqDynamicReq(userId, lastTimeStamp, offset = if (more && posts.size > 0) posts.size else null)
        val body = PersonCenterHttp.api.reqDynamic(req).getBodyOrNull<List<SquareItemDetail>>()

        // A failed or empty response ends paging. On a refresh it also empties posts, so
        // buildItems shows the empty placeholder; when paging, the posts already loaded are kept.
        if (body.isNullOrEmpty()) {
            noMore = true
            noMoreData.postValue(true)

            if (!more) {
                posts.clear()
            }
        } else {
            noMore = false
            noMoreData.postValue(false)

            // This cursor is taken from the last item of the page just received and is sent with
            // the next page request.
            lastTimeStamp = body.lastOrNull()?.moment?.releaseTimeStamp

            if (!more) {
                posts.clear()
            }
            posts.addAll(body)
        }
    }

    @UiThread
    fun refreshDynamic(more: Boolean, onFinish: () -> Unit) {
        // onFinish still runs so the caller can end its loading indicator even though nothing was
        // fetched.
        if (scope.isActive) {
            // busy
            onFinish()
            return
        }
        scope.runTask(Dispatchers.IO) {
            loadDynamic(more)

            // The list is rebuilt even when uid is empty and loadDynamic returned early.
            buildItems()

            withContext(Dispatchers.Main, ReqDynamicCoroutine(onFinish))
        }
    }

    @UiThread
    fun loadInfo() {
        val userId = uid?.takeIf { it.isNotEmpty() } ?: return

        scope.runTask(Dispatchers.IO) {
            val info = PersonInfoHeadBinder.HolderData()

            // All four requests write into the same info object, and this call waits for them
            // before the header is swapped in.
            awaitAll(
                this,
                -1L,
                ReqInfoProfileCoroutine(userId, info, this@VMPersonCenter),
                ReqContributionTop3Coroutine(userId, info),
                ReqDressWallCoroutine(userId, info),
                ReqGiftWallCoroutine(userId, info),
            )

            headInfo = info
            buildItems()

            // Posts load only after the header is published, so the header row appears first and
            // posts follow in a second rebuild.
            loadDynamic(false)
            buildItems()
        }
    }

    /**
     * The caller's own uid from the profile cache is sent along with the target.
     */
    fun banUser(type: String, duration: String?, remark: String, targetId: String) {
        viewModelScope.launch {
            val result = ApiClient.getCoroutinesService().ban(
                RequestBan(
                    type,
                    duration,
                    UserProfileCache.getInstance().uid,
                    remark,
                    targetId
                )
            ).getResultOrNull<Boolean>()
            if (null != result) {
                banResult.postValue(type)
            }
        }
    }

    fun sendTargetRequest(targetId: String) {
        viewModelScope.launch(block = BlockUserCoroutine(targetId))
    }

    /**
     * If the current relation is anything other than NotYet, the user is unfollowed; otherwise the
     * follow request is sent through loginAndFollow.
     */
    fun changeFollowStatus() {
        val profile = this@VMPersonCenter.profile.value ?: return
        viewModelScope.launch(Dispatchers.IO) {
            val data = if (this@VMPersonCenter.profile.value?.relationType != RelationType.NotYet.name) {
                FollowService.instance.reqUnFollowSuspend(
                    req = RelationshipUnFollowReq(
                        profile.userId,
                        UserProfileCache.getInstance().uid
                    )
                )
            } else {
                FollowService.instance.loginAndFollow(
                    sensorType = "个人主页",
                    RelationshipFollowReq(
                        profile.userId,
                        "SOCIAL_HUB",
                        profile.userId,
                        UserProfileCache.getInstance().uid
                    )
                )
            }?.getBody<RelationshipDetail>()
            if (data != null) {
                // This changes the captured profile object in place before its copy is published.
                profile.relationType = data.detail
                // Posted as a copy: the page's Compose state takes a new value only when it is not
                // equal to the one it holds, and the captured profile is that same object.
                profileData.postValue(profile.clone() as ProfileInfoUserEntity)
                // Other screens learn of the new relation through this event.
                EventBus.getDefault().post(RelationChangeEvent(profile.userId, data.detail).build())
            }
        }
    }
}
