/*
 * Base RxJava observer for request chains. On subscription it can show a loading dialog on the top
 * activity, it hands each item to the subclass through onSuccess, and it turns errors into toasts,
 * a view error state or EventBus events. The builder-style setters change the flags and must run
 * before subscribing, because onSubscribe reads autoShowLoading. onComplete and onError both
 * dismiss the dialog and drop it, so a later showLoading builds a fresh one for whatever activity
 * is then on top.
 */
package app.rx;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import activity.ActivityStack;
import org.greenrobot.eventbus.EventBus;

import com.sysavik.commonlib.R;
import com.sysavik.lib_common.bean.VersionUpdateInfo;
import com.sysavik.lib_common.http.BaseResponse2;
import com.sysavik.lib_common.http.exception.BusinessException;
import com.sysavik.lib_common.http.exception.ClientException;
import com.sysavik.lib_common.http.exception.EncryptException;
import com.sysavik.lib_common.http.exception.NetworkException;
import com.sysavik.lib_common.http.exception.ResponseException;
import com.sysavik.lib_common.http.exception.VersionUpdateException;
import com.sysavik.lib_common.service.debugservice.DebugMgr;
import com.sysavik.lib_common.view.baseview.BaseView;
import com.sysavik.lib_common.view.dialog.LoadingDialog;

import event.LogoutEvent;
import event.NameEvent;
import event.RefreshEvent;
import event.TitleEvent;
import event.VersionUpdateEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;

import retrofit2.HttpException;

import ui.toast.ToastUtils2;

public abstract class BaseObserver<T> implements Observer<T>{

    /**
     * When false, showError and the ResponseException branch of onError show nothing; the
     * event-posting branches still run.
     */
    private boolean showErrorToast=true;
    private LoadingDialog loadingDialog;
    private boolean autoShowLoading =false;//显示加载
    /**
     * Set only by setSilentLoading; it makes showLoadingWithMessage call showWithoutFocus instead
     * of show.
     */
    private boolean silentLoading=false;//是否不抢占焦点


    private BaseView baseView;
    private boolean errorHandlingEnabled =true;

    protected abstract void onSuccess(T t);

    /**
     * Picks a toast by exception type; an error of a type not listed here shows no toast at all.
     */
    protected void showError(Throwable e){
        if (!showErrorToast){
            return;
        }

        if(e instanceof TimeoutException){
            ToastUtils2.show(e.getMessage());
        }else if (e instanceof SSLHandshakeException) {
            ToastUtils2.showDebug("请关闭代理！");
        }else if(e instanceof HttpException){//数据错误
            ToastUtils2.show(e.getMessage());
        }else if(e instanceof UnknownHostException || e instanceof ConnectException || e instanceof SSLException || e instanceof NoRouteToHostException
                 || e instanceof SocketTimeoutException){//连接出错
            ToastUtils2.showResource(R.string.network_error_tip);
        }
    }

    public LoadingDialog getLoadingDialog(){
        // Created lazily on the current top activity; with no activity on the stack it returns
        // null and keeps no dialog, so callers must handle null.
        if (loadingDialog==null){
            Activity activity= ActivityStack.getInstance().getTopActivity();
            if (null==activity){
                return null;
            }
            loadingDialog=new LoadingDialog(activity);
        }

        return loadingDialog;
    }

    public void dismissLoading(){
        if(loadingDialog!=null&&loadingDialog.isShowing()){
            try {
                loadingDialog.dismiss();
            }catch (IllegalArgumentException e){
                e.printStackTrace();
            }
        }

        // Cleared even when the dialog was not showing, so the next getLoadingDialog call attaches
        // a new dialog to the activity on top at that time.
        this.loadingDialog=null;
    }

    public BaseObserver<T> setBaseView(BaseView baseView){
        this.baseView=baseView;
        return this;
    }

    /**
     * Despite the parameter name, this sets whether loading shows automatically, and it always
     * turns silent, non-focusing loading on.
     */
    public BaseObserver<T> setSilentLoading(boolean autoShowLoading) {
        this.autoShowLoading = autoShowLoading;
        this.silentLoading=true;
        return this;
    }

