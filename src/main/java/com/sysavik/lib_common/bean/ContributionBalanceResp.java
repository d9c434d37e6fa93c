/*
 * Same shape as ContributionBalance; it adds only the Decrypt annotation.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.service.cipherservice.secret.Decrypt;

@Decrypt
public class ContributionBalanceResp extends ContributionBalance {

}
