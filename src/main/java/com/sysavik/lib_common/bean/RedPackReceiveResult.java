/*
 * Plain result of receiving a red pack, with a status string and a numeric value in public fields.
 */
package com.sysavik.lib_common.bean;

public class RedPackReceiveResult {
    public String status;
    public long value;
}
