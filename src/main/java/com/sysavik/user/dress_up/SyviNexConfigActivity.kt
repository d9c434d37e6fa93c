/*
 * Hosts the dress-up settings screen: a toolbar, a tab strip bound to a pager whose pages come
 * from SyviNexAdapter, and NEW badges on the tabs. The config type from the intent chooses the
 * page set and how badge slots map to tab indexes. Badge flags come from SyviNexNewTagsStore's
 * shared LiveData: the activity clears all badges, observes the store, then asks it to fetch. Page
 * changes and EventBus TabSelectedEvent posts together decide whether the spotlight image is
 * visible.
 */
package com.sysavik.user.dress_up

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavik.lib_common.bean.response.dress_up.SyviNexNewTags
import com.sysavik.lib_common.util.StatusBarUtil
import com.sysavik.lib_common.util.ScreenUtils.getDimenPixelSize
import com.sysavik.lib_common.util.setGone
import com.sysavik.lib_common.util.setVisibleOrGone
import com.sysavik.lib_common.util.common.kt.setLeftMargin
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseActivity
import com.sysavik.lib_common.view.widget.ToolBarView
import com.sysavik.lib_common.view.widget.tablayout.DslTabLayout
import com.sysavik.lib_common.view.widget.tablayout.ViewPager2Delegate
import com.sysavik.user.R
import com.sysavik.user.dress_up.user_welcomme.TabSelectedEvent
import com.sysavik.user.dress_up.user_welcomme.WelcomeTabSelectedEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import net.weltevo.runtime.Router
import org.greenrobot.eventbus.ThreadMode
import androidx.viewpager2.widget.ViewPager2

/**
 * 装扮配置界面
 **/
@Route(path = "/dress_up/activity")
class SyviNexConfigActivity : EmptyPresenterBaseActivity() {

    /**
     * Read once from the intent in initWithBundle. 1 selects the live layout, and any other value
     * selects the layout without a cover page; setTabBadge relies on it to shift indexes.
     */
    private var configType = 0

    override fun useCustomLayout(): Boolean {
        return true
    }

    override fun needsEventBus(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.user_activity_dress_up
    }

    override fun onDestroy() {
        // Opens the profile update route on every destroy, before the base class cleanup runs.
        Router("showme://update_mine_profile", this).open()
        super.onDestroy()
    }


