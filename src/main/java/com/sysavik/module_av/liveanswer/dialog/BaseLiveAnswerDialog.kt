/*
 * Base dialog for the live answer screens: it wraps the subclass layout in a shared root with a
 * loading view. When the config names a view model class, it observes that model's live data,
 * showing loading first and then content or a load error as values arrive. Subclasses render data
 * by overriding onDataLoaded.
 */
package com.sysavik.module_av.liveanswer.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.lifecycle.ViewModelProvider
import com.sysavik.lib_common.view.BaseDialogFragment
import com.sysavik.lib_common.view.widget.refresh.V3LoadingView
import com.sysavik.module_av.liveanswer.viewmodel.BaseLiveAnswerViewModel
import com.sysavik.showme.av.R

/**
 * FILE Base答题Dialog
 */
open class BaseLiveAnswerDialog<T: BaseLiveAnswerDialog.BaseLiveAnswerConfig<D>,D> : BaseDialogFragment<T>() {

    private var viewModel: BaseLiveAnswerViewModel<D>? = null
    private var loadingView: V3LoadingView? = null
    private var customContentContainer: View? = null

    /**
     * A null value from the view model means a load error; it goes to state 2, which stops and
     * hides the loading view. Non-null values are cast unchecked to D.
     */
    private fun onStatusChanged(dialog: BaseLiveAnswerDialog<T, D>, data: Any?) {
        if (data == null) {
            // 数据异常
            setViewState(2)
        } else {
            setViewState(0)
            onDataLoaded(data as D)
        }
    }

    /**
     * 设置过载视图
     */
    open fun onDataLoaded(data: D) {}

    override fun inflateLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The shared root holds the loading view and the custom_content container that receives
        // the subclass layout from getLayoutId.
        val rootView = inflater.inflate(R.layout.av_dialog_base_live_answer, container)
        if (rootView != null) {
            this.loadingView = rootView.findViewById(R.id.v3_loading)
            val container = rootView.findViewById<ViewGroup>(R.id.custom_content)
            inflater.inflate(getLayoutId(), container)
            customContentContainer = container
        }
        return rootView
    }

    @CallSuper
    override fun onContentViewCreated(view: View) {
        // Without a viewModelClass nothing is observed and loading never shows, so the content
        // stays as inflated.
        builder?.viewModelClass?.let { cls ->
            val model = ViewModelProvider(this).get(cls).also {
                this.viewModel = it
            }
            // Observing with the dialog as owner ties updates to its lifecycle; if liveData is
            // null, nothing moves the view out of the loading state shown below.
            model.liveData?.observe(this) {
                onStatusChanged(this, it)
            }
            // 先显示loading
            showLoading()
        }
    }

    protected fun showLoading() {
        setViewState(1)
    }

    // 1: loading, 2: load error, loading stopped, anything else: content
    fun setViewState(state: Int) {
        // State 2 leaves the content visibility untouched: after showLoading hid it, a failed load
        // leaves both the loading view and the content hidden.
        when (state) {
            1 -> {
                customContentContainer?.visibility = View.GONE
                loadingView?.visibility = View.VISIBLE
                loadingView?.startLoading()
            }
            2 -> {
                loadingView?.visibility = View.GONE
                loadingView?.stopLoading()
            }
            else -> {
                customContentContainer?.visibility = View.VISIBLE
                loadingView?.visibility = View.GONE
                loadingView?.stopLoading()
            }
        }
    }

    /**
     * Defaults are tag AnswerDialog, dismissal on outside touch, and no view model.
     */
    open class BaseLiveAnswerConfig<D> : Builder() {
        override var tag: String = "AnswerDialog"
        override var cancelClickOutSide: Boolean = true
        open var viewModelClass: Class<out BaseLiveAnswerViewModel<D>>? = null
    }
}
