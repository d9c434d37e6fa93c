package com.sysavik.lib_common.ibus

enum class ThreadMode2 {
    Main,//主线程 已在主线程时直接执行
    MainPost,//强制调度到主线程
    Async,//异步分发 马上执行
    AsyncOrder,//异步分发 顺序执行
    Origin,//当前线程
}
