/*
 * Holds the video list and the live-show list that one screen hands to another. A caller stores a
 * list with a setter, and the screen it opens reads that same list back through the getter.
 */
package com.sysavik.lib_showme.service;

import com.sysavik.lib_common.bean.LiveShowEntity;
import com.sysavik.lib_common.bean.VideoInfo;
import com.sysavik.lib_common.util.ServiceLocator;

import java.util.ArrayList;

public class PendingDataStore {

    public static PendingDataStore getInstance() {
        return ServiceLocator.get(PendingDataStore.class);
    }

    private ArrayList<VideoInfo> videoList = null;
    private ArrayList<LiveShowEntity> liveShowList = null;

    /**
     * Creates an empty list on the first read, or after null was set, so callers never get null.
     * Until the next set, every caller receives the same instance.
     */
    public ArrayList<VideoInfo> getVideoList() {
        if (videoList == null) {
            videoList = new ArrayList<>();
        }
        return videoList;
    }

    public ArrayList<LiveShowEntity> getLiveShowList() {
        if (liveShowList == null) {
            liveShowList = new ArrayList<>();
        }
        return liveShowList;
    }

    public boolean setVideoList(ArrayList<VideoInfo> list) {
        videoList = list;
        return true;
    }

    public void setLiveShowList(ArrayList<LiveShowEntity> list) {
        liveShowList = list;
    }
}
