/*
 * Holds one fixed tag string for the recharge draw dialog.
 */
package com.sysavik.user.mine.account.user_account.elecoin.plugins

object RechargeDrawTags { val tag: String = "EleCoinReChargeActivity_RechangeDrawDialog" }
