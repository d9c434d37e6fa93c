/*
 * Pairs a styled SpannableStringBuilder with a nullable bkUrl string as one immutable value.
 */
package com.sysavik.lib_common.bean.userwelcome

import android.text.SpannableStringBuilder

data class UserWelCome(val span: SpannableStringBuilder, val bkUrl: String?)
