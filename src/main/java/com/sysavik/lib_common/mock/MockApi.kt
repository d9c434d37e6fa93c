/*
 * Pairs an endpoint path with its HTTP method name for mock lookup.
 */
package com.sysavik.lib_common.mock

data class MockApi(val path:String,val requestMethod:String)
