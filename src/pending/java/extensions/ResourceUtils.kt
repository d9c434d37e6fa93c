package extensions

import com.learn.native_richtextpraser.AppContextHolder

/**
 * Returns null when the name matches no drawable, since getIdentifier reports that with 0.
 */
fun String.forDrawableId():Int? = try {
  AppContextHolder.context.resources.getIdentifier(
    this, "drawable", AppContextHolder.context.packageName
  ).takeIf { it != 0 }
} catch (e:Exception) {
  null
}
