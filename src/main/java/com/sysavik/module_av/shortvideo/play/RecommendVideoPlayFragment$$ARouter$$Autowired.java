/*
 * ARouter injector that copies the recommended video's url, cover, author id and name, refId and
 * mute flag from the fragment arguments into RecommendVideoPlayFragment. getArguments() must be
 * non-null. Missing strings become null and a missing IS_MUTE becomes false.
 */
package com.sysavik.module_av.shortvideo.play;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RecommendVideoPlayFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RecommendVideoPlayFragment substitute = (RecommendVideoPlayFragment)target;
    substitute.isMute = substitute.getArguments().getBoolean("IS_MUTE");
    substitute.videoUrl = substitute.getArguments().getString("VIDEO_URL");
    substitute.videoCover = substitute.getArguments().getString("VIDEO_COVER");
    // The argument key is target_id while the field is targetId; the @Autowired name links them.
    substitute.targetId = substitute.getArguments().getString("target_id");
    substitute.refId = substitute.getArguments().getString("refId");
    substitute.targetName = substitute.getArguments().getString("target_name");
  }
}
