/*
 * Wraps ElecoinIconComposable once as a composable lambda with a fixed key and tracked set to
 * false, so every reader shares one instance.
 */
package com.sysavik.lib_showme.utils.preview.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletons {
    /**
     * 绘制电币图标的可组合 Lambda 单例。
     */
    @Suppress("UNCHECKED_CAST")
    val composableLambda: (String, Composer, Int) -> Unit = composableLambdaInstance(
        key = 464796421,
        tracked = false,
        block = ElecoinIconComposable
    ) as (String, Composer, Int) -> Unit
}
