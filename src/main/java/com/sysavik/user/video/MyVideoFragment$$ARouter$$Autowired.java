/*
 * Copies the fragment's "list_enable_refresh" and "target_id" arguments into enableRefresh and
 * targetId when the router's inject receives the fragment; a missing boolean argument reads as
 * false.
 */
package com.sysavik.user.video;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.RouterHolder;

public class MyVideoFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterHolder.getInstance().navigation(SerializationService.class);
    MyVideoFragment substitute = (MyVideoFragment)target;
    substitute.enableRefresh = substitute.getArguments().getBoolean("list_enable_refresh");
    substitute.targetId = substitute.getArguments().getString("target_id");
  }
}
