package com.sysavik.commonlib.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The confirm dialog's view binding inflates dialog_confirm from the res and binds its views. */
@RunWith(RobolectricTestRunner::class)
class DialogConfirmBindingTest {

    @Test
    fun inflatesAndAttachesItsLayout() {
        val context = RuntimeEnvironment.getApplication()
        val parent = FrameLayout(context)
        val binding = DialogConfirmBinding.inflate(LayoutInflater.from(context), parent, true)
        assertSame(binding.root, parent.getChildAt(0))
        assertSame(binding.tvConfirm, binding.root.findViewById<android.view.View>(com.sysavik.commonlib.R.id.tv_confirm))
        // a root without the required views is refused, naming the first one missing
        val e = assertThrows(NullPointerException::class.java) { DialogConfirmBinding.bind(CardView(context)) }
        assertTrue(e.message!!.endsWith("layout_content"))
    }
}
