/*
 * A message box that first lets RoomMessageBox build its root view, then fills two compose views:
 * one with the emoji editor and one with MainPage. MainPage shows a column with a fading edge that
 * hosts a RecyclerView. The list reads msgList directly for its item count and its rows. Each row
 * is a TextView with clickable links and a background tint while it is touched.
 */
package com.sysavik.lib_common.view.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * msgList is kept by reference, not copied, and the adapter reads the live list on every count and
 * bind.
 */
class LantaRenMessageBox(private val msgList: MutableList<String>) : RoomMessageBox() {

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The super call runs first so the root view exists before mB's compose views are filled.
        val view = super.onCreateRootView(inflater, container, savedInstanceState)

        mB.editComposeView.setContent {
            EmojiEditText(emojiEdit)
        }
        mB.mainPageComposeView.setContent {
            MainPage()
        }

        return view
    }




    @Composable
    fun MainPage() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .fadingEdge(
                    Brush.linearGradient(
                        colors = listOf(
                            Color.White,
                            Color.Transparent,
                        ),
                    ),
                )
        ) {
            // weight(1f) gives the list the column's remaining height. The factory runs when the
            // AndroidView is created, which is where the adapter is built.
            AndroidView(modifier = Modifier.weight(1f), factory = { context ->
                RecyclerView(context).apply {
                    // With reverseLayout, position 0 sits at the bottom. For example, msgList
                    // ["a", "b"] shows "b" above "a".
                    layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false).apply { reverseLayout = true }
                    // There is a single view type, so every row is a plain TextView.
                    adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                        inner class Text(view: TextView) : RecyclerView.ViewHolder(view)

                        override fun onCreateViewHolder(
                            parent: ViewGroup,
                            viewType: Int
                        ): RecyclerView.ViewHolder {
                            return Text(TextView(parent.context).apply {
                                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                setPadding(0, 8.dip, 0, 8.dip)
                                textSize = 16f
                                // LinkMovementMethod makes link spans in the message text
                                // clickable.
                                movementMethod = LinkMovementMethod.getInstance()
                                // Returning false lets the TextView still handle the event,
                                // including link clicks. The listener only changes the background:
                                // ACTION_UP clears it, and any other action, such as DOWN or MOVE,
                                // sets a tint.
                                setOnTouchListener { _, event ->
                                    if (event.action == MotionEvent.ACTION_UP) {
                                        setBackgroundColor(0)
                                    } else {
                                        setBackgroundColor(0x10000000.toInt())
                                    }
                                    false
                                }
                            })
                        }

                        @SuppressLint("ClickableViewAccessibility")
                        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                            holder.itemView.updateLayoutParams<RecyclerView.LayoutParams> {
                                // The top margin is set again on every bind, so a recycled view
                                // always gets the same spacing.
                                topMargin = 8.dp
                            }

                            (holder.itemView as TextView).apply {
                                text = msgList[position]
                            }
                        }

                        // The item count follows msgList.size at the moment it is asked.
                        override fun getItemCount(): Int = msgList.size
                    }
                }
            })
        }
    }

}
