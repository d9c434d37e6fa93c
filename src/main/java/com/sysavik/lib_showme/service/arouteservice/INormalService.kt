/*
 * ARouter provider contract through which other modules obtain this module's fragments.
 */
package com.sysavik.lib_showme.service.arouteservice

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider

interface INormalService : IProvider {
    fun createFragment(): Fragment?
    fun createPersonsFragment(personsNum: String): Fragment?
}
