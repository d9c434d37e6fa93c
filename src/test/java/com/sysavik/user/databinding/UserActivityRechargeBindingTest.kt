/*
 * Inflates the recharge layout's binding into a parent and checks that its fields are the same
 * views a lookup by id finds. Then it binds a layout that has none of those views and expects the
 * failure's message to end with the id name bgv_pay.
 */
package com.sysavik.user.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The recharge screen's view binding inflates user_activity_recharge and binds its pay views. */
@RunWith(RobolectricTestRunner::class)
class UserActivityRechargeBindingTest {

    @Test
    fun inflatesRechargeLayoutAndRefusesForeignRoot() {
        val context = RuntimeEnvironment.getApplication()
        val parent = FrameLayout(context)
        // With attachToParent true, the inflated root is added to the new, empty parent, so it
        // becomes the parent's child at index 0.
        val binding = UserActivityRechargeBinding.inflate(LayoutInflater.from(context), parent, true)
        assertSame(binding.root, parent.getChildAt(0))
        // assertSame, not equality: each binding field must be the exact view instance inside the
        // inflated tree.
        assertSame(binding.rvPay, binding.root.findViewById<android.view.View>(com.sysavik.user.R.id.rv_pay))
        assertSame(binding.tvPayConfirm, binding.root.findViewById<android.view.View>(com.sysavik.user.R.id.tv_pay_confirm))
        // a root without the pay views is refused, naming the first one missing
        val e = assertThrows(NullPointerException::class.java) { UserActivityRechargeBinding.bind(LinearLayout(context)) }
        assertTrue(e.message!!.endsWith("bgv_pay"))
    }
}
