/*
 * Holds one composable lambda calling emptyFollowUi, which ComposeItemBinder uses as row content.
 */
package com.sysavik.module_main.follow.viewbinder

import androidx.compose.runtime.Composable

internal object EmptyFollowUiItemBinderSingletons {
  val lambda: @Composable () -> Unit = {
    emptyFollowUi()
  }
}
