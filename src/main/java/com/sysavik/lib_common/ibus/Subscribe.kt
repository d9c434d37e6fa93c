/*
 * Marks an observer method with the thread mode that bus calls to it use.
 */
package com.sysavik.lib_common.ibus

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Subscribe(
    val subscribeMode: ThreadMode2
)
