package extensions

import com.learn.native_richtextpraser.RechangeDrawView

/**
 * Returns null when the name matches no drawable, since getIdentifier reports that with 0.
 */
fun String.forDrawableId():Int? = try {
  RechangeDrawView.applicationContext.resources.getIdentifier(
    this, "drawable", RechangeDrawView.applicationContext.packageName
  ).takeIf { it != 0 }
} catch (e:Exception) {
  null
}
