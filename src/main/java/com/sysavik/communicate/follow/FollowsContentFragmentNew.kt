/*
 * Shows the follow screen: a tab bar over a swipeable pager whose pages come from
 * FollowsVPAdapter, with a status view that covers it. onReloadData chooses the status by checking
 * whether a user is logged in. When logged out, the prompt's button opens the login route. A
 * TabSwitchEvent delivered on the main thread selects a page, and changes to this fragment's
 * hidden state are passed down to the page fragments.
 */
package com.sysavik.communicate.follow

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import app.event.TabSwitchEvent
import com.sysavik.communicate.R
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.view.baseview.ActivityPresenter
import com.sysavik.lib_common.view.baseview.BaseUIFragment
import com.sysavik.lib_common.view.widget.MultiStatusView
import com.sysavik.lib_common.view.widget.tablayout.ViewPager2Delegate
import com.sysavik.lib_showme.service.profile.UserProfileCache
import org.greenrobot.eventbus.Subscribe
import kotlinx.android.synthetic.main.communicate_fragment_follow_new.*
import router.RouterHolder
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/follow/fragment_new")
class FollowsContentFragmentNew : BaseUIFragment<ActivityPresenter?>() {
    override fun createPresenter(): ActivityPresenter? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.communicate_fragment_follow_new
    }
    /**
     * Status 3 gets its placeholder image, tip text and button here, and a tap on the button runs
     * navigateToLogin.
     */
    override fun onStatusViewReady(statusView: MultiStatusView) {
        super.onStatusViewReady(statusView)
        // status 3 is the not-logged-in state
        statusView.setStatusDetails(3, R.drawable.v3img_placeholder_not_logged_in,
            R.string.tipslayout_un_login_follow, R.string.login_now) { v ->
            navigateToLogin(v)
        }
        // Statuses 2, 3 and 4 use a transparent background, the same colour getBackgroundColor
        // returns, so whatever is behind this fragment stays visible.
        statusView.setStatusBackground(2, R.color.transparent)
        statusView.setStatusBackground(3, R.color.transparent)
        statusView.setStatusBackground(4, R.color.transparent)

    }

    override fun getBackgroundColor(): Int {
       return ContextCompat.getColor(AppContext.getContext(), R.color.transparent)
    }
    private fun navigateToLogin(view: View) {
        RouterHolder.getInstance().build("/login/activity").navigation()
    }

    /**
     * Logged-in users get status 0 and everyone else gets status 3, the login prompt; nothing is
     * fetched here.
     */
    override fun onReloadData() {
        super.onReloadData()
        if(UserProfileCache.getInstance().isLoggedIn) {
            showStatus(0)
        }else{
            showStatus(3)
        }
    }
    override fun initWithBundle(savedInstanceState: Bundle?) {
        // The adapter is built from this fragment, so the pages live in childFragmentManager,
        // which onHiddenChanged walks.
        vp_container.adapter = FollowsVPAdapter(this)
        ViewPager2Delegate.install(vp_container, tab_follows,false)
    }

    override fun isLazyLoadEnabled(): Boolean = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TabSwitchEvent) {
        // The event position is used as the page index as given; the adapter's pages are numbered
        // 0 to 3.
        vp_container.currentItem = event.position
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Child fragments do not receive onHiddenChanged when their parent is shown or hidden, so
        // the call is forwarded to each added page, including pages that are off screen.
        for (item in childFragmentManager.fragments) {
            if (item.isAdded) {
                item.onHiddenChanged(hidden)
            }
        }
    }
}
