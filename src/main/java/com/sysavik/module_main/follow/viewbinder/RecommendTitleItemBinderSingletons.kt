/*
 * Holds one composable lambda that calls Title, kept as a single shared instance.
 */
package com.sysavik.module_main.follow.viewbinder

import androidx.compose.runtime.Composable

internal object RecommendTitleItemBinderSingletons {
  val lambda: @Composable () -> Unit = {
    Title()
  }
}
