/*
 * Inflates the network-error layout and makes its bt_multi_network TextView dispatch
 * DefaultActions.noAction with a null payload. The wrapper's action listener handles that
 * dispatch. key() returns a companion key shared by every instance.
 */
package app.ui.state

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sysavik.commonlib.R
import jalnolix.BaseItem
import jalnolix.DefaultActions
import jalnolix.ItemKey
import jalnolix.SimpleItemKey

class NetworkErrorStateView : BaseItem<Any>() {

    companion object{
        private val networkErrorKey=object: SimpleItemKey("NetworkError"){}
    }

    private lateinit var view: View
    override fun createView(context: Context, wrapper: ViewGroup): View {
        // With a null parent, the root's XML layout params are ignored until the view is attached.
        view = LayoutInflater.from(context).inflate(R.layout.muti_network, null, false)
        val smartRefreshLayout= view.findViewById<TextView>(R.id.bt_multi_network)
        smartRefreshLayout.setOnClickListener({(dispatch(DefaultActions.noAction,null))})
        return view
    }

    override fun key(): ItemKey {
        return networkErrorKey
    }

}
