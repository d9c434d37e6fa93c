/*
 * Turns an announcement's content into white SpannableStrings for a chat line, making each <a
 * ...>...</a> element clickable. addSpan finds every link with a regex, then walks the content
 * left to right with a cursor. For each link it appends the plain text before the link, then the
 * link's inner text as an underlined, shadowed span whose click hands part of the link's tag to
 * the supplied SpanClickListener. After the last link it also appends the remaining tail, and
 * content without links becomes one plain span.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.roominteraction;

import android.text.SpannableString;
import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.im.comment.SpanClickHandler;
import app.im.comment.SpanClickListener;
import app.im.comment.SpanProvider;

import com.sysavik.commonlib.R;
import com.sysavik.lib_common.bean.CyvaLiaMemberDetail;
import com.sysavik.lib_common.bean.SkinInfo;
import com.sysavik.lib_common.util.RegexUtils;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.AnnouncementResource;
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;

import app.span.SpanBuilder;

import java.util.ArrayList;
import java.util.List;

import com.sysavik.lib_common.util.ListUtils;

/**
 * 公告消息，内容中的<a>标签转换为可点击的span
 *
 */
public class AnnouncementNotificationEvent extends AbstractRoomInteractionNotificationEvent<AnnouncementResource> implements SpanProvider {
    public AnnouncementNotificationEvent(IMUserEntity user, AnnouncementResource resource) {
        super(RoomInteractionNotificationSubType.Announcement, user, resource);
    }


    /**
     * Spans are appended to the caller's list in reading order, so the list must be mutable and
     * anything already in it stays ahead of them. Worked example, with start and end as the bounds
     * of the whole match: for "Hi <a x>Go</a> end" the link spans 3 to 14, giving "Hi ", then
     * lastIndex = 7 + 1 = 8 and the clickable text substring(8, 10) = "Go", then the tail
     * substring(14) = " end".
     */
    @Override
    public void addSpan(String prefix, String suffix, int ML, TextView chatText, List<SpannableString> spannable, SpanClickListener currentPageSpans, boolean isBindRoomObject) {
        String content = getResource().getContent();


        ArrayList<RegexUtils.LinkSpec> links = RegexUtils.findAll(content,"<a(.*?)>(.*?)</a>");
        if (!ListUtils.isEmpty(links)) {
            //如果有连接的span
            int lastIndex = 0;
            for (int index = 0; index < links.size(); index++) {
                RegexUtils.LinkSpec currentLink = links.get(index);
                // Both branches emit the same pre-link and link spans; only the last link also
                // emits the text after it.
                if (index != links.size() - 1) {
                    //如果不是分块中最后一个
                    SpannableString uncoloredSubSpan = new SpanBuilder(content.substring(lastIndex, currentLink.start)).setTextColorRes(R.color.white).build();
                    spannable.add(uncoloredSubSpan);
                    // Skips the whole opening tag, attributes included, up to its closing '>'.
                    lastIndex = content.indexOf('>', currentLink.start) + 1;
                    //开始位置跳过整个开始标签<a ...>
                    SpannableString subRoomId = new SpanBuilder(content.substring(lastIndex, currentLink.end - 4)).setTextColorRes(R.color.white).setClickSpan(new SpanClickHandler() {
                        //4表示结束标签</a>的长度
                        @Override
                        public void onClick(@NonNull View view) {
                            super.onClick(view);
                            // The handler captures this iteration's currentLink, so each span
                            // reports its own link; the tag is passed with its first 3 and last 4
                            // characters removed.
                            currentPageSpans.onUrlClick(currentLink.tag.substring(3, currentLink.tag.length() - 4));
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(true);
                            // Shadow radius 1, no horizontal offset, a vertical offset taken from
                            // the d_05 dimension, in the c50000000 colour.
                            ds.setShadowLayer(1f, 0, ScreenUtils.getDimension(R.dimen.d_05), ScreenUtils.getColor(R.color.c50000000));

                        }
                    }).build();
                    spannable.add(subRoomId);
                    // Moving the cursor past the closing tag makes the next link's pre-link text
                    // start right after this link.
                    lastIndex = currentLink.end;

                } else {
                    //如果是分块中最后一个
                    SpannableString uncoloredSubSpan = new SpanBuilder(content.substring(lastIndex, currentLink.start)).setTextColorRes(R.color.white).build();
                    spannable.add(uncoloredSubSpan);
                    lastIndex = content.indexOf('>', currentLink.start) + 1;
                    //开始位置跳过整个开始标签<a ...>
                    SpannableString subRoomId = new SpanBuilder(content.substring(lastIndex, currentLink.end - 4)).setTextColorRes(R.color.white).setClickSpan(new SpanClickHandler() {
                        //4表示结束标签</a>的长度
                        @Override
                        public void onClick(@NonNull View view) {
                            super.onClick(view);
                            currentPageSpans.onUrlClick(currentLink.tag.substring(3, currentLink.tag.length() - 4));
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(true);
                            ds.setShadowLayer(1f, 0, ScreenUtils.getDimension(R.dimen.d_05), ScreenUtils.getColor(R.color.c50000000));

                        }
                    }).build();
                    spannable.add(subRoomId);
                    // Tail after the last closing tag; it is an empty span when the content ends
                    // with a link.
                    spannable.add(new SpanBuilder(content.substring(currentLink.end, content.length())).setTextColorRes(R.color.white).build());
                }
            }
        }else {
            // No links found: the whole content becomes one non-clickable white span.
            spannable.add(new SpanBuilder(content).setTextColorRes(R.color.white).build());
        }
    }

    @Override
    public List<SkinInfo> getAllSkinInfo() {
        // Announcements carry no skins or member cards, so both of these return null rather than
        // an empty list.
        return null;
    }

    @Override
    public List<CyvaLiaMemberDetail> getCms() {
        return null;
    }
}
