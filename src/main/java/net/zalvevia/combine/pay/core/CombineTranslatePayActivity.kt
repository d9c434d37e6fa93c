/*
 * Declares an Activity subclass with no members of its own.
 */
package net.zalvevia.combine.pay.core

import android.app.Activity

internal class CombineTranslatePayActivity : Activity()
