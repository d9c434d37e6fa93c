/*
 * Dialog fragment that lets the user choose between two exclusive welcome-message modes and saves
 * the choice. On open it reads the stored preference, which defaults to true, and marks one of two
 * icons as selected. Tapping a row only moves the selection. Only the save button writes the
 * preference, shows a success toast, posts an ImageInteraction("WelcomeMsg") event and closes, so
 * closing without saving keeps the stored value.
 */
package com.sysavik.module_av.mlvb.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.runtime.internal.StabilityInferred
import com.sysavik.lib_common.util.PrefUtils
import com.sysavik.lib_common.view.dialog.EmptyPresenterCommonDialogFragment
import com.sysavik.lib_common.view.widget.BackgroundView
import com.sysavik.module_av.mlvb.ui.interaction.ImageInteraction
import com.sysavik.showme.av.R
import rxbus.EventBus
import ui.toast.ToastUtils2

@StabilityInferred(parameters = 0)
class LiveRoomWelcomeMsgSwitchDialog : EmptyPresenterCommonDialogFragment() {

    override fun getLayoutId(): Int = R.layout.av_dialog_welcome_msg_switch

    override fun initData2(savedInstanceState: Bundle?) {
        // The stored flag seeds the selection; with no saved value, "show all" starts selected.
        setShowAllMsg(PrefUtils.getBoolean("live_room_welcome_msg_show_all", true))

        requireView().findViewById<RelativeLayout>(R.id.bv_show_all).setOnClickListener(::onShowAllClicked)
        requireView().findViewById<RelativeLayout>(R.id.bv_entry_override).setOnClickListener(::onEntryOverrideClicked)
        requireView().findViewById<BackgroundView>(R.id.bv_save).setOnClickListener(::onSaveClicked)
    }

    /**
     * Keeps the two icons mutually exclusive: exactly one is selected at any time, and the
     * selection itself is the unsaved state.
     */
    private fun setShowAllMsg(showAllMsg: Boolean) {
        requireView().findViewById<AppCompatImageView>(R.id.iv_show_all).isSelected = showAllMsg
        requireView().findViewById<AppCompatImageView>(R.id.iv_entry_override).isSelected = !showAllMsg
    }

    private fun onShowAllClicked(@Suppress("UNUSED_PARAMETER") ignore: View) {
        setShowAllMsg(true)
    }

    private fun onEntryOverrideClicked(@Suppress("UNUSED_PARAMETER") ignore: View) {
        setShowAllMsg(false)
    }

    /**
     * The saved value is read back from the "show all" icon's selection state. Listeners on the
     * event bus are notified only after the preference is written.
     */
    private fun onSaveClicked(@Suppress("UNUSED_PARAMETER") ignore: View) {
        val showAllMsg = requireView().findViewById<AppCompatImageView>(R.id.iv_show_all).isSelected
        PrefUtils.putBoolean("live_room_welcome_msg_show_all", showAllMsg)
        ToastUtils2.showResource(R.string.tv_setting_success)
        EventBus.getInstance().post(ImageInteraction("WelcomeMsg"))
        dismiss()
    }

    override fun getDimAmount(): Float {
        return 0.4f
    }

}
