/*
 * Room payload for an avatar item: public url, name and hours, plus a words text that Gson reads
 * through LanguageTypeAdapter.
 */
package com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction;

import com.google.gson.annotations.JsonAdapter;
import com.sysavik.lib_common.framework.json.LanguageTypeAdapter;

public class Summerstar21AvatarResource extends CommonRoomResource {
    public String  url;
    public String  name;
    @JsonAdapter(LanguageTypeAdapter.class)
    public String words;
    public int     hours;
}
