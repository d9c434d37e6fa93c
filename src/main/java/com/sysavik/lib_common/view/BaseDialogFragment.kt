/*
 * Shows a configurable dialog fragment whose window gravity, size, dim, animation, immersive mode
 * and cancel behaviour come from a serializable Builder. Each show path stores the Builder in the
 * arguments under "builder_param" and ends in showWithManager, which resolves a tag, handles an
 * existing fragment with that tag and commits through one of four show variants. When the dialog
 * is created, onCreateDialog reads the Builder back and applyBuilder copies it into private
 * fields. onCreateView then inflates the content and writes those fields into the window
 * attributes. Between onCreateView and onDestroyView the fragment is registered with BusRegistry,
 * it closes itself when a tag event matches its own tag, and it reports dismissal through a
 * DismissListener obtained from BusRegistry.
 */
package com.sysavik.lib_common.view

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.tags.TagCallback
import com.sysavik.commonlib.R
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.util.FieldAccessor
import java.io.Serializable

/**
 * T is the Builder subtype; onCreateDialog casts the deserialized Builder to T without a check, so
 * a Builder of another type only fails when a T member is used.
 */
open class BaseDialogFragment<T : BaseDialogFragment.Builder> : DialogFragment(), TagCallback {
    private var immersive: Boolean = false
    /**
     * Stays 0 until applyBuilder runs; onCreateRootView inflates this id, and a resource id of 0
     * cannot be inflated.
     */
    private var layoutId = 0
    private var animationStyle = 0
    private var contentView: View? = null
    /**
     * False until the first onStart finishes and reset in onDestroy, so onStart can tell a first
     * start from a restart.
     */
    private var started = false

    // 构建参数
    @JvmField var builder: T? = null

    open fun getAnimationStyle2(): Int {
        return animationStyle
    }

    open fun setAnimationStyle2(animationStyle: Int) {
        this.animationStyle = animationStyle
    }

    /**
     * The value is later passed to setCancelable, which controls back-press cancellation as well
     * as outside taps.
     */
    open fun setCancelClickOutSide2(cancelClickOutSide: Boolean) {
        this.cancelClickOutSide = cancelClickOutSide
    }

    open fun getLayoutId(): Int {
        return layoutId
    }

    open fun setLayoutId2(layoutId: Int) {
        this.layoutId = layoutId
    }

    open fun isImmersive2(): Boolean {
        return immersive
    }

    open fun setImmersive2(immersive: Boolean) {
        this.immersive = immersive
    }


    // 位置
    private var gravity = Gravity.CENTER
    open fun getGravity(): Int {
        return gravity
    }

    open fun setGravity(gravity: Int) {
        this.gravity = gravity
    }

    // 宽度
    private var width = ViewGroup.LayoutParams.WRAP_CONTENT
    open fun getWidth(): Int {
        return width
    }

    open fun setWidth(width: Int) {
        this.width = width
    }

    // 高度
    private var height = ViewGroup.LayoutParams.WRAP_CONTENT
    open fun getHeight(): Int {
        return height
    }

    open fun setHeight(height: Int) {
        this.height = height
    }

    // 背景
    private var dimAmount = 0f
    /**
     * The default 0f gives no dimming behind the window, matching Builder.windowDimAmount.
     */
    open fun getDimAmount(): Float {
        return dimAmount
    }

    open fun setDimAmount(dimAmount: Float) {
        this.dimAmount = dimAmount
    }

    // 外部点击是否消失
    private var cancelClickOutSide = true
    open fun isCancelClickOutSide(): Boolean {
        return cancelClickOutSide
    }


    /**
     * Set from the resolved tag in showWithManager and refreshed from the fragment's own tag in
     * onCreateDialog, so it is also correct after the fragment is recreated; it is used for tag
     * matching and dismiss reports.
     */
    var fragmentTag = ""
        private set

    fun getBuilder(): T? {
        return builder
    }

