/*
 * Supplies ViewModel creation extras for an activity, using the producer's result when one is
 * given and otherwise the activity's defaults.
 */
package com.sysavik.communicate.msgchat.chatview

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
