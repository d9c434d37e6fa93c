@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.user_activity_ele_coin_gift_pack

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.sysavik.user.R

// The Kotlin Android Extensions properties of user_activity_ele_coin_gift_pack.xml that the code uses (the plugin is gone).
val Activity.tab_layout_gift_detail: com.flyco.tablayout.CommonTabLayout get() = findViewById(R.id.tab_layout_gift_detail)
val Fragment.tab_layout_gift_detail: com.flyco.tablayout.CommonTabLayout get() = requireView().findViewById(R.id.tab_layout_gift_detail)
val View.tab_layout_gift_detail: com.flyco.tablayout.CommonTabLayout get() = findViewById(R.id.tab_layout_gift_detail)
