/*
 * Star21 task-finished broadcast that supplies its own danmu. createDan builds a styled Danmu from
 * this object, getStringPack turns words and nickName into text segments, and getClickUrl asks
 * BroadcastUrlHelper for a link. The danmu type, click user id and click avatar are always null.
 */
package com.sysavik.lib_showme.im.event.imgamenotifaction.data;

import app.im.comment.BroadcastDanmuProvider;
import app.im.comment.BroadcastUrlHelper;

import com.google.gson.annotations.JsonAdapter;
import com.sysavik.lib_common.framework.json.LanguageTypeAdapter;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_showme.R;

import java.util.List;

import app.ui.tag.Dan;
import app.ui.tag.Danmu;
import app.ui.tag.DanmuTextParser;

/**
 * Game Summer Star：星21活动IM消息体：FinishStarAnchorTask
 */
public class GameSummerstar21FinishStarAnchorTaskMsgData extends GameSprStar21Data
        implements BroadcastDanmuProvider {

    public String anchorId;
    public String nickName;
    /**
     * Gson handles this field through LanguageTypeAdapter instead of its default string handling.
     */
    @JsonAdapter(LanguageTypeAdapter.class)
    public String words;

    public String getDanmuType() {
        return null;
    }

    public Dan createDan(boolean focusable) {
        // Sizes and colors are looked up from app resources through ScreenUtils on every call, the
        // head and end icons are fixed drawables, and this object itself is handed to the builder.
        return new Danmu.DanmuBuilder(this)
                .setHeight(ScreenUtils.getDimen(R.dimen.d_26))
                .setInsets(ScreenUtils.getDimen(R.dimen.d_05), ScreenUtils.getDimen(R.dimen.d_2), 0f)
                .setGradient(ScreenUtils.getColor(R.color.cFF9FB1), ScreenUtils.getColor(R.color.cFDE58B))
                .setBorder(ScreenUtils.getColor(R.color.cC65BFA), ScreenUtils.getColor(R.color.cFD62E5))
                .setLeftIcon(R.drawable.av_broadcast_autumn_star_task_head)
                .setRightIcon(R.drawable.av_broadcast_autumn_star_task_end)
                .setTextStyle(ScreenUtils.getDimen(R.dimen.d_60), ScreenUtils.getDimen(R.dimen.d_30),
                        ScreenUtils.getColor(R.color.cFFFFE360),
                        ScreenUtils.getColor(R.color.cFFFFFF))
                .build();
    }

    @Override
    public String getClickUserId() {
        return null;
    }

    @Override
    public String getClickUserAvatar() {
        return null;
    }

    @Override
    public String getClickUrl() {
        return BroadcastUrlHelper.resolve(this);
    }

    public List<DanmuTextParser.DanmuTextSegment> getStringPack(boolean focusable) {
        // words is passed first and nickName second.
        return DanmuTextParser.parse(words, nickName);
    }
}
