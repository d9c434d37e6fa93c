/*
 * Inflates the live room's forbid dialog binding with no parent, from the Robolectric
 * application's inflater, and checks that each bound field is the very view the layout holds under
 * its id; the flow layout is matched by id only.
 */
package com.sysavik.showme.av.databinding

import android.view.LayoutInflater
import android.widget.LinearLayout
import org.robolectric.RuntimeEnvironment
import com.sysavik.showme.av.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job: the live room's forbid dialog binding inflates its layout and binds every view by id. */
@RunWith(RobolectricTestRunner::class)
class AvLiveroomDialogForbiddenBindingTest {

    @Test
    fun inflatesAndBindsViews() {
        val b = AvLiveroomDialogForbiddenBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()))
        // The cast fails the test unless the layout's root is a LinearLayout.
        val root = b.root as LinearLayout
        assertSame(b.tvTitle, root.findViewById(R.id.tv_title))
        assertSame(b.tvConfirm, root.findViewById(R.id.tv_confirm))
        assertEquals(R.id.flow_layout_hot, b.flowLayoutHot.id)
        assertSame(b.tvCancel, root.findViewById(R.id.tv_cancel))
    }
}
