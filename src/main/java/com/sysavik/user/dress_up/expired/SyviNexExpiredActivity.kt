/*
 * Shows the user's expired dress-up items in a list. initWithBundle sets up the toolbar and
 * RecyclerView, observes the view model's LiveData and only then asks it to fetch. Each result
 * goes through updateList, which refills the shared expiredList in place, posts a full adapter
 * refresh and passes the item count to the empty view. The adapter reads expiredList directly and
 * adds one footer row after the items. For each row, the item's location string decides the icon's
 * size and how its image is loaded.
 */
package com.sysavik.user.dress_up.expired

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.opensource.svgaplayer.SVGAImageView
import com.sysavik.lib_common.bean.dress_up.SyviNexExpired
import com.sysavik.lib_common.bean.dress_up.getExpiredTime
import com.sysavik.lib_common.bean.dress_up.getSkinType
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.StatusBarUtil
import com.sysavik.lib_common.util.getDimenPixelSize
import com.sysavik.lib_common.util.setGone
import com.sysavik.lib_common.util.setVisible
import com.sysavik.lib_common.util.setVisibleOrGone
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseActivity
import com.sysavik.lib_common.view.widget.EmptyView
import com.sysavik.lib_common.view.widget.ToolBarView
import com.sysavik.lib_showme.svga.EleSVGAImageView
import com.sysavik.lib_showme.utils.SvgaUtil
import com.sysavik.user.R
import com.learn.native_richtextpraser.common.ninepatch.NinePatchHelper
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.android.synthetic.main.user_activity_dress_up_expired.*

class SyviNexExpiredActivity : EmptyPresenterBaseActivity() {

    // Set in initWithBundle and nullable, so every use goes through a safe call.
    private var viewModel: SyviNexExpiredVM? = null

    override fun getLayoutId(): Int = R.layout.user_activity_dress_up_expired

    // This is the single list that both updateList and MyAdapter use. It is cleared and refilled
    // rather than replaced, so the adapter always reads the current contents.
    private val expiredList: MutableList<SyviNexExpired> = ArrayList()

    override fun useCustomLayout(): Boolean = true

    @SuppressLint("NotifyDataSetChanged")
    override fun initWithBundle(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(SyviNexExpiredVM::class.java)
        StatusBarUtil.setTranslucentForView(this, 0, null)
        toolbar.setTitleText(getString(R.string.dress_up_already_expired))
        toolbar.setBackPressed(this)

        rv_dress_up.adapter = MyAdapter()
        rv_dress_up.layoutManager = LinearLayoutManager(this)

        // The observer is registered before the fetch starts, so the posted result reaches it. It
        // is bound to this activity's lifecycle.
        viewModel?.expiredListLiveData?.observe(this) {
            updateList(it)
        }
        viewModel?.getExpiredList()
    }

    // A null list is ignored, which leaves the current rows and the empty-view state unchanged.
    private fun updateList(it: List<SyviNexExpired>?) {
        it?.also { list ->
            expiredList.clear()
            expiredList.addAll(list)
            // The refresh is queued on the RecyclerView's message queue instead of running inside
            // this call.
            rv_dress_up.post {
                notifyAdapterChanged()
            }
            // The count passed here excludes the footer. For example, 0 items gives 0 and 3 items
            // gives 3.
            empty_view.showData(expiredList.size)
        }
    }

