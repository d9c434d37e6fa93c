/*
 * Sits between the doodle toolbar view and its owner. Undo, clear and close taps from the view go
 * to the registered ActionListener, and count and enable updates from the owner go down to the
 * view. Taps that arrive before setOnActionListener, or after it is given null, are dropped.
 */
package com.sysavik.lib_showme.gift

import app.dialog.BasePresenter

class DoddleToolbarPresenter(view: DoddleToolbarView) : BasePresenter<DoddleToolbarView>(view) {

    private var listener: ActionListener? = null


    fun clear() {
        listener?.clear()
    }

    fun close() {
        listener?.close()
    }

    fun undo() {
        listener?.undo()
    }

    fun setUndoClearEnabled(enable: Boolean) {
        view.setUndoClearEnabled(enable)
    }

    fun setElebeanCount(count: String) {
        view.setElebeanCount(count)
    }

    fun setElecoinCount(count: String) {
        view.setElecoinCount(count)
    }

    fun setCastCount(count: Long) {
        view.setCastCount(count)
    }

    /**
     * Only one listener is kept, and each call replaces the previous one.
     */
    fun setOnActionListener(listener: ActionListener?) {
        this.listener = listener
    }

    interface ActionListener {
        fun clear()
        fun close()
        fun undo()
    }
}
