/*
 * Supplies the dress-up pager's pages, with two layouts chosen by type. Type 1 has five pages,
 * with the cover page ahead of the four shared ones. Any other type has four pages, so every
 * shared page sits one index lower. createFragment, getItemCount and getFragmentName must agree on
 * this order, because the activity reads page names to react to page changes.
 */
package com.sysavik.user.dress_up

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.sysavik.user.dress_up.chat_bubble.SyviNexChatBubbleFragment
import com.sysavik.user.dress_up.giftbubble.SyviNexGiftBubbleFragment
import com.sysavik.user.dress_up.information.SyviNexInformationFragment
import com.sysavik.user.dress_up.live_cover.SyviNexCoverFragment
import com.sysavik.user.dress_up.user_welcomme.SyviNexEnterFragment

class SyviNexAdapter(
    fragmentActivity: FragmentActivity,
    private val type: Int
) : FragmentStateAdapter(fragmentActivity) {

    override fun createFragment(position: Int): Fragment {
        // Any position past the listed ones falls to the else branch, so the last page is the
        // enter page in both layouts.
        return if (type == 1) {
            // 直播 类型
            when (position) {
                0 -> SyviNexCoverFragment()
                1 -> SyviNexChatBubbleFragment()
                2 -> SyviNexInformationFragment()
                3 -> SyviNexGiftBubbleFragment()
                else -> SyviNexEnterFragment()
            }
        } else {
            when (position) {
                0 -> SyviNexChatBubbleFragment()
                1 -> SyviNexInformationFragment()
                2 -> SyviNexGiftBubbleFragment()
                else -> SyviNexEnterFragment()
            }
        }
    }


    override fun getItemCount(): Int {
        return if (type == 1) {
            5
        } else {
            4
        }
    }

    // 根据当前索引获取Fragment的名字
    fun getFragmentName(position: Int): String {
        // Returns the same name createFragment builds for each index; e.g. position 3 gives the
        // gift bubble name for type 1 but the enter name for other types.
        return if (type == 1) {
            when (position) {
                0 -> "SyviNexCoverFragment"
                1 -> "SyviNexChatBubbleFragment"
                2 -> "SyviNexInformationFragment"
                3 -> "SyviNexGiftBubbleFragment"
                else -> "SyviNexEnterFragment"
            }
        } else {
            when (position) {
                0 -> "SyviNexChatBubbleFragment"
                1 -> "SyviNexInformationFragment"
                2 -> "SyviNexGiftBubbleFragment"
                else -> "SyviNexEnterFragment"
            }
        }
    }
}
