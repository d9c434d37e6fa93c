/*
 * Marker interface with no methods that bounds PresenterHolder's presenter type.
 */
package com.sysavik.lib_common.view.dialog;

public interface DialogPresenter {
}