    override fun initWithBundle(savedInstanceState: Bundle?) {
        configType = intent.getIntExtra("dress_up_config_type", 0)
        StatusBarUtil.setColor(this, 0, null)
        val toolbar = findViewById<ToolBarView>(R.id.toolbar)
        toolbar.setTitleText(getString(R.string.my_dress_up_title))
        toolbar.setBackPressed(this)
        toolbar.setRightIcoVisible(true)
        toolbar.setRightText(getString(R.string.dress_up_already_expired))
        toolbar.tvRight.setTextColor(com.sysavik.lib_common.util.common.kt.getColor(R.color.c60ffffff))
        toolbar.setOnRightClickListener { onExpiredClick(it) }
        val adapter = SyviNexAdapter(this, configType)
        val viewPager = findViewById<ViewPager2>(R.id.vp_dress_up)
        viewPager.adapter = adapter
        // Only the live type gets an extra text view inserted at index 0 of the tab strip, and
        // this happens before the pager is bound to the strip.
        if (configType == 1) {
            // 直播配置界面 TabLayout 里面第一个TAB占位
            val textView = TextView(this)
            textView.text = getString(R.string.dress_up_live)
            textView.setPadding(
                getDimenPixelSize(R.dimen.d_10),
                getDimenPixelSize(R.dimen.d_9),
                getDimenPixelSize(R.dimen.d_10),
                getDimenPixelSize(R.dimen.d_10)
            )
            findViewById<DslTabLayout>(R.id.tabLayout).addView(textView, 0)
        }
        ViewPager2Delegate.bind(viewPager, findViewById(R.id.tabLayout))
        toolbar.ivTitleRight.visibility = View.VISIBLE
        toolbar.ivTitleRight.setLeftMargin(getDimenPixelSize(R.dimen.d_5))
        toolbar.ivTitleRight.setOnClickListener { onIntroClick(it) }
        // Badges are cleared first, so none show until tags arrive, and observing starts before
        // the fetch so the fetched result reaches this screen.
        SyviNexNewTagsStore.getTagsLiveData().observe(this) { onNewTagsChanged(it) }
        updateTabBadges(null)
        SyviNexNewTagsStore.fetchNewTags()
        // 给 viewPager 添加页面滑动监听
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Compares by name rather than index, because the enter page sits at index 4 or 3
                // depending on type.
                if ("SyviNexEnterFragment" == adapter.getFragmentName(position)) {
                    // 发送用户进场 Tab tab选中通知
                    EventBus.getDefault().post(WelcomeTabSelectedEvent())
                } else {
                    // Moving to any other page hides the spotlight; only checkWelcomeTag shows it
                    // again.
                    val imgSpotlight = findViewById<ImageView>(R.id.img_spotlight)
                    imgSpotlight.setGone()
                }
            }
        })
    }

    private fun onNewTagsChanged(tags: SyviNexNewTags?) = updateTabBadges(tags)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun checkWelcomeTag(event: TabSelectedEvent) {
        val imgSpotlight = findViewById<ImageView>(R.id.img_spotlight)
        // Compares with "SyviNexUserWelcomeFragment", not the adapter's "SyviNexEnterFragment"
        // name; the spotlight shows only when the event carries exactly that name.
        imgSpotlight.setVisibleOrGone("SyviNexUserWelcomeFragment" == event.fragmentName)
    }

    /**
     * 点击「已过期」拿到右上角文字点击事件
     */
    private fun onExpiredClick(view: View) {
        Router("showme://dress_up_expired", this).open()
    }

    /**
     * 点击「介绍」拿到右上角图片 点击事件
     */
    private fun onIntroClick(view: View) {
        Router("showme://dress_up_intro", this).open()
    }


    private fun setTabBadge(position: Int, enable: Boolean) {
        if (configType == 0) {
            // 类型为 0 时没有封面 Tab，需要向前位移一个位置
            val realPosition = position - 1
            if (realPosition < 0) {
                return
            }
            val tabLayout = findViewById<DslTabLayout>(R.id.tabLayout)
            tabLayout.updateTabBadge(realPosition, enable)
        } else {
            val tabLayout = findViewById<DslTabLayout>(R.id.tabLayout)
            tabLayout.updateTabBadge(position, enable)
        }
    }

    private fun updateTabBadges(tags: SyviNexNewTags?) {
        // Null clears all five slots; with type 0, slot 0 is skipped, so only four tabs are
        // cleared.
        if (null == tags) {
            setTabBadge(0, false)
            setTabBadge(1, false)
            setTabBadge(2, false)
            setTabBadge(3, false)
            setTabBadge(4, false)
        }

        if (null != tags) {
            // Each slot groups several flags, and a tab shows NEW when any flag in its group is
            // set; e.g. entranceNew alone still badges slot 0.
            val isFrameCapacityNew = tags.outerFrameNew || tags.entranceNew
            setTabBadge(0, isFrameCapacityNew)
            val isFuncEffectNew =
                tags.commentMedalNew || tags.cyvaLiaNew || tags.commentSuffixNew || tags.bubbleNew
            setTabBadge(1, isFuncEffectNew)
            val isIdentityNew = tags.avatarNew || tags.nameCardNew || tags.normalMedalNew
            setTabBadge(2, isIdentityNew)
            setTabBadge(3, tags.giftBubbleNew)
            // Slot 4 reaches tab 4 only for the live type; with type 0 it shifts to tab 3.
            setTabBadge(4, tags.welcomeNew || tags.effectNew)
        }
    }

}
