/*
 * Shows a horizontal bar for one gift suit and keeps it in step with the shared SuitGiftCache
 * singleton. The cache's suitInfos map holds a DataObject2 for each suit id, with an expiry time
 * in field1 and the ids of gifts already sent in field2. showSuitGift fills the bar for the suit
 * that contains a gift and hides the bar when no suit matches. onGiftSelected records a sent gift
 * in the cache, marks its row active, redraws the progress column and plays a flash on that row.
 * Every method that reads suitInfos first calls removeExpiredSuits, so stale suits are dropped
 * before they are used.
 */
package com.sysavik.lib_showme.suitgift

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.MainThread
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysavik.lib_common.bean.response.ResponseGiftListInfo
import com.sysavik.lib_common.util.AppConfig
import com.sysavik.lib_common.util.DataObject2
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.LanguageCacheUtil
import com.sysavik.lib_common.util.PrefUtils
import com.sysavik.lib_common.util.clickWithTrigger
import com.sysavik.lib_common.util.setHeight
import com.sysavik.lib_common.util.common.kt.ViewUtils
import com.sysavik.lib_common.util.kt.ifAtLeast
import com.sysavik.lib_common.util.kt.joinLimited
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.databinding.AvSuitGiftBarViewBinding
import com.sysavik.lib_showme.service.ServerTimeService
import com.sysavik.lib_showme.service.suitgift.SuitGiftCache
import com.sysavik.lib_showme.suitgift.binder.SuitGiftBinder
import com.sysavik.lib_showme.utils.SvgaUtil
import net.fennerel.lib.MultipleViewTypeAdapter
import net.weltevo.runtime.Router
import app.log.ensureMainThread
import log.Logger
import app.json.JsonUtil
import kotlin.math.max

/**
 * JvmOverloads generates the one-, two- and three-argument View constructors, so the view can be
 * created in code or inflated from XML.
 */
class SuitGiftBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Set once in init and never cleared, but it is read through safe calls throughout.
     */
    internal var binding: AvSuitGiftBarViewBinding? = null

    /**
     * Holds the suit id that showSuitGift last displayed. showSuitGift compares it on the next
     * call to decide whether the current rows can be reused. hideSuitBar does not reset it.
     */
    var mCurrentSuitId: Long? = 0L

    /**
     * Stays null when neither a fragment nor an activity encloses the view. Every adapter call is
     * null-safe, so in that case those calls do nothing.
     */
    internal var adapter: MultipleViewTypeAdapter? = null
    /**
     * Reads the remaining seconds from the cache on each access. Nothing is stored in this view.
     */
    val comboSecond: Long?
        get() {
            return SuitGiftCache.getInstance().remainingSeconds
        }

    /**
     * Returns 0 when the gift is the only id recorded so far for its suit, and 1 otherwise. For
     * example, in a suit of gifts A, B and C with field2 = [A], gift A gives 0 and gift B gives 1.
     * Once field2 = [A, B], every gift gives 1.
     */
    @MainThread
    fun getSuitGiftSequence(giftId: Long?): Int? {
        ensureMainThread("must in mainThread")
        // A null gift id, or one that belongs to no suit, also returns 0.
        var index: Int? = 0
        if (giftId == null) return index
        val findItem = findSuitGift(giftId) ?: return index
        val allGiftList = findItem.giftList
        // A suit with a single gift always reports 1.
        if (allGiftList != null && allGiftList.size == 1) {
            return 1
        }
        // 获取所有列表并清餐
        val suitGiftCache = SuitGiftCache.getInstance()
        suitGiftCache.removeExpiredSuits()
        val suitInfos = suitGiftCache.suitInfos
        val suitInfo =
            suitInfos[findItem.suit?.suitId] ?: return 1
        val list = suitInfo.field2
        var firstCountedGiftId: Long? = null
        // The 0 result is possible only while exactly one gift id has been recorded for the suit.
        if (list is List<*> && list.size == 1) {
            val suitInfos2 = suitGiftCache.suitInfos
            val currentSuitInfo = suitInfos2[findItem.suit?.suitId]
            if (currentSuitInfo != null) {
                val countedGiftIds = currentSuitInfo.field2
                if (countedGiftIds is List<*>) {
                    firstCountedGiftId = countedGiftIds[0]
                }
            }
            if (firstCountedGiftId == giftId) {
                //返回0代表是第一个
                return 0
            }
            return 1
        }
        return 1
    }

    /**
     * Looks the gift up through the cache. The result is null when the id is null or belongs to no
     * suit.
     */
    fun findSuitGift(giftId: Long?): SuitGiftCache.SuitGiftItem? = SuitGiftCache.getInstance().findItemByGiftId(giftId)

    init {
        // Passing this view as the parent attaches the inflated layout directly under the
        // ConstraintLayout.
        binding = AvSuitGiftBarViewBinding.inflate(LayoutInflater.from(context), this)
        // A fragment owner is preferred. The enclosing activity is used only when no fragment is
        // found.
        var builder = ViewUtils.findFragment(this)?.let {
            MultipleViewTypeAdapter.Builder().setFragment(it)
        }
        if (builder == null) {
            builder = ViewUtils.findFragmentActivity(this)?.let {
                MultipleViewTypeAdapter.Builder().setActivity(it)
            }
        }
        if (builder != null) {
            // Tapping a row sends its gift id through selectSuitGift, so a tap follows the same
            // select and deselect path as code calls.
            adapter = builder
                .addBinder(
                    SuitGiftBinder(onClickItem = { _, suitGiftItem ->
                        selectSuitGift(suitGiftItem.giftId)
                    })
                )
                .build()
            binding?.suitGiftList?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            binding?.suitGiftList?.adapter = adapter
        }

        // Clicks on the container run an OpenSuitGiftDescAction built from this view's context.
        binding?.rlContainer?.clickWithTrigger(block = OpenSuitGiftDescAction(context))
    }

    /**
     * Clears the cache's current suit as well as hiding the view, so the cache no longer treats
     * any suit as shown.
     */
    fun hideSuitBar() {
        visibility = View.GONE
        SuitGiftCache.getInstance().currentSuitId = null
    }

    /**
     * Receives the gift id only when a selection actually changes. It is not called when the gift
     * is already selected.
     */
    var onSelectSuitGift: ((giftId: Long) -> Unit)? = null
    /**
     * 选中套装中的礼物，并取消其他礼物的选中状态
     */
    fun selectSuitGift(giftId: Long?) {
        if (giftId == null)
            return
        // Only a row with this gift id that is not yet selected matches. If the gift is already
        // selected, result is null and nothing else changes.
        val result = adapter?.items?.withIndex()?.firstOrNull {
            val item = it.value
            item is SuitGiftBinder.SuitGiftItem &&
                    item.giftId == giftId && !item.isSelected
        }?.also {
            (it.value as SuitGiftBinder.SuitGiftItem).isSelected = true
            adapter?.notifyItemChanged(it.index)
        }?.value as? SuitGiftBinder.SuitGiftItem
        if (result != null) {
            // Every other selected row is cleared, so after a change at most one row stays
            // selected.
            adapter?.items?.withIndex()?.forEach {
                val item = it.value
                if (item is SuitGiftBinder.SuitGiftItem) {
                    if (item.giftId != giftId && item.isSelected) {
                        item.isSelected = false
                        adapter?.notifyItemChanged(it.index)
                    }
                }
            }
            onSelectSuitGift?.invoke(result.giftId)
        }
    }

    /**
     * Invoked from onGiftSelected when the cache reports that the suit is finished.
     */
    var onSuitGiftFinish: (() -> Unit)? = null

    /**
     * 展示套装效果，或者隐藏
     */
    @MainThread
    fun showSuitGift(giftId: Long?) {
        // A gift that belongs to no suit hides the bar instead.
        findSuitGift(giftId)?.let { findItem ->
            //首次弹出礼物框时，需要显示礼物规则页面
            if (PrefUtils.getBoolean("IS_FIRST_CLICK_SUIT_GIFT", true)) {
                PrefUtils.putBoolean("IS_FIRST_CLICK_SUIT_GIFT", false)
                Router(
                    "showme://live_web?url=${AppConfig.getInstance().getUrl("suit_gift_desc_dialog")}&type=fulldialog",
                    context
                ).navigate()
            }
            visibility = View.VISIBLE
            SuitGiftCache.getInstance().currentSuitId = findItem.suit?.suitId
            ImageLoadUtils.load(
                ImageLoadUtils.appendOssProcess(findItem.suit?.suitBackground, "style/8x"),
                binding?.crivBg
            )
            ImageLoadUtils.loadWithPlaceholder(
                findItem.suit?.suitUnderlay,
                binding?.suitIconBk,
                R.drawable.gift_place_hoder,
                "style/2x",
            )
            val suitGiftCache = SuitGiftCache.getInstance()
            suitGiftCache.removeExpiredSuits()
            // The existing rows are reused only when the same suit is shown again and its cache
            // record still exists. This keeps the active and selected states that onGiftSelected
            // and selectSuitGift set on those rows.
            val suit = if (mCurrentSuitId == findItem.suit?.suitId &&
                suitGiftCache.suitInfos[mCurrentSuitId] != null
            ) {
                adapter?.items as? List<SuitGiftBinder.SuitGiftItem>
            } else {
                val suitGiftList = findItem.giftList?.map {
                    // A row is marked active when its gift id is already in the suit's recorded
                    // list, and selected when it matches the requested gift.
                    val items = suitGiftCache.suitInfos[findItem.suit?.suitId ?: 0L]
                    SuitGiftBinder.SuitGiftItem(
                        it.id,
                        it.thumbnailUrl,
                        it.name,
                        items?.field2?.contains(it.id) ?: false,
                        isSelected = giftId != null && giftId == it.id,
                        suitUnderlay = findItem.suit?.suitUnderlay ?: ""
                    )
                }
                Logger.d(
                    suitGiftLogTag,
                    "suit [showOrHide] ${suitGiftList?.joinLimited(0, SuitGiftDescribeFunction)}"
                )
                // An empty or null row list clears the adapter, so rows from a previous suit are
                // not left on screen.
                if (suitGiftList?.isNotEmpty() == true && adapter != null) {
                    adapter?.replaceItems(suitGiftList)
                } else {
                    adapter?.replaceItems(emptyList())
                }
                suitGiftList
            }
            ImageLoadUtils.loadWithPlaceholder(
                findItem.suit?.suitIcon,
                binding?.suitIcon,
                R.drawable.gift_place_hoder,
                "style/2x",
            )
            binding?.suitName?.let {
                var nameString = findItem.suit?.suitName ?: ""
                // The suit name may be JSON that maps keys to texts. LanguageCacheUtil picks one
                // of those texts. If parsing fails, or no text comes back, the raw string is
                // shown.
                try {
                    nameString = LanguageCacheUtil.getText(
                        JsonUtil.fromJson(
                            nameString,
                            StringMapTypeToken().type
                        ) as HashMap<String?, String?>?
                    ) ?: nameString
                } catch (ignored: Exception) {
                }
                it.text = nameString
            }
            if (suit != null) {
                // The progress value is the share of gifts not yet sent. Three rows with one
                // active give 2 / 3, about 0.67. An empty list gives 0 / 1 = 0 instead of dividing
                // by zero.
                val remainCount = suit.count { !it.isActive }
                val total = suit.size
                scheduleProgressOnLayout(remainCount / max(1f, total.toFloat()), false)
            }
            // This is stored last, so the comparison at the top of this method always sees the
            // suit that was shown before.
            mCurrentSuitId = findItem.suit?.suitId
            Unit
        } ?: run {
            hideSuitBar()
        }
    }

    /*
    *
    * 设置 “套装” 返回的消息体
    *
    * */
    fun setSuitList(resp: ResponseGiftListInfo?) {
        // A null response leaves the cache as it is.
        if (resp == null) return
        SuitGiftCache.getInstance().loadSuitGifts(resp)
    }

    /**
     * Returns early without any change when the gift has no suit, no suit id or no interval.
     */
    fun onGiftSelected(giftId: Long?) {
        if (giftId == null) {
            return
        }
        val findItem = findSuitGift(giftId) ?: return
        val suitId = findItem.suit?.suitId ?: return
        val intervalSecond = findItem.suit?.intervalSecond ?: return
        val cache = SuitGiftCache.getInstance()
        cache.removeExpiredSuits()
        val currentTimeMillis = ServerTimeService.getInstance().getServerTime()
        var data = cache.suitInfos[suitId]
        // The first gift sent for a suit creates its record, with an expiry of 0 and an empty
        // list.
        if (data == null) {
            data = DataObject2<Long, List<Long>>(0L, ArrayList())
            cache.suitInfos[suitId] = data
        }
        // Each send pushes the expiry forward. With intervalSecond 60 at server time T, the suit
        // expires at T + 60000 ms.
        data.field1 = currentTimeMillis + intervalSecond * 1000
        (data.field2 as MutableList<Long>).add(giftId)
        // Completion is checked after the append, so the gift just sent counts toward it.
        val isSuitCompleted = cache.isSuitFinished(giftId)

        // indexOfFirst gives -1 when the gift is absent. That index goes to ifAtLeast with 0 and a
        // SelectNextSuitGift built from the list, this view and the gift id.
        cache.findItemByGiftId(giftId)?.giftList?.let { list ->
            list.indexOfFirst { g ->
                g.id == giftId
            }.ifAtLeast(0, SelectNextSuitGift(list, this, giftId))
        }
        // The finish callback runs before any row is updated.
        if (isSuitCompleted) {
            onSuitGiftFinish?.invoke()
        }
        // takeWhile is used only for its side effects. It stops at the first row for this gift
        // that is still inactive, so at most one row is activated per call. A gift whose row is
        // already active changes no row and plays no flash.
        adapter?.items?.withIndex()?.takeWhile {
            val item = it.value
            if (item is SuitGiftBinder.SuitGiftItem) {
                if (item.giftId == giftId && !item.isActive) {
                    item.isActive = true
                    if (!isSuitCompleted) {
                        adapter?.notifyItemChanged(it.index)
                        // A one-shot layout listener, removed on its first call, waits until the
                        // RecyclerView has laid out the changed row. Only then does it recompute
                        // progress and play the flash on that row's child view.
                        binding?.suitGiftList?.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                v: View?, left: Int, top: Int, right: Int, bottom: Int,
                                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                            ) {
                                binding?.suitGiftList?.removeOnLayoutChangeListener(this)
                                adapter?.items?.let {
                                    if (it.isNotEmpty()) {
                                        var total = 0
                                        val remain = it.count { displayObject ->
                                            if (displayObject is SuitGiftBinder.SuitGiftItem) {
                                                total ++
                                                !displayObject.isActive
                                            } else false
                                        }
                                        // Only SuitGiftItem rows count toward total and remain, so
                                        // other row types do not change the ratio.
                                        scheduleProgressOnLayout(remain / Math.max(1f, total.toFloat()), isSuitCompleted)
                                    }
                                }
                                playSuitFlash(giftId, isSuitCompleted)
                            }
                        })
                    } else {
                        // When the suit is complete, the row is marked active without notifying
                        // the adapter, and the progress and flash run at once.
                        adapter?.items?.let {
                            if (it.isNotEmpty()) {
                                var total = 0
                                val remain = it.count { displayObject ->
                                    if (displayObject is SuitGiftBinder.SuitGiftItem) {
                                        total ++
                                        !displayObject.isActive
                                    } else false
                                }
                                scheduleProgressOnLayout(remain / Math.max(1f, total.toFloat()), isSuitCompleted)
                            }
                        }

                        playSuitFlash(giftId, isSuitCompleted)
                    }
                    false
                } else true
            } else true
        }
    }

    /**
     * Searches only the children the RecyclerView currently holds. If the gift's row is scrolled
     * out of view, no flash plays.
     */
    internal fun playSuitFlash(giftId: Long?, suitCompeted: Boolean) {
        giftId ?: return
        val recycler = binding?.suitGiftList ?: return
        for (i in 0 until recycler.childCount) {
            val child = recycler.getChildAt(i)
            // Rows carry their gift id in tag2 and their holder in tag1. A child missing either
            // tag is skipped.
            val currentGiftId = child.getTag(R.id.tag2) as? Long ?: continue
            if (currentGiftId == giftId) {
                val holder = child.getTag(R.id.tag1) as? SuitGiftBinder.Holder ?: continue
                // The callback receives the completion flag and this view before the animation
                // starts. Only the first matching child is played.
                holder.binding.activeSvga.setCallback(SuitFlashCallback(suitCompeted, this))
                SvgaUtil.playSvga(holder.binding.activeSvga, "svga/suitgift/suitgift_flash.svga", 1, null)
                return
            }
        }
    }

    /**
     * 布局完成后再计算进度高度
     */
    internal fun scheduleProgressOnLayout(progress: Float, suitCompeted: Boolean) {
        // Each call adds a new global layout listener on the suit icon background, holding the
        // progress value, this view and the completion flag.
        val container = binding?.suitIconBk ?: return
        val observer = container.viewTreeObserver
        observer?.addOnGlobalLayoutListener(ProgressLayoutListener(progress, this, suitCompeted))
    }

    internal fun animateHeight(progress: View?, previous: Int, future: Int, relativeFuture: Float, suitCompeted: Boolean) {
        // Animates the progress view's height in pixels from previous to future.
        val animator = ValueAnimator.ofInt(previous, future)
        // A relative value of exactly 1, meaning no gift has been sent, hides the progress view
        // and dims the icon. The height then jumps in 1 ms instead of animating over 450 ms.
        if (relativeFuture == 1f) {
            binding?.progress?.visibility = View.INVISIBLE
            binding?.suitIcon?.alpha = 0.5f
            animator.duration = 1
            binding?.progress?.background = resources.getDrawable(R.drawable.selector_suit_item_progress_bk)
        } else {
            binding?.progress?.visibility = View.VISIBLE
            binding?.suitIcon?.alpha = 1f
            animator.duration = 450
            binding?.progress?.background = resources.getDrawable(R.drawable.selector_suit_item_progress_bk_pro)
        }
        // Each frame writes the new height back through the layout params so the view is measured
        // again.
        animator.addUpdateListener {
            val value = it.animatedValue as Int
            val layoutParams = progress?.layoutParams
            layoutParams?.height = value
            progress?.layoutParams = layoutParams
            // The flash view only shrinks to the current height and never grows, and negative
            // values are ignored.
            binding?.progressFlash?.let {progressFlash ->
                if (progressFlash.height > value && value >= 0) {
                    binding?.progressFlash?.setHeight(value)
                }
            }
        }
        // The listener receives the relative value and this view, so it can act when the animation
        // ends.
        animator.addListener(ProgressAnimatorListener(relativeFuture, this))
        animator.start()
    }

}
