/*
 * Holds one shared composable lambda that draws green "Hello Compose!" text, which
 * MyComposeActivity uses.
 */
package com.sysavik.module_av

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object ComposeSingletons {
    val helloComposeLambda: @Composable () -> Unit = @Composable {
        Text("Hello Compose!", color = Color.Green)
    }
}
