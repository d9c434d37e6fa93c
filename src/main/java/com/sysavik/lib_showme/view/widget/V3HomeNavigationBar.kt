/*
 * Builds a five-tab bottom navigation bar. It inflates a layout, wires each tab's click to
 * selectTab with that tab's index, and redraws every tab's image and label color on each
 * selection. Icons, label colors and animation asset paths come from providers held in the
 * companion object. These are shared by every instance and re-read on each redraw, so the theme
 * check runs at draw time. On a tab change the newly selected tab plays an SVGA animation and then
 * shows its static selected icon; a reselection, or a missing path, shows the static icon
 * directly.
 */
package com.sysavik.lib_showme.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.UiThread
import androidx.constraintlayout.widget.ConstraintLayout
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGACallback
import com.sysavik.lib_common.service.ThemeUtils
import com.sysavik.lib_common.util.setGone
import com.sysavik.lib_common.util.setVisible
import com.sysavik.lib_common.view.widget.RoundCornerRelativeLayout
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.utils.SvgaUtil

/**
 * V3 首页底部导航条。
 *
 * 选项点击回调通过 [onTabSelect] / [onTabReSelect] 由宿主自行处理。
 */
class V3HomeNavigationBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    /**
     * Index of the current tab. It starts at 0, so the initial quiet selection of 0 counts as a
     * reselection and fires no callback.
     */
    private var selectedIndex = 0

    /**
     * Cached icon lookups, filled on the first selectTab call; entry order matches tab index 0..4.
     */
    private var svgaViews:Array<SVGAImageView>?=null
    private var textViews:Array<TextView>?=null
    /**
     * Cached badge dot lookups, filled by the first showBadge or hideBadge call rather than by
     * selectTab.
     */
    private var redDotViews:Array<ViewGroup>?=null

    /**
     * 切换到新 tab 时回调：(toPosition, fromPosition)
     */
    var onTabSelect: ((toPosition: Int, fromPosition: Int) -> Unit)? = null

    /**
     * 用户再次点击当前 tab 时回调：(position)
     */
    var onTabReSelect: ((position: Int) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_home_navigation_bar, this)
        // Posting defers the click wiring and the initial selection until after the constructor
        // returns and the message queue runs, so taps have no effect before then. Example:
        // selectTabQuietly(0) with selectedIndex 0 draws tab 0 with its static selected icon and
        // returns before onTabSelect, so the host gets no callback for the start state.
        post {
            // 在 5 个 tab 上挂按钮点击，并默认选中第一个
            val navView = this
            navView.findViewById<RelativeLayout>(R.id.tab_1).setOnClickListener{
                navView.selectTab(0, true)
            }
            navView.findViewById<RelativeLayout>(R.id.tab_2).setOnClickListener{
                navView.selectTab(1, true)
            }
            navView.findViewById<RelativeLayout>(R.id.tab_3).setOnClickListener{
                navView.selectTab(2, true)
            }
            navView.findViewById<RelativeLayout>(R.id.tab_4).setOnClickListener{
                navView.selectTab(3, true)
            }
            navView.findViewById<RelativeLayout>(R.id.tab_5).setOnClickListener{
                navView.selectTab(4, true)
            }
            navView.selectTabQuietly(0)
        }
    }

    // 程序化切换，再次选中当前 tab 时不触发 onTabReSelect
    fun selectTabQuietly(position: Int) = selectTab(position, false)

    private fun selectTab(position: Int, notify: Boolean) {
        // The lookups happen here rather than in init. textViews is only set together with
        // svgaViews, so label coloring depends on this branch having run.
        if (svgaViews.isNullOrEmpty()) {
            svgaViews = arrayOf(findViewById<SVGAImageView>(R.id.img_1), findViewById<SVGAImageView>(R.id.img_2),
                findViewById<SVGAImageView>(R.id.img_3), findViewById<SVGAImageView>(R.id.img_4),
                findViewById<SVGAImageView>(R.id.img_5)
            )
            textViews = arrayOf(findViewById<TextView>(R.id.text_1), findViewById<TextView>(R.id.text_2),
                findViewById<TextView>(R.id.text_3), findViewById<TextView>(R.id.text_4),
                findViewById<TextView>(R.id.text_5)
            )
        }
        // Every tab is redrawn on each call, not just the old and new ones, so provider changes
        // also take effect here.
        svgaViews?.forEachIndexed { index, img ->
            if (index == position){
                // Keeping the last frame, and not clearing after stop, leaves the animation's end
                // frame visible until onFinished replaces it.
                img.setClearsAfterStop(false)
                img.setFillMode(SVGAImageView.FillMode.Forward)
                // A null provider or a null entry skips the animation. Each provider array must
                // hold at least five entries, because index runs 0..4 and get throws past the end.
                var path = svgaPathsProvider?.invoke()?.get(index)
                // The animation plays only on a real change. For example, with selectedIndex 1,
                // position 2 animates img_3, while tapping tab 2 again once it is current just
                // sets the static icon.
                if(selectedIndex != position && path != null){
                    SvgaUtil.playSvga(img, path, 1, null)
                    // Once the animation finishes, the static selected icon from the current
                    // provider replaces it.
                    img.setCallback(object : SVGACallback{
                        override fun onStep(
                            frame: Int, percentage: Double
                        ) {}
                        override fun onFinished() {
                            img.setImageResource(getSelectedIconsProvider().invoke()[index])
                        }
                        override fun onRepeat() {}
                    })
                }else{
                    img.setImageResource(getSelectedIconsProvider().invoke()[index])
                }
                textViews?.get(index)?.setTextColor(selectedTextColorProvider.invoke())
            } else{
                // Stopping the unselected tabs halts any animation still running from an earlier
                // selection before their static icons are set.
                img.stopAnimation()
                img.setImageResource(unselectedIconsProvider.invoke()[index])
                textViews?.get(index)?.setTextColor(unselectedTextColorProvider.invoke())
            }
        }
        // Drawing happens before this check, so even a reselection refreshes images and colors.
        if (selectedIndex == position) {
            if (notify) onTabReSelect?.invoke(position)
            return
        }
        // The change callback fires both for clicks and for selectTabQuietly, because notify gates
        // only the reselect callback. For example, selectTabQuietly(3) from tab 1 calls
        // onTabSelect(3, 1).
        val from = selectedIndex
        selectedIndex = position
        onTabSelect?.invoke(position, from)
    }

    /**
     * Looks up the five dot views once, then applies setVisible only to the one at position. The
     * labeled return moves on to the next index, and a position outside 0..4 changes nothing.
     */
    fun showBadge(position: Int){
        if (redDotViews.isNullOrEmpty()) {
            redDotViews = arrayOf(findViewById<RoundCornerRelativeLayout>(R.id.red_1),
                findViewById<RoundCornerRelativeLayout>(R.id.red_2),
                findViewById<RoundCornerRelativeLayout>(R.id.red_3),
                findViewById<RoundCornerRelativeLayout>(R.id.red_4),
                findViewById<RoundCornerRelativeLayout>(R.id.red_5))
        }
        redDotViews?.forEachIndexed { index, view ->
            if (index == position){
                setVisible(view)
                return@forEachIndexed
            }
        }
    }

    /**
     * Reapplies icons and label colors from the current providers without animation, for use after
     * the theme or the providers change. Before the first selectTab, svgaViews is null and this
     * does nothing.
     */
    fun refreshTabIcons(){
        svgaViews?.forEachIndexed { index, img ->
            if (selectedIndex == index){
                img.setImageResource(getSelectedIconsProvider().invoke()[index])
                textViews?.get(index)?.setTextColor(selectedTextColorProvider.invoke())
            } else{
                img.stopAnimation()
                img.setImageResource(unselectedIconsProvider.invoke()[index])
                textViews?.get(index)?.setTextColor(unselectedTextColorProvider.invoke())
            }
        }
    }

    /**
     * Mirrors showBadge, applying setGone to the dot at position, with the same lazy lookup and
     * the same no-op for positions outside 0..4.
     */
    fun hideBadge(position: Int){
        if (redDotViews.isNullOrEmpty()) {
            redDotViews = arrayOf(findViewById<RoundCornerRelativeLayout>(R.id.red_1),
                findViewById<RoundCornerRelativeLayout>(R.id.red_2),
                findViewById<RoundCornerRelativeLayout>(R.id.red_3),
                findViewById<RoundCornerRelativeLayout>(R.id.red_4),
                findViewById<RoundCornerRelativeLayout>(R.id.red_5))
        }
        redDotViews?.forEachIndexed { index, view ->
            if (index == position){
                setGone(view)
                return@forEachIndexed
            }
        }
    }

    /**
     * The providers and icon tables live here, so every bar in the process shares them. A setter
     * call affects all instances on their next redraw.
     */
    companion object{
        private val selectedLightIcons = intArrayOf(R.drawable.icons_nav_home_foucus_selected_light,
            R.drawable.icons_nav_follow_foucus_selected_light,
            R.drawable.icons_nav_find_foucus_selected_light,
            R.drawable.icons_nav_news_foucus_selected_light,
            R.drawable.icons_nav_personal_foucus_selected_light)

        private val unselectedLightIcons = intArrayOf(R.drawable.icons_nav_home_foucus,
            R.drawable.icons_nav_follow_foucus,
            R.drawable.icons_nav_find_foucus,
            R.drawable.icons_nav_news_foucus,
            R.drawable.icons_nav_personal_foucus)

        private val selectedDarkIcons = intArrayOf(R.drawable.icons_nav_home_foucus_selected_dark,
            R.drawable.icons_nav_follow_foucus_selected_dark,
            R.drawable.icons_nav_find_foucus_selected_dark,
            R.drawable.icons_nav_news_foucus_selected_dark,
            R.drawable.icons_nav_personal_foucus_selected_dark)

        /**
         * Holds the same drawables as the light unselected table, so by default unselected icons
         * do not vary with the theme.
         */
        private val unselectedDarkIcons = intArrayOf(R.drawable.icons_nav_home_foucus,
            R.drawable.icons_nav_follow_foucus,
            R.drawable.icons_nav_find_foucus,
            R.drawable.icons_nav_news_foucus,
            R.drawable.icons_nav_personal_foucus)

        private val lightSvgaPaths = arrayOf("svga/nav/nav_tab_anim_home_light.svga",
            "svga/nav/nav_tab_anim_follow_light.svga",
            "svga/nav/nav_tab_anim_square_light.svga",
            "svga/nav/nav_tab_anim_msg_light.svga",
            "svga/nav/nav_tab_anim_personal_light.svga")

        private val darkSvgaPaths = arrayOf("svga/nav/nav_tab_anim_home_dark.svga",
            "svga/nav/nav_tab_anim_follow_dark.svga",
            "svga/nav/nav_tab_anim_square_dark.svga",
            "svga/nav/nav_tab_anim_msg_dark.svga",
            "svga/nav/nav_tab_anim_personal_dark.svga")

        /**
         * Each provider calls ThemeUtils.isLightTheme when it is invoked, so the choice follows
         * the theme at draw time rather than at class load.
         */
        private var selectedIconsProvider = {
            if(ThemeUtils.isLightTheme()){
                selectedLightIcons
            }else{
                selectedDarkIcons
            }
        }

        private var unselectedIconsProvider = {
            if(ThemeUtils.isLightTheme()){
                unselectedLightIcons
            }else{
                unselectedDarkIcons
            }
        }

        private var selectedTextColorProvider={
            if(ThemeUtils.isLightTheme()){
                0xFF171717.toInt()
            }else{
                0xFFF4F4F4.toInt()
            }
        }

        private var unselectedTextColorProvider={
            if(ThemeUtils.isLightTheme()){
                0xFF8E8E8E.toInt()
            }else{
                0xFFB2B2B2.toInt()
            }
        }

        /**
         * Unlike the other providers this one is nullable: null turns off the selection animation,
         * and every selection then shows the static icon.
         */
        private var svgaPathsProvider:(() -> Array<String>)? = {
            if(ThemeUtils.isLightTheme()){
                lightSvgaPaths
            }else{
                darkSvgaPaths
            }
        }

        // 恢复默认的图标、文字颜色与动画资源提供者
        @UiThread
        fun initDefaults(){
            // Reinstalls the same lambdas as the initial field values, undoing any custom
            // providers set earlier.
            setSelectedIconsProvider {
                if(ThemeUtils.isLightTheme()){
                    selectedLightIcons
                }else{
                    selectedDarkIcons
                }
            }
            setUnselectedIconsProvider {
                if(ThemeUtils.isLightTheme()){
                    unselectedLightIcons
                }else{
                    unselectedDarkIcons
                }
            }
            setSelectedTextColorProvider {
                if(ThemeUtils.isLightTheme()){
                    0xFF171717.toInt()
                }else{
                    0xFFF4F4F4.toInt()
                }
            }
            setUnselectedTextColorProvider {
                if(ThemeUtils.isLightTheme()){
                    0xFF8E8E8E.toInt()
                }else{
                    0xFFB2B2B2.toInt()
                }
            }
            setSvgaPathsProvider {
                if(ThemeUtils.isLightTheme()){
                    lightSvgaPaths
                }else{
                    darkSvgaPaths
                }
            }
        }

        fun setSelectedIconsProvider(selectedIconsProvider: () -> IntArray) {
            this.selectedIconsProvider = selectedIconsProvider
        }

        fun setUnselectedIconsProvider(unselectedIconsProvider: () -> IntArray) {
            this.unselectedIconsProvider = unselectedIconsProvider
        }

        fun setSelectedTextColorProvider(selectedTextColorProvider: () -> Int) {
            this.selectedTextColorProvider = selectedTextColorProvider
        }

        fun setUnselectedTextColorProvider(unselectedTextColorProvider: () -> Int) {
            this.unselectedTextColorProvider = unselectedTextColorProvider
        }

        /**
         * Passing null here disables animation for every bar, since selectTab treats a missing
         * path as a static-icon selection.
         */
        fun setSvgaPathsProvider(svgaPathsProvider: (() -> Array<String>)?) {
            this.svgaPathsProvider = svgaPathsProvider
        }

        /**
         * Returns the lambda itself, not the array. selectTab and refreshTabIcons invoke it each
         * time they draw a selected tab.
         */
        fun getSelectedIconsProvider() = selectedIconsProvider

        /**
         * These expose the default tables so callers can build custom providers from them. The
         * arrays are returned directly, so writing into them changes the defaults for every bar.
         */
        fun getSelectedLightIcons() = selectedLightIcons
        fun getUnselectedLightIcons() = unselectedLightIcons

        fun getSelectedDarkIcons() = selectedDarkIcons
        fun getUnselectedDarkIcons() = unselectedDarkIcons

        fun getLightSvgaPaths() = lightSvgaPaths
        fun getDarkSvgaPaths() = darkSvgaPaths

    }
}
