/*
 * Shows a list of strings as a menu dialog configured by a MenuConfig builder.
 * MenuConfig.showDialog creates the fragment and hands itself over; inflateLayout builds a
 * vertical RecyclerView whose holders read the builder's item layout and text size, and
 * onContentViewCreated then fills the adapter from menuText. Item clicks and binds are not
 * delivered to a callback on the fragment but sent out through BusRegistry listeners, each call
 * carrying the builder's tag and passParam.
 */
package com.sysavik.lib_common.view.dialog

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.sysavik.commonlib.R
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.util.ScreenUtil
import com.sysavik.lib_common.view.BaseDialogFragment
import com.sysavik.lib_common.view.recycleview.BaseRecycleHolder
import com.sysavik.lib_common.view.recycleview.BaseRecycleViewAdapter
import com.sysavik.lib_common.view.recycleview.LinearLayoutManagerWrapper

class CustomMenu() : BaseDialogFragment<CustomMenu.MenuConfig>() {

    override fun inflateLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Without an attached activity no view is built, null is returned and adapter stays null.
        val act = activity ?: return null
        val layout = RecyclerView(act)
        val builder = getBuilder()
        // A missing builder takes the else branch: a plain white background with no shadow.
        if (builder?.hasShadow == true) {
            layout.setBackgroundResource(R.drawable.custom_message_shadow)
        } else {
            layout.setBackgroundColor(android.graphics.Color.WHITE)
        }
        layout!!.layoutManager = LinearLayoutManagerWrapper(act, RecyclerView.VERTICAL, false)
        val recycleAdapter = BaseRecycleViewAdapter(layout, this)
        // Items carry String data and Any UI data; the lambda returns a new MenuItemHolder
        // configured from the builder as it stands when the lambda runs.
        recycleAdapter.registerItemType(
            MenuItemHolder::class.java,
            String::class.java, Any::class.java,
            {
                MenuItemHolder().apply {
                    val builder = getBuilder()
                    builder?.let {
                        // A menuItemLayoutId of 0 keeps the holder's default menu_custom_item
                        // layout.
                        if (it.menuItemLayoutId != 0) {
                            layoutId = it.menuItemLayoutId
                        }
                        // Replaces the holder's default pixel size, which only matters if this
                        // runs before onItemViewCreated applies the size.
                        setTextSize(it.itemTextSize)
                    }
                    // The OnItemClickListener is resolved from BusRegistry on each click; with no
                    // builder the tag is sent as an empty string and passParam as null.
                    setItemClickListener { position, text ->
                        val listener =
                            BusRegistry.create(OnItemClickListener::class.java)
                        listener.onItemClick(
                            getBuilder()?.tag ?: "",
                            position,
                            text,
                            getBuilder()?.passParam,
                        )
                        // autoCloseAfterClick defaults to true; dismissAllowingStateLoss lets the
                        // menu close even when the fragment state has already been saved.
                        if (getBuilder()?.autoCloseAfterClick == true) {
                            dismissAllowingStateLoss()
                        }
                    }
                    // Runs on every bind, so a receiver sees the same position again each time a
                    // recycled holder is rebound to it.
                    setItemBindListener { position, text ->
                        val listener = BusRegistry.create(OnItemSelectListener::class.java)
                        listener.onItemSelect(
                            getBuilder()?.tag ?: "",
                            position,
                            text,
                            getBuilder()?.passParam,
                        )
                    }
                }
            }
        )
        adapter = recycleAdapter
        layout.adapter = adapter
        return layout
    }

    /**
     * Written in inflateLayout and read in onContentViewCreated.
     */
    private var adapter: BaseRecycleViewAdapter? = null

    override fun onContentViewCreated(contentView: View) {
        // menuText must be assigned before the menu is shown, since reading an unset lateinit
        // property throws.
        getBuilder()?.menuText?.let { adapter?.setItems(it) }
    }

    /**
     * Puts one menu string into a TextView and forwards bind and click events, with their
     * position, to the lambdas CustomMenu sets.
     */
    class MenuItemHolder : BaseRecycleHolder<String, Any>() {

        override var layoutId: Int = com.sysavik.commonlib.R.layout.menu_custom_item

        private var titleView: TextView? = null
        private var itemClickListener: ((position: Int, text: String) -> Unit)? = null
        private var itemBindListener: ((position: Int, text: String) -> Unit)? = null
        /**
         * This pixel value is applied to the TextView as a pixel size.
         */
        private var textSize = ScreenUtil.spToPx(7)

        override fun onItemViewCreated(itemView: View) {
            // If the item layout has no menu_custom_item_text view, titleView stays null and both
            // text and size are skipped without error.
            titleView = itemView.findViewById(R.id.menu_custom_item_text)
            titleView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        }

        /**
         * The bind listener fires before the text is set, and the click listener is replaced on
         * each bind so it reports the current position and data.
         */
        override fun onBind(position: Int, data: String, uiData: Any) {
            itemBindListener?.invoke(position, data)
            titleView?.text = data
            itemView.setOnClickListener {
                onItemClicked(position, data, it)
            }
        }

        private fun onItemClicked(
            position: Int,
            data: String,
            view: View,
        ) {
            itemClickListener?.invoke(position, data)
        }

        fun setItemClickListener(listener: ((position: Int, text: String) -> Unit)?) {
            itemClickListener = listener
        }

        fun setItemBindListener(listener: ((position: Int, text: String) -> Unit)?) {
            itemBindListener = listener
        }

        fun setTextSize(textSize: Int) {
            this.textSize = textSize
        }
    }

    /**
     * Holds both the dialog settings and the menu data; showDialog passes this same instance to
     * the new fragment.
     */
    class MenuConfig : BaseDialogFragment.Builder() {

        override var tag: String = "CustomMenuDialogFragment"
        override var layoutId: Int = com.sysavik.commonlib.R.layout.menu_custom_layout
        override var windowDimAmount: Float = 0.2f

        lateinit var menuText: List<String>
        var menuItemLayoutId: Int = 0
        var hasShadow = true
        var passParam: Any? = null
        /**
         * Converted to pixels here, and that number is later applied as a pixel size, like the
         * holder default.
         */
        var itemTextSize = ScreenUtil.dpToPx(5f)
        var autoCloseAfterClick = true

        override fun showDialog(activity: FragmentActivity) {
            // layoutId defaults to menu_custom_layout, so this throws only when a caller has set
            // it to 0.
            if (layoutId == 0) {
                throw IllegalArgumentException("layoutId must be set")
            }
            val dlg = CustomMenu()
            dlg.showInActivity(activity, this)
        }

        override fun showDialog(fragment: Fragment) {
            if (layoutId == 0) {
                throw IllegalArgumentException("layoutId must be set")
            }
            val dlg = CustomMenu()
            dlg.showInFragment(fragment, this)
        }
    }
}
