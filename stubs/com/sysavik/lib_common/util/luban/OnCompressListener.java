// Stand-in for Luban (image compressor; top.zibin:Luban is not served), in the package the code names: own small working code, only the called members.
package com.sysavik.lib_common.util.luban;

/** The name the square and upload callers use for {@link CompressListener}. */
public interface OnCompressListener extends CompressListener {
}
