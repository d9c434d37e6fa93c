/*
 * Launches MyComposeActivity, finds its Compose root under the window's decor view and collects
 * every text in the root's semantics tree.
 */
package com.sysavik.module_av

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Job: the routed Compose demo screen (/live_show/mycompose) starts and shows its shared "Hello Compose!" text. */
@RunWith(RobolectricTestRunner::class)
class MyComposeActivityTest {

    /**
     * Searches depth-first, trying children in index order, and returns the first view that is a
     * Compose root, or null when none is found.
     */
    private fun composeRoot(v: View): ViewRootForTest? = (v as? ViewRootForTest)
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    /**
     * Lists a node's own Text entries before its children's, in pre-order; nodes without Text add
     * nothing.
     */
    private fun texts(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap { texts(it) }

    @Test
    fun showsHelloCompose() {
        val activity = Robolectric.buildActivity(MyComposeActivity::class.java).setup().get()
        // Runs pending main-looper work before the view tree is searched.
        ShadowLooper.idleMainLooper()
        val root = composeRoot(activity.window.decorView)!!
        // The unmerged tree keeps each node's own text, so this single-entry list passes only if
        // no other text appears anywhere.
        assertEquals(listOf("Hello Compose!"), texts(root.semanticsOwner.unmergedRootSemanticsNode))
    }
}
