/*
 * The enter-effect list of the entry page. It plugs into SyviNexWelcomeListFragment with the
 * Effect location and its own page name, which the save event must match. It shows items with SVGA
 * holders, reports picks as LiveShowJoinPoint, and reports the worn effect in ServerTimeHelper.
 */
package com.sysavik.user.dress_up.user_welcomme

import com.sysavik.lib_common.bean.SkinInfo
import com.sysavik.user.R
import com.sysavik.user.dress_up.user_welcomme.adapter.SyviNexUserWelcomeRecycleViewAdapter
import org.greenrobot.eventbus.EventBus
import syvinex.medal.SyviNexMedalSvgaHolder

/** 进场特效列表 */
class SyviNexEnterEffectFragment : SyviNexWelcomeListFragment(
    SkinInfo.Location.Effect, "SyviNexEnterEffectFragment", R.string.dress_up_enter_effect_empty_tips
) {
    override fun registerHolder(adapter: SyviNexUserWelcomeRecycleViewAdapter) =
        adapter.registerItemType(SyviNexMedalSvgaHolder::class.java, SkinInfo::class.java, Any::class.java, {
            // Each holder's select listener goes through onPicked, which posts the pick and
            // redraws the highlight.
            SyviNexMedalSvgaHolder().apply { setOnSelectListener { onPicked(it) } }
        })

    override fun selectEvent(skinInfo: SkinInfo?): Any = LiveShowJoinPoint(skinInfo)

    /**
     * The worn effect, or null when none is worn, goes in the fansSkin slot of the state sent out.
     */
    override fun postWorn(worn: SkinInfo?) = EventBus.getDefault().post(ServerTimeHelper(wornState { fansSkin = worn }))
}
