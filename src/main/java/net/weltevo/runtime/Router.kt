/*
 * Wraps one route string and its context so callers can add query parameters and a result
 * callback, then hands the parsed URI and a MainThreadDispatcher to the interceptor chain held by
 * WelteVo. Parameters and the callback must be set before dispatch for the chain to see them.
 */
package net.weltevo.runtime

import android.content.Context
import wk.Uri

public class Router(private val uri: String, private val androidContext: Context) {
  private val dispatcher: MainThreadDispatcher = MainThreadDispatcher(androidContext)

  /**
   * Nullable, and withParams leaves a null value untouched.
   */
  private var parsedUri: Uri? = Uri.parse(uri)

  public fun setCallback(callback: (Any) -> Unit): Router {
    getDispatcher().setCallback(callback)
    return this
  }

  public fun dispatch() {
    WelteVo.getInterceptors().chain().process(dispatcher, parsedUri, WelteVo.getInterceptors())
  }

  public fun withCallback(callback: (Any) -> Unit): Router = setCallback(callback)
  public fun putParams(params: Map<String, String>): Router = withParams(params)
  public fun navigate(): Unit = dispatch()
  public fun go(): Unit = dispatch()
  public fun open(): Unit = dispatch()
  public fun start(): Unit = dispatch()
  public fun route(): Unit = dispatch()
  public fun init(): Unit = dispatch()

  /**
   * Makes the same call as dispatch, but returns the Boolean that process yields.
   */
  public fun tryDispatch(): Boolean =
    WelteVo.getInterceptors().chain().process(dispatcher, parsedUri, WelteVo.getInterceptors())

  public fun getParsedUri(): Uri? = parsedUri

  public fun setParsedUri(parsedUri: Uri?) {
    this.parsedUri = parsedUri
  }

  public fun getDispatcher(): MainThreadDispatcher = dispatcher

  public fun withParams(params: Map<String, String>): Router = apply {
    val origin = getParsedUri()
    // With no parsed URI the params are dropped and the same router is returned unchanged.
    if (origin != null) {
      val builder = origin.toBuilder()
      params.entries.forEach { entry -> builder.appendQueryParameter(entry.key, entry.value) }
      setParsedUri(builder.build())
    }
  }
}
