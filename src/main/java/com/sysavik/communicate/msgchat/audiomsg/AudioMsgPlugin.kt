/*
 * Adds a voice-message panel to the chat screen's bottom function area. The audio button toggles
 * the panel, which is shown only after the record-audio permission is granted, and a touch ending
 * outside the container hides it. The panel view is inflated once, on first show, and hosts a
 * Compose recorder. A finished recording of at least two seconds is uploaded on the IO dispatcher
 * and sent as a custom chat action on the main thread. Destroying the plugin removes the panel,
 * clears the activity's touch listeners and stops audio playback.
 */
package com.sysavik.communicate.msgchat.audiomsg

import android.Manifest
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.core.view.isVisible
import com.sysavik.communicate.R
import com.sysavik.communicate.databinding.CommunicateAudioMsgPluginBinding
import com.sysavik.communicate.msgchat.chatview.ChatActivity
import com.sysavik.communicate.msgchat.chatview.ChatPageController
import com.sysavik.communicate.msgchat.chatview.plugin.BaseChatActivityPlugin
import com.sysavik.lib_common.aop.permission.PermissionUtil
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.service.AudioRecordPlayService
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.KeyboardHider
import com.sysavik.lib_common.util.common.kt.isPointInView
import com.sysavik.lib_common.util.compose.composeScreenFit
import com.sysavik.lib_common.view.dialog.LoadingDialogFragment
import com.sysavik.lib_showme.chat.view.AudioRecordView
import com.sysavik.lib_showme.utils.FileUploadHelper
import app.tags.TagCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.toast.ToastUtils2

class AudioMsgPlugin(activity:ChatActivity):BaseChatActivityPlugin (activity){
    private var container: ViewGroup? = null
    /**
     * Stays null until the panel is first shown, so every use goes through a safe call.
     */
    private var binding: CommunicateAudioMsgPluginBinding? = null

    override fun onPluginCreate() {
        container = activity.findViewById(R.id.bottom_function_area_container)
        activity.findViewById<View>(R.id.btn_audio).setOnClickListener {
            onBtnAudioClick(it)
        }
        activity.touchListener.add {
            onActivityClickUp(it)
        }
    }

    override fun onPluginDestroy() {
        binding?.let {
            container?.removeView(it.root)
        }
        binding = null
        // Empties the activity's touch-listener list, which holds the listener added in
        // onPluginCreate.
        activity.touchListener.clear()
        AudioRecordPlayService.stopPlaying()
    }

    // Hides the panel when a touch ends outside the bottom function area.
    private fun onActivityClickUp(ev: MotionEvent) {
        // Uses raw screen coordinates, and a null container also counts as outside, so the panel
        // hides.
        if (container?.isPointInView(ev.rawX.toInt(), ev.rawY.toInt()) != true) {
            showPlugin(false);
        }
    }
    private fun onBtnAudioClick(v:View){
        // A missing binding counts as hidden, so the first click always asks to show the panel.
        showPlugin(!(binding?.root?.isVisible?:false))
    }

    private fun showPlugin(show:Boolean){
        if(show){
            // Showing waits for the permission result, and onFailed leaves the panel as it was.
            PermissionUtil.getInstance(activity).request(Manifest.permission.RECORD_AUDIO).execute(object : PermissionUtil.Result{
                override fun onSuccess() {
                    KeyboardHider.hideSoftInput(activity,activity.findViewById<EditText>(R.id.et_message))
                    sureCreatePluginView()
                    binding?.root?.isVisible = true
                }

                override fun onFailed() {

                }

            })

        }else{
            binding?.root?.isVisible = false
        }
    }

    private fun sureCreatePluginView(){
        if(binding==null){
            // With attachToRoot set to true, inflation adds the panel to the container, and the
            // early return below means setContent runs only once.
            binding = CommunicateAudioMsgPluginBinding.inflate(activity.layoutInflater,container,true)
        }else{
            return;
        }
        binding!!.recordVoiceArea.apply {
            isClickable = true
            setContent {
                composeScreenFit {
                    AudioRecordView.mainPage(
                        modifier = Modifier.fillMaxSize(),
                        timeOutMs = 60000,

                    ){ audioPath, recordSeconds ->
                        val duration = recordSeconds * 1000

                        // Seconds become milliseconds here: 1 second gives 1000, which is under
                        // 2000, so a toast is shown and nothing is uploaded.
                        if(duration < 2000){
                            ToastUtils2.show(AppContext.applicationContext.resources.getString(R.string.lantaren_speak_too_short))
                            return@mainPage;
                        }
                        LoadingDialogFragment.LoadingDialogConfig().also {
                            it.tag = "AudioMsgPlugin_LoadingDialog"
                            it.loadTip =  AppContext.applicationContext.resources.getString(R.string.rocket_game_wait_for_a_moment)
                            it.showDialog(activity)
                        }
                        // The upload is blocking work, so it runs on IO; the chat action and the
                        // toasts switch back to Main.
                        scope.launch(Dispatchers.IO) {
                            try {
                                val url=FileUploadHelper.uploadFile(audioPath,"chatfile",true)
                                if(!url.isNullOrEmpty()){
                                    withContext(Dispatchers.Main){
                                        // The duration goes back to whole seconds: 5 seconds gives
                                        // 5000 ms, which is sent as 5.
                                        ChatPageController.getLazyInstance().onChatRoomActionListener?.onCustomAction(8,
                                            AudioMessage.toJson(AudioMessage.AudioData(url,duration/1000))
                                        )
                                    }
                                }
                            }finally {
                                withContext(Dispatchers.Main){
                                    // Runs in finally, so a 60-second recording (60000 ms, the
                                    // recorder's timeout) shows the too-long toast whether the
                                    // upload succeeded or not.
                                    if(duration>=60000){
                                        ToastUtils2.show(AppContext.applicationContext.resources.getString(R.string.lantaren_speak_too_long,60))
                                    }
                                }

                                // Sends the loading dialog's tag to TagCallback on every outcome:
                                // success, an empty URL or an exception.
                                BusRegistry.create(TagCallback::class.java).onTagSelected("AudioMsgPlugin_LoadingDialog")

                            }
                        }

                    }
                }
            }
        }
    }
}
