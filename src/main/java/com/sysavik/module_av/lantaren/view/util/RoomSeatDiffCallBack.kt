/*
 * Supplies DiffUtil with a seat-by-seat comparison of two SeatUser lists. Items match only by
 * index, and contents are compared with SeatUser.isEqual.
 */
package com.sysavik.module_av.lantaren.view.util

import androidx.recyclerview.widget.DiffUtil

import seat.model.SeatUser

/**
 * The new list is the first argument and the old list the second.
 */
class RoomSeatDiffCallBack(

    private val newData: List<SeatUser>,

    private val oldData: List<SeatUser>,

    ) :
    DiffUtil.Callback() {

    // 判断数据集中的Item是不是同一个
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Identity is the index alone, so a seat moving from slot 2 to slot 3 shows up as two
        // changed slots, never as a move.
        return oldItemPosition == newItemPosition
    }

    // 如果areItemsTheSame返回True的话，进一步判断新老数据的内容是不是一致
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return SeatUser.isEqual(newData[newItemPosition], oldData[oldItemPosition])
    }

    // 如果areItemsTheSame返回True的话，且areContentsTheSame返回False，会调用该方法，拿到新老数据的差集
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        // With no payload, a changed seat is rebound in full.
        return null
    }


    // 返回新数据的数据长度
    override fun getNewListSize(): Int {
        return newData.size
    }

    // 返回老数据的数据长度
    override fun getOldListSize(): Int {
        return oldData.size
    }
}
