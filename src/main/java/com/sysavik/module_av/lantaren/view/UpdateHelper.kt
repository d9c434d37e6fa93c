package com.sysavik.module_av.lantaren.view

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.sysavik.module_av.lantaren.view.util.RoomSeatDiffCallBack
import seat.model.SeatUser

/**
 * Redraws only the seats that changed: keeps a copy of the seats it last dispatched, diffs new seats
 * against it by position (RoomSeatDiffCallBack) and hands each changed range to onUpdate(position, count, payload).
 */
class UpdateHelper(val onUpdate: (Int, Int, Any?) -> Unit) : ListUpdateCallback {
    private var last: List<SeatUser> = emptyList()

    fun dispatchUpdates(seats: List<SeatUser>) {
        val diff = DiffUtil.calculateDiff(RoomSeatDiffCallBack(seats, last), false)
        last = seats.map { it.copy() }
        diff.dispatchUpdatesTo(this)
    }

    override fun onChanged(position: Int, count: Int, payload: Any?) = onUpdate(position, count, payload)

    override fun onInserted(position: Int, count: Int) = onUpdate(position, count, null)

    override fun onRemoved(position: Int, count: Int) {}

    override fun onMoved(fromPosition: Int, toPosition: Int) {}
}
