/*
 * Holds one composable lambda that calls noLoginUi, kept as a single shared instance.
 */
package com.sysavik.module_main.follow.viewbinder

import androidx.compose.runtime.Composable

internal object NoLoginUiItemBinderSingletons {
  val lambda: @Composable () -> Unit = {
    noLoginUi()
  }
}
