/*
 * Parses rich-text xml off the main thread and shows the resulting spannable text in a TextView,
 * reusing an earlier parse when the same xml comes back and caching is on. All per-view state
 * lives in view tags: the running job, the last parsed node and the hash of its xml. Starting a
 * new apply cancels the job stored on that view. On the main thread, text is set between
 * onBeforeSetText and onAfterSetText, while onError is posted whenever a job ends without setting
 * text.
 */
package com.learn.native_richtextpraser

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.annotation.MainThread
import androidx.annotation.UiThread
import extensions.resetViewInfo
import extensions.viewScope
import com.learn.native_richtextpraser.richtextnode.toSpannableString
import richtext.param.ParamContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import richtext.RichTextCodec.RichTextNode
import java.util.concurrent.atomic.AtomicInteger

object RichTextParser {

    private val idCounter = AtomicInteger()

    // Outlines and logs every styled span while drawing; off unless a host turns it on.
    var debug = false

    fun isDebug() = debug

    @MainThread
    private fun setTextView(textView: TextView, builder: SpannableStringBuilder) {
        textView.text = builder
    }

    private fun getRunningJob(textView: View): Job? {
        // Holds the job most recently started for this view, so the next apply can cancel it.
        return textView.getTag(R.id.richtextparser_node_cache3) as Job?
    }

    /**
     * Cancelling the old job makes its completion handler post onError for that earlier request if
     * it had not set text yet.
     */
    private fun replaceJob(textView: View, job: Job, cancelOldJob: Boolean = true) {
        if (cancelOldJob) {
            getRunningJob(textView)?.cancel("cancel old job")
        }
        textView.setTag(R.id.richtextparser_node_cache3, job)
    }

    private fun getNodeTag(view: View): RichTextNode? {
        return view.getTag(R.id.richtextparser_node_cache) as? RichTextNode
    }

    private fun setNodeTag(view: View, node: RichTextNode?) {
        view.setTag(R.id.richtextparser_node_cache, node)
    }

    private fun getXmlHashTag(view: View): Int? {
        return view.getTag(R.id.richtextparser_node_cache2) as? Int
    }

    /**
     * Only the hash is kept, so later calls match xml by hashCode equality alone; null clears the
     * tag.
     */
    private fun setXmlHashTag(view: View, xml: String?) {
        view.setTag(R.id.richtextparser_node_cache2, xml?.hashCode())
    }

    @UiThread
    fun apply2TextView(
        textView: TextView?,
        xmlStr: String,
        param: ParamContext?,
        onBeforeSetText: ((RichTextNode) -> Unit)? = null,
        onAfterSetText: ((RichTextNode) -> Unit)? = null,
        onError: (() -> Unit)? = null,
        cache: Boolean = false,
    ) {
        textView ?: run {
            onError?.invoke()
            return
        }
        val scope = textView.viewScope() ?: run {
            onError?.invoke()
            return
        }
        // These flags are shared by the job body and its completion handler, and both are written
        // only inside Main-dispatched code.
        var callFinish = false
        var callError = false
        // Reuse the node parsed earlier when this view already shows the same xml
        if (cache) {
            getXmlHashTag(textView)?.let {
                if (xmlStr.hashCode() == it) {
                    getNodeTag(textView)?.let { node ->
                        val job = scope.launch(Dispatchers.Main) {
                            textView.resetViewInfo()

                            // A null result leaves callFinish false, so the completion handler
                            // reports the error instead.
                            node.toSpannableString(textView, param)?.let {
                                callFinish = true
                                if (!callError) {
                                    onBeforeSetText?.invoke(node)
                                    setTextView(textView, it)
                                    onAfterSetText?.invoke(node)
                                }

                            }
                        }
                        // Runs when the job ends for any reason, including a throw or
                        // cancellation, and reports an error only if no text was produced.
                        job.invokeOnCompletion {
                            if (!callFinish) {
                                scope.launch(Dispatchers.Main) {
                                    callError = true
                                    if (!callFinish) {
                                        onError?.invoke()
                                    }
                                }
                            }
                        }
                        // Returning here skips reparsing entirely.
                        replaceJob(textView, job)
                        return
                    }
                }
            }
        }
        // Clears the cache first so a failed or cancelled parse cannot leave an old node paired
        // with new xml.
        setXmlHashTag(textView, null)
        setNodeTag(textView, null)
        // Parsing runs on a background dispatcher, and only the view work switches to Main.
        val job = scope.launch(Dispatchers.Default) {
            val node = RichTextHooks.parseRichText(xmlStr)
            if (node != null) {
                withContext(Dispatchers.Main) {
                    textView.resetViewInfo()

                    val builder = node.toSpannableString(textView, param)
                    if (builder != null) {
                        // The cache is filled only after conversion succeeds, so a cached node is
                        // known to convert for this view.
                        if (cache) {
                            setXmlHashTag(textView, xmlStr)
                            setNodeTag(textView, node)
                        }
                        callFinish = true
                        // Skips setting text if an error was already reported for this request.
                        if (!callError) {
                            onBeforeSetText?.invoke(node)
                            setTextView(textView, builder)
                            onAfterSetText?.invoke(node)
                        }
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    callError = true
                    onError?.invoke()
                }
            }
        }
        job.invokeOnCompletion {
            // The callError check stops a second onError after the null-node branch has already
            // reported one.
            if (!callFinish && !callError) {
                scope.launch(Dispatchers.Main) {
                    callError = true
                    if (!callFinish) {
                        onError?.invoke()
                    }
                }
            }
        }
        replaceJob(textView, job)
    }

}
