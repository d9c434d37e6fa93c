/*
 * ARouter injector that copies IS_MUTE and VIDEO_URL from the fragment's arguments into
 * AdVideoPlayFragment. getArguments() must be non-null here; a missing IS_MUTE reads as false and
 * a missing VIDEO_URL as null.
 */
package com.sysavik.module_av.shortvideo.play;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AdVideoPlayFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AdVideoPlayFragment substitute = (AdVideoPlayFragment)target;
    substitute.isMute = substitute.getArguments().getBoolean("IS_MUTE");
    substitute.videoUrl = substitute.getArguments().getString("VIDEO_URL");
  }
}
