/*
 * ARouter injector that copies four string extras from the launching intent into
 * CommentsListActivity's @Autowired fields. Each key must match the name in the field's
 * annotation. An extra that is missing leaves its field null.
 */
package com.sysavik.module_av.shortvideo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommentsListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommentsListActivity substitute = (CommentsListActivity)target;
    substitute.skipFrom = substitute.getIntent().getStringExtra("skip_from");
    substitute.refId = substitute.getIntent().getStringExtra("refId");
    substitute.commentId = substitute.getIntent().getStringExtra("commentId");
    // The intent key is target_id while the field is named targetId; the annotation name is what
    // links them.
    substitute.targetId = substitute.getIntent().getStringExtra("target_id");
  }
}
