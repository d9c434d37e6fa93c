/*
 * Renders campaign top-dialog rows as rich text with an optional remote background. Binding picks
 * the rich text entry for the app language, renders it with link clicks sent to Router, and after
 * the text is set loads backImg with Glide into a nine-patch background. pendingTargets links each
 * text view to its in-flight load, so a rebind clears the earlier request before starting a new
 * one. listener hears onContentUpdated after each bind and again when a bitmap arrives.
 */
package com.sysavik.module_av.mlvb.ui.binder

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import java.util.WeakHashMap
import extensions.setResetInfo
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.im.comment.SpanClickListener
import com.learn.native_richtextpraser.RichTextParser as TextViewRenderer
import com.learn.native_richtextpraser.common.ninepatch.NinePatchHelper.create9PatchDrawable
import com.sysavik.lib_common.util.LanguageUtil
import com.sysavik.lib_common.richtextparser.WebpRichTextImageBuilder
import com.sysavik.lib_showme.im.event.imnotification.resource.campaign.CommonTopDialogResource
import com.sysavik.showme.av.R
import richtext.param.ParamContext
import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder
import net.weltevo.runtime.Router
import richtext.RichTextCodec
import richtext.callback.LinkClickListener

/**
 * The constructor context is used for routing links and for building rich-text images, while image
 * loads use the row's own view context.
 */
class TopDialogBinder(val context: Context) :
    ItemBinder<CommonTopDialogResource, ItemViewHolder<CommonTopDialogResource>>() {

    /**
     * When set, this listener gets onContentUpdated after each bind and after a background image
     * is applied; while it is null, those notices are skipped.
     */
    var listener: SpanClickListener? = null

    // Background image load currently in flight for each bound row.
    private val pendingTargets = WeakHashMap<TextView, CustomTarget<Bitmap>>()

    override fun accepts(anyData: Any): Boolean {
        return anyData is CommonTopDialogResource
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<out CommonTopDialogResource> {

        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.av_item_im_richtext,
            parent,
            false
        )
        val tv = view.findViewById<TextView>(R.id.live_room_im_tv)


        tv.setResetInfo(null)
        return ItemViewHolder<CommonTopDialogResource>(view)
    }

    /**
     * The language is read once when the binder is built, so a language change afterwards does not
     * affect rows bound by this instance.
     */
    private val language = LanguageUtil.getLanguage()
    override fun bindViewHolder(
        holder: ItemViewHolder<CommonTopDialogResource>,
        resource: CommonTopDialogResource,
        position: Int
    ) {
        val tv = holder.getView(R.id.live_room_im_tv) as TextView
        // Language codes are compared ignoring case. The list must hold at least one entry, since
        // index 0 is read when no language matches.
        val richTextData = resource.richTextList.find { it.language.equals(language, true) }
            ?: resource.richTextList[0]

        TextViewRenderer.apply2TextView(
            tv,
            richTextData.context ?: "",
            param = ParamContext(object : LinkClickListener {
                override fun onLinkClicked(url: String) {
                    Router(url, context).route()
                }
            }, WebpRichTextImageBuilder(context)),
            onBeforeSetText = EventNoOpListener,
            onAfterSetText = { _: RichTextCodec.RichTextNode ->
                pendingTargets.remove(tv)?.let { Glide.with(holder.itemView.context).clear(it) }
                if (resource.backImg.startsWith("http")) {
                    // Only backImg values beginning with http, which covers https, are loaded. The
                    // returned target is stored so the next bind of this view can clear it.
                    pendingTargets[tv] = Glide.with(holder.itemView.context)
                        .asBitmap()
                        .load(resource.backImg)
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                // Removing the entry first means a later bind finds nothing left
                                // to clear for this finished load.
                                pendingTargets.remove(tv)
                                resource.density = 480
                                val drawable = create9PatchDrawable(
                                    holder.itemView.context,
                                    resource,
                                    ""
                                )
                                // Padding is zeroed before the image becomes the background, so no
                                // padding from earlier layout stays around the bubble.
                                tv.setPadding(0, 0, 0, 0)
                                tv.background = drawable
                                listener?.onContentUpdated()
                            }

                            // Nothing is released here; the drawable built from the bitmap stays
                            // as the background.
                            override fun onLoadCleared(placeholder: Drawable?) {
                            }
                        })
                } else {
                    // Any other backImg, including an empty one, removes the background, so a
                    // recycled row does not keep an earlier image.
                    tv.background = null
                }
                listener?.onContentUpdated()
            },
            onError = EmptyAction
        )

    }

    // Node events need no handling here.
    private object EventNoOpListener : (RichTextCodec.RichTextNode) -> Unit {
        /**
         * The node is not used; the callback is passed only to fill onBeforeSetText.
         */
        override fun invoke(node: RichTextCodec.RichTextNode) {
            if (node is RichTextCodec.ViewNode) {

            }
        }
    }

    /**
     * This is passed as onError, so a rendering failure produces no further action in this binder.
     */
    private object EmptyAction : () -> Unit {
        override fun invoke() {

        }

    }
}
