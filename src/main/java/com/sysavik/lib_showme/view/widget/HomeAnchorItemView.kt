/*
 * Builds one anchor card for a home list by inflating a fixed layout into this RelativeLayout and
 * then styling its child views according to a numeric layout type and a full-image flag. The
 * layoutType setter, setFullImageType and the init block all call applyLayout, which sets
 * container ratios, the mask height and icon visibility for the current type. The other public
 * methods fill in single child views (cover, border, PK tag, title, subtitle, audience count,
 * gender) and most return this so that calls can be chained. setCoverImage reads the full-image
 * flag when it is called, so setFullImageType should come before it.
 */
package com.sysavik.lib_showme.view.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.LocationCrop
import com.sysavik.lib_common.util.isVisible
import com.sysavik.lib_common.util.setGone
import com.sysavik.lib_common.util.setHeight
import com.sysavik.lib_common.util.setMarginBottom
import com.sysavik.lib_common.util.setVisible
import com.sysavik.lib_common.util.setVisibleOrGone
import com.sysavik.lib_common.view.widget.ClipRoundImageView
import com.sysavik.lib_common.view.widget.RoundCornerRelativeLayout
import com.sysavik.lib_showme.R

class HomeAnchorItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    // 布局
    var layoutType: Int = LAYOUT_TYPE_1
        set(value) {
            // The new value is stored first because applyLayout reads layoutType to choose its
            // branch; each assignment re-applies the whole layout at once.
            field = value
            applyLayout()
        }
    /**
     * Set to true at the end of init; setTitleHighlight later overwrites it with its argument.
     */
    private var initialized: Boolean = false
    /**
     * Read by applyLayout, where it picks the avatar container ratio, and by setCoverImage, where
     * it picks the load path; it changes only through setFullImageType.
     */
    private var fullImage = false

    companion object {
        /**
         * The accepted type values skip 6 and 8. Any other value, from XML or from the setter,
         * matches no branch in applyLayout and leaves the views as they were.
         */
        private const val LAYOUT_TYPE_1 = 1
        private const val LAYOUT_TYPE_2 = 2
        private const val LAYOUT_TYPE_3 = 3
        private const val LAYOUT_TYPE_4 = 4
        private const val LAYOUT_TYPE_5 = 5
        private const val LAYOUT_TYPE_7 = 7
        private const val LAYOUT_TYPE_9 = 9
    }

    init {
        // Inflation must come first: readAttributes assigns layoutType, whose setter runs
        // applyLayout, and applyLayout looks up children that only exist once this layout is
        // attached.
        LayoutInflater.from(context).inflate(
            R.layout.view_anchor_list_item, this
        )
        readAttributes(attrs)
        // Runs even when attrs is null, so a view built in code without attributes still gets the
        // LAYOUT_TYPE_1 styling.
        applyLayout()
        initialized = true
    }

    /**
     * Every caller gets the same fixed color. The context comes from AppContext rather than from
     * this view.
     */
    private fun applyTitleColor() {
        findViewById<TextView>(R.id.tv_anchor_title)
            .setTextColor(
                ContextCompat.getColor(
                    AppContext.instance.getContext(),
                    R.color.cF4F4F4
                )
            )
    }

    /**
     * Each branch sets the root ratio, then the avatar ratio (which matches the root when
     * fullImage is set), then the mask height and the visibility of the mask, the video-play icon
     * and the placeholder.
     */
    private fun applyLayout() {
        // 宽高比： 主播容器 : 背景可被点击的view
        val rootContainer = findViewById<RoundCornerRelativeLayout>(R.id.layout_root)
        val anchorAvatarContainer = findViewById<RoundCornerRelativeLayout>(R.id.layout_anchor_avatar)
        val maskFrameLayout = findViewById<ConstraintLayout>(R.id.layout_mask)
        // video play view
        val iconVideoPlayView = findViewById<ImageView>(R.id.img_video_play)
        // 占位图
        val iconPlaceHolderView = findViewById<ImageView>(R.id.img_placeholder)
        // 标识
        val tagContainer = findViewById<ConstraintLayout>(R.id.layout_tag)
        // 房间信息
        val subTitleContainer = findViewById<LinearLayout>(R.id.layout_subtitle)
        // 主播昵称
        val tvAnchorTitle = findViewById<TextView>(R.id.tv_anchor_title)
        // Branches 5, 7 and 9 do not set the tag container height, so it keeps whatever height the
        // layout or an earlier call gave it.
        when (layoutType) {
            LAYOUT_TYPE_1 -> {
                tagContainer.setHeight(
                    context.applicationContext.resources.getDimensionPixelSize(R.dimen.d_20)
                )
                rootContainer.setLayoutRatio(0.8104956f)
                anchorAvatarContainer.setLayoutRatio(
                    if (fullImage) 0.8104956f else 0.72886294f
                )
                maskFrameLayout.layoutParams?.apply {
                    height =
                        context.applicationContext.resources.getDimensionPixelSize(
                            R.dimen.d_100
                        )
                }
                maskFrameLayout.visibility = View.VISIBLE
                iconVideoPlayView.visibility = View.GONE
                iconPlaceHolderView.visibility = View.VISIBLE
            }

            LAYOUT_TYPE_2 -> {
                tagContainer.setHeight(
                    context.applicationContext.resources.getDimensionPixelSize(R.dimen.d_20)
                )
                rootContainer.setLayoutRatio(1.1686747f)
                anchorAvatarContainer.setLayoutRatio(
                    if (fullImage) 1.1686747f else 1.0f
                )
                maskFrameLayout.layoutParams?.apply {
                    height =
                        context.applicationContext.resources.getDimensionPixelSize(
                            R.dimen.d_100
                        )
                }
                maskFrameLayout.visibility = View.VISIBLE
                iconVideoPlayView.visibility = View.GONE
                iconPlaceHolderView.visibility = View.VISIBLE
            }

            LAYOUT_TYPE_3 -> {
                tagContainer.setHeight(
                    context.applicationContext.resources.getDimensionPixelSize(R.dimen.d_20)
                )
                rootContainer.setLayoutRatio(1.1607143f)
                // Unlike types 1, 2, 5, 7 and 9, the full-image avatar ratio here (1.159292) is
                // slightly different from the root ratio (1.1607143).
                anchorAvatarContainer.setLayoutRatio(
                    if (fullImage) 1.159292f else 1.0f
                )
                maskFrameLayout.layoutParams?.apply {
                    height =
                        context.applicationContext.resources.getDimensionPixelSize(
                            R.dimen.d_100
                        )
                }
                maskFrameLayout.visibility = View.VISIBLE
                iconVideoPlayView.visibility = View.GONE
                iconPlaceHolderView.visibility = View.VISIBLE
            }

            LAYOUT_TYPE_4 -> {
                tagContainer.setHeight(
                    context.applicationContext.resources.getDimensionPixelSize(R.dimen.d_16)
                )
                rootContainer.setLayoutRatio(1.1698114f)
                // Here too the full-image avatar ratio (1.1651376) differs slightly from the root
                // ratio (1.1698114).
                anchorAvatarContainer.setLayoutRatio(
                    if (fullImage) 1.1651376f else 1.0f
                )
                maskFrameLayout.layoutParams?.apply {
                    height =
                        context.applicationContext.resources.getDimensionPixelSize(
                            R.dimen.d_50
                        )
                }
                maskFrameLayout.visibility = View.VISIBLE
                iconVideoPlayView.visibility = View.GONE
                iconPlaceHolderView.visibility = View.VISIBLE
            }

            LAYOUT_TYPE_5 -> {
                rootContainer.setLayoutRatio(1.1686747f)
                anchorAvatarContainer.setLayoutRatio(
                    if (fullImage) 1.1686747f else 1.0f
                )
                maskFrameLayout.layoutParams?.apply {
                    height =
                        context.applicationContext.resources.getDimensionPixelSize(
                            R.dimen.d_100
                        )
                }
                // Type 5 is the only type that hides the mask, even though the mask height is
                // still set above.
                maskFrameLayout.visibility = View.GONE
                iconVideoPlayView.visibility = View.GONE
                iconPlaceHolderView.visibility = View.VISIBLE
            }

            LAYOUT_TYPE_7 -> {
                rootContainer.setLayoutRatio(1.1686747f)
                anchorAvatarContainer.setLayoutRatio(
                    if (fullImage) 1.1686747f else 1.0f
                )
                maskFrameLayout.layoutParams?.apply {
                    height =
                        context.applicationContext.resources.getDimensionPixelSize(
                            R.dimen.d_100
                        )
                }
                maskFrameLayout.visibility = View.VISIBLE
                iconVideoPlayView.visibility = View.GONE
                iconPlaceHolderView.visibility = View.VISIBLE
            }

            LAYOUT_TYPE_9 -> {
                rootContainer.setLayoutRatio(1.3918918f)
                anchorAvatarContainer.setLayoutRatio(
                    if (fullImage) 1.3918918f else 1.2027026f
                )
                // The subtitle row is hidden here, but a later setSubTitle with non-empty text
                // makes it visible again.
                subTitleContainer.setGone()
                maskFrameLayout.layoutParams?.apply {
                    height =
                        context.applicationContext.resources.getDimensionPixelSize(
                            R.dimen.d_50
                        )
                }
                // Only type 9 resets the title alpha; the other branches leave it unchanged.
                tvAnchorTitle.alpha = 1f
                maskFrameLayout.visibility = View.VISIBLE
                iconVideoPlayView.visibility = View.VISIBLE
                iconPlaceHolderView.visibility = View.GONE
            }
        }
    }

    private fun readAttributes(attrs: AttributeSet?) {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.HomeAnchorItemView)
            // Assigning through the property setter applies the layout immediately, so with
            // attributes present applyLayout runs twice during construction.
            layoutType = typedArray.getInt(R.styleable.HomeAnchorItemView_view_type, LAYOUT_TYPE_1)
            // The TypedArray is recycled only after its single value has been read.
            typedArray.recycle()
        }
    }

    /**
     * 喜欢图标
     */
    fun setLikeIcon(enable: Boolean): HomeAnchorItemView {
        // true selects the like icon and false selects the hot icon; the visibility of this view
        // is controlled by setAudienceCount.
        findViewById<ImageView>(R.id.img_audience_like).setImageResource(
            if (enable) R.drawable.icons_home_like_white
            else R.drawable.icons_home_hot_white
        )

        return this
    }

    /**
     * 观众人数
     */
    fun setAudienceCount(count: String?): HomeAnchorItemView {
        val countView = findViewById<TextView>(R.id.tv_audience_count)
        val likeIconView = findViewById<ImageView>(R.id.img_audience_like)
        // The text is cleared first so that a null count does not leave the previous item's value
        // in a reused view.
        countView.text = ""
        count?.let {
            countView.text = it
        }
        // The like icon is shown only when the count text is non-empty, so both null and "" hide
        // it.
        likeIconView.setVisibleOrGone(!TextUtils.isEmpty(countView.text))

        return this
    }

    /**
     * 封面
     */
    fun setCoverImage(
        url: String?,
        locationCrop: LocationCrop?,
    ): HomeAnchorItemView {
        val coverView = findViewById<ClipRoundImageView>(R.id.img_cover)
        // In full-image mode the cover always uses the "style/8x" suffix and ignores locationCrop
        // (null is passed). The other branch uses round mode 1 and passes the crop through.
        if (fullImage) {
            coverView.setModeRound(-1)
            ImageLoadUtils.loadWithCrop(
                coverView,
                ImageLoadUtils.appendOssProcess(url ?: "", "style/8x"),
                ImageLoadUtils.createCornersPlaceholder(
                    R.dimen.d_8,
                    R.dimen.d_8,
                    R.dimen.d_8,
                    R.dimen.d_8
                ),
                null
            )
        } else {
            coverView.setModeRound(1)
            ImageLoadUtils.loadWithCrop(
                coverView,
                ImageLoadUtils.appendOssProcess(
                    url ?: "",
                    if (layoutType != LAYOUT_TYPE_1) "style/4x" else "style/8x"
                ),
                ImageLoadUtils.createCornersPlaceholder(
                    R.dimen.d_8,
                    R.dimen.d_8,
                    R.dimen.d_8,
                    R.dimen.d_8
                ),
                locationCrop
            )
        }
        return this
    }

    /**
     * 边框图
     */
    fun setCoverBorderImage(
        url: String?
    ): HomeAnchorItemView {
        val borderView = findViewById<ClipRoundImageView>(R.id.img_cover_border)
        borderView.setModeRound(-1)
        // A null, empty or whitespace-only url clears the border to transparent. A non-null blank
        // url is still passed to load below.
        if (url.isNullOrBlank()) {
            borderView.setImageResource(R.color.transparent)
        }
        url?.let {
            ImageLoadUtils.load(it, borderView)
        }

        return this
    }

    /**
     * PK标识
     */
    fun setPkTag(
        url: String?,
        isPlunderPK: Boolean = false
    ): HomeAnchorItemView {
        val ivTag = findViewById<ImageView>(R.id.img_tag)
        val ivLogo = findViewById<ImageView>(R.id.img_pk_tag)

        // An empty or null url shows the short logo and hides the tag image. A non-empty url shows
        // the full logo and loads the url into the tag image. isPlunderPK picks the plunder
        // variant in both cases.
        if (url.isNullOrEmpty()) {
            ivLogo?.setImageResource(
                if (isPlunderPK) R.drawable.v3img_home_plunder_pk_short
                else R.drawable.v3img_home_pk_short
            )
            ivTag?.visibility = View.GONE
        } else {
            ivLogo?.setImageResource(
                if (isPlunderPK) R.drawable.v3img_home_plunder_pk_full
                else R.drawable.v3img_home_pk_full
            )
            ivTag?.run {
                visibility = View.VISIBLE
                // url is non-null here because isNullOrEmpty returned false in this branch.
                ImageLoadUtils.load(url!!, this)
            }
        }

        return this
    }

    fun setFullImageType(fullImageType: Boolean): HomeAnchorItemView {
        fullImage = fullImageType
        // Only the layout is refreshed; a cover that is already loaded keeps the mode chosen when
        // setCoverImage ran, so call setCoverImage again after changing this flag.
        applyLayout()
        return this
    }

    fun setPkTagVisible(enable: Boolean): HomeAnchorItemView {
        findViewById<ImageView>(R.id.img_pk_tag)?.apply {
            visibility = if (enable) View.VISIBLE else View.GONE
        }
        return this
    }

    fun setSubTitle(subTitle: CharSequence?): HomeAnchorItemView {
        val subTitleContainer = findViewById<ViewGroup>(R.id.layout_subtitle)
        val roomNameView = findViewById<TextView>(R.id.tv_anchor_room_name)
        val nicknameView = findViewById<TextView>(R.id.tv_anchor_title)
        val likeIconView = findViewById<ImageView>(R.id.img_audience_like)
        val countView = findViewById<RelativeLayout>(R.id.layout_count)
        // 房间信息
        subTitleContainer.visibility = View.GONE
        roomNameView.text = ""
        if (!subTitle.isNullOrEmpty()) {
            roomNameView.text = subTitle
            subTitleContainer.visibility = View.VISIBLE
        }
        // 绑定到对应view
        val referView =
            if (subTitleContainer.isVisible()) subTitleContainer else nicknameView
        // Integer maths, where the division binds before the subtraction. For example, a 40 px
        // reference view, a 20 px icon, a 4 px subtitle bottom margin and a 6 px icon top margin
        // give 10 + 4 - 3 = 11. Heights are 0 until the views have been laid out, and the subtitle
        // bottom margin is added even when the nickname is the reference.
        val space =
            ((referView.height - likeIconView.height) / 2) +
                    ((subTitleContainer.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0) -
                    ((likeIconView.layoutParams as? MarginLayoutParams)?.topMargin
                        ?: 0) / 2
        countView.setMarginBottom(
            space
        )

        return this
    }

    fun setTitle(title: CharSequence?): HomeAnchorItemView {
        val nicknameView = findViewById<TextView>(R.id.tv_anchor_title)
        // Cleared first so that a null title leaves the nickname empty rather than stale.
        nicknameView.text = ""
        if (title != null) {
            nicknameView.text = title
        }
        applyTitleColor()
        return this
    }

    fun setTitleHighlight(enable: Boolean): HomeAnchorItemView {
        // The flag is stored, but the color applied next is the same fixed color whichever value
        // is passed.
        initialized = enable
        applyTitleColor()
        return this
    }

    fun setCoverUrl(url: String?): HomeAnchorItemView {
        val coverView = findViewById<ImageView>(R.id.img_cover)
        // A null url does nothing, so the previously loaded image stays; a non-null url always
        // gets the "style/4x" suffix and 8dp rounded corners.
        url?.let {
            ImageLoadUtils.loadRounded(
                ImageLoadUtils.appendOssProcess(it, "style/4x"),
                coverView,
                R.dimen.d_8
            )
        }

        return this
    }

    fun setCoverWebpImage(url: String?, locationCrop: LocationCrop?): HomeAnchorItemView {
        val coverWebpView = findViewById<ClipRoundImageView>(R.id.img_cover_webp)
        // A null url hides the view and clears it to transparent so that no old animation shows.
        // An empty string does not count as null and is passed on to the loader.
        if (url == null) {
            coverWebpView.setGone()
            coverWebpView.setImageResource(R.color.transparent)
            return this
        }

        coverWebpView.setModeRound(-1)
        ImageLoadUtils.loadWithCrop(
            coverWebpView,
            url,
            ImageLoadUtils.createCornersDrawable(
                R.dimen.d_8,
                R.dimen.d_8,
                R.dimen.d_8,
                R.dimen.d_8,
                ContextCompat.getColor(AppContext.instance.getContext(), R.color.transparent)
            ),
            locationCrop
        )
        // The view is made visible right after the load request, not when loading finishes.
        coverWebpView.setVisible()
        return this
    }

    fun setEnabledFlag(enable: Boolean): HomeAnchorItemView {
        // Returns this so that it can sit in a call chain.
        return this
    }

    fun hideSubTitleIcon(show: Boolean) {
        val subTitleIconIv =
            findViewById<ImageView>(R.id.img_subtitle_icon)
        // The icon is hidden whatever value is passed; only setSubTitleIcon shows it again.
        subTitleIconIv.setVisibleOrGone(false)
    }

    /**
     * 主播容器: 背景色
     */
    fun setBgColorRes(@ColorRes colorRes: Int) {
        val anchorContainer =
            findViewById<RoundCornerRelativeLayout>(R.id.layout_root)
        // Applies the color to the root container, the same view whose ratio applyLayout sets.
        anchorContainer?.setBgColorRes(colorRes)
    }

    fun setCountTextSize(@DimenRes textSize: Int) {
        // getDimension returns a value already scaled to pixels, so the size is applied with the
        // PX unit to avoid scaling it a second time.
        findViewById<TextView>(R.id.tv_audience_count)?.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            AppContext.instance.getContext().resources.getDimension(textSize)
        )
    }

    fun setGender(gender: String?) {
        val itemGender =
            findViewById<ImageView>(R.id.img_gender)
        // Only the exact string "MALE" gets the male icon. Any other non-null value, including ""
        // or a lower-case "male", gets the female icon, and null hides the icon.
        gender?.let {
            itemGender.setVisible()
            itemGender.setImageResource(
                if (TextUtils.equals(gender, "MALE")) R.drawable.icon_male
                else R.drawable.icon_female
            )
        } ?: kotlin.run {
            itemGender.setGone()
        }

    }

    fun setNameTextSize(@DimenRes textSize: Int) {
        // Same pixel handling as setCountTextSize, applied to the nickname view.
        findViewById<TextView>(R.id.tv_anchor_title)?.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            AppContext.instance.getContext().resources.getDimension(textSize)
        )
    }

    fun setSubTitleIcon(resId: Int) {
        val subTitleIconIv =
            findViewById<ImageView>(R.id.img_subtitle_icon)
        subTitleIconIv.setImageResource(resId)
        // Setting an icon always makes it visible, undoing an earlier hideSubTitleIcon.
        subTitleIconIv.setVisibleOrGone(true)
    }
}
