/*
 * Keeps one process-wide list of FunctionIconItem entries behind a lazily created instance, so
 * every caller of get reads and replaces the same list. clear, getIconItems and setIconItems lock
 * on the class object, and getIconItems returns the live list rather than a snapshot.
 */
package com.hyphenate.agora;

import java.util.ArrayList;
import java.util.List;

public class FunctionUtils {
    private static FunctionUtils sFunctionUtils;
    private List<FunctionIconItem> mIconItems = new ArrayList<>();

    public static FunctionUtils get() {
        if (sFunctionUtils == null) {
            sFunctionUtils = new FunctionUtils();
        }
        return sFunctionUtils;
    }

    private FunctionUtils() {
    }

    public void clear() {
        synchronized (FunctionUtils.class) {
            mIconItems.clear();
        }
    }

    public List<FunctionIconItem> getIconItems() {
        synchronized (FunctionUtils.class) {
            if (mIconItems == null) {
                mIconItems = new ArrayList<>();
            }
        }
        return mIconItems;
    }

    /**
     * Replaces the contents in place instead of swapping the reference, so a list obtained earlier
     * from getIconItems shows the new items.
     */
    public void setIconItems(List<FunctionIconItem> iconItems) {
        synchronized (FunctionUtils.class) {
            if (mIconItems != null) {
                mIconItems.clear();
                mIconItems.addAll(iconItems);
            }
        }
    }
}
