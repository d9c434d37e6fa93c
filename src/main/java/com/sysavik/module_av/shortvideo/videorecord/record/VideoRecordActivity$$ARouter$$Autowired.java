/*
 * Fills VideoRecordActivity.isFromDraft from the launching intent when ARouter injects the
 * activity.
 */
package com.sysavik.module_av.shortvideo.videorecord.record;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoRecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up from ARouter on each inject call.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoRecordActivity substitute = (VideoRecordActivity)target;
    // The field's current value is the default, so it stays as it was if the intent has no
    // IS_FROM_DRAFT extra.
    substitute.isFromDraft = substitute.getIntent().getBooleanExtra("IS_FROM_DRAFT", substitute.isFromDraft);
  }
}
