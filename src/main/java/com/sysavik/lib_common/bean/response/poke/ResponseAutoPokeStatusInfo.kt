/*
 * Payload of the auto-open status response.
 */
package com.sysavik.lib_common.bean.response.poke

/**
 * setUpValue starts at 1 and can be reassigned.
 */
data class ResponseAutoPokeStatusInfo(
    var setUpValue: Int = 1
)
