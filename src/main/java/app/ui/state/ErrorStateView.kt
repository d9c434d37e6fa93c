/*
 * Inflates the common error layout and wires its bt_multi_error TextView to dispatch
 * DefaultActions.noAction. The wrapper's action listener can then respond to the tap. key()
 * returns one key shared by every instance.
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

class ErrorStateView : BaseItem<Any>() {

    companion object{
        private val errorKey=object: SimpleItemKey("Error"){}
    }

    private lateinit var view: View
    override fun createView(context: Context, wrapper: ViewGroup): View {
        // Because it is inflated with a null parent, the root's XML layout params are ignored
        // until the wrapper adds the view.
        view = LayoutInflater.from(context).inflate(R.layout.muti_error, null, false)
        val smartRefreshLayout= view.findViewById<TextView>(R.id.bt_multi_error)
        // The dispatch carries a null payload, so the listener receives only the action.
        smartRefreshLayout.setOnClickListener({(dispatch(DefaultActions.noAction,null))})
        return view
    }

    override fun key(): ItemKey {
        return errorKey
    }

}
