package com.sysavik.lib_common.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

class PoxyUtil {
	companion object {
	}

	/**
	 * Invocation handler that forwards proxy calls to a target until the bound lifecycle owner is
	 * destroyed; after that every call returns null.
	 */
	class InvocationHandlerLifeCycle<T>: InvocationHandler, LifecycleObserver {

		companion object {
		}

		private var owner: LifecycleOwner? = null
		private var target: T? = null

		/**
		 * Processes a method invocation on a proxy instance and returns
		 * the result.  This method will be invoked on an invocation handler
		 * when a method is invoked on a proxy instance that it is
		 * associated with.
		 * The call is forwarded to the target; if there is no target or the
		 * call fails, `null` is returned.
		 *
		 * @param   proxy the proxy instance that the method was invoked on
		 *
		 * @param   method the `Method` instance corresponding to
		 * the interface method invoked on the proxy instance.  The declaring
		 * class of the `Method` object will be the interface that
		 * the method was declared in, which may be a superinterface of the
		 * proxy interface that the proxy class inherits the method through.
		 *
		 * @param   args an array of objects containing the values of the
		 * arguments passed in the method invocation on the proxy instance,
		 * or `null` if interface method takes no arguments.
		 * Arguments of primitive types are wrapped in instances of the
		 * appropriate primitive wrapper class, such as
		 * `java.lang.Integer` or `java.lang.Boolean`.
		 *
		 * @return  the value to return from the method invocation on the
		 * proxy instance.  If the declared return type of the interface
		 * method is a primitive type, then the value returned by
		 * this method must be an instance of the corresponding primitive
		 * wrapper class; otherwise, it must be a type assignable to the
		 * declared return type.  If the value returned by this method is
		 * `null` and the interface method's return type is
		 * primitive, then a `NullPointerException` will be
		 * thrown by the method invocation on the proxy instance.  If the
		 * value returned by this method is otherwise not compatible with
		 * the interface method's declared return type as described above,
		 * a `ClassCastException` will be thrown by the method
		 * invocation on the proxy instance.
		 */
		override fun invoke(proxy: Any, method: Method, args: Array<out Any>?): Any? {
			// Any exception from the target, including InvocationTargetException, is swallowed and
			// null is returned; if the interface method returns a primitive, the proxy call then
			// throws NullPointerException.
			try {
				target?.also {
					// A null args array means a no-argument method; it is spread as an empty
					// array.
					return method.invoke(it, *(args ?: emptyArray()))
				}
			}
			catch (_: Throwable) {
			}

			return null
		}

		/**
		 * Drops the owner and target on destroy so the proxy no longer keeps them reachable and
		 * later calls become no-ops.
		 */
		@OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
		fun onDestroy() {
			owner?.lifecycle?.removeObserver(this)
			owner = null
			target = null
		}
	}


}
