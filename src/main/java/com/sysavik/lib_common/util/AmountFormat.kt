package com.sysavik.lib_common.util

/** Money amount as the wallet pages show it: grouped, at most two decimals. */
fun Number.formatAmount(): String = NumberFormatUtils.formatAmount(this)
