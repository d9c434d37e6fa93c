package com.sysavik.lib_common.bean;

/** The home showcase currently in force (HomeResponseDetail.getShowcase); nothing reads its fields yet. */
public class HomeDetail {
}
