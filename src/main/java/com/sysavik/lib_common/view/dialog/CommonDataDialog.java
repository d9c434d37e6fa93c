/*
 * A dialog base that pairs with a presenter. Construction creates the presenter through
 * createPresenter and hands it this dialog. Each show runs loadData and then afterLoadData, and
 * each dismiss disposes the presenter.
 */
package com.sysavik.lib_common.view.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class CommonDataDialog<T extends CommonDialogPresenter> extends CommonDialog {

    protected T presenter;

    public CommonDataDialog(@NonNull Context context) {
        super(context);
        initPresenter();
    }

    public CommonDataDialog(@NonNull Context context, boolean cancelable) {
        super(context, cancelable);
        initPresenter();
    }

    private void initPresenter() {
        // This runs during construction, before any subclass field initializers, so
        // createPresenter must not rely on subclass fields. A null presenter is allowed and is
        // skipped.
        T presenterImpl = createPresenter();
        presenter = presenterImpl;
        if (presenterImpl != null) {
            presenterImpl.setDialog(this);
        }
        // These listeners fill the dialog's single show slot and single dismiss slot. A listener
        // set later through these setters replaces the load and dispose hooks.
        setOnShowListener(di -> onDialogShow(di));
        setOnDismissListener(di -> onDialogDismiss(di));
    }

    protected abstract T createPresenter();

    private void onDialogShow(DialogInterface di) {
        loadData();
        afterLoadData();
    }

    protected void afterLoadData() {
    }

    protected abstract void loadData();

    private void onDialogDismiss(DialogInterface di) {
        releasePresenter();
    }

    /**
     * Overridable. The default disposes the presenter only when one exists.
     */
    protected void releasePresenter() {
        if (presenter != null) {
            presenter.dispose();
        }
    }

    @Override
    public void setOnDismissListener(@Nullable OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

    @Override
    public void setOnShowListener(@Nullable OnShowListener listener) {
        super.setOnShowListener(listener);
    }
}
