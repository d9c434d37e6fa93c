/*
 * Holder that keeps the item's view binding alongside the library base holder.
 */
package com.sysavik.lib_common.view.recycleview

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseViewHolder

class VBViewHolder<VB : ViewBinding>(val vb: VB, view: View) : BaseViewHolder(view)
