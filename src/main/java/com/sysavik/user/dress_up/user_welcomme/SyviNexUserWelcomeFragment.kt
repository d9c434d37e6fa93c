/*
 * The welcome-line list of the entry page, built on SyviNexWelcomeListFragment with the Welcome
 * location and its own page name. Picks are reported as VodListPresenter. Reporting what is worn
 * takes an extra request: the user's fans medals are fetched, and the enabled one is sent with the
 * worn welcome in WelcomeInitBubble.
 */
package com.sysavik.user.dress_up.user_welcomme

import app.video.ApiClient
import com.sysavik.lib_common.bean.SkinInfo
import com.sysavik.lib_common.http.ext.parseResponse
import com.sysavik.user.R
import com.sysavik.user.dress_up.user_welcomme.adapter.SyviNexUserWelcomeRecycleViewAdapter
import kotlinx.coroutines.launch
import net.telrira.lib.lifecycleScope
import org.greenrobot.eventbus.EventBus
import syvinex.medal.SyviNexMedalHolder

/** 用户进场欢迎语列表 */
class SyviNexUserWelcomeFragment : SyviNexWelcomeListFragment(
    SkinInfo.Location.Welcome, "SyviNexUserWelcomeFragment", R.string.dress_up_welcome_empty_tips
) {
    override fun registerHolder(adapter: SyviNexUserWelcomeRecycleViewAdapter) =
        adapter.registerItemType(SyviNexMedalHolder::class.java, SkinInfo::class.java, Any::class.java, {
            SyviNexMedalHolder().apply { setOnSelectListener { onPicked(it) } }
        })

    /**
     * Null here means the pick was dropped, or that the list has just loaded.
     */
    override fun selectEvent(skinInfo: SkinInfo?): Any = VodListPresenter(skinInfo)

    /** The welcome line shows the worn fans club medal, so it is fetched before the event goes out. */
    override fun postWorn(worn: SkinInfo?) {
        viewLifecycleOwner.lifecycle.lifecycleScope.launch {
            // The first enabled fans medal is used; a failed request or no enabled medal leaves it
            // null, and the event is still posted.
            val fans = ApiClient.getCoroutinesService().getMyFansMedals().parseResponse()?.items?.firstOrNull { it.isEnable }
            EventBus.getDefault().post(WelcomeInitBubble(wornState { medalSkin = worn; fansMemberDetail = fans }))
        }
    }
}
