/*
 * Binds a player listener proxy to a lifecycle owner: construction sets the callback and starts
 * observing, and the owner's destroy event stops observing and sets the listener to null.
 */
package com.sysavik.module_av.mlvb.murphy.helper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.player.PlayerListener
import app.player.PlayerListenerProxy

class ILifecyclePlayStreamCallBackImpl(
    owner: LifecycleOwner,
    callback: PlayerListener
) : PlayerListenerProxy(callback), LifecycleObserver {

    private var lifecycleOwner: LifecycleOwner? = null

    init {
        lifecycleOwner = owner
        setListener(callback)
        owner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        lifecycleOwner?.lifecycle?.removeObserver(this)
        // Dropping the owner reference keeps this proxy from holding it after destroy.
        lifecycleOwner = null
        setListener(null)
    }
}
