/*
 * Completes a follow request for one list row. When the response reports success, it writes the
 * response's relation type into the row's user and redraws that row using the position saved at
 * click time. An unsuccessful response leaves the row unchanged.
 */
package com.sysavik.lib_showme.view.fragment.instance.streamer;

import com.sysavik.lib_common.bean.RelationshipDetail;
import com.sysavik.lib_common.bean.SimpleUserEntity;

import app.rx.BaseObserver;

import app.profile.RelationType;

class FollowCallback extends BaseObserver<RelationshipDetail> {
  final StreamerDetailListener listener;
  final SimpleUserEntity entity;
  final int position;

  FollowCallback(StreamerDetailListener listener,
      SimpleUserEntity simpleUserEntity, int i) {
    this.listener = listener;
    this.entity = simpleUserEntity;
    this.position = i;
  }

  @Override protected void onSuccess(RelationshipDetail detail) {
    if (detail.isSuccess()) {
      entity.setRelationType(
          RelationType.getInstance(detail.getDetail()).getDescription());
      listener.fragment.adapter.notifyItemChanged(position);
    }
  }
}
