/*
 * Shows a user's gift wall as one vertical list: a profile header followed by two paged card
 * sections, illustrations (type 1) and sets (type 2). Startup reads the user id and loads the
 * header through VMGiftWall. Only after the header list is in the adapter does it request the
 * first page of each section. Each card response is merged into its section by bindCardList, using
 * a per-section page counter that the section's more-click handler advances or resets. Those
 * counters, the totals and the adapter items are state shared between the click path and the
 * LiveData observers.
 */
package com.sysavik.user.person.giftwall

import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavik.lib_common.bean.response.gift.GiftWallCardResponseInfo
import com.sysavik.lib_common.bean.response.gift.GiftWallCardResponseList
import com.sysavik.lib_common.bean.response.gift.GiftWallResponseInfo
import com.sysavik.lib_common.util.DimenUtil
import com.sysavik.lib_common.util.ScreenUtil
import com.sysavik.lib_common.util.clickWithTrigger
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseActivity
import com.sysavik.user.R
import net.fennerel.lib.MultipleViewTypeAdapter
import router.RouterHolder

/**
 * This path must stay equal to the string used in open, or navigation finds no target.
 */
@Route(path = "/gift_wall/activity")
class GiftWallActivity : EmptyPresenterBaseActivity() {

    private var viewModel : VMGiftWall? = null
    private var adapter : MultipleViewTypeAdapter? = null
    /**
     * Totals from the user info response; a first page is compared against them to decide whether
     * its section is already complete.
     */
    private var giftCount = 0
    private var suitGiftCount = 0

    /**
     * Each counter is set by the click handler before its request, so bindCardList reads the page
     * that was asked for when the response arrives.
     */
    private var illustrationPage = 1
    private var setPage = 1
    private var userId = ""

    override fun getLayoutId(): Int =R.layout.user_activity_gift_wall

    override fun isToolBarVisible() = false

    override fun initWithBundle(savedInstanceState: Bundle?) {
        // A missing extra leaves an empty id, which is still passed to every load.
        userId = intent.getStringExtra("userId") ?:""
        applyTopMargins()
        initAdapter()
        observeViewModel()
        initListener()
    }

    /**
     * Relies on observeViewModel having created the ViewModel; while it is null, the null-aware
     * call does nothing.
     */
    override fun initData3() {
        viewModel?.loadGiftWallUserInfo(userId)
    }


