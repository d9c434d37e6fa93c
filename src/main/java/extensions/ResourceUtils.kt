/*
 * Maps a drawable resource name to its id, yielding null when the lookup returns 0 or throws.
 */
package extensions

import com.learn.native_richtextpraser.RichTextHooks

fun String.forDrawableId():Int? = try {
  RichTextHooks.applicationContext.resources.getIdentifier(
    this, "drawable", RichTextHooks.applicationContext.packageName
  ).takeIf { it != 0 }
} catch (e:Exception) {
  null
}
