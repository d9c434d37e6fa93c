/*
 * Builds a popup that shows a vertical list of manager actions and reports the tapped one through
 * a listener. initViews caches the item container and makes the detail container dismiss the popup
 * on tap. populateActions must run after initViews: it inflates one row per action string into the
 * cached container. It colours the last row red without a divider and the others dark grey with a
 * divider.
 */
package com.sysavik.user.person.more

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysavik.lib_common.util.clickWithTrigger
import com.sysavik.lib_common.view.dialog.BasePopupWindow2
import com.sysavik.user.R

class ManagerActionPopup(context: Context) : BasePopupWindow2(context) {

    /**
     * Receives the exact text shown on the tapped row, so callers match on the display string
     * itself.
     */
    var actionListener: ((String) -> Unit)? = null
    private var actionContainer: LinearLayout? = null
    private var detailContainer: RelativeLayout? = null
    private val context2 =context
    override fun getLayoutId(): Int {
        return R.layout.user_person_more_popup_manager
    }

    override fun initViews(contentView: View?) {
        // Both lookups yield null if the layout lacks the id; later calls then quietly do nothing.
        actionContainer = contentView?.findViewById<View>(com.sysavik.user.R.id.action_container) as LinearLayout?
        detailContainer =
            contentView?.findViewById<View>(com.sysavik.user.R.id.live_room_person_detail_manager_container) as RelativeLayout?
            if (detailContainer != null) {
                // Tapping the detail container closes the popup, which acts as the outside-tap
                // dismiss area.
                detailContainer!!.clickWithTrigger {
                    dismiss()
                }
        }
    }

    /**
     * Keeps the size bits of the given value and picks the mode: the literal WRAP_CONTENT becomes
     * UNSPECIFIED, anything else EXACTLY. For example, 300 yields an EXACTLY spec of 300.
     */
    fun adjustMeasureSpec(measureSpec: Int): Int {
        var specMode = View.MeasureSpec.EXACTLY
        if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
            specMode = View.MeasureSpec.UNSPECIFIED
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), specMode)
    }

    /**
     * 动态添加操作项到 action_container 中：
     * - 每个操作项通过 user_item_privileges.xml 生成，子控件 ID 为 com.sysavik.user.R.id.tv_title；
     * - 点击后，将该操作项对应的 actionType 通过 actionListener 回调抛出；
     * - 如果该项为列表最后一项，则将其文本颜色设为红色（cFD085E），同时隐藏对应的分割线（view_divide）。
     *
     * @param actionTypes 操作类型列表
     */
    fun populateActions(actionTypes: List<String>) {
            // Without a cached container nothing is added, and each call appends rows without
            // removing earlier ones.
            actionContainer?.let {
                actionTypes.forEachIndexed { index, actionString ->
                    val itemView = LayoutInflater.from(context2).inflate(
                        com.sysavik.user.R.layout.user_item_privileges, it, false
                    ) as? ConstraintLayout

                    // If the inflated root is not a ConstraintLayout, the cast gives null and that
                    // row is skipped.
                    itemView?.let {itemView1 ->
                        itemView1.findViewById<TextView>(R.id.tv_title).clickWithTrigger {
                            actionListener?.invoke(actionString)
                        }
                        itemView1.findViewById<TextView>(R.id.tv_title).text = actionString

                        // 判断是否为最后一项：最后一项文本色为红色，并隐藏 view_divide
                        if (index + 1 == actionTypes.size) {
                            itemView1.findViewById<TextView>(R.id.tv_title).setTextColor(itemView1.resources.getColor(R.color.cFD085E))
                            itemView1.findViewById<View>(R.id.view_divide).visibility = View.INVISIBLE
                        }else{
                            itemView1.findViewById<TextView>(R.id.tv_title).setTextColor(itemView1.resources.getColor(R.color.c333333))
                            itemView1.findViewById<View>(R.id.view_divide).visibility = View.VISIBLE
                        }

                        // Rows are appended in list order, so the list order is the on-screen
                        // order.
                        it.addView(itemView1)
                    }
                }
            }
        }

}
