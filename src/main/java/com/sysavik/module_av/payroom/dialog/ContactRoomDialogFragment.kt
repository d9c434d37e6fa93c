/*
 * Shows a full-screen dialog with a vertical list of contact entries, an input row and a search
 * button. Builder holds the settings. Its showDialog creates the fragment and hands itself to
 * showInActivity, and the fragment reads builder fields such as isAlwaysContact and contactBeans
 * when its view is built. onCreateView inflates the layout and calls onContentViewCreated itself,
 * which binds the views, sets up the list and wires the clicks.
 */
package com.sysavik.module_av.payroom.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysavik.lib_common.util.ScreenUtil
import com.sysavik.lib_common.util.clickWithTrigger
import com.sysavik.lib_common.view.BaseDialogFragment
import com.sysavik.lib_common.view.widget.CommonItemDecoration
import com.sysavik.module_av.payroom.adapter.ContactRoomAdapter
import com.sysavik.showme.av.R
import com.sysavik.showme.av.databinding.AvDialogContactRoomBinding
import room.model.ContactRoomBean
import ui.toast.ToastUtils2

class ContactRoomDialogFragment: PayRoomBaseDialog<ContactRoomDialogFragment.Builder>() {
    private var binding:AvDialogContactRoomBinding ?= null
    private var contactAdapter:ContactRoomAdapter ?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //必须将下面的样式设置为adapter全屏的
        setStyle(STYLE_NORMAL, R.style.AdapterFullScreenTheme)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.av_dialog_contact_room,container)
        // View setup runs here, inside onCreateView, so the binding and adapter exist before the
        // view is returned.
        onContentViewCreated(view)
        return view
    }

    override fun onContentViewCreated(view: View) {
        super.onContentViewCreated(view)
        binding = AvDialogContactRoomBinding.bind(view)

        // The input group is hidden only when isAlwaysContact is true. A false value or a null
        // builder leaves it visible.
        binding?.groupInputContactRoomAv?.visibility = if (builder?.isAlwaysContact == true) View.GONE else View.VISIBLE

        binding?.rcvAnchorContactRoomAv?.let {
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.VERTICAL, false)
            //添加间距
            it.addItemDecoration(CommonItemDecoration.Builder()
                .setVerticalSpacing(ScreenUtil.dp2px(12)).build())
            // The adapter receives the builder's list, or null when no builder is set.
            contactAdapter = ContactRoomAdapter(builder?.contactBeans)
            it.adapter = contactAdapter
        }

        contactAdapter?.setContactClickListener { anchorId, position ->
        }

        binding?.ivSearchContactRoomAv?.clickWithTrigger {
            val inputTxt = binding?.etInputContactRoomAv?.text?.toString()

            // Null or empty input shows a hint toast and returns early.
            if (inputTxt.isNullOrEmpty()) {
                ToastUtils2.showResource(R.string.string_contact_hint)
                return@clickWithTrigger
            }
        }
    }

    class Builder: BaseDialogFragment.Builder() {
        /**
         * Always returns the contact-room layout. Assignments are ignored.
         */
        override var layoutId: Int
            get() = R.layout.av_dialog_contact_room
            set(value) {}

        /**
         * Width and height are both fixed at MATCH_PARENT, and assignments are ignored.
         */
        override var windowHeight: Int
            get() = ViewGroup.LayoutParams.MATCH_PARENT
            set(value) {}
        override var windowWidth: Int
            get() = ViewGroup.LayoutParams.MATCH_PARENT
            set(value) {}

        // 是否一直显示可联系
        var isAlwaysContact = false

        /**
         * Read once, when the list adapter is created, so later changes are not seen by an open
         * dialog. Defaults to an empty list.
         */
        var contactBeans:List<ContactRoomBean> = emptyList()

        /**
         * Each call creates a new fragment and passes this Builder to showInActivity.
         */
        override fun showDialog(activity: FragmentActivity) {
            ContactRoomDialogFragment().showInActivity(activity,this)
        }

    }
}
