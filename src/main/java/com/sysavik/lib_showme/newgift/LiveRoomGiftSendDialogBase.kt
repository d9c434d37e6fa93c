/*
 * Ties the common dialog presenter to LiveRoomDialogGiftSendNewV2, adding nothing of its own.
 */
package com.sysavik.lib_showme.newgift

import com.sysavik.lib_common.view.dialog.CommonDialogPresenter

class LiveRoomGiftSendDialogBase : CommonDialogPresenter<LiveRoomDialogGiftSendNewV2>()
