/*
 * Declares an empty type with no fields or methods.
 */
package com.sysavik.lib_common.bean;

public class SigningEntity {
}
