/*
 * Opens the noble screen for the current user's noble type.
 */
package com.sysavik.user.mine.metab.view

import androidx.compose.runtime.State
import com.sysavik.user.mine.metab.http.data.QueryGetNobleByUserIdRespData
import noble.NobleLauncher

internal class NobleClickAction(
    private val stateMyNobleInfo: State<QueryGetNobleByUserIdRespData?>
) : Function0<Unit> {
    override fun invoke() {
        // The type is null until the noble info state has a value; the second argument is always
        // null.
        NobleLauncher.open(stateMyNobleInfo.value?.nobleType, null)
    }
}
