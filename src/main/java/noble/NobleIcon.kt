package noble

import com.sysavik.lib_common.util.EnumUtils
import com.sysavik.lib_showme.ShowmeConstants.NobleType

/**
 * The icon of a noble rank (the NobleType's own icon), by the rank's server name ("King").
 */
class NobleIcon(val resId: Int) {
    companion object {
        /** Null for an empty or unknown rank name. */
        @JvmStatic
        fun create(nobleType: String?): NobleIcon? =
            EnumUtils.valueOfOrNull(NobleType::class.java, nobleType)?.let { NobleIcon(it.iconResId) }
    }
}
