/*
 * Supplies the entry page's two sub-pages: position 1 is the enter-effect list, and position 0 is
 * the welcome list.
 */
package com.sysavik.user.dress_up.user_welcomme

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The entry page's two lists: 0 welcome, 1 enter effect. */
class SyviNexWelcomeVPAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = 2

    /**
     * Any position other than 1 gives the welcome list.
     */
    override fun createFragment(position: Int): Fragment =
        if (position == 1) SyviNexEnterEffectFragment() else SyviNexUserWelcomeFragment()
}
