/*
 * Creates the combo gradient text view from a context and publishes it through a shared holder, so
 * other code can reach the view after it is created. Text, gradient colours and font are set when
 * invoke runs, using the skin state's value at that moment; this code does not reapply later skin
 * changes.
 */
package com.sysavik.user.dress_up.giftbubble.widget

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import androidx.compose.runtime.State
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.compose.ValueWrap
import com.sysavik.lib_common.view.widget.GradientTextViewInner
import log.Logger

// Builds the gradient combo text view and hands it to the given holder
internal class GiftBubbleTextFactory(
    private val combo: ValueWrap<GradientTextViewInner?>,
    private val ts: Float,
    private val stateSkin: State<GiftBubbleView.SkinData?>
) : (Context) -> GradientTextViewInner {

    override fun invoke(context: Context): GradientTextViewInner {
        val view = GradientTextViewInner(context)
        // The holder gets the same object that is returned below, before the view is configured.
        combo.value = view
        // ts is applied as raw pixels, not sp.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, ts)
        view.text = stateSkin.value?.text ?: ""
        try {
            view.typeface = Typeface.createFromAsset(AppContext.application.assets, "font/bebas_neue_num_eng.ttf")
        } catch (e: Exception) {
            // A font load failure is only logged; the view keeps its default typeface and is still
            // returned.
            Logger.e("GiftBubbleView", "加载字体失败", e)
        }
        // A null skin gives 0 for both colours, which is the fully transparent colour int.
        view.setGradientColors(intArrayOf(stateSkin.value?.color1 ?: 0, stateSkin.value?.color2 ?: 0))
        return view
    }
}
