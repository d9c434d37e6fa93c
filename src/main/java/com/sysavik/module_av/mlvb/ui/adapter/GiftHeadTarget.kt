/*
 * A Glide target tied to one list row: when the image finishes loading, it becomes the background
 * of that row's gift head frame.
 */
package com.sysavik.module_av.mlvb.ui.adapter

import android.graphics.drawable.Drawable
import android.widget.FrameLayout

import com.chad.library.adapter.base.BaseViewHolder
import com.sysavik.lib_common.view.widget.DrawableTarget
import com.sysavik.showme.av.R

import com.bumptech.glide.request.transition.Transition

/**
 * 将加载得到的Drawable设为礼物头像背景
 */
class GiftHeadTarget (private val holder: BaseViewHolder?) : DrawableTarget() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        super.onResourceReady(resource, transition)
        // A null holder or a row without that frame leaves no background set.
        holder?.getView<FrameLayout>(R.id.fl_gift_head)?.background = resource
    }
}
