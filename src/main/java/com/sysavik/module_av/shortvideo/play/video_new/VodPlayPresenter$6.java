/*
 * Observer for a video download that drives a CircleProgressDialog. Each ProgressInfo updates the
 * percentage, and a done one triggers downloadSuccess. That call goes through the debounce aspect
 * before showDownloadSuccess dismisses the dialog and shows a toast. Errors dismiss the dialog,
 * and the subscription joins the presenter's CompositeDisposable, so clearing that composite
 * cancels the download.
 */
package com.sysavik.module_av.shortvideo.play.video_new;

import com.sysavik.lib_common.aop.debounce.Debounce;
import com.sysavik.lib_common.aop.debounce.DebounceAspect;
import com.sysavik.module_av.CircleProgressDialog;
import com.sysavik.showme.av.R;

import app.rx.BaseObserver;

import io.reactivex.disposables.Disposable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import progress.ProgressInfo;

import ui.toast.ToastUtils2;

class VodPlayPresenter$6 extends BaseObserver<ProgressInfo> {
    /**
     * Describes the downloadSuccess execution. It is set once in the static initializer, before
     * any instance can pass it to makeJP.
     */
    private static JoinPoint.StaticPart downloadSuccessStaticPart;
    final VodPlayPresenter presenter;
    final CircleProgressDialog dialog;

    static {
        initStaticParts();
    }

    VodPlayPresenter$6(VodPlayPresenter presenter, CircleProgressDialog dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }

    @Override
    protected void onSuccess(ProgressInfo progressInfo) {
        dialog.setDownloadProgress(progressInfo.getPercent());
        if (progressInfo.isDone()) {
            downloadSuccess();
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        dialog.dismiss();
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        super.onSubscribe(disposable);
        presenter.disposables.add(disposable);
    }

    /**
     * Packs this observer and a fresh join point into a VodDownloadInvoker; DebounceAspect decides
     * whether the body runs.
     */
    @Debounce
    private void downloadSuccess() {
        // The body runs in showDownloadSuccess through the debounce aspect.
        try {
            JoinPoint joinPoint = Factory.makeJP(downloadSuccessStaticPart, this, this);
            DebounceAspect aspect = DebounceAspect.aspectOf();
            Object[] state = {this, joinPoint};
            aspect.aroundJoinPoint(new VodDownloadInvoker(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static void initStaticParts() {
        Factory factory = new Factory("VodPlayPresenter.java", VodPlayPresenter$6.class);
        downloadSuccessStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "downloadSuccess", "com.sysavik.module_av.shortvideo.play.video_new.VodPlayPresenter$6", "", "",
                        "", "void"), 244);
    }

    static final void showDownloadSuccess(VodPlayPresenter$6 observer, JoinPoint joinPoint) {
        observer.dialog.dismiss();
        ToastUtils2.showResource(R.string.tip_download_success);
    }

    /**
     * Rethrows any Throwable unchecked. The cast to the erased type T is not checked at run time,
     * and the RuntimeException return type lets callers write throw sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
