/*
 * Defines an ARouter provider contract for a module that renders a composable user welcome from
 * observed state and reports, suspending, whether one is needed.
 */
package com.sysavik.lib_common.service

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.alibaba.android.arouter.facade.template.IProvider
import com.sysavik.lib_common.bean.userwelcome.UserWelCome

interface IModuleAv : IProvider {
    @Composable
    fun showUserWelcome(userState: State<UserWelCome>)

    suspend fun isWelcomeNeeded(): Boolean
}
