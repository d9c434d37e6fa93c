/*
 * Builds a HorizontalDiv from height, color, side insets and first/last flags, attaches it to this
 * RecyclerView, and returns it so the caller keeps a handle, for example for removeItemDecoration.
 */
package ui.recycler

import androidx.recyclerview.widget.RecyclerView

import com.sysavik.lib_common.view.recycleview.decoration.HorizontalDiv

fun RecyclerView.addHorizontalDivider(lineH: Int, color: Int
                                 , leftMargin: Int = 0, rightMargin: Int = 0
                                 , includeLast: Boolean = false, includeFirst : Boolean = false): HorizontalDiv {
    val builder = HorizontalDiv.HorizontalDivBuilder()
    builder.defaultHeight = lineH
    builder.color = color
    builder.leftInset = leftMargin
    builder.rightInset = rightMargin
    builder.includeLast = includeLast
    builder.includeFirst = includeFirst
    val dividerItem = builder.build()
    this.addItemDecoration(dividerItem)
    return dividerItem
}
