/*
 * Contract for receiving a Flutter MethodCall to handle.
 */
package callback

import io.flutter.plugin.common.MethodCall

interface MethodCallHandler {
    fun onMethodCall(call: MethodCall)
}
