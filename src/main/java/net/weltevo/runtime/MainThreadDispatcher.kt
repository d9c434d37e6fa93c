/*
 * Delivers results to an optional callback on the Android main thread; dispatch and setResult do
 * nothing until setCallback supplies a non-null block.
 */
package net.weltevo.runtime

import android.content.Context
import android.os.Handler
import android.os.Looper

public class MainThreadDispatcher(private val androidContext: Context) {
  private var callback: ((Any) -> Unit)? = null

  public fun getContext(): Context = androidContext

  public fun dispatch(data: Any): Unit {
    callback?.let { block -> runOnMain { block(data) } }
  }

  public fun setResult(data: Any): Unit = dispatch(data)

  public fun setCallback(callback: ((Any) -> Unit)?) {
    this.callback = callback
  }

  public companion object {
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    public fun runOnMain(block: () -> Unit): Unit {
      // Off the main thread the block is posted and runs later; on the main thread it runs before
      // runOnMain returns.
      if (Looper.myLooper() != Looper.getMainLooper()) {
        mainHandler.post { block() }
      } else {
        block()
      }
    }
  }
}
