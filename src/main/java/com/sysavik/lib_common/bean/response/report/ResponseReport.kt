/*
 * Declares a class with no members, so instances carry no data.
 */
package com.sysavik.lib_common.bean.response.report

class ResponseReport {

}
