/*
 * Declares an ARouter provider marker that adds no methods to IProvider.
 */
package com.sysavik.lib_showme.service.moduleprovider;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ICommunicateModuleService extends IProvider {
}
