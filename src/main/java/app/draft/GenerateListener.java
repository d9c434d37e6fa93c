/*
 * Render listener for the titled-draft chain. It mirrors render progress to the RecordView. When
 * rendering ends, it runs SaveCoverSource through ioToMainTransformer under the view's lifecycle
 * and hands the result to PublishStartObserver.
 */
package app.draft;

import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;

import app.rx.RxTransformers;
import io.reactivex.Observable;

class GenerateListener implements TXVideoEditer.TXVideoGenerateListener{
    final CoverGenerateObserver observer;
    String path;

    GenerateListener(CoverGenerateObserver observer, String generatedVideoPath) {
        this.observer = observer;
        this.path = generatedVideoPath;
    }

    @Override
    public void onGenerateProgress(float progress) {
        ((RecordView) observer.presenter.getView()).showProgressValue((int) (progress * 100));
    }
    @Override
    public void onGenerateComplete(TXVideoEditConstants.TXGenerateResult result) {
        // The thumbnail step reads this listener's path, which is the file just rendered.
        Observable
                .create(new SaveCoverSource(this))
                .compose(RxTransformers.ioToMainTransformer())
                .compose(observer.presenter.getView().bindToLifecycle())
                .subscribe(new PublishStartObserver(this));
    }
}
