/*
 * Supplies four pages to a ViewPager2: chat medal at 1, background at 2, suffix at 3, and the fans
 * page at 0 and any other position.
 */
package com.sysavik.user.dress_up.chat_bubble

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class SyviNexChatBubblePagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {

        return when (position) {
            1 -> SyviNexChatBubbleChatMedalFragment()
            2 -> SyviNexChatBubbleBgFragment()
            3 -> SyviNexChatBubbleSuffixFragment()
            else -> SyviNexChatBubbleFansFragment()
        }
    }

    override fun getItemCount(): Int {
        // The count must stay in step with the positions handled in createFragment.
        return 4
    }
}
