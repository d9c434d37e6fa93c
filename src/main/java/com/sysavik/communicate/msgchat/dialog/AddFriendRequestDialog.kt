/*
 * Shows a centered dialog where the user edits a friend-request message to one peer and sends it.
 * The launcher puts the peer id into the arguments, and initData2 reads it back. initData2 then
 * fills the field with a greeting built from the user's own cached nickname. It also wires a
 * watcher that shows or hides the clear button and swaps the send-button colors. Sending passes
 * the trimmed text to FriendRequestBus, records a trace event and dismisses the dialog.
 */
package com.sysavik.communicate.msgchat.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.sysavik.communicate.R
import com.sysavik.communicate.msgchat.FriendRequestBus
import com.sysavik.lib_common.service.traceservice.TraceManager
import com.sysavik.lib_common.service.traceservice.event.TraceEvent
import com.sysavik.lib_common.service.traceservice.event.TraceEventField
import com.sysavik.lib_common.view.dialog.EmptyPresenterCommonDialogFragment
import com.sysavik.lib_showme.service.profile.UserProfileCache
import kotlinx.android.synthetic.main.communicate_add_friend_request.*

class AddFriendRequestDialog : EmptyPresenterCommonDialogFragment() {

    // Entry point for showing the dialog; the peer id travels in the arguments
    // bundle so it survives fragment recreation.
    companion object Launcher {

        fun show(activity: FragmentActivity, peerUid: String) {
            val instance = AddFriendRequestDialog()
            val bundle = Bundle()
            bundle.putString("ADD_FRIEND_REQUEST_PEER_ID", peerUid)
            instance.arguments = bundle
            instance.showInActivity(activity, false)
        }

    }

    // Set only in initData2; if the argument is missing, it stays unset and nothing below reads
    // it.
    private lateinit var peerUid: String
    private lateinit var nickname: String

    override fun getLayoutId(): Int {
        return R.layout.communicate_add_friend_request
    }

    override fun initData2(savedInstanceState: Bundle?) {
        // With no peer id the method returns before any listener is attached, so the send, clear
        // and close buttons do nothing.
        peerUid = arguments?.getString("ADD_FRIEND_REQUEST_PEER_ID") ?: return
        nickname = UserProfileCache.getInstance().nickName
        // Registered before the prefill below, so setting the greeting already fires onTextChanged
        // and shows the clear button and active send colors.
        etRequest.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && s.isNotEmpty()) {
                    btnClear.visibility = View.VISIBLE
                    tvSend.setTextColor(ContextCompat.getColor(requireContext(), R.color.c171717))
                    bvSend.setColor(ContextCompat.getColor(requireContext(), R.color.cFFE239))
                } else {
                    btnClear.visibility = View.GONE
                    tvSend.setTextColor(ContextCompat.getColor(requireContext(), R.color.cFFFFFF))
                    bvSend.setColor(ContextCompat.getColor(requireContext(), R.color.cCCCCCC))
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        etRequest.setText(getString(R.string.communicate_add_friend_i_am, nickname))
        btnClear.setOnClickListener {
            etRequest.setText("")
        }
        bvSend.setOnClickListener {
            // Only a fully empty field is rejected; text made of spaces alone passes and is sent
            // as an empty string after trim.
            if (etRequest.text.isEmpty()) {
                return@setOnClickListener
            }
            FriendRequestBus.sendAddFriendRequest(peerUid, etRequest.text.toString().trim())
            traceAddFriendRequest()
            dismissAllowingStateLoss()
        }
        btnClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    // The process-state value is a fixed string, logged right after the bus call without waiting
    // for any result, together with the current user's uid.
    private fun traceAddFriendRequest() {
        TraceManager.getInstance().trace(
            TraceEvent.ClickAddFriendRequest,
            mapOf(
                TraceEventField.accessorId to UserProfileCache.getInstance().uid,
                TraceEventField.processState to "发送成功"
            )
        )
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

}
