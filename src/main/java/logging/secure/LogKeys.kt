package logging.secure

object LogKeys {
    private val keyHex = "YOUR_AES_KEY_HEX"
    @JvmStatic
    fun getKeyHex() = keyHex
}
