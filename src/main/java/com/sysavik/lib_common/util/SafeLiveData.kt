/*
 * MutableLiveData subclass whose constructors pass straight to the parent, plus an Observer
 * wrapper that forwards each change to a delegate and logs any Exception, rethrowing it only in
 * debuggable builds.
 */
package com.sysavik.lib_common.util

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import log.Logger

// 尽量使用 SafeLiveData.ObserverTryCatchWrapper ,避免崩溃
class SafeLiveData<T> : MutableLiveData<T> {

	companion object {
	}

	constructor() : super()

	constructor(value: T) : super(value)

	/***
	 * 安全 Observer, 避免崩溃
	 */
	open class ObserverTryCatchWrapper<T>: Observer<T> {
		private var delegate: Observer<in T>? = null

		override fun onChanged(t: T) {
			try {
				delegate?.onChanged(t)
			}
			catch (e: Exception) {
				Logger.error("SafeLiveData", "catch error", e)
				if (AppContext.isDebuggable) {
					throw e
				}
			}
		}
	}
}
