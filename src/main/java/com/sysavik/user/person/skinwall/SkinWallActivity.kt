/*
 * Shows one user's skin wall as a list whose first row is the user's info and whose later rows
 * each hold a paged card list for one skin type. The user id comes from the launch extras, and the
 * view model first loads the user info. When that info arrives, the list is rebuilt and page 1 of
 * every skin type is requested. Each skin category has its own LiveData, and all of them feed
 * appendPage, which replaces a row with its first page or merges a later page into the row already
 * shown.
 */
package com.sysavik.user.person.skinwall

import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavik.lib_common.bean.response.skin.SkinWallCardResponseInfo
import com.sysavik.lib_common.bean.response.skin.SkinWallCardResponseList
import com.sysavik.lib_common.util.ScreenUtil
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_common.util.common.kt.setThrottledClickListener as setOnDebounceClick
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseActivity
import com.sysavik.user.R
import kotlinx.android.synthetic.main.user_activity_skin_wall.*
import net.fennerel.lib.MultipleViewTypeAdapter
import router.RouterHolder

@Route(path = "/skin_wall/activity")
class SkinWallActivity : EmptyPresenterBaseActivity() {

    /**
     * Created in observeViewModel; until then every ?. call on it does nothing.
     */
    private var viewModel: VMSkinWall ?= null
    private var adapter: MultipleViewTypeAdapter?=null
    /**
     * Empty when the launch extras carry no userId; passed unchanged to every view model request.
     */
    private var userId: String = ""

    companion object{
        /**
         * Opens this screen through the router, putting the user id in the userId extra that
         * initWithBundle reads back.
         */
        fun navigateTo(userId:String){
            RouterHolder.getInstance().build("/skin_wall/activity")
                .withString("userId",userId)
                .navigation()
        }
    }

    override fun getLayoutId(): Int = R.layout.user_activity_skin_wall

    override fun initData3() {
        viewModel?.loadGiftWallUserInfo(userId)
    }

    override fun initWithBundle(param: Bundle?) {
        // Read before the helpers below run, because the click handler and the observers capture
        // userId.
        userId =  intent.getStringExtra("userId") ?: ""

        applyTopMargins()
        setupAdapter()
        observeViewModel()
        initListener()
    }

    private fun setupAdapter() {
        adapter = MultipleViewTypeAdapter.Builder()
            .setActivity(this)
            .addBinder(SkinWallUserProvider())
            .addBinder(SkinWallCardAdapter().apply {
                // moreStatus 1 marks a row whose later pages have all been merged, so a click asks
                // for page 1 again, which appendPage uses to replace the row. Any other status
                // asks for currentPage + 1 at the same row position.
                clickListener = { position, item ->
                    if (item.moreStatus==1){
                        viewModel?.loadGiftWallCardInfo(userId,1,item.location,item.pos)
                    }else{
                        viewModel?.loadGiftWallCardInfo(userId,item.currentPage+1,item.location,item.pos)
                    }
                }
            })
            .build()
        rv_gift_wall.layoutManager = LinearLayoutManager(this)
        rv_gift_wall.adapter = adapter
    }
    /**
     * The toolbar sits below the status bar, and the list also clears the R.dimen.d_44 height so
     * it starts under the toolbar.
     */
    private fun applyTopMargins() {
        (cl_back_toolbar.layoutParams as? ViewGroup.MarginLayoutParams)?.apply { topMargin = ScreenUtil.getStatusBarHeight() }
        (rv_gift_wall.layoutParams as? ViewGroup.MarginLayoutParams)?.apply { topMargin = ScreenUtil.getStatusBarHeight() + ScreenUtils.getDimensionPixel(R.dimen.d_44) }
    }

    override fun isToolBarVisible(): Boolean = false

    private fun observeViewModel(){
        viewModel = ViewModelProvider(this).get(VMSkinWall::class.java)
        viewModel?.userInfo?.observe(this,{
            // Row 0 is the user info, so the card row for skinTypes[i] sits at index i + 1.
            val data = ArrayList<Any>()
            data.add(it)
            for (skinType in it.skinTypes) {
                data.add(SkinWallCardResponseList(skinType))
            }
            // Page-1 requests go out from the setList callback, one per skin type, with pos index
            // + 1 to match the rows built above.
            adapter?.setList(data){
                it.skinTypes.forEachIndexed { index, skinType ->
                    viewModel?.loadGiftWallCardInfo(userId,1,skinType,index+1)
                }
            }
        })
        // All nine categories share appendPage, and each result carries its own pos, so their
        // arrival order does not matter.
        viewModel?.effect?.observe(this,{
            appendPage(it)
        })
        viewModel?.nameCard?.observe(this,{
            appendPage(it)
        })
        viewModel?.avatar?.observe(this,{
            appendPage(it)
        })
        viewModel?.bubble?.observe(this,{
            appendPage(it)
        })
        viewModel?.commentSuffix?.observe(this,{
            appendPage(it)
        })
        viewModel?.medal?.observe(this,{
            appendPage(it)
        })
        viewModel?.speakMedal?.observe(this,{
            appendPage(it)
        })
        viewModel?.welcome?.observe(this,{
            appendPage(it)
        })
        viewModel?.giftBubble?.observe(this,{
            appendPage(it)
        })
    }

    /**
     * A later page is merged into the row already at result.pos, which must be a
     * SkinWallCardResponseList. When the total reaches count, a blank entry with the row's
     * location is added and the status becomes 1 after a merge or 2 on a first page; otherwise it
     * is 0. For example, with count 10, a row holding 6 records that receives 4 more reaches 10,
     * gains the blank entry and gets status 1.
     */
    private fun appendPage(result: SkinWallCardResponseList) {
        if (result.currentPage>1){
            val item = adapter?.items?.get(result.pos) as SkinWallCardResponseList
            item.records.addAll(result.records)
            // Compared before the blank entry is added, so a full row holds count + 1 entries.
            val status = if (item.records.size == item.count){
                item.records.add(SkinWallCardResponseInfo(location = result.location))
                1
            }else
                0
            item.moreStatus = status
            item.currentPage = result.currentPage
            adapter?.changeItem(item,result.pos)
        }else{
            val status = if (result.count == result.records.size){
                result.records.add(SkinWallCardResponseInfo(location = result.location))
                2
            }else
                0
            result.moreStatus = status
            // A result with currentPage 0 or below only gets its status set and is never shown.
            if (result.currentPage==1){
                adapter?.changeItem(result,result.pos)
            }
        }
    }

    private fun initListener(){
        fl_back.setOnDebounceClick {
            finish()
        }
        // Opens the description screen, which takes no extras.
        fl_more.setOnDebounceClick {
            // open more
            SkinWallDescActivity.navigate()
        }
    }

}
