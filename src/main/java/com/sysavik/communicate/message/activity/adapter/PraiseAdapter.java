/*
 * Binds like notifications to rows showing the liker's nickname, relative time, a sentence naming
 * the liked resource, the liker's avatar and the resource cover. The resource name is picked from
 * the sub-resource type and lower-cased if it starts with a capital. It is then formatted into
 * praise_resource. Only delete and content clicks are registered.
 */
package com.sysavik.communicate.message.activity.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.communicate.R;
import com.sysavik.lib_common.util.DateUtils3;
import com.sysavik.lib_common.util.ImageLoader;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_showme.greendao.entity.ImNotificationEntity;
import com.sysavik.lib_showme.im.event.imnotification.event.AbstractNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.resource.staticresource.StaticResourceResource;
import com.sysavik.lib_showme.im.event.imnotification.resource.staticresource.StaticResourceSubResource;
import com.sysavik.lib_showme.im.event.imnotification.type.ResourceType;
import com.sysavik.lib_showme.service.ServerTimeService;

import activity.AppContext;

public class PraiseAdapter extends BaseQuickAdapter<ImNotificationEntity,BaseViewHolder> {
    public PraiseAdapter() {
        super(R.layout.communicate_item_praise);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImNotificationEntity item) {
        // Only the like event is read; its resource must be a StaticResourceResource, because the
        // cast on the next line is unchecked.
        AbstractNotificationEvent model = item.mResourceLikeNotificationEvent;
        StaticResourceResource resource = (StaticResourceResource)model.getResource();
        String nickName = model.getUser().getNickname();
        String dateStr = DateUtils3.formatTime(model.getEventTime(), ServerTimeService.getInstance().getServerTime());
        ResourceType resourceType = ((StaticResourceSubResource)model.getSubResource()).getType();
        String resourceName = "";
        // Any other type leaves the name empty.
        switch (resourceType){
            case RECORDED_LIVE:
                // RECORDED_LIVE and CLIP reuse the same labels as the comments adapter, while
                // COMMENT uses the plain "comments" string.
                resourceName = AppContext.getInstance().getResources().getString(R.string.video_playback);
                break;
            case CLIP:
                resourceName = AppContext.getInstance().getResources().getString(R.string.comments_video);
                break;
            case COMMENT:
                resourceName = AppContext.getInstance().getResources().getString(R.string.comments);
                break;
        }
        // The isEmpty test keeps charAt(0) from throwing when no case matched; for example a
        // hypothetical "Clip" becomes "clip", and "" stays "".
        if(!resourceName.isEmpty() && resourceName.charAt(0) <= 'Z' && resourceName.charAt(0) >= 'A'){
            resourceName = resourceName.toLowerCase();
        }
        // An empty name is still formatted, so an unknown type yields the praise sentence with a
        // blank slot instead of skipping the row.
        String praiseResource = String.format(AppContext.getInstance().getResources().getString(R.string.praise_resource),resourceName);
        String userAvatar = model.getUser().getAvatar();
        helper.setText(R.id.tv_priaste_nickname, nickName)
                .setText(R.id.tv_priaste_date,dateStr)
                .setText(R.id.tv_priaste_resource,praiseResource);
        ImageLoadUtils.loadAvatar(userAvatar, (ImageView) helper.getView(R.id.iv_avatar),"style/2x");
        ImageLoadUtils.loadRoundedWithStyle(resource.getCover(), (ImageView) helper.getView(R.id.iv_bg),R.dimen.d_6,"style/2x");
        // Unlike the comments rows, the cover is not registered for clicks here.
        helper.addOnClickListener(R.id.btn_delete,R.id.content);
    }
}
