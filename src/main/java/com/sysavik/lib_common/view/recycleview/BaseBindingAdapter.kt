/*
 * Creates each row's ViewBinding by reflection from the subclass's first type argument and wraps
 * it in a VBViewHolder, so subclasses give no layout id (0 is passed here).
 */
package com.sysavik.lib_common.view.recycleview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import java.lang.reflect.ParameterizedType

/**
 * Subclasses must extend this class directly with a concrete binding class as first type argument,
 * or the reflective type lookup fails.
 */
abstract class BaseBindingAdapter<VB : ViewBinding, T>(dataList: MutableList<T>? = null) :
  BaseQuickAdapter<T, VBViewHolder<VB>>(0, dataList) {

  override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VBViewHolder<VB> {
    // 根据泛型参数中的 VB 类型,通过反射获取到 ViewBinding 的 inflate 方法,从而创建 ViewBinding 对象
    val viewBinding =
      ((javaClass.genericSuperclass as ParameterizedType?)!!.actualTypeArguments[0] as Class<*>).getDeclaredMethod(
        "inflate",
        LayoutInflater::class.java,
        ViewGroup::class.java,
        Boolean::class.javaPrimitiveType
      )
        .invoke(null, LayoutInflater.from(parent.context), parent, false) as ViewBinding
    return VBViewHolder(viewBinding as VB, viewBinding.root)
  }

}
