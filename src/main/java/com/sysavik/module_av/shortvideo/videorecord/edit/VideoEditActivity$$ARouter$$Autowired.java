/*
 * ARouter injector for VideoEditActivity. It copies the skip_from and video_path string extras
 * from the activity's intent into its fields, which stay null when an extra is absent;
 * initWithBundle later opens videoPath in the editor. It also fetches the SerializationService and
 * keeps it in a field.
 */
package com.sysavik.module_av.shortvideo.videorecord.edit;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoEditActivity substitute = (VideoEditActivity)target;
    substitute.skipFrom = substitute.getIntent().getStringExtra("skip_from");
    substitute.videoPath = substitute.getIntent().getStringExtra("video_path");
  }
}
