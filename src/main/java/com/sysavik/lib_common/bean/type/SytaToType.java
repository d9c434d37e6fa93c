package com.sysavik.lib_common.bean.type;

/** Kind of a link-up session between rooms: a video link or a mixed (voice and other) link. */
public enum SytaToType {
    Video, Misc
}
