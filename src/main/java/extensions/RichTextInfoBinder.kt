/*
 * Extension helpers that find a view's owning Fragment or FragmentActivity, take a coroutine scope
 * from its lifecycle, and reapply layout values kept in a RichTextInfo tag. setResetInfo stores
 * the info under the richtextparser_restinfo tag. resetViewInfo later reads it back, applies the
 * background, size, margins, padding and TextView settings, and then notifies a VoidCallback view.
 */
package extensions

import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import richtext.callback.VoidCallback
import com.learn.native_richtextpraser.R
import model.RichTextInfo
import kotlinx.coroutines.CoroutineScope
import net.telrira.lib.getLifecycleScope

/**
 * Any exception from the lookup, such as no fragment hosting the view, yields null.
 */
fun View.getFragment(): Fragment? = try {
  FragmentManager.findFragment<Fragment>(this)
}catch (e:Exception) {
  null
}

fun View.getFragmentActivity(): FragmentActivity? {
  var context: Context? = this.context
  // Unwraps ContextWrapper layers through baseContext until a FragmentActivity appears; reaching a
  // plain Context ends with null.
  while (context is ContextWrapper) {
    if (context is FragmentActivity) {
      return context
    }
    context = context.baseContext
  }
  return null
}

/**
 * Prefers the fragment's lifecycle scope and falls back to the activity's; null when the view
 * belongs to neither.
 */
fun View.viewScope():CoroutineScope? =
  getFragment()?.lifecycle?.let { return@let it.getLifecycleScope() }
    ?: getFragmentActivity()?.lifecycle?.getLifecycleScope()

fun View.resetViewInfo() {
  (this.getTag(R.id.richtextparser_restinfo) as? RichTextInfo)
    ?.also { richTextInfo ->
      richTextInfo.background?.toInt()?.let { this.setBackgroundResource(it) }
      layoutParams?.apply {
        // Tracks whether any field changed, so layoutParams is reassigned, and a new layout
        // requested, only when needed.
        var isRebinding = false
        richTextInfo.height?.toInt()?.let {
          height = it
          isRebinding = true
        }
        richTextInfo.width?.toInt()?.let {
          width = it
          isRebinding = true
        }
        // Margins apply only when the params support them; for other params types the stored
        // margins are ignored.
        if (this is ViewGroup.MarginLayoutParams) {
          richTextInfo.marginLeft?.toInt()?.let {
            leftMargin = it
            isRebinding = true
          }
          richTextInfo.marginTop?.toInt()?.let {
            topMargin = it
            isRebinding = true
          }
          richTextInfo.marginRight?.toInt()?.let {
            rightMargin = it
            isRebinding = true
          }
          richTextInfo.marginBottom?.toInt()?.let {
            bottomMargin = it
            isRebinding = true
          }
        }
        if (isRebinding) {
          this@resetViewInfo.layoutParams = this
        }
      }
      val left = richTextInfo.paddingLeft?.toInt()
      val top = richTextInfo.paddingTop?.toInt()
      val right = richTextInfo.paddingRight?.toInt()
      val bottom = richTextInfo.paddingBottom?.toInt()
      // Sides missing from the info keep their current padding, e.g. only paddingTop=8 leaves
      // left, right and bottom unchanged.
      if (left != null ||
        top != null ||
        right != null ||
        bottom != null) {
        this.setPadding(
          /* left = */ left ?: this.paddingLeft,
          /* top = */ top ?: this.paddingTop,
          /* right = */ right ?: this.paddingRight,
          /* bottom = */ bottom ?: this.paddingBottom,
        )
      }
      if (this is TextView) {
        richTextInfo.maxLines?.toInt()?.let { this.maxLines = it }
        richTextInfo.minLines?.toInt()?.let { this.minLines = it }
        richTextInfo.gravity?.toInt()?.let { this.gravity = it }
      }
    }
  // Fires even when no RichTextInfo tag is stored.
  if (this is VoidCallback) {
    this.onDone()
  }
}

@Suppress("DEPRECATION")
@SuppressLint("ObsoleteSdkInt")
fun View.setDrawable(drawable: Drawable?) {
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
    background = drawable
  } else {
    setBackgroundDrawable(drawable)
  }
}

/**
 * A null info clears the tag, so a later resetViewInfo applies nothing.
 */
fun View.setResetInfo(richTextInfo: RichTextInfo?) {
  this.setTag(R.id.richtextparser_restinfo, richTextInfo)
}
