/*
 * Wraps an activity as a function returning its ViewModelStore, read anew on each call.
 */
package com.sysavik.communicate.msgchat.chatview

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
