/*
 * Fills VideoCutterActivity's videoPath and videoUri from the string extras "video_path" and
 * "VIDEO_URI" of its launching Intent when ARouter injection calls inject; the target must be a
 * VideoCutterActivity.
 */
package com.sysavik.module_av.shortvideo.videorecord.edit.cutter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoCutterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoCutterActivity substitute = (VideoCutterActivity)target;
    // An absent extra leaves the field null.
    substitute.videoPath = substitute.getIntent().getStringExtra("video_path");
    substitute.videoUri = substitute.getIntent().getStringExtra("VIDEO_URI");
  }
}
