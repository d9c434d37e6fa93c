/*
 * Generic contract for an object that exposes a key of type K.
 */
package com.sysavik.lib_common.bean;

public interface IEntity<K> {
    K getKey();
}
