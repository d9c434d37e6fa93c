package memory

import com.bumptech.glide.Glide
import com.sysavik.lib_common.util.AppContext

/** Frees memory held for the UI; clear() must run on the main thread. */
class MemoryCleaner private constructor() {

    /** Drops Glide's in-memory image cache. */
    fun clear() {
        Glide.get(AppContext.getContext()).clearMemory()
    }

    companion object {
        private val instance = MemoryCleaner()

        @JvmStatic
        fun getInstance(): MemoryCleaner = instance
    }
}
