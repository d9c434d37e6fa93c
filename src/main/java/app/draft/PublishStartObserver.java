/*
 * Final step after thumbnails are written: it shows 100 percent, starts PublishService with the
 * draft through startPublish, then calls the RecordView's onRecordStart.
 */
package app.draft;

import app.rx.BaseObserver;

class PublishStartObserver extends BaseObserver<Boolean> {
    final GenerateListener listener;

    public PublishStartObserver(GenerateListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSuccess(Boolean isTitled) {
        ((RecordView) listener.observer.presenter.getView()).showProgressValue(100);
        listener.observer.presenter.startPublish(listener.observer.draft);
        ((RecordView) listener.observer.presenter.getView()).onRecordStart();
    }
}
