/*
 * Wraps a fragment as a zero-argument function returning that same fragment.
 */
package com.sysavik.module_av.officialchannel.dialog

import androidx.fragment.app.Fragment

class FragmentProvider(private val thisViewModels: Fragment) : () -> Fragment {

    override fun invoke() = thisViewModels
}
