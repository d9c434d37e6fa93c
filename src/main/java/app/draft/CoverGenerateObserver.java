/*
 * Receives the result of saving a titled draft and starts rendering the draft to a fresh output
 * path, with a GenerateListener as the render listener. Later steps (GenerateListener,
 * SaveCoverSource, PublishStartObserver) reach the presenter, draft and publish flag through this
 * object.
 */
package app.draft;

import android.text.TextUtils;

import com.sysavik.lib_showme.greendao.entity.VideoDraft;

import app.rx.BaseObserver;
import videoutil.VideoUtils;
import io.reactivex.disposables.Disposable;

class CoverGenerateObserver extends BaseObserver<Boolean> {
    final VideoDraftPresenter presenter;
    final VideoDraft draft;
    final boolean publish;

    CoverGenerateObserver(VideoDraftPresenter presenter, VideoDraft draft, boolean publish) {
        this.presenter = presenter;
        this.draft = draft;
        this.publish = publish;
    }

    @Override
    protected void onSuccess(Boolean isTitled) {
        String outputPath = VideoUtils.createOutputPath();
        // An empty output path ends the chain here; nothing is rendered or published.
        if (TextUtils.isEmpty(outputPath))
            return;
        presenter.startVideoGeneration(draft, outputPath, new GenerateListener(this,outputPath));
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Progress is reset to 0 as soon as the save is subscribed, before any rendering starts.
        super.onSubscribe(d);
        ((RecordView) presenter.getView()).showProgressValue(0);
    }
}
