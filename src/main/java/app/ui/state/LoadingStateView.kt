/*
 * Inflates the loading layout and can override the size of its V3LoadingView. A value of -100 or
 * below keeps the size set in XML. Larger values are applied, so MATCH_PARENT (-1) and
 * WRAP_CONTENT (-2) work. For example, width 200 with height -100 sets only the width.
 */
package app.ui.state

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sysavik.commonlib.R
import com.sysavik.lib_common.util.setHeight
import com.sysavik.lib_common.util.setWidth
import com.sysavik.lib_common.view.widget.refresh.V3LoadingView
import jalnolix.BaseItem
import jalnolix.ItemKey
import jalnolix.SimpleItemKey

class LoadingStateView constructor(private val width: Int=-100, private val height: Int=-100):BaseItem<Any>() {

    companion object{
        private val loadingKey=object: SimpleItemKey("Loading"){}
    }
    override fun createView(context: Context, wrapper: ViewGroup): View {
        val root = LayoutInflater.from(context).inflate(R.layout.item_loading_v3, null, false)
        val loadingView = root.findViewById<V3LoadingView>(R.id.v3_loading)
        // The width and height checks are independent, so either one can be overridden alone.
        if (width>-100)loadingView.setWidth(width)
        if (height>-100)loadingView.setHeight(height)
        return root
    }

    override fun key(): ItemKey {
        return loadingKey
    }
}
