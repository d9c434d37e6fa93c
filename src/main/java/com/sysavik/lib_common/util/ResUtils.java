package com.sysavik.lib_common.util;

/** Resource and screen size lookups under the name its callers use; the members are {@link ScreenUtils}'s. */
public class ResUtils extends ScreenUtils {
}
