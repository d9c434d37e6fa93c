package com.sysavik.lib_common.util.common.kt

import androidx.lifecycle.MutableLiveData

/** Sets the value only when it differs from the current one, so observers hear real changes only. */
fun <T> MutableLiveData<T>.setValueIfChanged(value: T) {
    if (this.value != value) this.value = value
}
