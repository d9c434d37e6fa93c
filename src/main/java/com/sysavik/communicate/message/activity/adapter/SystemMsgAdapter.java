/*
 * Binds system messages to rows with a title, content and creation time relative to the server
 * clock. A detail arrow is hidden when the redirect type is "NONE" and shown in every other case.
 */
package com.sysavik.communicate.message.activity.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.communicate.R;
import com.sysavik.lib_common.bean.NotifyMessageDetails;
import com.sysavik.lib_common.util.DateUtils3;
import com.sysavik.lib_showme.service.ServerTimeService;

public class SystemMsgAdapter extends BaseQuickAdapter<NotifyMessageDetails,BaseViewHolder> {
    public SystemMsgAdapter() {
        super(R.layout.communicate_item_system_msg);
    }

    @Override
    protected void convert(BaseViewHolder helper, NotifyMessageDetails item) {
        // TextUtils.equals tolerates null, so a message whose redirect type is null counts as not
        // "NONE" and keeps the arrow visible.
        if(TextUtils.equals(item.getRedirectType(),"NONE")){
            helper.setVisible(R.id.iv_detail,false);
        }else{
            helper.setVisible(R.id.iv_detail,true);
        }
        helper.setText(R.id.tv_system_msg_title,item.getTitle())
                .setText(R.id.tv_system_msg_value,item.getContent())
                .setText(R.id.tv_system_msg_date, DateUtils3.formatTime(item.getCreateTime(), ServerTimeService.getInstance().getServerTime()));
    }
}
