/*
 * Presenter type for fragments that carry no presenter logic of their own.
 */
package com.sysavik.lib_common.view.baseview

class FragmentPresenter : BasePresenter<EmptyPresenterBaseFragment>()
