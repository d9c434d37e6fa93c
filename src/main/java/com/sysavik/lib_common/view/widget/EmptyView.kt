/*
 * Placeholder layout for an empty list or a failed network load: an image centred in the layout, a
 * tip text below it and a reconnect button below that. Outside edit mode the constructor reads
 * sizes, texts, colour and images from the EmptyView styleable and then builds the three children
 * in code. In the layout editor no children are built, so img, textView and reconnectText stay
 * uninitialised there. showData and showNetworkError switch image, text and button visibility
 * between the normal and network-error states, and setReconnectOnClickListener attaches the retry
 * action.
 */
package com.sysavik.lib_common.view.widget

import android.util.AttributeSet
import android.content.Context
import android.graphics.Color
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.sysavik.commonlib.R
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.ScreenUtil
import com.sysavik.lib_common.util.setVisible

class EmptyView : RelativeLayout {

    val viewCache = mutableMapOf<Int, View>()

    /**
     * Null when the tips_text attribute is absent, because the TypedArray returns null for a
     * missing string.
     */
    var text: String? = ""
    var textNetWork: String? = ""
    var textColor: Int = Color.WHITE
    var textSize: Int = 0
    /**
     * Normal-state image; tips_image replaces it, and showData puts it back after a network error.
     */
    var imageRes: Int = R.drawable.img_video_empty_follow
    var imageResNetWork: Int = R.drawable.ph_network
    /**
     * Sizes are pixels, either converted from dp in the constructor or read from attributes.
     */
    var imageSize: Int = 0
    var imageMargin: Int = 0
    lateinit var img: ImageView
    lateinit var textView: TextView
    lateinit var reconnectText: TextView

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        if (isInEditMode) {
            textSize = 0
            imageSize = 0
        } else {
            textSize = ScreenUtil.dpToPx(12f)
            imageSize = ScreenUtil.dpToPx(100f)

            readAttributes(context, attrs)

        }
    }

    /**
     * Also builds the child views, so every constructor path outside edit mode creates the
     * children exactly once.
     */
    private fun readAttributes(context: Context, attrs: AttributeSet?) {

        setBackgroundColor(Color.TRANSPARENT)

        // A view created in code has no attribute set, so the dp defaults and field defaults stay
        // in effect.
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.EmptyView).let { typedArray ->
                text = typedArray.getString(R.styleable.EmptyView_tips_text)
                textNetWork = typedArray.getString(R.styleable.EmptyView_tips_network_text)
                textColor = typedArray.getColor(R.styleable.EmptyView_tips_text_color, Color.WHITE)
                // Falls back to 12dp, matching the constructor default.
                textSize = typedArray.getDimensionPixelSize(R.styleable.EmptyView_tips_text_size, ScreenUtil.dpToPx(12f))

                imageRes = typedArray.getResourceId(
                    R.styleable.EmptyView_tips_image,
                    R.drawable.img_video_empty_follow
                )
                imageResNetWork = typedArray.getResourceId(
                    R.styleable.EmptyView_tips_network_image,
                    R.drawable.ph_network
                )
                imageSize = typedArray.getDimensionPixelSize(
                    R.styleable.EmptyView_tips_image_size,
                    ScreenUtil.dpToPx(100f)
                )
                imageMargin =
                    typedArray.getDimensionPixelSize(R.styleable.EmptyView_tips_image_margin, 0)

                // Recycled only after all reads; the TypedArray can't be used after recycle.
                typedArray.recycle()
            }
        }

        // Called outside the attrs check, so code-created views also get their children.
        createViews()
    }

    /**
     * Order matters: each view's RelativeLayout rule refers to the id of the view created before
     * it, image first, then tip text, then button.
     */
    private fun createViews() {
        ImageView(context).apply {
            layoutParams = RelativeLayout.LayoutParams(imageSize, imageSize).apply {
                addRule(CENTER_IN_PARENT, RelativeLayout.TRUE)
            }
            setImageResource(imageRes)
            // An id is needed because the tip text positions itself BELOW this view by id.
            id = ViewCompat.generateViewId()
            img = this
            addView(img)

        }

        TextView(context).apply {

            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(BELOW, img.id)
                addRule(CENTER_HORIZONTAL, RelativeLayout.TRUE)
                setMargins(0, imageMargin, 0, 0)
            }
            setTextColor(textColor)
            setTextSize(COMPLEX_UNIT_PX, this@EmptyView.textSize.toFloat())
            setText(this@EmptyView.text)
            id = ViewCompat.generateViewId()
            textView = this
            addView(textView)
        }

        TextView(context).apply {
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(BELOW, textView.id)
                addRule(CENTER_HORIZONTAL, RelativeLayout.TRUE)
                // The button's margin, padding and text size come from application resources
                // rather than the view's own context.
                setMargins(0, AppContext.applicationContext.resources.getDimensionPixelSize(R.dimen.d_18), 0, 0)
            }
            setPadding(
                AppContext.applicationContext.resources.getDimensionPixelSize(R.dimen.d_16),
                AppContext.applicationContext.resources.getDimensionPixelSize(R.dimen.d_10),
                AppContext.applicationContext.resources.getDimensionPixelSize(R.dimen.d_16),
                AppContext.applicationContext.resources.getDimensionPixelSize(R.dimen.d_10)
            )
            setBackgroundResource(R.drawable.shape_ele_btn)
            setTextColor(Color.WHITE)
            setTextSize(
                COMPLEX_UNIT_PX,
                AppContext.applicationContext.resources.getDimensionPixelSize(R.dimen.d_12).toFloat()
            )
            setText(AppContext.applicationContext.resources.getString(R.string.click_again))
            id = ViewCompat.generateViewId()
            reconnectText = this
            addView(reconnectText)

        }
    }

    /**
     * The update is posted, so it runs later on the UI thread's message queue rather than
     * immediately.
     */
    fun showData(dataSize: Int) {
        post {
            // Only an empty result shows the view: showData(0) shows it, while showData(3) hides
            // it, though image, text and button are still reset to the normal state.
            visibility = if (dataSize == 0) View.VISIBLE else View.GONE
            img.setImageResource(imageRes)
            textView.text = text
            reconnectText.visibility = View.GONE
        }
    }

    /**
     * Shows the view whatever the data, with the network image, network text and a visible
     * reconnect button.
     */
    fun showNetworkError() {
        post {
            this.setVisible()
            img.setImageResource(imageResNetWork)
            textView.text = textNetWork
            reconnectText.visibility = View.VISIBLE
        }
    }

    /**
     * Stores the text so later showData calls reapply it, and changes the shown tip right away.
     */
    fun setTipsText(text: String) {
        this.text = text
        if (textView != null) {
            textView.text = text
        }
    }

    /**
     * The colour goes straight to the tip TextView; later show calls leave it as set.
     */
    fun setTipsTextColor(color: Int) {
        this.text = text
        if (textView != null) {
            textView.setTextColor(color)
        }
    }

    /**
     * Needs the children to exist; passing null removes the listener.
     */
    fun setReconnectOnClickListener(listener: View.OnClickListener?) {
        reconnectText.setOnClickListener(listener)
    }

}
