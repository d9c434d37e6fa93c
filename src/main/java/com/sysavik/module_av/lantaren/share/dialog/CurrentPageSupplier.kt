/*
 * Wraps the pager's current page as a lambda for snapshotFlow to observe.
 */
package com.sysavik.module_av.lantaren.share.dialog

import com.google.accompanist.pager.PagerState

/**
 * 获取当前 Page Index 的函数包装
 */
internal class CurrentPageSupplier(private val pagerState: PagerState) : () -> Int {
    override fun invoke(): Int = pagerState.currentPage
}
