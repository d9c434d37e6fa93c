/*
 * Holds items with a name, icon, type, red-point flag, order index, optional mini-game and routing
 * urls, and carries them between Android components through a Parcel. The extension functions edit
 * an ArrayList of these items in place, keyed on type. setRedPoint and findByType act on the first
 * match only. addWithType refuses a second item of the same type. split pages the list into groups
 * of eight.
 */
package com.sysavik.lib_common.bean

import android.os.Parcel
import android.os.Parcelable
import com.sysavik.lib_common.bean.response.minigame.ResponseMiniGameInfo

data class FunMoreBean(
    val name: String?,
    val iconRes: Int,
    val icon: String?,
    val type: String?,
    var redPoint: Boolean,//小红点显示状态
    var index: Int, //排列顺序
    var game: ResponseMiniGameInfo?,
     val routingUrl: String? = "",//点击路由地址
     val clickRoutingUrl: String? = "" ,//点击后路由地址
) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them, so changing either order alone
     * misreads every later field; the redPoint byte counts as true when nonzero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readParcelable(ResponseMiniGameInfo::class.java.classLoader),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(iconRes)
        parcel.writeString(icon)
        parcel.writeString(type)
        parcel.writeByte(if (redPoint) 1 else 0)
        parcel.writeInt(index)
        parcel.writeParcelable(game, flags)
        parcel.writeString(routingUrl)
        parcel.writeString(clickRoutingUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FunMoreBean> {
        override fun createFromParcel(parcel: Parcel): FunMoreBean {
            return FunMoreBean(parcel)
        }

        override fun newArray(size: Int): Array<FunMoreBean?> {
            return arrayOfNulls(size)
        }
    }
}

fun ArrayList<FunMoreBean>.split(): ArrayList<ArrayList<FunMoreBean>> {
    val result = arrayListOf<ArrayList<FunMoreBean>>()
    // Makes chunks of at most eight, so 19 items give chunks of 8, 8 and 3, and an empty list
    // gives an empty result.
    val chunkedList = this.chunked(8)
    chunkedList.forEach { list ->
        val resultItem = arrayListOf<FunMoreBean>()
        list.forEach {
            resultItem.add(it)
        }
        result.add(resultItem)
    }
    return result
}

fun ArrayList<FunMoreBean>.setRedPoint(type: String, enable: Boolean) {
    this.forEach {
        if (it.type == type) {
            it.redPoint = enable
            // This return leaves the whole function, so only the first item with that type changes
            // and later duplicates keep their flag.
            return
        }
    }
}

fun ArrayList<FunMoreBean>.findByType(type: String): FunMoreBean? {
    this.forEach {
        if (it.type == type) {
            return it
        }
    }
    return null
}

fun ArrayList<FunMoreBean>.removeWithType(type: String) {
    // walk backwards so removals don't shift the remaining indices
    for (index in this.size - 1 downTo 0) {
        if (this[index].type == type) {
            this.removeAt(index)
        }
    }
}

fun ArrayList<FunMoreBean>.addWithType(newFunMoreBean: FunMoreBean?) {
    if (newFunMoreBean == null) {
        return
    }
    // Adds the item only if no existing item shares its type, so a duplicate type or a null item
    // is dropped without notice.
    for (item in this) {
        if (item.type == newFunMoreBean.type) {
            return
        }
    }
    this.add(newFunMoreBean)
}

fun ArrayList<FunMoreBean>.removeAllGame() {
    // walk backwards so removals don't shift the remaining indices
    for (index in this.size - 1 downTo 0) {
        // Removes every item that carries a mini-game and keeps the rest in their relative order.
        if (this[index].game != null) {
            this.removeAt(index)
        }
    }
}
