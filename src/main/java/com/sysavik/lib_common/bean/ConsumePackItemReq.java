/*
 * Declares an empty request type with no fields or methods, so instances carry no data.
 */
package com.sysavik.lib_common.bean;

public class ConsumePackItemReq {
}
