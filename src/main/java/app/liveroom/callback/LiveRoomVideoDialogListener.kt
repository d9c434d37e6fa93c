/*
 * Callback handing over a live room video web view dialog once it is ready.
 */
package app.liveroom.callback

import com.sysavik.module_av.mlvb.ui.dialog.videodialog.LiveRoomVideoWebViewDialog

interface LiveRoomVideoDialogListener {

    fun onVideoDialogReady(dialog: LiveRoomVideoWebViewDialog)
}
