/*
 * Base item holder that inflates an item view from layoutId, creates a UI-state object by
 * reflecting on its second type argument, and stores the data and UI state as tags on that view.
 * getData, getUiData and destructuring read those tags back. createView must run before bindData
 * or the getters, since itemView is lateinit. fragment and activity can each be assigned only
 * once.
 */
package com.sysavik.lib_common.view.recycleview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.sysavik.commonlib.R
import java.lang.reflect.ParameterizedType

abstract class BaseRecycleHolder<DataClass, UIDataClass> {
    private val uiDataClass: Class<UIDataClass>
    abstract val layoutId: Int
    lateinit var itemView: View
    var fragment: Fragment? = null
        set(value) {
            // Once a fragment is stored, any further assignment throws, including an assignment of
            // null.
            if (field != null) {
                throw Exception("cant not set fragment twice")
            }
            field = value
        }
    lateinit var adpater: BaseRecycleViewAdapter
    var activity: FragmentActivity? = null
        set(value) {
            if (field != null) {
                throw Exception("cant not set activity twice")
            }
            field = value
        }

    init {
        // 取第二个泛型参数的 Class，用于创建 UI 数据对象
        val type = javaClass.genericSuperclass
        // Works only when the concrete class directly extends this one with concrete arguments;
        // for example, class X : BaseRecycleHolder<Foo, FooUi>() yields FooUi. Otherwise the cast
        // fails during construction.
        uiDataClass = (type as ParameterizedType).actualTypeArguments[1] as Class<UIDataClass>
    }

    open fun onReady() {

    }

    open fun onItemViewCreated(itemView: View) {

    }

    fun getData(): DataClass? {
        return itemView.getTag(R.id.uidlib_data) as DataClass?
    }

    fun getUiData(): UIDataClass? {
        return itemView.getTag(R.id.uidlib_uidata) as UIDataClass?
    }

    // Lets a holder be taken apart as (data, uiData).
    operator fun component1(): DataClass? = getData()

    operator fun component2(): UIDataClass? = getUiData()

    open fun onBind(position: Int, data: DataClass, uiData: UIDataClass) {

    }

    open fun createView(parent: ViewGroup): View {
        // A layoutId of 0 means there is no layout, so a subclass that builds its view another way
        // must override createView.
        if (layoutId == 0) {
            throw Exception("You must override layoutId or onCreateView")
        }
        itemView = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return itemView
    }

    open fun createUiData(): UIDataClass {
        // Needs a public no-argument constructor on the UI data class.
        return uiDataClass.newInstance()
    }

    fun bindData(position: Int, data: Any, uiData: Any) {
        // The tags are written before onBind, so getData and getUiData called inside onBind
        // already return this item.
        itemView.setTag(R.id.uidlib_data, data)
        itemView.setTag(R.id.uidlib_uidata, uiData)
        onBind(position, data as DataClass, uiData as UIDataClass)
    }
}
