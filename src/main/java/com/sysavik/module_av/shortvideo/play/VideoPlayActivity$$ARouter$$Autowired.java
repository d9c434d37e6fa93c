/*
 * Copies four intent extras into VideoPlayActivity's fields when ARouter injects it. The boolean
 * and int fields pass their current values as defaults, so they keep them when an extra is
 * missing.
 */
package com.sysavik.module_av.shortvideo.play;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoPlayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoPlayActivity substitute = (VideoPlayActivity) target;
    // Unlike the other three, a missing skip_from extra sets the field to null rather than keeping
    // its previous value.
    substitute.skipFrom = substitute.getIntent().getStringExtra("skip_from");
    substitute.isFormMyVideo = substitute.getIntent().getBooleanExtra("is_form_my_video",
        substitute.isFormMyVideo);
    substitute.videoPosition = substitute.getIntent().getIntExtra("video_position",
        substitute.videoPosition);
    substitute.initOpenDialog = substitute.getIntent().getIntExtra("init_open_dialog",
        substitute.initOpenDialog);
  }
}
