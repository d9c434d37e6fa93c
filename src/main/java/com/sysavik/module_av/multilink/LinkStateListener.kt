/*
 * Single-method callback that carries no data, only a signal.
 */
package com.sysavik.module_av.multilink

interface LinkStateListener {

    fun onLinkStateChanged()
}
