/*
 * Typed response whose payload is a LiveShowGiftReceiveSummary through the generic Response base;
 * it adds no members.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.Response;

public class LiveShowLuckyCoinPropsReceiveSummaryResp extends Response<LiveShowGiftReceiveSummary> {

}
