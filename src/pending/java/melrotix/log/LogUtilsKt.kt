/*
 * Logs any value at info level, but only while LogSwitch is enabled; null prints "null".
 */
package melrotix.log

import android.util.Log
import melrotix.LogSwitch

fun logIfEnabled(any: Any?) {
    if (!LogSwitch.instance.isEnabled()) {
        return
    }
    Log.i("flutter_image_compress", "${any ?: "null"}")
}
