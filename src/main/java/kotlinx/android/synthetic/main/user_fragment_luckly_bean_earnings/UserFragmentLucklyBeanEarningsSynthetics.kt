/*
 * Extension properties that find the views of the user_fragment_luckly_bean_earnings layout by id,
 * each id in three forms: on an Activity (searching its window), on a Fragment (searching the
 * fragment's root view) and on any View (searching that view and its descendants). Every getter
 * runs findViewById again on each read and keeps nothing, so reading one inside a loop repeats the
 * lookup each time. The package keeps the old synthetic import paths working, which is why the
 * directory-mismatch warning is suppressed.
 */
@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.user_fragment_luckly_bean_earnings

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.sysavik.user.R

// The Kotlin Android Extensions properties of user_fragment_luckly_bean_earnings.xml that the code uses (the plugin is gone).
val Activity.cl_daily_earning: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById(R.id.cl_daily_earning)
/**
 * requireView() throws IllegalStateException when the fragment has no view yet or any more, so
 * read these only between onCreateView and onDestroyView.
 */
val Fragment.cl_daily_earning: androidx.constraintlayout.widget.ConstraintLayout get() = requireView().findViewById(R.id.cl_daily_earning)
/**
 * On a View the search covers only that view and its subtree, so call it on the inflated layout
 * root or on an ancestor of the id.
 */
val View.cl_daily_earning: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById(R.id.cl_daily_earning)
val Activity.tv_balance: android.widget.TextView get() = findViewById(R.id.tv_balance)
val Fragment.tv_balance: android.widget.TextView get() = requireView().findViewById(R.id.tv_balance)
val View.tv_balance: android.widget.TextView get() = findViewById(R.id.tv_balance)
val Activity.tv_month_earing_nums: android.widget.TextView get() = findViewById(R.id.tv_month_earing_nums)
val Fragment.tv_month_earing_nums: android.widget.TextView get() = requireView().findViewById(R.id.tv_month_earing_nums)
val View.tv_month_earing_nums: android.widget.TextView get() = findViewById(R.id.tv_month_earing_nums)
val Activity.tv_star_balance: android.widget.TextView get() = findViewById(R.id.tv_star_balance)
val Fragment.tv_star_balance: android.widget.TextView get() = requireView().findViewById(R.id.tv_star_balance)
val View.tv_star_balance: android.widget.TextView get() = findViewById(R.id.tv_star_balance)
val Activity.tv_star_withdrawals: android.widget.TextView get() = findViewById(R.id.tv_star_withdrawals)
val Fragment.tv_star_withdrawals: android.widget.TextView get() = requireView().findViewById(R.id.tv_star_withdrawals)
val View.tv_star_withdrawals: android.widget.TextView get() = findViewById(R.id.tv_star_withdrawals)
val Activity.tv_toady_earing_nums: android.widget.TextView get() = findViewById(R.id.tv_toady_earing_nums)
val Fragment.tv_toady_earing_nums: android.widget.TextView get() = requireView().findViewById(R.id.tv_toady_earing_nums)
val View.tv_toady_earing_nums: android.widget.TextView get() = findViewById(R.id.tv_toady_earing_nums)
val Activity.tv_total_earing_nums: android.widget.TextView get() = findViewById(R.id.tv_total_earing_nums)
val Fragment.tv_total_earing_nums: android.widget.TextView get() = requireView().findViewById(R.id.tv_total_earing_nums)
val View.tv_total_earing_nums: android.widget.TextView get() = findViewById(R.id.tv_total_earing_nums)
val Activity.tv_week_earnings_nums: android.widget.TextView get() = findViewById(R.id.tv_week_earnings_nums)
val Fragment.tv_week_earnings_nums: android.widget.TextView get() = requireView().findViewById(R.id.tv_week_earnings_nums)
val View.tv_week_earnings_nums: android.widget.TextView get() = findViewById(R.id.tv_week_earnings_nums)
val Activity.tv_withdrawals_record: android.widget.TextView get() = findViewById(R.id.tv_withdrawals_record)
val Fragment.tv_withdrawals_record: android.widget.TextView get() = requireView().findViewById(R.id.tv_withdrawals_record)
/**
 * Every id here has the same three receiver forms, so an id added to the layout needs all three
 * lines to be reachable the same way from each kind of caller.
 */
val View.tv_withdrawals_record: android.widget.TextView get() = findViewById(R.id.tv_withdrawals_record)
