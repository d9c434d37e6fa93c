package com.sysavik.module_av.liveanswer.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

/**
 * The view model behind a live answer dialog (BaseLiveAnswerDialog): [liveData] delivers the loaded data,
 * null when loading failed.
 */
abstract class BaseLiveAnswerViewModel<D> : ViewModel() {
    abstract val liveData: LiveData<D?>?
}
