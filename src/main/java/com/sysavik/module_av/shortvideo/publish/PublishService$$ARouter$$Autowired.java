/*
 * Fills PublishService's @Autowired field: inject uses RouterHolder to look up the
 * IMainModuleService routed at /main/service and stores it in mainService. It must run before the
 * service uses mainService.
 */
package com.sysavik.module_av.shortvideo.publish;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.sysavik.lib_showme.service.moduleprovider.IMainModuleService;

import router.RouterHolder;

public class PublishService$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterHolder.getInstance().navigation(SerializationService.class);
    PublishService substitute = (PublishService)target;
    substitute.mainService = (IMainModuleService) RouterHolder.getInstance().build("/main/service").navigation();
  }
}