    /**
     * Copies two flags from the config and leaves silentLoading as it is.
     */
    public BaseObserver<T> withFlags(config.ObserverConfig.DebugFlags flags) {
        this.showErrorToast = flags.showErrorToast;
        this.autoShowLoading = flags.autoShowLoading;
        return this;
    }

    public BaseObserver<T> setAutoShowLoading(boolean autoShowLoading) {
        this.autoShowLoading = autoShowLoading;
        return this;
    }

    /**
     * Toast显示
     */
    public BaseObserver<T> setShowErrorToast(boolean showErrorToast){
        this.showErrorToast=showErrorToast;
        return this;
    }

    /**
     * 显示加载，不带tips
     */
    public void showLoading(){
        showLoadingWithMessage(null);
    }

    //显示加载，带tips
    public void showLoadingWithMessage(String msg){
        // Reuses the existing dialog when there is one; with no top activity the call does
        // nothing.
        loadingDialog=getLoadingDialog();
        if(loadingDialog==null){
            return;
        }

        loadingDialog.setTips(msg);

        if (silentLoading){
            loadingDialog.showWithoutFocus();
        }else {
            loadingDialog.show();
        }
    }

    protected void showMessage(@NonNull String errMsg){
        if (TextUtils.isEmpty(errMsg)){
           return;
        }
        // Carriage returns are stripped before the toast; empty or null text shows nothing.
        ToastUtils2.show(errMsg.replace("\r",""));
    }



    /**
     * Hook for subclasses: returning true marks the business error as handled and stops onError
     * from toasting the response message. The default returns false, so the message is shown when
     * toasts are on.
     */
    protected boolean handleBusinessError(BaseResponse2 response2){
        return false;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Loading is decided here, at subscription time, so setAutoShowLoading or withFlags called
        // after subscribe has no effect on this request.
        if (autoShowLoading){
            showLoading();
        }
    }

    @Override
    public void onNext(T response) {
        // The dialog is not dismissed per item; that waits for onComplete or onError.
        onSuccess(response);
    }

    @Override
    public void onError(Throwable e) {
        // Dismissed first, so the dialog does not stay up whichever branch follows.
        dismissLoading();
        e.printStackTrace();

        // The attached view, if any, is switched to its error state for every error type.
        if(baseView !=null){
            baseView.showErrorStatus();
        }



        // Only a ResponseException that carries a BaseResponse2 reaches handleBusinessError. The
        // message toast needs the hook to decline and showErrorToast to be true, and a null
        // response shows nothing.
        if (e instanceof ResponseException){
                ((ResponseException)e).getBaseResponse();
                BaseResponse2 baseResponse2=((ResponseException)e).getBaseResponse2();
                if (baseResponse2!=null){
                    if (!handleBusinessError(baseResponse2)&&showErrorToast){
                         showMessage(e.getMessage());
                       }
                  }
         }else if(e instanceof BusinessException){
                // This and the next four exception types are what responseTransformer builds from
                // nonzero codes. Each is turned into an EventBus event with no toast, so the
                // reaction is left to subscribers of that event.
                EventBus.getDefault().post(new RefreshEvent());
                DebugMgr.getInstance().log("登录","接口访问10000，用户被踢下线");
          }else if(e instanceof EncryptException){
                EventBus.getDefault().post(new LogoutEvent());
                DebugMgr.getInstance().log("密文","加密接口访问失败："+e.getMessage());
          }else if(e instanceof VersionUpdateException){
                // The update info carried by the exception is forwarded unchanged inside the
                // event.
                VersionUpdateInfo versionUpdateInfo=((VersionUpdateException)e).updateInfo;
                EventBus.getDefault().post(new VersionUpdateEvent(versionUpdateInfo));
          }else if(e instanceof NetworkException){
               EventBus.getDefault().post(new TitleEvent(e.getMessage()));
          }else if(e instanceof ClientException){
               EventBus.getDefault().post(new NameEvent(e.getMessage()));
          }else {
            // Everything else, such as transport errors, falls through to showError.
            showError(e);
          }

    }

    @Override
    public void onComplete() {

        // Ends the loading shown in onSubscribe after a normal finish.
        dismissLoading();

    }
}
