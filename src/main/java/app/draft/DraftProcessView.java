package app.draft;

import com.sysavik.lib_showme.greendao.entity.VideoDraft;

import list.ItemListView;

/**
 * A draft list view that can also show and hide numeric progress.
 */
public interface DraftProcessView extends ItemListView<VideoDraft> {

    void showProgress(int value);

    void hideProgress();
}
