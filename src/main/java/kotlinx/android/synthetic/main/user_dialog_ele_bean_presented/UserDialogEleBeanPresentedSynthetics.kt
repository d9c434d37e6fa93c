/*
 * Declares ten views of the ele-bean presentation dialog for Activity, Fragment and View
 * receivers, with IDs from com.sysavik.user.R. Each read runs findViewById again and casts to the
 * declared class, so the layout must hold those classes at these IDs, or the read throws
 * ClassCastException. An absent ID fails at the read because every property type is non-null.
 */
@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.user_dialog_ele_bean_presented

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.sysavik.user.R

// The Kotlin Android Extensions properties of user_dialog_ele_bean_presented.xml that the code uses (the plugin is gone).
val Activity.btnClose: android.widget.ImageView get() = findViewById(R.id.btnClose)
/**
 * btnClose is an ImageView here and a TextView in the donate_pack_amount_tips package; the import
 * decides which cast runs.
 */
val Fragment.btnClose: android.widget.ImageView get() = requireView().findViewById(R.id.btnClose)
val View.btnClose: android.widget.ImageView get() = findViewById(R.id.btnClose)
val Activity.btnConfirm: android.widget.TextView get() = findViewById(R.id.btnConfirm)
val Fragment.btnConfirm: android.widget.TextView get() = requireView().findViewById(R.id.btnConfirm)
val View.btnConfirm: android.widget.TextView get() = findViewById(R.id.btnConfirm)
/**
 * btnConfirm and btnConfirmEleId are separate IDs and both are TextViews, so confusing them
 * compiles and reads a different view.
 */
val Activity.btnConfirmEleId: android.widget.TextView get() = findViewById(R.id.btnConfirmEleId)
val Fragment.btnConfirmEleId: android.widget.TextView get() = requireView().findViewById(R.id.btnConfirmEleId)
val View.btnConfirmEleId: android.widget.TextView get() = findViewById(R.id.btnConfirmEleId)
/**
 * etInputAmount and etInputEleId are separate EditTexts; reading text from the wrong one raises no
 * error.
 */
val Activity.etInputAmount: android.widget.EditText get() = findViewById(R.id.etInputAmount)
val Fragment.etInputAmount: android.widget.EditText get() = requireView().findViewById(R.id.etInputAmount)
val View.etInputAmount: android.widget.EditText get() = findViewById(R.id.etInputAmount)
val Activity.etInputEleId: android.widget.EditText get() = findViewById(R.id.etInputEleId)
val Fragment.etInputEleId: android.widget.EditText get() = requireView().findViewById(R.id.etInputEleId)
val View.etInputEleId: android.widget.EditText get() = findViewById(R.id.etInputEleId)
/**
 * A ConstraintLayout Group applies its visibility to the views it references, so hiding groupUser
 * hides those views together.
 */
val Activity.groupUser: androidx.constraintlayout.widget.Group get() = findViewById(R.id.groupUser)
val Fragment.groupUser: androidx.constraintlayout.widget.Group get() = requireView().findViewById(R.id.groupUser)
val View.groupUser: androidx.constraintlayout.widget.Group get() = findViewById(R.id.groupUser)
/**
 * CircleImageView comes from lib_common; a plain ImageView at this ID makes the read throw
 * ClassCastException.
 */
val Activity.ivUserAvatar: com.sysavik.lib_common.view.widget.CircleImageView get() = findViewById(R.id.ivUserAvatar)
val Fragment.ivUserAvatar: com.sysavik.lib_common.view.widget.CircleImageView get() = requireView().findViewById(R.id.ivUserAvatar)
val View.ivUserAvatar: com.sysavik.lib_common.view.widget.CircleImageView get() = findViewById(R.id.ivUserAvatar)
val Activity.tvAmountTitle: android.widget.TextView get() = findViewById(R.id.tvAmountTitle)
val Fragment.tvAmountTitle: android.widget.TextView get() = requireView().findViewById(R.id.tvAmountTitle)
val View.tvAmountTitle: android.widget.TextView get() = findViewById(R.id.tvAmountTitle)
/**
 * Fragment reads go through requireView() and throw IllegalStateException when the fragment has no
 * view.
 */
val Activity.tvBalance: android.widget.TextView get() = findViewById(R.id.tvBalance)
val Fragment.tvBalance: android.widget.TextView get() = requireView().findViewById(R.id.tvBalance)
val View.tvBalance: android.widget.TextView get() = findViewById(R.id.tvBalance)
val Activity.tvUserName: android.widget.TextView get() = findViewById(R.id.tvUserName)
val Fragment.tvUserName: android.widget.TextView get() = requireView().findViewById(R.id.tvUserName)
val View.tvUserName: android.widget.TextView get() = findViewById(R.id.tvUserName)
