/*
 * Supplies reusable ObservableTransformers for request chains: scheduler switching onto the io
 * pool and back to the Android main thread, and unwrapping of BaseResponse2 results.
 * responseTransformer lets code 0 through and converts every other code into an exception, which
 * the observer's onError then dispatches by type. A retry stage after the conversion can
 * resubscribe upstream on BusinessException, bounded by the retry count it is given.
 */
package app.rx;

import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.sysavik.lib_common.bean.VersionUpdateInfo;
import com.sysavik.lib_common.http.BaseResponse2;
import com.sysavik.lib_common.http.exception.BusinessException;
import com.sysavik.lib_common.http.exception.ClientException;
import com.sysavik.lib_common.http.exception.EncryptException;
import com.sysavik.lib_common.http.exception.NetworkException;
import com.sysavik.lib_common.http.exception.ResponseException;
import com.sysavik.lib_common.http.exception.VersionUpdateException;
import log.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import java.util.concurrent.TimeUnit;

public class RxTransformers {
    /**
     * "io" only moves subscription onto the io pool; "iotomain" and any other string also deliver
     * results on the main thread. A null type throws NullPointerException from the string switch.
     */
    public static <T> ObservableTransformer<T, T> schedulerTransformer(String type) {
        switch (type) {
            case "io":

                return new ObservableTransformer<T, T>() {
                    @Override
                    public ObservableSource<T> apply(Observable<T> upstream) {
                        return upstream.subscribeOn(Schedulers.io());
                    }
                };

            case "iotomain":

                return new ObservableTransformer<T, T>() {
                    @Override
                    public ObservableSource<T> apply(Observable<T> upstream) {
                        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    }
                };


        }
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }


    /**
     * The log call runs once each time the transformer is applied with compose, not once per
     * response.
     */
    public static <T extends BaseResponse2> ObservableTransformer<T, T> responseTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                Logger.log("数据类型2转换");

                // A new RetryWithDelay is created on each apply, so its retry counter belongs to
                // that one composed chain. With the arguments (0, 2), retryCount < 0 never holds,
                // so every error passes straight through.
                return upstream.flatMap(new Function<T, ObservableSource<T>>() {

                    @Override
                    public Observable<T> apply(T baseResponse2) {

                        // No code other than 0 reaches the subscriber as an item; each one ends
                        // the stream with an error unless the retry stage resubscribes.
                        int code = baseResponse2.code;
                        if (code == 0) {
                            return Observable.just(baseResponse2);
                        } else if (code == 10000) {
                            return Observable.error(new BusinessException(baseResponse2.msg));
                        } else if (code == 10001) {
                            return Observable.error(new VersionUpdateException(new VersionUpdateInfo(baseResponse2.msg, baseResponse2.appUrl)));
                        } else if (code == 1009) {
                            return Observable.error(new EncryptException(baseResponse2.msg));
                        } else if (code == 11300) {
                            return Observable.error(new NetworkException(baseResponse2.msg));
                        }else if (code == 11301) {
                            return Observable.error(new ClientException(baseResponse2.msg));
                        }



                        // Any code not listed above, for example 500, becomes a ResponseException
                        // built from the whole response, which BaseObserver later hands to
                        // handleBusinessError.
                        return Observable.error(new ResponseException(baseResponse2));


                    }
                }).retryWhen(new RetryWithDelay(0,2));

            }
        };
    }

    /**
     * retryWhen handler: each upstream error arrives on throwableObservable; emitting an item
     * resubscribes the upstream, and emitting an error ends the chain with that error.
     */
    private static class RetryWithDelay implements Function<Observable<? extends Throwable>, Observable<?>> {
        private int maxRetries = 0; //重试次数
        private int delaySeconds = 0;//重试间隔秒数
        private int retryCount = 0; //当前已重试的次数

        public RetryWithDelay(int maxRetries, int delaySeconds) {
            this.maxRetries = maxRetries;
            this.delaySeconds = delaySeconds;
        }

        @Override
        public Observable<?> apply(Observable<? extends Throwable> throwableObservable) {

            return throwableObservable.flatMap(new Function<Throwable, ObservableSource<?>>() {
                @Override
                public ObservableSource<?> apply(Throwable throwable) throws Exception {
                    // Only BusinessException is retried, and only while retryCount is below
                    // maxRetries. The counter is never reset, so retries are counted across the
                    // life of this instance.
                    if (throwable instanceof BusinessException && retryCount < maxRetries) {
                        retryCount++;
                        try {
                            // Blocks the thread that delivered the error for delaySeconds before
                            // the retry.
                            Thread.sleep(TimeUnit.SECONDS.toMillis(delaySeconds));
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        return Observable.create(new ObservableOnSubscribe<Object>() {
                            @Override
                            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                                // This single item is the signal that makes retryWhen resubscribe
                                // upstream.
                                emitter.onNext(true);
                            }
                        });

                    }
                    // Any other error, or one past the retry limit, is passed on and ends the
                    // stream.
                    return Observable.error(throwable);
                }
            });
        }
    }

    public static <T>ObservableTransformer<T,T> ioToMainTransformer(){
        return schedulerTransformer("iotomain");
    }
}
