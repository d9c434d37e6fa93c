/*
 * Builds the empty-state item for the stateful wrapper. The item is a RelativeLayout with a
 * centred image and a line of text placed under it. The image size, margin, drawable, text and
 * colour all come from the constructor. The companion key is shared, so callers can pick this
 * state through getEmptyKey.
 */
package app.ui.state

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.view.ViewCompat
import jalnolix.BaseItem
import jalnolix.ItemKey
import jalnolix.SimpleItemKey

class EmptyStateView constructor(
    private val imageWidth: Int = ViewGroup.LayoutParams.MATCH_PARENT,
    private val imageHeight: Int = ViewGroup.LayoutParams.MATCH_PARENT,
    @DrawableRes private val imageRes: Int, private val imageMargin: Int,
    private val textColor: Int,
    private val text:String,
    @DrawableRes private val background: Int = android.R.color.transparent
) : BaseItem<Any>() {

    companion object{
        /**
         * A single key object is shared by every EmptyStateView, so key() returns the same
         * instance for all of them.
         */
        private val emptyKey=object:SimpleItemKey("Empty"){}
        fun getEmptyKey(): ItemKey {
            return emptyKey
        }
    }

    override fun createView(context: Context, wrapper: ViewGroup): View {
        val view = RelativeLayout(context)
        val image = ImageView(context)
        val paramsImg = RelativeLayout.LayoutParams(imageWidth, imageHeight)
        // RelativeLayout treats -1 (RelativeLayout.TRUE) as "on" for boolean rules such as
        // CENTER_IN_PARENT.
        paramsImg.addRule(RelativeLayout.CENTER_IN_PARENT,-1)
        paramsImg.setMargins(imageMargin, imageMargin, imageMargin, imageMargin)
        image.layoutParams = paramsImg
        image.setImageResource(imageRes)
        // The generated id lets the text be anchored BELOW the image; without an id that rule
        // could not target the image.
        image.id=ViewCompat.generateViewId()
        view.addView(image)

        val textView= TextView(context)
        val paramsText = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        paramsText.addRule(RelativeLayout.BELOW,image.id)
        paramsText.addRule(RelativeLayout.CENTER_HORIZONTAL,-1)
        textView.layoutParams=paramsText
        textView.setTextColor(textColor)
        // This reapplies the TextView's current size in pixels, so the text keeps the default
        // size.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.textSize)
        textView.text=text
        textView.id=ViewCompat.generateViewId()
        view.addView(textView)
        return view
    }
    override fun key(): ItemKey {
        return emptyKey
    }
}
