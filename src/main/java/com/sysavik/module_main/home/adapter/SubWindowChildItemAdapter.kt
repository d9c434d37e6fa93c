/*
 * Subclass of BaseRecycleViewAdapter with a protected no-argument constructor that passes null for
 * both base arguments.
 */
package com.sysavik.module_main.home.adapter

import com.sysavik.lib_common.view.recycleview.BaseRecycleViewAdapter

class SubWindowChildItemAdapter protected constructor() : BaseRecycleViewAdapter(null, null)
