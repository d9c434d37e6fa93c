/*
 * Comment payload whose text is run through WordFilterHolder.filter when built locally.
 * BidiFormatter wraps the text on every read. getCopyContent returns that same wrapped text, and
 * GroupAtResource extends it with a prefix.
 */
package com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction;

import com.google.gson.annotations.JsonAdapter;
import com.sysavik.lib_common.framework.json.IMSensitiveTypeAdapter;
import com.sysavik.lib_common.util.BidiFormatter;

import text.filter.WordFilterHolder;

public class GroupCommentResource extends CommonRoomResource {
    /**
     * When the payload is parsed from JSON, IMSensitiveTypeAdapter handles this field instead of
     * the constructor's filter.
     */
    protected @JsonAdapter(IMSensitiveTypeAdapter.class)
    String content;
    protected int emojiID;

    public GroupCommentResource(String groupId, String content) {
        super();
        this.groupId = groupId;
        // Filtering happens once at construction, so getContent only adds bidi wrapping.
        this.content = WordFilterHolder.filter(content);
    }

    public String getContent() {
        return BidiFormatter.getInstance().unicodeWrapString(content);
    }

    public String getCopyContent() {
        return getContent();
    }

    public int getEmojiID() {
        return emojiID;
    }

    // 表情消息在此版本中以升级提示代替内容
    public GroupCommentResource(String groupId, String content, int emojiID) {
        super();
        this.groupId = groupId;
        // The content argument is not stored; the filtered notice text replaces it, and only
        // emojiID is kept from the input.
        this.content = WordFilterHolder.filter("该版本暂不支持此类消息，请升级");
        this.emojiID = emojiID;
    }
}
