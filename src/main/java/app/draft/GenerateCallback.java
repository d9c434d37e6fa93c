/*
 * Bridges the video editor's render callbacks into the Rx emitter that
 * VideoDraftPresenter.generateDraftVideo was given. It emits whole percentages. On success it
 * saves the output through removeGeneratedVideo and emits 100. On failure it shows a toast with
 * the return code and message.
 */
package app.draft;

import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;

import io.reactivex.ObservableEmitter;

import ui.toast.ToastUtils2;

class GenerateCallback implements TXVideoEditer.TXVideoGenerateListener{
    final VideoDraftPresenter presenter;
    final ObservableEmitter emitter;
    final String path;
    final boolean deleteGenerated;

    public GenerateCallback(VideoDraftPresenter presenter, ObservableEmitter emitter, String path, boolean deleteGenerated) {
        this.presenter = presenter;
        this.emitter = emitter;
        this.path = path;
        this.deleteGenerated = deleteGenerated;
    }

    @Override
    public void onGenerateProgress(float progress) {
        // The fraction becomes a percent and the cast truncates: 0.5 becomes 50.
        emitter.onNext((int)(progress * 100));
    }
    @Override
    public void onGenerateComplete(TXVideoEditConstants.TXGenerateResult result) {
        if (result.retCode == 0) {
            presenter.removeGeneratedVideo(path, deleteGenerated);
            emitter.onNext(100);
        } else {
            ToastUtils2.show(result.retCode + result.descMsg);
        }
        // Completes on both outcomes, so the subscriber's onComplete runs even after a failed
        // render.
        emitter.onComplete();
    }

}
