package com.sysavik.lib_common.util;

/** The settings store under the name most callers use; all members are those of {@link SpUtil}. */
public class PrefUtils extends SpUtil {
}
