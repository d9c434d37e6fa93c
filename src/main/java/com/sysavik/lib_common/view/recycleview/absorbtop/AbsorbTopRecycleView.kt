/*
 * Frame layout that inflates a recycler view and an absorb-top container. It forwards the
 * container's height updates into the recycler's absorbTopHeight and builds an adapter from this
 * view and its fragment. On every scroll, when onVisible is set and the layout manager is linear,
 * it collects the fully visible positions starting at the first completely visible item and passes
 * them on. onNeedPlay only stores its callback here.
 */
package com.sysavik.lib_common.view.recycleview.absorbtop

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysavik.commonlib.R
import com.sysavik.lib_common.util.common.kt.findFragment
import com.sysavik.lib_common.view.recycleview.isItemVisible
import logging.Logger2
import logging.LoggerFactory

class AbsorbTopRecycleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val slog: Logger2 = LoggerFactory.getLogger("AbsorbTopRecycleView")
    val recycleView: HoldRecyclerView
    val absorbTopViewcontainer: AbsorbTopViewContainer
    val adapter: AbsorbTopRecycleViewAdapter
    private var needPlayListener: ((Int) -> Unit?)? = null
    private var visibleItems = mutableListOf<Int>()

    /**
     * 可视 item 的位置列表
     */
    var onVisible: ((List<Int>) -> Unit?)? = null

    /**
     * 需要播放 item 的回调接口
     */
    var onNeedPlay: ((Int) -> Unit?)?
        get() = needPlayListener
        set(value) {
            needPlayListener = value
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.absorb_top_recycle_view, this)
        // The inflated layout must tag its recycler view "recycle_view", or this lookup fails.
        recycleView = findViewWithTag("recycle_view")
        absorbTopViewcontainer = findViewById<AbsorbTopViewContainer>(R.id.absor_top_view_container)
        adapter = AbsorbTopRecycleViewAdapter(this, this.findFragment())

        // Keeps the recycler's absorbTopHeight equal to the container's latest reported height.
        absorbTopViewcontainer.onAbsorbTopHeightUpdate = {
            recycleView.absorbTopHeight = it
        }

        recycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                this@AbsorbTopRecycleView.onVisible?.apply {
                    val layoutManager = recycleView.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        val firstItemPosition =
                            layoutManager.findFirstCompletelyVisibleItemPosition()
                        // The same list instance is cleared and handed out on each scroll, so a
                        // caller that keeps it will see it change.
                        visibleItems.clear()
                        // findFirstCompletelyVisibleItemPosition returns -1 when no item is fully
                        // visible, and then an empty list is delivered.
                        if (firstItemPosition >= 0 && adapter.itemCount > firstItemPosition) {

                            // Positions with no laid-out view test false. For example, if item 3
                            // is first and items 3 to 6 are fully shown, the result is [3, 4, 5,
                            // 6].
                            for (i in firstItemPosition until adapter.itemCount) {
                                if (recycleView.isItemVisible(i)) {
                                    visibleItems.add(i)
                                }
                            }
                        }
                        this.invoke(visibleItems)
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
    }
}