    /**
     * [DialogFragment]返回了自己的dialog,这里需要创建一个自己的dialog
     */
    open fun createDialog(): Dialog {
        // theme is whatever setStyle left in onCreateDialog; with theme 0 the Dialog constructor
        // uses the context's default dialog theme.
        return Dialog(requireContext(), theme)
    }

    /**
     * 创建并加载布局
     */
    open fun inflateLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = onCreateRootView(inflater, container, savedInstanceState)

    // Subclasses that build their root in code (e.g. a ComposeView) override this instead.
    open fun onCreateRootView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Uses the layout id from applyBuilder, so this relies on onCreateDialog having already
        // applied the Builder.
        return inflater.inflate(getLayoutId(), container)
    }

    interface DismissListener {

        /**
         * Invoked from onDismiss on the object BusRegistry.create returns, with the dialog's
         * fragmentTag.
         */
        fun <T : Builder> onDialogDismissed(dialog: BaseDialogFragment<T>, tag: String)

    }

    /**
     * Must be Serializable because it travels through Bundle.putSerializable; fields that
     * subclasses add must be serializable too, or writing the arguments fails.
     */
    open class Builder : Serializable {
        /**
         * Used as the fragment tag and as the key for closing by tag events.
         */
        open var tag = "BaseDialogFragment"
        open var layoutId = 0
        open var windowGravity = Gravity.CENTER
        open var windowDimAmount = 0.0f
        open var windowWidth = ViewGroup.LayoutParams.WRAP_CONTENT
        open var windowHeight = ViewGroup.LayoutParams.WRAP_CONTENT

        /**
         * 外部点击是否消失
         */
        open var cancelClickOutSide = true
        open var animationStyle = 0
        open var isImmersive = false
        open fun showDialog(activity: FragmentActivity) {
            // A plain BaseDialogFragment gets its content only from layoutId, so the check happens
            // before any fragment is created.
            if (layoutId == 0) throw IllegalArgumentException("layoutId must be set")
            BaseDialogFragment<Builder>().showInActivity(activity, this)
        }

        open fun showDialog(fragment: Fragment) {
            if (layoutId == 0) throw IllegalArgumentException("layoutId must be set")
            BaseDialogFragment<Builder>().showInFragment(fragment, this)
        }

    }

    /**
     * 以子fragment的形式创建
     *
     * @param fragment
     */
    open fun showInFragment(fragment: Fragment, builder: T) {
        // Arguments are set before the fragment is added, as a fragment whose state is saved
        // rejects new arguments; onCreateDialog reads them back under the same key.
        val bundle = Bundle()
        bundle.putSerializable("builder_param", builder)
        arguments = bundle
        showInChildFragment(fragment, builder!!.isImmersive, builder.tag)
    }

    /**
     * 以子fragment的形式创建，使用tag作为依据
     *
     * @param fragment
     */
    open fun showInChildFragment(
        fragment: Fragment,
        isImmersive: Boolean,
        tag: String?
    ) {
        // Uses the parent's child manager with no replacement, an asynchronous commit and state
        // loss allowed.
        showWithManager(
            fragment.childFragmentManager,
            isImmersive,
            tag,
            false,
            false,
            true
        )
    }

    /**
     * 在activity中展示
     *
     * @param activity
     */
    open fun showInActivity(activity: FragmentActivity, builder: T) {
        val bundle = Bundle()
        bundle.putSerializable("builder_param", builder)
        arguments = bundle
        showInActivityByTag(activity, builder!!.isImmersive, builder.tag)
    }

    /**
     * 应用到窗口中
     */
    @CallSuper
    open fun applyBuilder(builder: T) {
        // Keeping the Builder lets getBuilder and subclasses read fields beyond the ones copied
        // below.
        this.builder = builder
        setGravity(builder.windowGravity)
        setDimAmount(builder.windowDimAmount)
        setWidth(builder.windowWidth)
        setHeight(builder.windowHeight)
        setImmersive2(builder.isImmersive)
        setLayoutId2(builder.layoutId)
        setAnimationStyle2(builder.animationStyle)
        setCancelClickOutSide2(builder.cancelClickOutSide)
    }

    /**
     * 带选项的
     *
     * @param activity
     */
    open fun showInActivityWithOptions(
        activity: FragmentActivity,
        builder: T,
        replaceIfExist: Boolean,
        showNow: Boolean,
        allowingStateLoss: Boolean
    ) {
        val bundle = Bundle()
        bundle.putSerializable("builder_param", builder)
        arguments = bundle
        showWithManager(
            activity.supportFragmentManager,
            builder.isImmersive,
            builder.tag,
            replaceIfExist,
            showNow,
            allowingStateLoss
        )
    }

    fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
        // Sets the same two DialogFragment flags that show sets, then commits with
        // commitAllowingStateLoss, which does not throw after the host's state is saved.
        setDismissed(false)
        setShownByMe(true)
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    /**
     * Same as above, but commitNowAllowingStateLoss runs the transaction synchronously.
     */
    fun showNowAllowingStateLoss(manager: FragmentManager, tag: String?) {
        setDismissed(false)
        setShownByMe(true)
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitNowAllowingStateLoss()
    }

    protected fun hideSystemBars() {
        // Does nothing if the dialog or window does not exist yet; the dialog is created before
        // onCreateView runs, so the call from there finds a window.
        dialog?.window?.let {
            val windowInsetsController =
                WindowCompat.getInsetsController(it, it.decorView)
            // Hide the status bars.
            windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
            // Configure the behavior of the hidden system bars
            windowInsetsController.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_SWIPE
        }
    }

    /**
     * 在activity中展示，使用tag作为依据
     *
     * @param activity
     */
    open fun showInActivityByTag(
        activity: FragmentActivity,
        isImmersive: Boolean,
        tag: String?
    ) {
        val fragmentManager = activity.supportFragmentManager
        showWithManager(fragmentManager, isImmersive, tag, false, false, true)
    }

    /**
     * 展示tag设置
     *
     * @param fm
     * @param isImmersive
     * @param tag
     * @param replaceIfExist 是否替换存在的
     * @param showNow        是否立即提交
     * @param allowingStateLoss 是否允许状态丢失
     */
    open fun showWithManager(
        fm: FragmentManager,
        isImmersive: Boolean,
        tag: String?,
        replaceIfExist: Boolean,
        showNow: Boolean,
        allowingStateLoss: Boolean
    ) {
        //  If dialog is already shown, just return
        if (isAdded) {
            // An instance already in a manager is never shown a second time.
            return
        }
        // Get exist dialog.
        var dialog: Fragment? = null

        // Example: a null or empty tag becomes "BaseDialogFragment", the same name that
        // onTagSelected ignores.
        val dialogTag =
            if (tag.isNullOrEmpty()) BaseDialogFragment::class.java.simpleName else tag
        // A null or empty tag is looked up under the same fallback tag used when adding.
        dialog = fm.findFragmentByTag(dialogTag)
        // The found fragment can be any Fragment with this tag, not only a dialog.
        if (dialog != null) {
            if (!replaceIfExist) {
                Log.i("Swim", "重复")
                return
            }
            Log.i("Swim", "替换")
            // Remove older instance
            val ft = fm.beginTransaction()
            ft.remove(dialog)
            // The synchronous commit removes the old instance before the new one is added under
            // the same tag.
            ft.commitNowAllowingStateLoss()
        }
        // applyBuilder in onCreateDialog overwrites this again whenever the arguments hold a
        // Builder.
        setImmersive2(isImmersive)
        try {
            // Assigned before committing, so it holds the tag even if the show call below throws.
            fragmentTag = dialogTag
            if (allowingStateLoss) {
                if (showNow) {
                    showNowAllowingStateLoss(fm, dialogTag)
                } else {
                    showAllowingStateLoss(fm, dialogTag)
                }
            } else {
                if (showNow) {
                    showNow(fm, dialogTag)
                } else {
                    show(fm, dialogTag)
                }
            }
        } catch (e: Exception) {
            // Failures such as a commit after state is saved are logged and swallowed, so the
            // caller gets no signal that nothing was shown.
            Log.e(BaseDialogFragment::class.java.simpleName, "show dialog error", e)
        }
    }

    open fun onContentViewCreated(view: View) {}
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Must run before createDialog, which reads the theme this sets.
        setStyle(STYLE_NO_TITLE, 0)
        tag?.let { fragmentTag = it }
        val bundle = arguments
        // The as? cast yields null when there are no arguments or the value is not a Builder; the
        // fields then keep their defaults or earlier setter values.
        val builder = bundle?.getSerializable("builder_param") as? Builder
        if (builder != null) {
            applyBuilder(builder as T)
        }
        setCancelable(isCancelClickOutSide())
        return createDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 隐藏状态栏和底部操作栏
        if (isImmersive2()) {
            // Hides the bars on first creation; onStart repeats this only on later starts.
            hideSystemBars()
        }
        // 1.拿到contentView
        val contentView = inflateLayout(inflater, container, savedInstanceState)
        if (contentView != null) {
            onContentViewCreated(contentView)
        }
        this.contentView = contentView

        dialog?.window?.apply {
            // 2.去除系统的padding优化显示
            decorView.setPadding(0, 0, 0, 0)
            // 3.改变内部背景，默认有padding值
            setBackgroundDrawableResource(R.color.transparent)
            // 4.设置动画、背景、对齐方式和宽高
            attributes = attributes.apply {
                // Inside attributes.apply the left-hand names are LayoutParams fields, while the
                // getter calls resolve to this fragment's methods.
                gravity = getGravity()
                dimAmount = getDimAmount()
                width = getWidth()
                height = getHeight()
                windowAnimations = getAnimationStyle2()
            }
        }
        // Paired with unregister in onDestroyView, so events are received only while the view
        // exists.
        BusRegistry.register(this@BaseDialogFragment)
        return this.contentView
    }

    override fun onDestroy() {
        super.onDestroy()
        started = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BusRegistry.unregister(this)
    }

    @CallSuper
    override fun onDismiss(dialog: DialogInterface) {
        // The dismissal is reported before super.onDismiss runs.
        BusRegistry.create(DismissListener::class.java)
            .onDialogDismissed(this, fragmentTag)
        super.onDismiss(dialog)
    }

    override fun onStart() {
        // Skipped on the first start because onCreateView already hid the bars; on a restart the
        // bars are hidden again.
        if (started && isImmersive2()) {
            dialog?.window?.let {
                val windowInsetsController =
                    WindowCompat.getInsetsController(it, it.decorView)
                // Hide the status bars.
                windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
                // Configure the behavior of the hidden system bars
                windowInsetsController.systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_SWIPE
            }
        }
        super.onStart()
        // Set after super.onStart so the check above is false only on the very first start.
        started = true
    }

    /**
     * Events with the fallback tag are ignored so that one event cannot close every dialog shown
     * without its own tag.
     */
    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onTagSelected(tag: String) {
        // 默认 tag 不处理
        if (tag != BaseDialogFragment::class.java.simpleName) {
            // 收到与自身相同的 tag 时关闭
            if (tag == fragmentTag) {
                // Allowing state loss lets the close work even after the host's state is saved.
                dismissAllowingStateLoss()
            }
        }
    }

    protected fun setShownByMe(shownByMe: Boolean) {
        // Sets DialogFragment's internal field by its name through FieldAccessor, since it is not
        // reachable from a subclass.
        FieldAccessor.setField(this, "mShownByMe", shownByMe)
    }

    protected fun setDismissed(dismissed: Boolean) {
        FieldAccessor.setField(this, "mDismissed", dismissed)
    }
}
