/*
 * Declares no fields or methods, so instances carry no data of their own.
 */
package com.sysavik.lib_common.bean;

public class UserEntity {

}
