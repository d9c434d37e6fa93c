/*
 * Loads, deletes and clears video drafts for the draft list screen, doing the repository and file
 * work on the io scheduler and reporting to the DraftProcessView on the main thread. Each chain is
 * bound to the view's lifecycle through RxLifecycle, so results that arrive after that lifecycle
 * ends are not delivered.
 */
package com.sysavik.module_av.shortvideo.videorecord.draft;

import com.sysavik.lib_showme.greendao.entity.VideoDraft;
import com.sysavik.lib_showme.service.VideoDraftCache;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

import list.ItemListPresenter;

import app.rx.BaseObserver;
import app.rx.RxTransformers;

import draft.DraftRepository;

import app.draft.DraftProcessView;
import app.draft.DraftUtils;

public class VideoDraftPresenter extends ItemListPresenter<VideoDraft, DraftProcessView> {

    @Override
    public void loadPage(int page) {
        // loadAll runs on subscription, on the io scheduler; delivery is moved to main by the
        // io-to-main transformer.
        Observable.fromCallable(() -> DraftRepository.getInstance().getDrafts())
                .compose(getView().bindToLifecycle())
                .compose(RxTransformers.ioToMainTransformer())
                .subscribe(new BaseObserver<List<VideoDraft>>() {
                    @Override
                    protected void onSuccess(List<VideoDraft> drafts) {
                        // Ids of the drafts still held by VideoDraftCache; any repository draft
                        // whose id appears here is left off the screen.
                        List<Object> draftIds = new ArrayList<>();
                        for (VideoDraft cachedDraft : VideoDraftCache.getInstance().drafts) {
                            draftIds.add(cachedDraft.getId());
                        }
                        // drop drafts that are still held in the cache
                        for (int i = drafts.size() - 1; i >= 0; i--) {
                            if (draftIds.contains(drafts.get(i).getId())) {
                                drafts.remove(i);
                            }
                        }
                        // Returns 0 from getPageSize, but the argument is what is passed
                        // through to the view here.
                        view.updateItems(page, drafts);
                    }
                });
    }

    @Override
    public int getPageSize() {
        // Zero page size; loadPage does not use it and returns every remaining draft in one call.
        return 0;
    }

    public void clearDrafts(List<VideoDraft> drafts) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // Drafts are deleted one at a time; if one throws, create sends the error to
                // onError, onDraftsCleared is not called, and the drafts deleted before it stay
                // deleted.
                for (VideoDraft videoDraft : drafts) {
                    DraftUtils.deleteDraft(videoDraft);
                }
                // One value is emitted and the stream is never completed; that single onNext is
                // what triggers the view callback.
                emitter.onNext(true);
            }
        }).compose(getView().bindToLifecycle())
                .compose(RxTransformers.<Boolean>ioToMainTransformer())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean o) {
                        view.onDraftsCleared();
                    }
                });
    }

    public void deleteDraft(VideoDraft draft, final int position) {
        Observable.create((ObservableEmitter<Boolean> emitter) -> {
            // The position is not checked here; it is passed unchanged to onDraftDeleted, which
            // removes that row from the adapter.
            DraftUtils.deleteDraft(draft);
            emitter.onNext(true);
        }).compose(getView().bindToLifecycle())
                .compose(RxTransformers.ioToMainTransformer())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean o) {
                        view.onDraftDeleted(position);
                    }
                });
    }
}
