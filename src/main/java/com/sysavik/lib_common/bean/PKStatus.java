/*
 * Adds nothing to PKStatusResource; it only gives that type a name in this package.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.bean.im.pk.PKStatusResource;

public class PKStatus extends PKStatusResource {
}
