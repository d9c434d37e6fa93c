/*
 * Shows guild text in a list, where each string item is bound to the motto text view of one row.
 * Here it holds only the guild's description or a placeholder.
 */
package com.sysavik.user.center.signing.guild_detail;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.user.R;

public class GuildDetailAdapter extends BaseQuickAdapter<String,  BaseViewHolder> {
    public GuildDetailAdapter() {
        super(R.layout.user_item_guild_detail);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        TextView textView = baseViewHolder.getView(R.id.tv_guild_motto);
        textView.setText(s);
    }
}
