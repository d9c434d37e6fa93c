package app.draft;

import android.text.TextUtils;

import com.sysavik.lib_showme.greendao.entity.VideoDraft;

import app.rx.BaseObserver;
import drafts.DraftStorage;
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
        String outputPath = DraftStorage.getOutputPath();
        if (TextUtils.isEmpty(outputPath))
            return;
        presenter.startVideoGeneration(draft, outputPath, new GenerateListener(this,outputPath));
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        ((RecordView) presenter.view).showProgressValue(0);
    }
}
