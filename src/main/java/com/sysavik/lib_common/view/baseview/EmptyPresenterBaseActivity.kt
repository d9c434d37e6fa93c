/*
 * Base activity for screens without their own presenter. It supplies an ActivityPresenter, puts
 * titleResId on the toolbar, and resolves the same resource as pageTitle before tracing. Both
 * overrides run their own step first and then delegate to the base class.
 */
package com.sysavik.lib_common.view.baseview

import android.view.View
import androidx.annotation.CallSuper
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.view.widget.ToolBarView
import java.util.Locale

/**
 * 没有presenter的baseActivity
 */
abstract class EmptyPresenterBaseActivity : BaseActivity<ActivityPresenter>() {
    /**
     * This is a string resource id. When it is null, both the toolbar title step and the pageTitle
     * step are skipped.
     */
    open val titleResId: Int? = null

    private val viewCache = mutableMapOf<Int, View>()

    override fun createPresenter() = ActivityPresenter()

    @CallSuper
    override fun setupToolBar(toolBar: ToolBarView?) {
        titleResId?.let {
            toolBar?.setTitleText(AppContext.context.resources.getString(it))
        }
        super.setupToolBar(toolBar)
    }

    @CallSuper
    override fun initTrace() {
        this.titleResId?.let { titleResId ->
            // The page title is always resolved in simplified Chinese
            Locale.SIMPLIFIED_CHINESE.let { locale ->
                val language = locale.language
                val country = locale.country
                // The app's resources are fetched and switched to zh-CN so the title is the same
                // for any device language. If that lookup returns null or throws, the string is
                // read in the default locale instead.
                pageTitle = try {
                    val packageContext = AppContext.context
                    val resources = packageContext.packageManager
                            .getResourcesForApplication(packageContext.packageName)
                    resources?.let {
                        val config = it.configuration
                        if (config != null) {
                            config.setLocale(
                                    Locale(
                                            language,
                                            country
                                    )
                            )
                            it.updateConfiguration(config, null)
                        }
                        it.getString(titleResId)
                    }
                            ?: AppContext.context.resources.getString(
                                    titleResId
                            )
                } catch (e: Exception) {
                    AppContext.context.resources.getString(
                            titleResId
                    )
                }
            }
        }
        super.initTrace()
    }
}
