/*
 * Holds one shared, mutable list of video drafts. Every caller using the ServiceLocator instance
 * reads and edits the same LinkedList directly.
 */
package com.sysavik.lib_showme.service;

import com.sysavik.lib_common.util.ServiceLocator;
import com.sysavik.lib_showme.greendao.entity.VideoDraft;

import java.util.LinkedList;

public class VideoDraftCache {

    public LinkedList<VideoDraft> drafts=new LinkedList<>();

    public static VideoDraftCache getInstance() {
        return ServiceLocator.get(VideoDraftCache.class);
    }
}