    /**
     * Places the toolbar below the status bar, and the list below both the status bar and the d_44
     * toolbar height; if a parent does not use margin params, the cast yields null and nothing
     * changes.
     */
    private fun applyTopMargins() {

        (findViewById<ConstraintLayout>(R.id.cl_back_toolbar).layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
            ScreenUtil.getStatusBarHeight()
        (findViewById<RecyclerView>(R.id.rv_gift_wall).layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
            ScreenUtil.getStatusBarHeight() + DimenUtil.getDimensionPixelSize(R.dimen.d_44)
    }


    private fun initAdapter() {
        adapter = MultipleViewTypeAdapter.Builder().setActivity(this)
            .addBinder(GiftWallUserInfoItemDelegate())
            .addBinder(GiftWallCardDelegate().apply {
                // A moreStatus of 1 means paging has reached the section's total, so a click
                // collapses it by reloading page 1, which bindCardList treats as a full
                // replacement. Any other status requests the next page, which is appended.
                onMoreClick = { _, threadData ->
                    if(threadData.type == 1){
                        if(threadData.moreStatus == 1){
                            illustrationPage = 1
                        }else{
                            illustrationPage ++
                        }
                        viewModel?.loadGiftWallCardInfo(userId,illustrationPage, threadData.type)
                    }else{
                        if(threadData.moreStatus == 1){
                            setPage = 1
                        }else{
                            setPage ++
                        }
                        viewModel?.loadGiftWallCardInfo(userId,setPage, threadData.type)
                    }
                }
            })
            .build()
        findViewById<RecyclerView>(R.id.rv_gift_wall).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_gift_wall).adapter = adapter
    }

    private fun observeViewModel() {
        // Created here rather than in initAdapter; the click lambdas read the field only when
        // invoked.
        viewModel = ViewModelProvider(this).get(VMGiftWall::class.java)
        viewModel?.userInfo?.observe(this){ userInfo ->
            showGiftInfo(userInfo)
        }

        viewModel?.primaryCards?.observe(this){ cards ->
            onIllustrationsChanged(cards.toMutableList())
        }
        viewModel?.secondaryCards?.observe(this){ cards ->
            onSetsChanged(cards.toMutableList())
        }
    }

    /**
     * Items go in at positions 0, 1 and 2, so each section's position equals its type; each
     * section starts with a single placeholder record of its type.
     */
    private fun showGiftInfo(abstractRsp: GiftWallResponseInfo) {
        val items = mutableListOf<Any>()
        val defaultItem = mutableListOf<GiftWallCardResponseInfo>()
        val defaultItem2 = mutableListOf<GiftWallCardResponseInfo>()

        defaultItem.add(
            GiftWallCardResponseInfo(
                type = 1
            )
        )

        defaultItem2.add(
            GiftWallCardResponseInfo(
                type = 2
            )
        )
        giftCount = abstractRsp.giftNum
        suitGiftCount = abstractRsp.suitGiftNum
        items.add(abstractRsp)
        items.add(
            GiftWallCardResponseList(type = 1, title = resources.getString(R.string.gift_illustrations),records = defaultItem)
        )
        items.add(
            GiftWallCardResponseList(type = 2, title = resources.getString(R.string.gift_set_illustrations),records = defaultItem2)
        )
        // Card loads run from the setList callback, so positions 1 and 2 exist before any card
        // response tries to replace them.
        adapter?.setList(items){
            viewModel?.loadGiftWallCardInfo(userId,illustrationPage, 1)
            viewModel?.loadGiftWallCardInfo(userId,setPage, 2)
        }
    }

    private fun onIllustrationsChanged(cardList: MutableList<GiftWallCardResponseInfo>) {
        bindCardList(
            source = cardList,
            type = 1,
            title = resources.getString(R.string.gift_illustrations),
            page = illustrationPage,
            total = giftCount
        )
    }

    private fun onSetsChanged(cardList: MutableList<GiftWallCardResponseInfo>) {
        bindCardList(
            source = cardList,
            type = 2,
            title = resources.getString(R.string.gift_set_illustrations),
            page = setPage,
            total = suitGiftCount
        )
    }

    // The card list of a given type sits at adapter position [type]
    private fun bindCardList(
        source: MutableList<GiftWallCardResponseInfo>,
        type: Int,
        title: String,
        page: Int,
        total: Int
    ) {
        // Later pages are appended to the records already in the adapter. Example with num 25 and
        // pages of 10: page 2 brings 20 records, status 0; page 3 brings 25, which equals num, so
        // a placeholder is added and status becomes 1. The next click then resets the section. The
        // cast needs showGiftInfo to have put a GiftWallCardResponseList at this position.
        if (page > 1) {
            val adapterItem = adapter?.items?.get(type) as GiftWallCardResponseList
            adapterItem.records.addAll(source)
            val moreStatus = if (adapterItem.records.size == adapterItem.num) {
                adapterItem.records.add(GiftWallCardResponseInfo(type = type))
                1
            } else 0

            adapterItem.moreStatus = moreStatus

            // The same object is mutated in place and then handed back at its position so the row
            // rebinds.
            adapter?.changeItem(
                adapterItem,
                type,
            )
        } else {
            // A first page that equals the section total means everything fits, so a placeholder
            // is added and status 2 is set. Otherwise status 0 leaves room for more pages.
            val moreStatus = if (total == source.size) {
                source.add(GiftWallCardResponseInfo(type = type))
                2
            } else 0

            // Replaces the section with a new list built from this page alone, discarding any
            // earlier pages.
            adapter?.changeItem(
                GiftWallCardResponseList(total, type, title, moreStatus,source),
                type
            )
        }
    }


    private fun initListener() {
        findViewById<FrameLayout>(R.id.fl_back).clickWithTrigger {
            finish()
        }
        // Opens the description screen through its router path.
        findViewById<FrameLayout>(R.id.fl_more).clickWithTrigger {
            GiftWallDescActivity.open()
        }
    }



    companion object {
        /**
         * Navigates by route path and passes the id under the same "userId" key that
         * initWithBundle reads.
         */
        fun open(userId: String) {
            RouterHolder.getInstance().build("/gift_wall/activity")
                .withString("userId", userId).navigation()
        }
    }
}
