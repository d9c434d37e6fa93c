/*
 * Wraps an activity as a function that returns its default ViewModel factory, read again on each
 * call.
 */
package com.sysavik.communicate.msgchat.chatview

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactory(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
