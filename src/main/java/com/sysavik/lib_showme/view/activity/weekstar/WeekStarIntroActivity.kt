/*
 * Shows the week-star intro screen: a titled toolbar above a six-span grid with one item per entry
 * of giftLevels. Items sit three to a row, and any leftover items in the last row are widened to
 * fill it. Each item's layout is inflated but nothing is bound into it.
 */
package com.sysavik.lib_showme.view.activity.weekstar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavik.lib_common.view.baseview.BaseActivity
import com.sysavik.lib_common.view.baseview.BasePresenter
import com.sysavik.lib_showme.R

@Route(path = "/weekstar/introduce")
class WeekStarIntroActivity : BaseActivity<BasePresenter<*>>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_week_star_intro
    }

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        getToolBarView().setTitleText("周星榜介绍")
        val layoutManager = GridLayoutManager(this, 6)
        // Full rows use 2 of 6 spans, so three items fit per row. For the remainder: with 5 items,
        // 5 % 3 = 2, positions 0–2 get 2 spans, and positions 3 and 4 get 3 each, two in the last
        // row. With 4 items, the last item gets all 6 spans. With 6 items, every item gets 2.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(pos: Int): Int {
                return if (giftLevels.size % 3 == 0) {
                    2
                } else {
                    if ((giftLevels.size - giftLevels.size % 3) > pos) {
                        2
                    } else {
                        if ((giftLevels.size % 3) == 1) {
                            6
                        } else {
                            3
                        }
                    }
                }
            }

        }
        rvViewerGift?.adapter = ViewerGiftAdapter()
        rvViewerGift?.layoutManager = layoutManager
    }

    /**
     * Only the size is read, both by the adapter's item count and by the span lookup; the values
     * themselves are not used.
     */
    val giftLevels = arrayOf(1, 2, 3, 4, 5)

    /**
     * Filled in by the ButterKnife binding; the ?. calls in initWithBundle skip adapter and layout
     * setup while it is null.
     */
    @BindView(R.id.rv_viewer_gift)
    @JvmField
    var rvViewerGift: RecyclerView? = null

    inner class ViewerGiftAdapter : RecyclerView.Adapter<ViewerGiftAdapter.MyHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
            val itemView = LayoutInflater.from(this@WeekStarIntroActivity)
                .inflate(R.layout.item_week_star_intro_viewer_gift, parent, false)
            return MyHolder(itemView)
        }

        override fun getItemCount(): Int {
            return giftLevels.size
        }

        /**
         * Nothing is bound, so every item shows its layout exactly as inflated.
         */
        override fun onBindViewHolder(holder: MyHolder, position: Int) {
        }

        inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    }
}
