/*
 * Custom RelativeLayout that plays a three-stage wheel draw. spin scales the whole view from 0 to
 * 1 over 500 ms, then rotates the item container five turns plus the chosen item's angle. It then
 * highlights that item and, after a 500 ms pause, scales the view back to 0 and calls
 * WheelRotationListener.onFinish. Each stage starts the next from its end callback, and the shared
 * animator fields let a new spin clear and cancel every running stage first. Child views are
 * cached by id, and the container's margins come from wheel_center_padding or setCenterPadding.
 */
package com.sysavik.module_av.mlvb.ui.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysavik.lib_common.util.AppContext
import com.sysavik.showme.av.R

class PKLuckyWheel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    // 动画
    private var scaleInAnimator: ValueAnimator? = null
    private var rotateAnimator: ValueAnimator? = null
    private var scaleOutAnimator: ValueAnimator? = null

    // 每个 item 对应的旋转角度
    private val itemAngles = arrayOf(180, 240, 300, 0, 60, 120)

    // 视图缓存
    private val viewCache = mutableMapOf<Int, View>()

    var onWheelRotationListener: WheelRotationListener? = null

    /**
     * Inflating with a non-null root attaches the layout's children to this view, so
     * applyAttributes can find them right after.
     */
    init {
        // 加载布局
        LayoutInflater.from(context).inflate(R.layout.view_pk_lucky_wheel, this)
        applyAttributes(attrs)
    }

    /**
     * 应用自定义属性
     */
    private fun applyAttributes(attrs: AttributeSet?) {
        // Without attributes, as when built from code, the margins stay as the layout defines
        // them.
        attrs?.let {
            val typedArray =
                context.obtainStyledAttributes(it, R.styleable.PKLuckyWheel)
            // 解析 center_padding，默认值为 R.dimen.d_33
            val defaultPadding = AppContext.getContext().resources.getDimensionPixelSize(R.dimen.d_33)
            val centerPadding = typedArray.getDimensionPixelSize(
                R.styleable.PKLuckyWheel_wheel_center_padding,
                defaultPadding
            )
            // 获取子项容器
            val itemContainer = findViewById<ConstraintLayout>(R.id.layout_wheel_item)

            // 动态设置边距
            val params = itemContainer.layoutParams as? LayoutParams
            if (params == null) {
                itemContainer.layoutParams = null
            } else {
                params.leftMargin = centerPadding
                params.rightMargin = centerPadding
                params.topMargin = centerPadding
                params.bottomMargin = centerPadding
                itemContainer.layoutParams = params
            }
            // The TypedArray is recycled so the framework can reuse it.
            typedArray.recycle()
        }
    }

    /**
     * 缩放动画后开始转盘旋转
     * @param position 选中的位置
     * @param rotationDuration 旋转动画时长
     */
    private fun scaleInAndStart(position: Int, rotationDuration: Long) {
        // 取消并清理现有的动画
        scaleInAnimator?.removeAllUpdateListeners()
        // Listeners are removed before cancel because ValueAnimator.cancel also dispatches
        // onAnimationEnd, which would otherwise chain the old spin into its next stage.
        scaleInAnimator?.removeAllListeners()
        scaleInAnimator?.cancel()

        rotateAnimator?.removeAllUpdateListeners()
        rotateAnimator?.removeAllListeners()
        rotateAnimator?.cancel()

        scaleOutAnimator?.removeAllUpdateListeners()
        scaleOutAnimator?.removeAllListeners()
        scaleOutAnimator?.cancel()

        // Position 0 matches no case in setSelectedItem, so every item shows its unselected image
        // while the wheel grows.
        setSelectedItem(0)

        // 创建新的放大动画（0 到 1），持续时间为 500ms
        scaleInAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 500
            // The whole view is scaled, not the container, so background and items grow together.
            addUpdateListener { animation ->
                scaleX = animation.animatedValue as Float
                scaleY = animation.animatedValue as Float
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // 放大动画结束后，开始旋转转盘
                    rotateToItem(position, rotationDuration)
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}

            })
        }
        scaleInAnimator?.start()
    }

    /**
     * 旋转到指定的 item
     * @param position 选中的位置
     * @param rotationDuration 旋转动画时长
     */
    private fun rotateToItem(position: Int, rotationDuration: Long) {
        val startAngle = 0
        // Worked number: position 2 gives 240 + 1800 = 2040 degrees, five full turns landing on
        // 240. Position must be 1 to 6 or the lookup throws, and each spin starts again from 0
        // rather than from the previous final angle.
        val endAngle = itemAngles[position - 1] + 360 * 5 // 旋转 5 圈
        // 取消并清理现有的动画
        rotateAnimator?.removeAllUpdateListeners()
        rotateAnimator?.removeAllListeners()
        rotateAnimator?.cancel()

        // 创建新的旋转动画，持续时间为 rotationDuration
        rotateAnimator = ValueAnimator.ofInt(startAngle, endAngle).apply {
            duration = rotationDuration
            // A factor of 0.7 gives a gentler ease-out than the default of 1.
            interpolator = DecelerateInterpolator(0.7f)
            // The container comes through the view cache on every frame, so each frame costs a map
            // lookup instead of a view-tree search.
            addUpdateListener { animation ->
                val container = findCachedView(R.id.layout_wheel_item) as ConstraintLayout
                container.rotation = (animation.animatedValue as Int).toFloat()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                // The highlight is set only once rotation stops, so the chosen item lights up
                // while the wheel rests on it.
                override fun onAnimationEnd(animation: Animator) {
                    // 旋转动画结束后，更新选中的 item 图片
                    setSelectedItem(position)

                    // 开始转换成 0
                    scaleOutWheel()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}

            })
        }
        rotateAnimator?.start()
    }

    /**
     * 设置选中的 item 图片
     * @param position 选中的位置
     */
    private fun setSelectedItem(position: Int) {
        // 重置所有 item 图片为未选中状态
        (findCachedView(R.id.img_1) as ImageView).setImageResource(R.drawable.pk_lucky_wheel_1_unselect)
        (findCachedView(R.id.img_2) as ImageView).setImageResource(R.drawable.pk_lucky_wheel_2_unselect)
        (findCachedView(R.id.img_3) as ImageView).setImageResource(R.drawable.pk_lucky_wheel_3_unselect)
        (findCachedView(R.id.img_4) as ImageView).setImageResource(R.drawable.pk_lucky_wheel_4_unselect)
        (findCachedView(R.id.img_5) as ImageView).setImageResource(R.drawable.pk_lucky_wheel_5_unselect)
        (findCachedView(R.id.img_6) as ImageView).setImageResource(R.drawable.pk_lucky_wheel_6_unselect)

        // 根据选中的 item 位置设置对应的图片为选中状态
        when (position) {
            // Positions outside 1 to 6 leave all items unselected.
            1 -> (findCachedView(R.id.img_1) as ImageView).setImageResource(R.drawable.pk_lucky_wheel_1_selected)
            2 -> (findCachedView(R.id.img_2) as ImageView).setImageResource(R.drawable.pk_lucky_wheel_2_selected)
            3 -> (findCachedView(R.id.img_3) as ImageView).setImageResource(R.drawable.pk_lucky_wheel_3_selected)
            4 -> (findCachedView(R.id.img_4) as ImageView).setImageResource(R.drawable.pk_lucky_wheel_4_selected)
            5 -> (findCachedView(R.id.img_5) as ImageView).setImageResource(R.drawable.pk_lucky_wheel_5_selected)
            6 -> (findCachedView(R.id.img_6) as ImageView).setImageResource(R.drawable.pk_lucky_wheel_6_selected)
        }
    }

    /**
     * 开始旋转动画
     * @param position 选中的位置
     */
    fun spin(position: Int, rotationDuration: Long) {
        // Position uses the same 1 to 6 numbering as itemAngles; rotationDuration, in
        // milliseconds, covers only the spin, so a full draw lasts rotationDuration plus 1500 ms.
        scaleInAndStart(position, rotationDuration)
    }

    private fun scaleOutWheel() {
        // Clearing the previous scale-out first keeps it from firing onFinish for an earlier spin.
        scaleOutAnimator?.removeAllUpdateListeners()
        scaleOutAnimator?.removeAllListeners()
        scaleOutAnimator?.cancel()
        scaleOutAnimator = ValueAnimator.ofFloat(1f, 0f)
        scaleOutAnimator?.let {
            it.duration = 500
            it.addUpdateListener { animation ->
                scaleX = animation.animatedValue as Float
                scaleY = animation.animatedValue as Float
            }
            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    onWheelRotationListener?.onFinish()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}

            })
            // The delay keeps the highlighted result visible for 500 ms before the wheel shrinks
            // away.
            it.startDelay = 500
            it.start()
        }
    }

    interface WheelRotationListener {
        fun onFinish()
    }

    /**
     * On every resize the background image is stretched to the new width; its height stays as the
     * layout gives it.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 将背景宽度设为控件宽度
        val circleView = findCachedView(R.id.img_pk_wheel_bg) as ImageView
        val params = circleView.layoutParams
        params?.width = w
        circleView.layoutParams = params
    }

    /**
     * 设置中心区域的边距，动态更新布局
     * @param centerPadding 边距值（px）
     */
    fun setCenterPadding(centerPadding: Int) {
        // This does the same margin update as applyAttributes but at runtime; all four margins
        // take one value, so the items are inset evenly from the wheel edge.
        val itemContainer = findViewById<ConstraintLayout>(R.id.layout_wheel_item)
        // 动态设置边距
        itemContainer?.let { container ->
            val params = container.layoutParams as? LayoutParams
            if (params == null) {
                container.layoutParams = null
            } else {
                params.leftMargin = centerPadding
                params.rightMargin = centerPadding
                params.topMargin = centerPadding
                params.bottomMargin = centerPadding
                container.layoutParams = params
            }
        }
    }


    /**
     * 查找缓存的视图
     */
    fun findCachedView(viewId: Int): View? {
        // Only found views are cached, so an id not present is searched again on every call and
        // yields null; cached views stay referenced for the life of this widget.
        var view = viewCache[viewId]
        if (view == null) {
            // 当缓存中视图为空时，通过 viewId 重新查找
            view = findViewById(viewId)
            if (view != null) {
                viewCache[viewId] = view
            }
        }
        return view
    }
}
