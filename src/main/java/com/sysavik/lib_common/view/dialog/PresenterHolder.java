/*
 * Holds one presenter of a DialogPresenter type, set through setPresenter, for subclasses to use.
 */
package com.sysavik.lib_common.view.dialog;

public class PresenterHolder<T extends DialogPresenter> {
    protected T presenter;

    public void setPresenter(T presenter) {
        this.presenter = presenter;
    }
}
