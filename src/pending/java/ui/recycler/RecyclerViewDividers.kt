package ui.recycler

import androidx.recyclerview.widget.RecyclerView

import com.sysavik.lib_common.view.recycleview.decoration.HorizontalDiv

fun RecyclerView.addHorizontalDivider(lineH: Int, color: Int
                                 , leftMargin: Int = 0, rightMargin: Int = 0
                                 , includeLast: Boolean = false, includeFirst : Boolean = false): HorizontalDiv {
    val builder = HorizontalDiv.Builder()
    builder.setLineHeight(lineH)
    builder.setColor(color)
    builder.setLeftMargin(leftMargin)
    builder.setRightMargin(rightMargin)
    builder.setIncludeLast(includeLast)
    builder.setIncludeFirst(includeFirst)
    val dividerItem = builder.build()
    this.addItemDecoration(dividerItem)
    return dividerItem
}
