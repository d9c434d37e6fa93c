/*
 * Data-free marker class, so only its type carries meaning to receivers.
 */
package com.sysavik.lib_common.bean.rxbus

class RefreshHomePendantEvent
