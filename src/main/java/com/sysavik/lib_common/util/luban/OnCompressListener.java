package com.sysavik.lib_common.util.luban;

/** The name the square and upload callers use for {@link CompressListener}. */
public interface OnCompressListener extends CompressListener {
}
