/*
 * Exposes the sticker settings popup's text input, skin list and save button to its Fragment. Each
 * getter looks the view up again through requireView(), which throws when no view exists.
 */
@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.av_liveroom_popup_setting_sticker

import com.sysavik.showme.av.R

// Hand-written replacement for the removed Kotlin Android Extensions synthetic properties.
val androidx.fragment.app.Fragment.input_edit_text_view: android.widget.EditText get() = requireView().findViewById(R.id.input_edit_text_view)
val androidx.fragment.app.Fragment.rv_sticker_skin: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.rv_sticker_skin)
val androidx.fragment.app.Fragment.tv_save_sticker: android.widget.TextView get() = requireView().findViewById(R.id.tv_save_sticker)
