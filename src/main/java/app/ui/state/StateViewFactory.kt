/*
 * Builds the loading, empty, network-error and error items into a MapAdapter. It then wraps that
 * adapter in a StatefulWrapperFactory together with the caller's config and action listener,
 * either of which may be null. getEmptyKey exposes the empty item's key so callers can switch to
 * that state.
 */
package app.ui.state

import android.content.Context
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.sysavik.commonlib.R
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.getDimenPixelSize
import jalnolix.ActionListener
import jalnolix.BaseItem
import jalnolix.ItemKey
import jalnolix.MapAdapter
import jalnolix.StatefulWrapperFactory
import jalnolix.WrapperConfig

fun createStateView(
    context: Context,
    wrapperConfig: WrapperConfig?,
    onActionCallback: ActionListener?
): StatefulWrapperFactory {
    // Width and height both read d_140, so the empty image is square.
    val width= with(R.dimen.d_140){getDimenPixelSize()}
    val height= with(R.dimen.d_140){getDimenPixelSize()}
    val imageMargin=0
    // Resolve the theme colour attribute; use the raw value when it is not a resource reference
    val typedValue = TypedValue()
    context.theme.resolveAttribute(R.attr.color_text_routine, typedValue, true)
    // The attribute is resolved against the passed context's theme, but a referenced colour is
    // read through the application context.
    val emptyTextColor= if (typedValue.resourceId != 0) ContextCompat.getColor(AppContext.applicationContext, typedValue.resourceId) else typedValue.data
    // The empty text is loaded from the application context's resources rather than the passed
    // context.
    val  emptyText=AppContext.applicationContext.resources.getString(R.string.tiplayout_empty);
    val emptyStateView = EmptyStateView(imageWidth = width,
        imageHeight = height,
        imageRes =R.drawable.img_video_empty_follow,
        imageMargin = imageMargin,
        textColor=emptyTextColor,
        text=emptyText
    )
    val networkStateView = NetworkErrorStateView()
    val errorStateView = ErrorStateView()
    val baseItems: MutableList<BaseItem<Any>> = ArrayList()
    baseItems.add(LoadingStateView())
    baseItems.add(emptyStateView)
    baseItems.add(networkStateView)
    baseItems.add(errorStateView)
    baseItems.add(NetworkErrorStateView())
    val mapAdapter= MapAdapter(baseItems)
    return    StatefulWrapperFactory(mapAdapter,wrapperConfig,onActionCallback)
}

/**
 * This delegates to the companion accessor, so the key is the same shared instance returned by
 * EmptyStateView.key().
 */
fun getEmptyKey(): ItemKey =EmptyStateView.getEmptyKey()
