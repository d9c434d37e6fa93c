/*
 * Declares an empty class with no fields or methods in this package.
 */
package com.sysavik.lib_common.bean.im.pk;

public class PKAudiencePropStatusResource {
}
