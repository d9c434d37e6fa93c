/*
 * Builds a new TextView on each call, showing the rankItem string as HTML in small start-aligned
 * text of one fixed colour.
 */
package com.sysavik.module_av.mlvb.ui.compose

import android.content.Context
import android.text.Html
import android.view.Gravity
import android.widget.TextView
import com.sysavik.showme.av.R

class RankItemTextFactory(val rankItem: String) : Function1<Context, TextView> {
    override fun invoke(context: Context): TextView {
        return TextView(context).apply {
            // The float setter takes scaled pixels (sp), so this is 10sp.
            textSize = 10f
            setTextColor(context.getColor(R.color.cFFD18C81))
            // Tags in rankItem are rendered as styling, not shown as literal characters.
            text = Html.fromHtml(rankItem)
            setGravity(Gravity.START)
        }
    }
}
