/*
 * Presenter base that keeps a typed dialog reference and collects RxJava subscriptions so that
 * dispose cancels them all together; anything added after dispose is disposed at once.
 */
package com.sysavik.lib_common.view.dialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class CommonDialogPresenter<T extends CommonDialog> {
    protected T dialog;
    private CompositeDisposable disposables = new CompositeDisposable();

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public void dispose() {
        disposables.dispose();
    }

    public void setDialog(T dialog) {
        this.dialog = dialog;
    }
}
