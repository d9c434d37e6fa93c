/*
 * Screen with two swipeable tabs of square posts, each page a SquarePostTypeFragment, opened
 * through its route or through launch. All setup runs in initWithBundle: it pads the content below
 * the transparent status bar, wires the back button, fills titles, then links the ViewPager2 to
 * the DslTabLayout and attaches the adapter. The titles list gives both the page count and the
 * header text updated on each page change, so it has to be filled before the adapter is set.
 */
package com.sysavik.module_av.square.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavik.lib_common.util.StatusBarUtil
import com.sysavik.lib_common.util.common.kt.setThrottledClickListener
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseActivity
import com.sysavik.lib_common.view.widget.disableOverScroll
import com.sysavik.lib_common.view.widget.tablayout.DslTabLayout
import com.sysavik.lib_common.view.widget.tablayout.ViewPager2Delegate
import com.sysavik.module_av.square.ui.fragment.SquarePostTypeFragment
import com.sysavik.showme.av.R

@Route(path = "/my_moments/activity")
class MinePraisePostListActivity : EmptyPresenterBaseActivity() {
    /**
     * Tab titles in page order; the adapter's page count is its size.
     */
    private val titles = arrayListOf<String>()

    companion object {
        // Plain explicit-intent start; no extras are passed.
        fun launch(context: Context) {
            context.startActivity(Intent(context, MinePraisePostListActivity::class.java))
        }
    }

    override fun isTransparentStatusBar() = true

    override fun useCustomLayout() = true

    override fun getLayoutId() = R.layout.av_activity_mine_praise_post_list

    override fun initWithBundle(savedInstanceState: Bundle?) {
        setContentBackgroundColor(R.color.transparent)
        // Top padding equal to the status bar height keeps the content from drawing under the
        // transparent status bar.
        findViewById<ConstraintLayout>(R.id.layoutContainer).setPadding(
            0,
            StatusBarUtil.getStatusBarHeight(this),
            0,
            0
        )
        findViewById<ImageView>(R.id.btnBack).setThrottledClickListener {
            finish()
        }

        titles.add(getString(R.string.tv_square_my_moments))
        titles.add(getString(R.string.tv_square_my_likes))
        findViewById<ViewPager2>(R.id.viewPager)
            .disableOverScroll()
        ViewPager2Delegate.install(
            findViewById(R.id.viewPager),
            findViewById<DslTabLayout>(R.id.tab),
            true
        )
        findViewById<ViewPager2>(R.id.viewPager).adapter =
            object : FragmentStateAdapter(this@MinePraisePostListActivity) {
                override fun createFragment(position: Int): Fragment {
                    // Only position 1 gets type 5; every other position, including 0, gets type 3,
                    // and both use the same entry point.
                    return if (position == 1) {
                        // 点赞列表
                        SquarePostTypeFragment.newInstance(
                            5,
                            entryPoint = "个人中心"
                        )
                    } else {
                        // 发帖列表
                        SquarePostTypeFragment.newInstance(
                            3,
                            entryPoint = "个人中心"
                        )
                    }
                }

                override fun getItemCount(): Int {
                    return titles.size
                }
            }

        findViewById<ViewPager2>(R.id.viewPager)
            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // getOrElse gives an empty title for a position outside titles instead of
                    // throwing.
                    findViewById<TextView>(R.id.tvTitle).text = titles.getOrElse(position) { "" }
                }
            })
    }

}
