/*
 * Forwards header taps to the page with a fixed page label.
 */
package com.sysavik.user.mine.metab.view

internal class HeaderAction(
    private val mePage: MePage
) : Function0<Unit> {
    override fun invoke() {
        mePage.onHeaderClick("我的页面")
    }
}