    inner class MyAdapter : RecyclerView.Adapter<MyAdapter.MyHolder>() {

        /**
         * Item rows use type 0 and the footer uses type 1. getItemViewType chooses between them by
         * position.
         */
        private var viewTypeItem = 0
        private val viewTypeFooter = 1
        /**
         * Only item rows are filled in. The footer position binds nothing.
         */
        override fun onBindViewHolder(holder: MyHolder, position: Int) {
            if (getItemViewType(position) == viewTypeItem) {
                //已到期
                holder.itemView.findViewById<TextView>(R.id.tv_dress_up_title)
                    .setText(expiredList[position].name.toString())
                holder.itemView.findViewById<TextView>(R.id.tv_dress_up_desc)
                    .setText(expiredList[position].getSkinType())
                holder.itemView.findViewById<TextView>(R.id.tv_expired_date)
                    .setText(expiredList[position].getExpiredTime().toString())

                val svgaImageView: SVGAImageView = holder.itemView.findViewById<View>(R.id.img_icon_svga) as EleSVGAImageView
                // "Effect" items play the animation at imageUrl. Other items hide the SVGA view
                // and stop it, so a recycled holder does not keep an earlier row's animation.
                if (expiredList[position].location == "Effect") {
                    //如果是动态头像框
                    svgaImageView.setVisible()
                    SvgaUtil.playSvga(svgaImageView, expiredList[position].imageUrl, 0, null)
                }else{
                    svgaImageView.setGone()
                    svgaImageView.stopAnimation(true)
                }
                val imgIcon = holder.itemView.findViewById<View>(R.id.img_icon) as ImageView
                // This cancels any bubble load still pending from the holder's previous binding.
                // Without it, a late bitmap could set the background of the row now shown here.
                holder.bubbleTarget?.let { com.bumptech.glide.Glide.with(holder.itemView.context).clear(it) }
                holder.bubbleTarget = null
                // The static icon is hidden only for "Effect" rows, which show the SVGA view
                // instead.
                imgIcon.setVisibleOrGone(expiredList[position].location != "Effect")
                //设置图标的宽高
                val layoutParams: ViewGroup.LayoutParams = holder.itemView.findViewById<ImageView>(R.id.img_icon).layoutParams
                // Size depends on location. "OuterFrame", "Avatar" and "CommentSuffix" get a d_43
                // square. "Bubble" gets d_36 wide by d_21 high. Any other location gets height
                // d_13, and its width wraps the content.
                when (expiredList[position].location) {
                    "OuterFrame", "Avatar", "CommentSuffix" -> {
                        layoutParams.height = R.dimen.d_43.getDimenPixelSize()
                        layoutParams.width = R.dimen.d_43.getDimenPixelSize()
                    }
                    "Bubble" ->{
                        layoutParams.height = R.dimen.d_21.getDimenPixelSize()
                        layoutParams.width = R.dimen.d_36.getDimenPixelSize()
                    }
                    else -> {
                        layoutParams.height = R.dimen.d_13.getDimenPixelSize()
                        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }
                when (expiredList[position].location) {
                    "Bubble" -> {
                        // A bubble is loaded as a bitmap and turned into a nine-patch drawable set
                        // as the view's background. The target is kept on the holder so the next
                        // bind can clear it.
                        holder.bubbleTarget = com.bumptech.glide.Glide.with(holder.itemView.context).asBitmap().load(expiredList[position].imageUrl)
                            .into(object : CustomTarget<Bitmap>() {
                                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                    // The bitmap's density is set before the drawable is built.
                                    resource.density = 480
                                    val drawable = NinePatchHelper.create9PatchDrawable(holder.itemView.context, resource, "")
                                    holder.itemView.findViewById<ImageView>(R.id.img_icon).setPadding(0, 0, 0, 0)
                                    holder.itemView.findViewById<ImageView>(R.id.img_icon).background = drawable
                                }

                                override fun onLoadCleared(placeholder: Drawable?) {

                                }
                            })
                        // The foreground image is set to transparent so only the bubble background
                        // shows. This replaces an icon left over from a recycled row.
                        holder.itemView.findViewById<ImageView>(R.id.img_icon).setImageResource(R.color.transparent)
                    }
                    "Effect" -> {
                        // Clearing the background removes a bubble drawable left by an earlier
                        // binding. "Effect", "Welcome" and "GiftBubble" load iconUrl rather than
                        // imageUrl.
                        holder.itemView.findViewById<ImageView>(R.id.img_icon).setBackgroundResource(R.color.transparent)
                        ImageLoadUtils.load(expiredList[position].iconUrl, holder.itemView.findViewById<ImageView>(R.id.img_icon))
                    }
                    "Welcome" -> {
                        holder.itemView.findViewById<ImageView>(R.id.img_icon).setBackgroundResource(R.color.transparent)
                        ImageLoadUtils.load(expiredList[position].iconUrl, holder.itemView.findViewById<ImageView>(R.id.img_icon))
                    }
                    "GiftBubble" -> {
                        //礼物气泡的背景换一下
                        holder.itemView.findViewById<ImageView>(R.id.img_icon).setBackgroundResource(R.color.transparent)
                        ImageLoadUtils.load(expiredList[position].iconUrl, holder.itemView.findViewById<ImageView>(R.id.img_icon))
                    }
                    else -> {
                        // Other locations clear the background the same way but load imageUrl.
                        holder.itemView.findViewById<ImageView>(R.id.img_icon).setBackgroundResource(R.color.transparent)
                        ImageLoadUtils.load(expiredList[position].imageUrl, holder.itemView.findViewById<ImageView>(R.id.img_icon))
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
            // The viewType from getItemViewType picks the item layout or the footer layout.
            val viewTemp = LayoutInflater.from(parent.context).inflate(
                    if (viewType == viewTypeItem) R.layout.user_item_dress_up_expired
                    else R.layout.user_item_dress_up_expired_footer,
                    parent, false)
            return MyHolder(viewTemp)
        }

        override fun getItemCount(): Int {
            // A footer row is added only when there are items. For example, 3 items give 4
            // positions with the footer at position 3, and an empty list gives 0 rows.
            return if (expiredList.size > 0) {
                expiredList.size + 1
            } else expiredList.size
        }

        override fun getItemViewType(position: Int): Int {
            // The position equal to the list size is the footer, which is one past the last item.
            return if (position == expiredList.size) viewTypeFooter else viewTypeItem
        }

        inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * Holds the Glide target of this holder's current bubble load. It is null when no
             * bubble load is active.
             */
            var bubbleTarget: CustomTarget<Bitmap>? = null
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun notifyAdapterChanged() {
        // Rebinds every row. The call is skipped if the view or its adapter is null.
        rv_dress_up?.adapter?.notifyDataSetChanged()
    }

}
