package logging.secure

import activity.AppContext
import com.sysavik.showme.R

object LogKeys {
    private val keyHex = "YOUR_AES_KEY_HEX"
    // The key of this build is a setting (string log_aes_key); keyHex stays the placeholder the owner fills in.
    @JvmStatic
    fun getKeyHex(): String = AppContext.getContext().getString(R.string.log_aes_key).ifEmpty { keyHex }
}
