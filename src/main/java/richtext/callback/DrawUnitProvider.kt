/*
 * Exposes a mutable list of DrawUnit items that callers may edit.
 */
package richtext.callback

import com.learn.native_richtextpraser.ui.drawunit.DrawUnit

interface DrawUnitProvider {
    val drawUnit: MutableList<DrawUnit>
}
