/*
 * Binds the shared dialog presenter to DoddleGiftDialog and adds nothing else.
 */
package com.sysavik.lib_showme.gift

import com.sysavik.lib_common.view.dialog.CommonDialogPresenter

class DoddleGiftDialogWrapper : CommonDialogPresenter<DoddleGiftDialog>()
