/*
 * Data a broadcast danmu item exposes: the click URL and user, its type, and its Dan and text
 * segments built for English or not.
 */
package app.im.comment;

import app.ui.tag.Dan;
import app.ui.tag.DanmuTextParser;

import java.util.List;

public interface BroadcastDanmuProvider {

    String getClickUrl();

    String getClickUserId();

    String getClickUserAvatar();

    Dan createDan(boolean isEn);

    String getDanmuType();

    List<DanmuTextParser.DanmuTextSegment> getStringPack(boolean isEn);
}
