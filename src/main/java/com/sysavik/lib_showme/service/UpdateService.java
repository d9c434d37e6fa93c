/*
 * Runs a version check against the server and, when a newer version exists, shows one update
 * dialog on the top activity before reporting the outcome to the caller's callback. The dialog
 * field is shared state: showUpdateDialog won't open a second dialog while one is showing, and the
 * click listener uses the field to dismiss after an optional update. The confirm click is routed
 * through a single-click aspect, and the static handleClick opens the download address.
 */
package com.sysavik.lib_showme.service;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.aop.click.SingleClickAspect2;
import com.sysavik.lib_common.bean.VersionResponse;
import com.sysavik.lib_common.bean.VersionUpdateInfo;
import com.sysavik.lib_common.http.HttpManager;
import com.sysavik.lib_common.view.dialog.MessageDialog;
import com.sysavik.lib_showme.R;

import java.util.Locale;

import activity.ActivityStack;
import app.rx.BaseObserver;
import app.rx.RxTransformers;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Asks the server for a newer version and shows the update dialog; a forced update can't be
 * dismissed.
 */
public class UpdateService {
    private static final UpdateService instance = new UpdateService();
    /**
     * Last dialog built. showUpdateDialog reads it to avoid stacking dialogs, and handleClick
     * reads it to dismiss.
     */
    private MessageDialog dialog;

    public interface UpdateCallback {
        void onNoUpdate();

        void onOptionalUpdate();

        void onForceUpdate();
    }

    public static UpdateService getInstance() {
        return instance;
    }

    public void checkUpdate(final UpdateCallback callback) {
        // Sends the platform as "android" with the installed version code, and the server answers
        // with a newer version or none.
        HttpManager.getInstance().getHttpService().checkVersion("android", AppUtils.getAppVersionCode())
                .compose(RxTransformers.<VersionResponse>ioToMainTransformer())
                .subscribe(new BaseObserver<VersionResponse>() {
                    @Override
                    protected void onSuccess(VersionResponse response) {
                        VersionUpdateInfo info = response.getNewVersion();
                        if (info == null) {
                            callback.onNoUpdate();
                            return;
                        }
                        // The dialog is requested before the callback, but showUpdateDialog may
                        // return without showing anything (no top activity, or a dialog already
                        // open). The callback still reports the update either way.
                        showUpdateDialog(info);
                        if (info.isForceUpdate()) {
                            callback.onForceUpdate();
                        } else {
                            callback.onOptionalUpdate();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handler still runs, but its error toast is turned off below, so
                        // a failed check falls back silently to no update.
                        super.onError(e);
                        callback.onNoUpdate();
                    }
                }.setShowErrorToast(false));
    }

    public void showUpdateDialog(VersionUpdateInfo info) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (info == null || activity == null || (dialog != null && dialog.isShowing())) {
            return;
        }
        // A Chinese locale, or an empty English note, picks releaseNote; otherwise the English
        // note is used. Example: with language "en" and enReleaseNote "Fixes", the dialog shows
        // "Fixes"; with language "en" and an empty enReleaseNote, it shows releaseNote.
        String note = "zh".equals(Locale.getDefault().getLanguage()) || TextUtils.isEmpty(info.getEnReleaseNote())
                ? info.getReleaseNote() : info.getEnReleaseNote();
        dialog = new MessageDialog(activity, note);
        dialog.setConfirmText(activity.getString(R.string.update_now));
        // A forced update can't be backed out of: back presses and outside taps don't cancel it,
        // and the cancel button is hidden, leaving only confirm.
        if (info.isForceUpdate()) {
            dialog.setCancelable(false);
            dialog.hideCancelButton();
        }
        dialog.setOnConfirmClickListener(new UpdateClickListener(info));
        dialog.show();
    }

    /**
     * Opens the download address; a forced update keeps its dialog up. The click goes through
     * SingleClickAspect2, so repeated taps are filtered.
     */
    public static class UpdateClickListener implements View.OnClickListener {
        /**
         * Built once for the class to describe the execution of onClick. Each click combines it
         * with the listener and the view into a fresh join point.
         */
        private static JoinPoint.StaticPart staticPart;
        final VersionUpdateInfo info;

        static {
            Factory factory = new Factory("UpdateService.java", UpdateClickListener.class);
            staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sysavik.lib_showme.service.UpdateService$UpdateClickListener", "android.view.View", "v", "", "void"), 1);
        }

        UpdateClickListener(VersionUpdateInfo info) {
            this.info = info;
        }

        @Override
        @SingleClick2
        public void onClick(View v) {
            try {
                JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
                // Hands the listener, the view and the join point to SingleClickAspect2 as one
                // closure, and the aspect decides whether the click goes ahead.
                SingleClickAspect2.aspectOf().aroundJoinPoint(new UpdateClickAdvice(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        /**
         * Rethrows any Throwable without wrapping it. The cast to T is erased, so checked
         * exceptions pass through a method that declares none; the return type only lets callers
         * write throw.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        public static void handleClick(UpdateClickListener listener, View v, JoinPoint joinPoint) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(listener.info.getVersionUrl()));
            // NEW_TASK lets startActivity work from the view's context even when that context is
            // not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            v.getContext().startActivity(intent);
            // Dismisses the dialog the service holds now. That is the one showing this button,
            // because a new dialog is only built when none is showing.
            if (!listener.info.isForceUpdate() && getInstance().dialog != null) {
                getInstance().dialog.dismiss();
            }
        }
    }
}
