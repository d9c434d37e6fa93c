/*
 * Carries one required Int pkType, with value equality from the data class.
 */
package com.sysavik.lib_common.bean

data class PlunderPKResultInfo(val pkType: Int)
