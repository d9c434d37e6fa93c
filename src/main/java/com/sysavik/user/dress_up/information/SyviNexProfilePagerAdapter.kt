/*
 * Supplies three ViewPager2 pages. Position 1 is the card skin page, position 2 the medal page,
 * and position 0 or any other falls through to the avatar page.
 */
package com.sysavik.user.dress_up.information

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class SyviNexProfilePagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {

        return when (position) {
            1 -> {
                SyviNexCardSkinFragment()
            }
            2 -> {
                SyviNexProfileMedalFragment()
            }
            else -> {
                SyviNexProfileAvatarFragment()
            }
        }
    }

    override fun getItemCount(): Int {
        return 3
    }
}
