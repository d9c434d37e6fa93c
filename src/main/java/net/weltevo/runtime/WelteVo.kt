/*
 * Global entry point that owns the InterceptorRegistry every Router dispatches through. init sends
 * Logger output to Logcat, reflectively runs the generated loader so it can register entries and
 * dispatchers, and then adds a DefaultInterceptor, so it has to run before any routing.
 */
package net.weltevo.runtime

import android.util.Log
import java.lang.reflect.InvocationTargetException
import wk.Logger
import xk.DefaultInterceptor
import xk.Interceptor
import xk.InterceptorRegistry

public class WelteVo {

  public companion object {
    // The generated loader is looked up by name, so the runtime builds without it.
    private const val LOADER = "net.weltevo.runtime.WelteVoLoader"
    private val interceptors: InterceptorRegistry = InterceptorRegistry()

    public fun getInterceptors(): InterceptorRegistry = interceptors

    @JvmStatic
    public fun addInterceptor(interceptor: Interceptor) {
      getInterceptors().addInterceptor(interceptor)
    }

    @JvmStatic
    public fun init() {
      Logger.setPrinter { msg -> Log.d("WelteVo", msg) }
      initLoader()
      getInterceptors().addInterceptor(DefaultInterceptor())
    }

    // Calls the generated loader's static init() so that entries and dispatchers get registered
    private fun initLoader() {
      try {
        // If the loader class is not in the app, init fails with a RuntimeException.
        val loaderClazz = Class.forName(LOADER)
        val initMethod = loaderClazz.getMethod("init")
        // A null receiver works only because init is static; an instance method would make invoke
        // throw NullPointerException.
        initMethod.invoke(null)
      } catch (e: ClassNotFoundException) {
        throw RuntimeException(
          "Cannot find implementation for " + LOADER + " does not exist",
          e
        )
      } catch (e: IllegalAccessException) {
        throw RuntimeException(
          "Cannot access the constructor " + LOADER, e
        )
      } catch (e: InstantiationException) {
        throw RuntimeException(
          "Failed to create an instance of " + LOADER, e
        )
      } catch (e: IllegalArgumentException) {
        throw RuntimeException(
          "Cannot find static init method " + LOADER, e
        )
      } catch (e: InvocationTargetException) {
        // Any exception thrown inside the loader's init stays reachable as the cause of this
        // wrapped exception.
        throw RuntimeException(
          "Cannot invoke static init method " + LOADER, e
        )
      }
    }
  }
}
