/*
 * Drives a RecyclerView from a mixed list of objects, mapping each object's exact class, through
 * its identity hash used as view type, to a registered holder that builds and binds the view.
 * Alongside items, uiDatas keeps one optional UI state object per position; setItems carries them
 * over by type via diffUiDatas, and binding creates missing ones.
 */
package com.sysavik.lib_common.view.recycleview

import android.util.SparseArray
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.sysavik.commonlib.R
import com.sysavik.lib_common.util.common.kt.findFragmentActivity
import kotlin.jvm.functions.Function3

open class BaseRecycleViewAdapter(
    val recyclerView: RecyclerView?,
    private val fragment: Fragment? = null,
) : RecyclerView.Adapter<BaseRecycleViewAdapter.BaseRecycleViewHolder>() {
  val items = mutableListOf<Any>()
  protected val uiDatas = mutableListOf<Any?>()
  protected val holderTypes = SparseArray<HolderTypeInfo>()

  fun copyItems(): List<Any> {
    return items.toList()
  }

  /**
   * Returns null when the class is not registered, pos is out of range, or the item's exact class
   * differs, for example a subclass.
   */
  fun <DataClass> getItemOfType(dataclazz: Class<DataClass>, pos: Int): DataClass {
    val key = System.identityHashCode(dataclazz)
    val typeInfo = holderTypes.get(key)
    var data: Any? = null
    if (typeInfo != null && typeInfo.dataClass != null) {
      val item = items.getOrNull(pos)
      if (item != null && System.identityHashCode(item.javaClass) == key) {
        data = item
      }
    }
    @Suppress("UNCHECKED_CAST") return data as DataClass
  }

  @Suppress("UNCHECKED_CAST")
  fun <UIDataClass> getOrCreateUiData(holder: BaseRecycleHolder<*, UIDataClass>, pos: Int): UIDataClass {
    // Created on first bind and stored at pos; this needs uiDatas to already hold an entry at pos,
    // which diffUiDatas provides.
    return (uiDatas.getOrNull(pos) ?: holder.createUiData().also { uiDatas[pos] = it }) as UIDataClass
  }

  override fun onBindViewHolder(viewholder: BaseRecycleViewHolder, position: Int) {
    // The tags let code holding only the item view find its position and holder.
    viewholder.itemView.setTag(R.id.uidlib_position, position)
    viewholder.itemView.setTag(R.id.uidlib_viewholder, viewholder)
    val holder = viewholder.holder
    @Suppress("UNCHECKED_CAST") (holder as BaseRecycleHolder<Any, Any>).bindData(position, items[position], getOrCreateUiData(viewholder.holder, position) as Any)
  }

  open fun createItemHolder(viewType: Int): BaseRecycleHolder<*, *> {
    val typeInfo = holderTypes.get(viewType) ?: throw Exception("data type not register")
    // A null from onNewHolder falls back to the holder class's no-argument constructor.
    typeInfo.onNewHolder?.invoke()?.let { return it }
    return typeInfo.clazz.newInstance() as BaseRecycleHolder<*, *>
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecycleViewHolder {
    val holder = createItemHolder(viewType)
    // Adapter, activity and fragment are set before createView, so the holder can use them while
    // building its view.
    holder.adpater = this
    holder.activity = parent.findFragmentActivity()
    holder.fragment = fragment
    val view = holder.createView(parent)
    holder.onItemViewCreated(view)
    return BaseRecycleViewHolder(view, holder)
  }

  @Suppress("UNCHECKED_CAST")
  open fun diffUiDatas(oldDatas: List<Any>, newDatas: List<Any>) {
    if (newDatas.isEmpty()) {
      uiDatas.clear()
      return
    }
    // Groups the old non-null UI data by data class in list order: old items [A, B, A] with UI
    // data [u1, null, u3] give A -> [u1, u3] and B -> [].
    val oldTypeUiData = SparseArray<MutableList<Any?>>()
    for (i in oldDatas.indices) {
      val obj = oldDatas[i]
      val key = System.identityHashCode(obj.javaClass)
      val uiDataClass = holderTypes.get(key)?.UiDataClass
      if (uiDataClass == Any::class.java) {
        continue
      }
      val oTypeUiDataList = oldTypeUiData.get(key) ?: mutableListOf<Any?>().also { oldTypeUiData.put(key, it) }
      uiDatas.getOrNull(i)?.let { oTypeUiDataList.add(it) }
    }
    uiDatas.clear()
    // Happens when the old list was empty or held only types registered with Any as UI data class;
    // each new item then starts with null.
    if (oldTypeUiData.size() == 0) {//没有旧数据，直接添加
      uiDatas.clear()
      newDatas.forEach {
        uiDatas.add(null)
      }
      return
    }

    // Counts items seen per class so the nth new A gets index n; with the default updater, new
    // items [A, A] from the example above receive u1 and u3.
    val pos = SparseIntArray()
    for (newData in newDatas) {
      val key = System.identityHashCode(newData.javaClass)
      val oldUiDataSet = oldTypeUiData.get(key)
      if (oldUiDataSet == null) {
        uiDatas.add(null)
        continue
      }
      var index = pos.get(key)
      val typeInfo = holderTypes.get(key)
      val newUiData = if ((typeInfo == null) || (typeInfo.onUpdateUiData == null)) null
                      else typeInfo.onUpdateUiData.invoke(newData, index, oldUiDataSet)
      uiDatas.add(newUiData)
      index++
      pos.put(key, index)
    }
  }

  override fun getItemCount(): Int {
    return items.size
  }

  /**
   * The class identity hash is the view type, so one registered holder serves every item of that
   * exact class.
   */
  override fun getItemViewType(position: Int): Int {
    val item = items[position]
    return System.identityHashCode(item.javaClass)
  }

  override fun onViewRecycled(holder: BaseRecycleViewHolder) {
    super.onViewRecycled(holder)
    holder.holder.onReady()
  }

  /** 注册实现类 */
  fun <DataClass, UIDataClass> registerItemType(
      clazz: Class<out BaseRecycleHolder<DataClass, UIDataClass>>,
      dataClass: Class<DataClass>,
      UiDataClass: Class<UIDataClass>,
      onNewHolder: (() -> BaseRecycleHolder<DataClass, UIDataClass>?)? = null,
      onUpdateUiData: Function3<DataClass, Int, List<UIDataClass?>, UIDataClass?>? = null
  ) {
    val key = System.identityHashCode(dataClass)
    // Each data class may be registered only once; a second call throws.
    if (holderTypes.get(key) != null) {
      throw Exception("this class have been registered")
    }
    // Without an updater, the old UI data at the same per-type index is reused.
    @Suppress("UNCHECKED_CAST") val updater = (onUpdateUiData ?: OldUiDataUpdater()) as Function3<Any, Int, List<Any?>, Any?>
    @Suppress("UNCHECKED_CAST")
    holderTypes.put(
        key, HolderTypeInfo(clazz as Class<BaseRecycleHolder<*, *>>, dataClass, UiDataClass, onNewHolder, updater)
    )
  }

  open fun setItems(list: List<Any>) {
    // Must run before items is replaced, since it pairs the old items' classes with the current
    // uiDatas positions.
    diffUiDatas(items, list)
    items.clear()
    items.addAll(list)
    notifyDataSetChanged()
  }

  class BaseRecycleViewHolder(itemView: View, val holder: BaseRecycleHolder<*, *>) : RecyclerView.ViewHolder(itemView)

  data class HolderTypeInfo(
      val clazz: Class<BaseRecycleHolder<*, *>>,//holder class
      val dataClass: Class<*>,
      val UiDataClass: Class<*>,
      val onNewHolder: (() -> BaseRecycleHolder<*, *>?)?,//creater,null的话使用反射方式新建
      val onUpdateUiData: Function3<Any, Int, List<Any?>, Any?>?//新的uiData创建器
  )

  class OldUiDataUpdater : Function3<Any, Int, List<Any?>, Any?> {
    override fun invoke(newData: Any, index: Int, oldUiDatas: List<Any?>): Any? {
      return oldUiDatas.getOrNull(index)
    }
  }
}
