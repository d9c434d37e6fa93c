/*
 * Common supertype for pay-room dialogs, adding no members to BaseDialogFragment beyond its
 * builder bound.
 */
package com.sysavik.module_av.payroom.dialog

import androidx.compose.runtime.internal.StabilityInferred

import com.sysavik.lib_common.view.BaseDialogFragment

@StabilityInferred(parameters = 0)
abstract class PayRoomBaseDialog<T : BaseDialogFragment.Builder> : BaseDialogFragment<T>()
