package com.sysavik.communicate.msgchat.sessionview

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.sysavik.communicate.R
import com.sysavik.communicate.databinding.CommunicateFragmentSessionListBinding
import com.sysavik.lib_common.view.dialog.EmptyPresenterCommonDialogFragment

/**
 * The private-message sessions as a bottom panel (the live room's "my messages" layer); opening a
 * chat closes it (see SessionListUIContract).
 */
class ChatSessionListDialogFragment : EmptyPresenterCommonDialogFragment() {

    override fun getLayoutId(): Int = R.layout.communicate_fragment_session_list

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun initData2(savedInstanceState: Bundle?) {
        val binding = CommunicateFragmentSessionListBinding.bind(rootView)
        SessionListUIContract(this, binding.list, binding.emptyArea, true)
    }
}
