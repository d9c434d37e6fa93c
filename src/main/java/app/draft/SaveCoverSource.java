/*
 * After rendering, when publishing, first hands the rendered file to the gallery. It then writes
 * the first-frame and cover thumbnails from that file, and generateThumbnails records their paths
 * on the draft.
 */
package app.draft;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.IOException;

class SaveCoverSource implements ObservableOnSubscribe<Boolean>  {
    final GenerateListener listener;

    SaveCoverSource(GenerateListener listener){
        this.listener = listener;
    }
    @Override
    public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
        if (listener.observer.publish)
            listener.observer.presenter.removeGeneratedVideo(listener.path,false);
        try {
            listener.observer.presenter.generateThumbnails(listener.observer.draft, listener.path);
        } catch (IOException e1) {
            e.onError(e1);
        }
        e.onNext(true);
        e.onComplete();
    }

}
