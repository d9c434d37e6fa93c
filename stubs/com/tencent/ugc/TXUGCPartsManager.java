// Stand-in for Tencent UGC SDK 10.x/11.x (not served at a matching version): plain host-SDK stand-in, no media work; the list of recorded parts.
package com.tencent.ugc;

import java.util.ArrayList;
import java.util.List;

public class TXUGCPartsManager {
    private final List<String> parts = new ArrayList<>();

    public int getDuration() {
        return 0;
    }

    public List<String> getPartsPathList() {
        return new ArrayList<>(parts);
    }

    public void insertPart(String path, int index) {
        parts.add(Math.min(Math.max(index, 0), parts.size()), path);
    }

    public void deleteLastPart() {
        if (!parts.isEmpty()) parts.remove(parts.size() - 1);
    }

    public void deleteAllParts() {
        parts.clear();
    }
}
