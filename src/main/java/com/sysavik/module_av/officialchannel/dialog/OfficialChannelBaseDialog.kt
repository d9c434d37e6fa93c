/*
 * Shared base for the dialogs in this package, typed by their builder.
 */
package com.sysavik.module_av.officialchannel.dialog

import com.sysavik.lib_common.view.BaseDialogFragment

abstract class OfficialChannelBaseDialog<T : BaseDialogFragment.Builder> : BaseDialogFragment<T>()
