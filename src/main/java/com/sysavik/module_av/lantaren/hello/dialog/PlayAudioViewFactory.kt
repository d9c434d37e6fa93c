/*
 * Builds a PlayAudioView for a given Context, sizing its seconds label, setting the edit-dialog
 * background and making it fill its parent.
 */
package com.sysavik.module_av.lantaren.hello.dialog

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import com.sysavik.lib_showme.chat.view.PlayAudioView
import com.sysavik.showme.av.R

internal class PlayAudioViewFactory(private val sp16: Float) : (Context) -> PlayAudioView {
    override fun invoke(it: Context): PlayAudioView {
        return PlayAudioView(it).apply {
            // sp16 is applied as raw pixels, so the caller must pass a size already converted from
            // sp.
            binding.second.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp16)
            binding.root.setBackgroundResource(R.drawable.av_selector_play_audio_view_bk_edit_auto_sayhi)
            this.layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
        }
    }
}
