package app.draft;

import com.sysavik.lib_showme.greendao.entity.VideoDraft;

import list.ItemListView;

/**
 * A draft list view that is also told when one draft was deleted or all drafts were cleared.
 */
public interface DraftProcessView extends ItemListView<VideoDraft> {

    void onDraftDeleted(int position);

    void onDraftsCleared();
}
