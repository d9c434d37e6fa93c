/*
 * Supplies one LiveRoomTimeGiftBagFragment per gift-bag entry to a ViewPager2. Every page gets the
 * same user ID and enter source, plus its own entry and position, through fragment arguments.
 */
package com.sysavik.module_av.mlvb.ui.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.sysavik.lib_common.bean.response.timegiftbag.ResponseTimeGiftBagInfo
import com.sysavik.module_av.mlvb.ui.fragment.timegiftbag.LiveRoomTimeGiftBagFragment

class LiveRoomTimeGiftBagAdapter(fragment: Fragment, list: MutableList<ResponseTimeGiftBagInfo>, userID:String, enterSource:String) :
    FragmentStateAdapter(fragment) {

    private val giftBagList: MutableList<ResponseTimeGiftBagInfo>
    private val userId : String
    private val enterSource : String

    init {
        // The list is kept as passed, not copied, so getItemCount follows changes the caller makes
        // to it.
        this.giftBagList = list
        this.userId = userID
        this.enterSource = enterSource
    }

    override fun getItemCount(): Int {
        return giftBagList.size
    }

    override fun createFragment(position: Int): Fragment {
        val args = Bundle()
        args.putSerializable("ResponseTimeGiftBagInfo", giftBagList[position])
        // The position is stored as a String under the literal key "position", so a reader must
        // use getString with the same key.
        args.putString("position", position.toString())
        args.putString("userID", userId)
        args.putString("enterSource", enterSource)
        return LiveRoomTimeGiftBagFragment().apply {
            arguments = args
        }
    }
}
