/*
 * Shows an audio-recording panel docked at the bottom of the screen, drawn with Compose inside a
 * dialog fragment. RecordDialogParams sets the window shape and carries the recording timeout in;
 * its audioFilePath and audioSecond fields are filled by CacheAudioJob before that job dismisses
 * the dialog. MainPage ties press and release on the record view to the visibility of the close
 * button through one shared state, and playback is stopped whenever the view is torn down.
 */
package com.sysavik.module_av.lantaren.hello.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.sysavik.lib_common.service.AudioRecordPlayService
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.compose.composeField
import com.sysavik.lib_common.util.compose.composeScreenFit
import com.sysavik.lib_common.view.BaseDialogFragment
import com.sysavik.lib_showme.chat.view.AudioRecordView
import com.sysavik.showme.av.R

@Stable
class LantaRenAudioRecordDialog : BaseDialogFragment<LantaRenAudioRecordDialog.RecordDialogParams>() {

    /**
     * The root view is a ComposeView built on the fragment's own context, with its content wrapped
     * by composeScreenFit.
     */
    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                composeScreenFit(content = { MainPageContent(this@LantaRenAudioRecordDialog)() })
            }
        }

    @Composable
    fun MainPage() {
        val context = LocalContext.current
        // This scope is bound to the composition and is cancelled when MainPage leaves it, so work
        // launched through the finish handler ends with the dialog's content.
        val coroutineScope = rememberCoroutineScope()
        // The state object itself is handed to the close button content
        val showCloseState = remember { mutableStateOf(true) }
        // The delegate reads and writes the same state object, so pressing the record control
        // hides the close button and releasing it shows the button again.
        var showClose by showCloseState
        Box(
            modifier = Modifier
                .background(Color.White, RoundedCornerShape(10.dp, 10.dp, 0.dp, 0.dp))
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(0.dp, 0.dp, 0.dp, 33.dp),
            contentAlignment = Alignment.Center
        ) {
            AudioRecordView.mainPage(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(178.dp),
                timeOutMs = builder?.timeOutMs ?: 0,
                onClickDown = { showClose = false },
                onClickUp = { showClose = true },
                onFinishRecord = RecordFinishHandler(context, coroutineScope, this@LantaRenAudioRecordDialog)
            )
            composeField { CloseButtonContent(context, this, this@LantaRenAudioRecordDialog, showCloseState)() }
        }
    }

    override fun onDestroyView() {
        // Playback is stopped before super so no audio outlives the dialog's view.
        AudioRecordPlayService.stopPlaying()
        super.onDestroyView()
    }

    class RecordDialogParams : BaseDialogFragment.Builder() {
        override var tag: String = "LantaRenAudioRecordDialog"
        override var windowWidth: Int = ViewGroup.LayoutParams.MATCH_PARENT
        /**
         * The height is resolved from the application context when the params object is created,
         * not when the dialog is shown.
         */
        override var windowHeight: Int = AppContext.context.resources.getDimensionPixelSize(R.dimen.d_211)
        override var windowGravity: Int = Gravity.BOTTOM
        override var windowDimAmount: Float = 0.6F
        override var isImmersive: Boolean = true

        var timeOutMs: Int = 0
        /**
         * Stays null until a recording is cached; it then holds the path of the copy, not the
         * original.
         */
        var audioFilePath: String? = null
        /**
         * Whole seconds from integer division, so 2999 ms gives 2 and anything under 1000 ms gives
         * 0.
         */
        var audioSecond: Int? = null

        override fun showDialog(activity: FragmentActivity) {
            // Each call creates a new dialog instance that shares this same params object.
            LantaRenAudioRecordDialog().showInActivity(activity, this)
        }

        override fun showDialog(fragment: Fragment) {
            LantaRenAudioRecordDialog().showInFragment(fragment, this)
        }
    }
}
