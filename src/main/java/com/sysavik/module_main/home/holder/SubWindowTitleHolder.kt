/*
 * Binds a horizontal strip of sub-window tabs inside a home-feed row and keeps its scroll position
 * across rebinds. onItemViewCreated builds the RecyclerView, layout manager and adapter once; a
 * tab click moves the adapter's selection, redraws the two affected rows and posts a ShowCaseEvent
 * carrying this holder's showcase id and name. Every scroll event writes the first laid-out
 * child's position and offset into the row's ScrollState. onBind replaces the tabs only when they
 * differ, then restores that saved state just before the next draw.
 */
package com.sysavik.module_main.home.holder

import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.event.ShowCaseEvent
import com.sysavik.lib_common.bean.SubWindowTab
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.setPaddingBottom
import com.sysavik.lib_common.util.common.kt.onNextPreDraw
import com.sysavik.lib_common.view.recycleview.BaseRecycleHolder
import com.sysavik.lib_common.view.recycleview.LinearLayoutManagerWrapper
import com.sysavik.module_main.R
import com.sysavik.module_main.home.adapter.SubWindowTitleItemAdapter
import rxbus.EventBus
import scroll.ScrollSaver
import ui.home.SubWindowTabChild

class SubWindowTitleHolder :
    BaseRecycleHolder<SubWindowTitleHolder.SubWindowTitleData, SubWindowTitleHolder.ScrollState>(),
    ScrollSaver {

    private var recyclerView: RecyclerView? = null
    private var adapter: SubWindowTitleItemAdapter? = null
    private var layoutManager: LinearLayoutManager? = null

    class SubWindowTitleData() : SubWindowTabChild(6)

    /**
     * Records the adapter position of the first laid-out child and its left edge minus its left
     * margin; a child at left -30 with an 8 px margin stores offset -38. Returns without change
     * when there is no ScrollState, layout manager or child.
     */
    private fun saveScrollState() {
        val scrollState = getUiData() ?: return
        val layoutManager = this.layoutManager ?: return
        val first = layoutManager.getChildAt(0) ?: return
        val offset = first.left - ((first.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0)
        scrollState.lastPosition = layoutManager.getPosition(first)
        scrollState.lastOffset = offset
    }

    /**
     * Counts onBind calls so a queued pre-draw restore can tell whether a newer bind has replaced
     * it.
     */
    private var callId: Int = 0

    var showcaseId: String = ""

    var showcaseName: String = ""

    class ScrollState(var lastOffset: Int = 0, var lastPosition: Int = 0)

    private var layoutRes: Int = R.layout.main_home_list_horizontal_list

    override val layoutId: Int get() = layoutRes

    override fun onItemViewCreated(itemView: View) {
        recyclerView = itemView.findViewById(R.id.rv_home_list)
        recyclerView?.setPaddingBottom(AppContext.getContext().resources.getDimensionPixelSize(R.dimen.d_12))
        layoutManager = LinearLayoutManagerWrapper( itemView.context,  RecyclerView.HORIZONTAL, false)
        recyclerView?.setLayoutManager(layoutManager)

        val it = SubWindowTitleItemAdapter(this.recyclerView, this.fragment)
        it.registerItemType(
            SubWindowTabHolder::class.java,
            SubWindowTab::class.java,
            Any::class.java,
            {

                SubWindowTabHolder().apply {
                    setOnTabClick { clickPosition ->
                        val lastIndex: Int? = adapter?.selectedIndex
                        adapter?.selectedIndex = clickPosition

                        if (lastIndex != null) {
                            it.notifyItemChanged(lastIndex)
                        }
                        it.notifyItemChanged(clickPosition)

                        EventBus.getInstance().post(
                            ShowCaseEvent(showcaseId, showcaseName, clickPosition)
                        )
                    }
                }
            }
        )
        // PREVENT keeps RecyclerView from applying saved adapter state on its own; the scroll
        // position comes back through onBind instead.
        it.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT
        adapter = it

        recyclerView?.setAdapter(adapter)

        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    // All three states save, so the position is captured at drag start, while
                    // settling and at rest.
                    RecyclerView.SCROLL_STATE_IDLE, RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> {
                        saveScrollState()
                        Log.i("Swim", "onScrollStateChanged lastPosition=${getUiData()?.lastPosition} lastOffset=${getUiData()?.lastOffset}")
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Zero-delta callbacks carry no movement and would only rewrite the same values.
                if (dx == 0 && dy == 0) {
                    return
                }
                saveScrollState()
                Log.i("Swim", "onScrolled lastPosition=${getUiData()?.lastPosition} lastOffset=${getUiData()?.lastOffset}")
            }
        })

        // With no item animator, the selection changes sent through notifyItemChanged redraw
        // without a change animation.
        recyclerView?.setItemAnimator(null)

    }

    /**
     * Equal only when the adapter exists, its selection already matches, and both lists have the
     * same size with pairwise equal items in order; two empty lists with a matching selection
     * count as equal.
     */
    private fun isSameData(
        oldData: List<SubWindowTab>,
        newData: List<SubWindowTab>,
        newSelectedPos: Int
    ): Boolean {
        val adapter = this.adapter
        if (adapter == null || adapter.selectedIndex != newSelectedPos) {
            return false
        }

        if (oldData.size != newData.size) {
            return false
        }

        oldData.forEachIndexed { index, oldItem ->
            val newItem = newData[index]
            if (newItem != oldItem) {
                return false
            }
        }

        return true
    }

    override fun onBind(position: Int, data: SubWindowTitleData, uiData: ScrollState) {
        data.subWindowTabs?.let { newData ->
            val oldData = (adapter?.copyItems() ?: emptyList()) as List<SubWindowTab>
            // Skipping setItems when nothing changed avoids reloading the list and resetting the
            // selection.
            if (!isSameData(newData, oldData, data.selectedIndex)) {
                adapter?.setItems(newData)
                adapter?.selectedIndex = data.selectedIndex
            }
        }

        val callId = ++this.callId
        adapter?.recyclerView?.onNextPreDraw {
            // Only the most recent bind restores the scroll position
            if (callId == this.callId) {
                // Restores the saved first-child position and offset; a fresh ScrollState holds 0
                // and 0, the start of the list.
                layoutManager?.scrollToPositionWithOffset(uiData.lastPosition, uiData.lastOffset)
            }
            true
        }
    }

}
