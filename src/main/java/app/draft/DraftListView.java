/*
 * View contract that receives a list of VideoItem drafts to display, on top of BaseView.
 */
package app.draft;

import com.sysavik.lib_common.view.baseview.BaseView;

import java.util.List;

import room.model.VideoItem;

public interface DraftListView extends BaseView {
    void showDrafts(List<VideoItem> drafts);
}
