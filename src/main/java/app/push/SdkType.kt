/*
 * Lists SDK kinds with integer codes and turns a constant name into one, returning null instead of
 * throwing.
 */
package app.push

enum class SdkType(val v:Int) {
    Unknow(-1),
    TencentLiteAvSdk(0),
    Zego(1),
    TencentLiteAvSdkV2(2);

    companion object{
        @JvmStatic
        fun valueOrNullOf(name:String?): SdkType?{
            return parseOrNull(name)
        }
        private inline fun parseOrNull(name: String?): SdkType? {
            if (name == null) return null
            return try {
                // Matches the exact constant name, not v, so "Zego" parses but "1" gives null.
                SdkType.valueOf(name)
            } catch (e: Exception) {
                null
            }
        }
    }
}
