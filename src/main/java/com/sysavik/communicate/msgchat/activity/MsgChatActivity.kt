/*
 * Sets up the private chat screen. The toolbar gets its title, and msg_list gets an adapter and a
 * vertical, non-reversed LinearLayoutManagerWrapper, but no messages are loaded or bound here.
 */
package com.sysavik.communicate.msgchat.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysavik.communicate.R
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseActivity
import com.sysavik.lib_common.view.recycleview.BaseRecycleViewAdapter
import com.sysavik.lib_common.view.recycleview.LinearLayoutManagerWrapper
import com.sysavik.lib_common.view.widget.ToolBarView
import kotlinx.android.synthetic.main.activity_msg_chat.*

// 聊天界面实现类
class MsgChatActivity : EmptyPresenterBaseActivity(){


    private var adapter: BaseRecycleViewAdapter? = null

    override fun setupToolBar(toolBar: ToolBarView?) {
        // The title is set before the base toolbar setup runs, and a null toolbar is skipped.
        toolBar?.setTitleText("私聊")
        super.setupToolBar(toolBar)
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_msg_chat
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {

        adapter = BaseRecycleViewAdapter(msg_list)

        msg_list.adapter = adapter

        msg_list.layoutManager = LinearLayoutManagerWrapper(this, LinearLayoutManager.VERTICAL, false)


    }

    companion object

}
