/*
 * Wraps one FunMoreBean so it travels as its own object type.
 */
package com.sysavik.module_av.mlvb.bean

import com.sysavik.lib_common.bean.FunMoreBean

class FunMoreBeanHolder(val funMoreBean: FunMoreBean)
