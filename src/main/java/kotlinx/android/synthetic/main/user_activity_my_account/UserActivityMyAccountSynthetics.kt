/*
 * Declares five views of the account screen for Activity, Fragment and View receivers, with IDs
 * from com.sysavik.user.R. The ele_bean and ele_coin pairs are each an ImageView and a TextView,
 * and elecoin_recharge is a TextView, so each read casts to that class. Every access repeats the
 * findViewById search.
 */
@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.user_activity_my_account

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.sysavik.user.R

// The Kotlin Android Extensions properties of user_activity_my_account.xml that the code uses (the plugin is gone).
val Activity.ele_bean_bk: android.widget.ImageView get() = findViewById(R.id.ele_bean_bk)
/**
 * Fragment reads need the fragment's view to exist, or requireView() throws IllegalStateException.
 */
val Fragment.ele_bean_bk: android.widget.ImageView get() = requireView().findViewById(R.id.ele_bean_bk)
val View.ele_bean_bk: android.widget.ImageView get() = findViewById(R.id.ele_bean_bk)
/**
 * An ID absent from the searched tree makes this read fail rather than return null, since the
 * property type is non-null.
 */
val Activity.ele_bean_count: android.widget.TextView get() = findViewById(R.id.ele_bean_count)
val Fragment.ele_bean_count: android.widget.TextView get() = requireView().findViewById(R.id.ele_bean_count)
val View.ele_bean_count: android.widget.TextView get() = findViewById(R.id.ele_bean_count)
val Activity.ele_coin_bk: android.widget.ImageView get() = findViewById(R.id.ele_coin_bk)
val Fragment.ele_coin_bk: android.widget.ImageView get() = requireView().findViewById(R.id.ele_coin_bk)
val View.ele_coin_bk: android.widget.ImageView get() = findViewById(R.id.ele_coin_bk)
val Activity.ele_coin_count: android.widget.TextView get() = findViewById(R.id.ele_coin_count)
val Fragment.ele_coin_count: android.widget.TextView get() = requireView().findViewById(R.id.ele_coin_count)
val View.ele_coin_count: android.widget.TextView get() = findViewById(R.id.ele_coin_count)
val Activity.elecoin_recharge: android.widget.TextView get() = findViewById(R.id.elecoin_recharge)
val Fragment.elecoin_recharge: android.widget.TextView get() = requireView().findViewById(R.id.elecoin_recharge)
val View.elecoin_recharge: android.widget.TextView get() = findViewById(R.id.elecoin_recharge)
