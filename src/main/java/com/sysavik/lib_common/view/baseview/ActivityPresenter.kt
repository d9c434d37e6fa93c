/*
 * Presenter type for activities that carry no presenter logic of their own.
 */
package com.sysavik.lib_common.view.baseview

class ActivityPresenter : BasePresenter<EmptyPresenterBaseActivity>()
