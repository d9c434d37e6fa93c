/*
 * Parses a JSON array with Gson into objects of the given class. It sorts them by their natural
 * order and passes the sorted list to the attached view's showCodeMsgs.
 */
package com.sysavik.lib_showme.view.widget.area;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sysavik.lib_common.view.baseview.BasePresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectCodeMsgPresenter extends BasePresenter<SelectCodeMsgView> {


    /**
     * Elements must be Comparable for Collections.sort. An empty array gives an empty list, and
     * input that is not an array throws.
     */
    public <T extends Comparable<? super T>> void parseAndSort(Class<T> clazzType, String json) {
        JsonArray jsonArray = new JsonParser().parse(json).getAsJsonArray();

        Gson gson = new Gson();
        List<T> items = new ArrayList<>();
        for (JsonElement item : jsonArray) {
            items.add(gson.fromJson(item, clazzType));
        }
        Collections.sort(items);
        ((SelectCodeMsgView) view).showCodeMsgs(items);
    }

}
