/*
 * Runs paged user searches and exposes the hits as one display list, with contracted users grouped
 * under one title ahead of all other users under a second title. search fetches ten users per page
 * on the IO dispatcher, appends them to the stored results, posts a success flag and passes the
 * split lists to buildAndPost, which assembles the merged list. updateRelation swaps one user in a
 * copy of the stored results for a copy with a new relation type and rebuilds the merged list.
 * page is shared between calls, so a refreshing search restarts from the first page.
 */
package com.sysavik.lib_showme.view.fragment.instance.streamer.vm

import androidx.lifecycle.LiveData
import com.blankj.utilcode.util.GsonUtils
import com.sysavik.lib_common.bean.SimpleUserEntity
import com.sysavik.lib_common.http.ext.bodyOrNull
import com.sysavik.lib_common.util.SafeLiveData
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.service.SearchHistoryManager
import com.sysavik.lib_showme.square.network.SquareServiceProvider
import com.sysavik.lib_showme.view.fragment.instance.streamer.binder.SearchTitleBinder
import app.json.JsonUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.viewModelScope
import region.RegionManager

class SearchUserListViewModel : ObservableViewModel() {

    private val resultsHolder by lazy {
        SafeLiveData<List<SimpleUserEntity>>()
    }

    private val mergedHolder by lazy {
        SafeLiveData<List<Any?>>()
    }
    val mergedList: LiveData<List<Any?>> get() = mergedData()

    private val successFlagHolder by lazy {
        SafeLiveData<Boolean>()
    }
    val successFlag: LiveData<Boolean> get() = successFlagData()

    /**
     * Zero-based page index sent with the next query; it is reset to 0 by a refreshing search and
     * advanced whenever a response body arrives, even one with no user items.
     */
    private var page = 0

    private fun resultsData(): SafeLiveData<List<SimpleUserEntity>> {
        return resultsHolder
    }

    private fun successFlagData(): SafeLiveData<Boolean> {
        return successFlagHolder
    }
    private fun mergedData(): SafeLiveData<List<Any?>> {
        return mergedHolder
    }

    // Each non-empty group is preceded by its title item
    private fun buildAndPost(
        anchorList: List<SimpleUserEntity?>?,
        userList: List<SimpleUserEntity?>?
    ) {
        // Example: results A (contracted), B and C give [first title, A, second title, B, C]; with
        // no contracted users only the second title and its users remain.
        val list = arrayListOf<Any?>()
        if (!anchorList.isNullOrEmpty()) {
            val anchorTitle = ScreenUtils.getString(R.string.tv_search_user_signed_vjs)
            list.add(SearchTitleBinder.SearchTitleItem(anchorTitle))
            list.addAll(anchorList)
        }
        if (!userList.isNullOrEmpty()) {
            val userTitle = ScreenUtils.getString(R.string.tv_search_user_others)
            list.add(SearchTitleBinder.SearchTitleItem(userTitle))
            list.addAll(userList)
        }
        // postValue lets this run from the IO coroutine in search as well as from the caller's
        // thread.
        mergedData().postValue(list)
    }

    fun updateRelation(userId: String, relationship: String) {
        val list = arrayListOf<SimpleUserEntity?>().apply {
            // Returns without posting anything when no search result has been stored yet.
            this.addAll(resultsData().value ?: return)
        }
        var index = 0
        for (item in list) {
            if (item?.userId == userId) {
                // Copy the entity through JSON before setting the new relation type
                val find = JsonUtil.fromJson(GsonUtils.toJson(item), SimpleUserEntity::class.java)?.let {
                    it.relationType = relationship
                    it
                }
                // The JSON copy leaves the entity held in the stored results unchanged; only this
                // local list receives the new one.
                list[index] = find
                val anchorList =
                    list.filter { it!!.isContracted }
                val userList =
                    list.filter { !it!!.isContracted }
                buildAndPost(anchorList, userList)
                // Only the first entry with a matching userId is updated.
                return
            }
            index++
        }
    }

    fun search(content: String?, refresh: Boolean? = false) {
        content ?: return
        // The snapshot of stored results is taken before the request; on refresh it is cleared
        // once a body arrives, so the new page replaces the earlier ones.
        val list = arrayListOf<SimpleUserEntity>().apply {
            this.addAll(resultsData().value ?: return@apply)
        }
        if (refresh == true) page = 0
        viewModelScope.launch(Dispatchers.IO) {
            SquareServiceProvider.getSquareService().searchQuery(
                SearchHistoryManager
                    .buildTypedQuery(content, "USER", page, 10)
                    .apply { country = RegionManager.getManager().getRegion() })
                .bodyOrNull()?.run {
                    page++
                    if (refresh == true) list.clear()
                    // A missing USER items list posts false and leaves the results and merged list
                    // as they were, while a null body posts nothing at all.
                    detail.getUSER().items?.run {
                        successFlagData().postValue(true)
                        list.addAll(this)
                        resultsData().postValue(list)
                        val anchorList = list.filter { it.isContracted }
                        val userList = list.filter { !it.isContracted }
                        buildAndPost(anchorList, userList)
                    } ?: successFlagData().postValue(false)
                }
        }

    }
}
