/*
 * A full-width, bottom-anchored dialog that embeds a say-hi list fragment supplied by the chat
 * module, and optionally shows a button that opens the auto say-hi editor. DialogConfig holds the
 * window settings and the showEditAutoSayHi flag. Each showDialog call creates a fresh dialog and
 * passes the config in as its builder, and onViewCreated reads the flag from that builder.
 */
package com.sysavik.module_av.lantaren.hello.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.sysavik.lib_common.service.chatservice.IChatRouteService
import com.sysavik.lib_common.view.BaseDialogFragment
import com.sysavik.showme.av.R
import com.sysavik.showme.av.databinding.AvLantaRenHelloDialogBinding
import router.RouterHolder

class LantaRenHelloMsgDialog : BaseDialogFragment<LantaRenHelloMsgDialog.DialogConfig>() {
    private var binding: AvLantaRenHelloDialogBinding? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = AvLantaRenHelloDialogBinding.bind(view)
        // If builder is null, the comparison with true is false, so the edit button stays hidden.
        binding?.autoSayhiEdit?.visibility = if((builder?.showEditAutoSayHi == true)) View.VISIBLE else View.GONE
        binding?.autoSayhiEdit?.let {
            it.setOnClickListener {
                LantaRenAutoSayHiEditDialog.DialogConfig().apply {
                    tag = "LantaRenHelloMsgDialog_edit_auto_sayhi"
                }.showDialog(requireActivity())
                // Closes this dialog after the editor is opened, so only the editor remains on
                // screen; the state-loss variant avoids an exception if the activity state was
                // already saved.
                dismissAllowingStateLoss()
            }
        }
        // The say-hi list comes from the chat module and is added only once
        if (childFragmentManager.findFragmentByTag("FRAGMENT_TAG_SAYHI_LIST") == null) {
            // The cast throws if the "/chat/route" route does not resolve to an IChatRouteService.
            val chatRouteService =
                RouterHolder.getInstance()
                    .build("/chat/route")
                    .navigation() as IChatRouteService
            val chatFragment = chatRouteService.getChatFragment(true)
            // On recreation the child manager restores the tagged fragment, and the tag check
            // above skips this add so no second copy is created.
            childFragmentManager.beginTransaction().add(
                R.id.sayhi_list_container,
                chatFragment,
                "FRAGMENT_TAG_SAYHI_LIST"
            ).commitAllowingStateLoss()
        }
    }

    class DialogConfig : BaseDialogFragment.Builder() {
        override var tag: String = "LantaRenHelloMsgDialog"
        override var windowWidth: Int = WindowManager.LayoutParams.MATCH_PARENT
        override var windowHeight: Int = WindowManager.LayoutParams.WRAP_CONTENT
        override var windowGravity: Int = Gravity.BOTTOM
        override var isImmersive: Boolean = true
        override var layoutId: Int = R.layout.av_voice_room_hello_dialog
        /**
         * Defaults to false, so the edit button appears only when the caller sets this before
         * showDialog.
         */
        var showEditAutoSayHi: Boolean = false

        override fun showDialog(activity: FragmentActivity) {
            LantaRenHelloMsgDialog().showInActivity(activity, this)
        }

        override fun showDialog(fragment: Fragment) {
            LantaRenHelloMsgDialog().showInFragment(fragment, this)
        }
    }
}
