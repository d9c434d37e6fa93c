/*
 * Binds each reply notification to a row of the comments list. It reads the reply event from the
 * entity and builds a resource line from the sub-resource's type. It then fills in the nickname,
 * comment text, relative date, avatar and rounded cover. For the two video types, the label is
 * lower-cased when it starts with a capital and is then inserted into a shared format string.
 * Clicks on the delete button, the content area and the cover are registered so the hosting screen
 * can handle them.
 */
package com.sysavik.communicate.message.activity.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.communicate.R;
import com.sysavik.lib_common.bean.BasicUserEntity;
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

public class CommentsAdapter extends BaseQuickAdapter<ImNotificationEntity,BaseViewHolder> {
    public CommentsAdapter() {
        // Every row inflates this single layout, so the adapter has no view types.
        super(R.layout.communicate_item_comments);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImNotificationEntity item) {
        // Only the reply event is read, so each entity given to this adapter must carry one.
        AbstractNotificationEvent model = item.mReplyNotificationEvent;
        // The cast requires the sub-resource to be a StaticResourceSubResource; the same object is
        // cast again further down to read the comment text.
        ResourceType resourceType = ((StaticResourceSubResource)model.getSubResource()).getType();
        // Types not listed in the switch leave this empty, and the resource line then shows blank.
        String commentResourceText = "";
        switch (resourceType){
            case COMMENT:
                commentResourceText = AppContext.getInstance().getResources().getString(R.string.comment_resource_tip);
                break;
            case RECORDED_LIVE:
                String videoPlayback = AppContext.getInstance().getResources().getString(R.string.video_playback);
                // Lower-cases the whole label only when its first character is an ASCII capital,
                // so it reads mid-sentence; for example "Video Playback" would become "video
                // playback", while a label starting with a lower-case letter or a non-Latin
                // character is kept as is.
                if(videoPlayback.charAt(0) <= 'Z' && videoPlayback.charAt(0) >= 'A'){
                    videoPlayback = videoPlayback.toLowerCase();
                }
                // The label fills the single slot of media_resource_tip; CLIP below uses the same
                // format with a different label.
                String format = String.format(AppContext.getInstance().getResources().getString(R.string.media_resource_tip),videoPlayback);
                commentResourceText = format;
                break;
            case CLIP:
                String comments_video = AppContext.getInstance().getResources().getString(R.string.comments_video);
                if(comments_video.charAt(0) <= 'Z' && comments_video.charAt(0) >= 'A'){
                    comments_video = comments_video.toLowerCase();
                }
                String formatClip = String.format(AppContext.getInstance().getResources().getString(R.string.media_resource_tip),comments_video);
                commentResourceText = formatClip;
                break;
        }
        String coverUrl = ((StaticResourceResource)model.getResource()).getCover();
        String content = ((StaticResourceSubResource)model.getSubResource()).getContent();
        BasicUserEntity replier = model.getUser();
        String userName = replier.getNickname();
        String avatarUrl = replier.getAvatar();
        // Relative time is computed against the server clock from ServerTimeService, not the
        // device clock, so a wrong phone time does not skew "time ago" text.
        String dateStr = DateUtils3.formatTime(model.getEventTime(), ServerTimeService.getInstance().getServerTime());
        helper.setText(R.id.tv_streamer_nickname,userName)
                .setText(R.id.tv_comment_resource,commentResourceText)
                .setText(R.id.tv_comment_value,content)
                .setText(R.id.tv_comment_date,dateStr);
        ImageLoadUtils.loadAvatar(avatarUrl, (ImageView) helper.getView(R.id.iv_avatar),"style/2x");
        // The cover is drawn with rounded corners using the d_6 dimension and the same "style/2x"
        // image style as the avatar.
        ImageLoadUtils.loadRoundedWithStyle(coverUrl, (ImageView) helper.getView(R.id.iv_bg),R.dimen.d_6,"style/2x");
        // These three ids are the ones CommentsActivity's child-click listener tells apart:
        // delete, open the comment list, and route to the resource.
        helper.addOnClickListener(R.id.btn_delete,R.id.content,R.id.iv_bg);
    }
}
