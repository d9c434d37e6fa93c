package com.sysavik.lib_common.util

import java.io.File

object FileWalker {
    /**
     * Calls [visitor] with each file in [dir] and its depth below [dir] (0 for direct children), going
     * into sub-directories when [recursive]. The walk stops as soon as [visitor] returns false; the
     * result tells whether it ran to the end.
     */
    @JvmStatic
    fun walk(dir: File, recursive: Boolean, visitor: (file: File, depth: Int) -> Boolean): Boolean =
        walk(dir, recursive, 0, visitor)

    private fun walk(dir: File, recursive: Boolean, depth: Int, visitor: (File, Int) -> Boolean): Boolean {
        for (f in dir.listFiles() ?: return true) {
            if (f.isDirectory) {
                if (recursive && !walk(f, true, depth + 1, visitor)) return false
            } else if (!visitor(f, depth)) return false
        }
        return true
    }
}
