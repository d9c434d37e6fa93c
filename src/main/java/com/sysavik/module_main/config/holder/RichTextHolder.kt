/*
 * Renders a rich-text XML string in a recycler row. onItemViewCreated caches the TextView, and
 * each onBind hands the data string to RichTextParser.apply2TextView. The ParamContext it passes
 * shows a toast for link taps and builds images with WebpRichTextImageBuilder. Each render gets a
 * sequence number, logged with the holder's hash code under the tag Swim before setting text,
 * after it and on error, so the logs show which holder drew which pass.
 */
package com.sysavik.module_main.config.holder

import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.learn.native_richtextpraser.RichTextParser
import com.sysavik.lib_common.richtextparser.WebpRichTextImageBuilder
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.view.recycleview.BaseRecycleHolder
import com.sysavik.module_main.R
import richtext.callback.LinkClickListener
import richtext.param.ParamContext

class RichTextHolder : BaseRecycleHolder<String, String>() {

    private var richTextView: TextView? = null
    override val layoutId: Int = R.layout.holder_rich_text_item

    companion object HolderCompanion {
        /**
         * Kept in the companion, so one counter is shared by all holders: successive renders get
         * 0, 1, 2 and so on, whichever holder makes them.
         */
        private var nextId = 0
    }

    fun getLayoutId2(): Int {
        return layoutId
    }

    override fun onItemViewCreated(itemView: View) {
        richTextView = itemView.findViewById(R.id.rich_text_show)
    }

    override fun onBind(position: Int, data: String, uiData: String) {
        showRichText(data)
    }

    private fun showRichText(xml: String) {
        // With no activity, or no cached view because onItemViewCreated has not run, the bind
        // returns early and the view keeps whatever text it had.
        val context = activity
        if (context == null) {
            return
        }

        val textView = richTextView
        if (textView == null) {
            return
        }

        val id = nextId()
        Log.i("Swim", "holder=${this.hashCode()} id=$id")
        RichTextParser.apply2TextView(
            textView,
            xml,
            ParamContext(LinkClickHandler(), WebpRichTextImageBuilder(context)),
            { _ ->
                Log.i("Swim", "call onBeforeSetText holder=${this.hashCode()} id=$id")
            },
            { _ ->
                Log.i("Swim", "call onAfterSetText holder=${this.hashCode()} id=$id")
            },
            {
                Log.i("Swim", "call onError holder=${this.hashCode()} id=$id")
            },
            true
        )
    }

    private fun nextId(): Int {
        return nextId++
    }

    class LinkClickHandler : LinkClickListener {
        override fun onLinkClicked(url: String) {
            Toast.makeText(
                AppContext.getContext(),
                "点击链接 url=$url",
                Toast.LENGTH_LONG
            ).show()
        }
    }

}
