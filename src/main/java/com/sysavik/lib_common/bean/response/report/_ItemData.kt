/*
 * Holds one mutable text entry plus a mutable flag marking it as a title.
 */
package com.sysavik.lib_common.bean.response.report

class _ItemData(var text: String, var isTitle: Boolean) {

}
