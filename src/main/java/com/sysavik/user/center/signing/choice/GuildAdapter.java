/*
 * Binds one guild per row: avatar, name, code and description, with the search keyword highlighted
 * in the name and code. Highlighting relies on SearchKeywordHolder wrapping the match in a font
 * tag, which Html.fromHtml turns into a colored span. When the keyword is empty, rows show plain
 * text.
 */
package com.sysavik.user.center.signing.choice;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.lib_common.bean.GuildEntity;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.user.R;

import activity.AppContext;

public class GuildAdapter extends BaseQuickAdapter<GuildEntity, BaseViewHolder> {

    public GuildAdapter() {
        super(R.layout.user_item_guild);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GuildEntity guildEntity) {
        // Row 0 shows the thick top divider and every other row shows the thin one. Both branches
        // set both views because row views are recycled and may carry the other state.
        if (baseViewHolder.getLayoutPosition() == 0) {
            baseViewHolder.getView(R.id.top_line_crude).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.top_line).setVisibility(View.GONE);
        } else {
            baseViewHolder.getView(R.id.top_line_crude).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.top_line).setVisibility(View.VISIBLE);
        }

        ImageView imageView = baseViewHolder.getView(R.id.iv_avatar);
        ImageLoadUtils.loadWithPlaceholder(guildEntity.getImage(), imageView, R.drawable.ic_avatar, "style/2x");

        if (!TextUtils.isEmpty(guildEntity.getName())) {
            baseViewHolder.setVisible(R.id.tv_guild_nickname, true);
            baseViewHolder.setText(R.id.tv_guild_nickname, Html.fromHtml(SearchKeywordHolder.getInstance().highlightKeyword(guildEntity.getName())));
        } else {
            baseViewHolder.setVisible(R.id.tv_guild_nickname, false);
        }

        if (!TextUtils.isEmpty(guildEntity.getCode())) {
            baseViewHolder.setVisible(R.id.tv_guild_id, true);
            // The highlighted code is inserted into the guild_code_is format string before the
            // HTML is parsed, so the tag covers only the matched part.
            baseViewHolder.setText(R.id.tv_guild_id, Html.fromHtml(String.format(AppContext.getInstance().getResources().getString(R.string.guild_code_is), SearchKeywordHolder.getInstance().highlightKeyword(guildEntity.getCode()))));
        } else {
            baseViewHolder.setVisible(R.id.tv_guild_id, false);
        }

        // Unlike the name and code, the description row stays visible and shows a fixed
        // placeholder when empty. The description is never highlighted.
        if (!TextUtils.isEmpty(guildEntity.getDescription())) {
            baseViewHolder.setVisible(R.id.tv_guild_motto, true);
            baseViewHolder.setText(R.id.tv_guild_motto, guildEntity.getDescription());
        } else {
            baseViewHolder.setText(R.id.tv_guild_motto, AppContext.getInstance().getResources().getString(R.string.guild_introductions_is_null));
        }
    }

}
