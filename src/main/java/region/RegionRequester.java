/*
 * Queues two server requests on the shared RequestQueue: region info, whose result goes to a
 * callback, and the phone area code, which is stored in IpAreaCache. Each request is an ApiRequest
 * subclass that supplies the HTTP Observable from ApiClient and the observer handling a successful
 * response.
 */
package region;

import android.text.TextUtils;

import com.sysavik.lib_common.bean.RegionInfo;
import com.sysavik.lib_common.bean.RegionResponse;
import com.sysavik.lib_common.http.Response;

import app.video.ApiClient;
import app.rx.BaseObserver;
import io.reactivex.Observable;
import java.util.concurrent.TimeUnit;
import app.retry.ApiRequest;
import app.retry.RequestQueue;

public class RegionRequester {


    public void requestRegion(RegionCallback callback) {

        ApiRequest<RegionResponse> request = new RegionRequest(callback);
        // Region info gets the largest int as its timeout in seconds, while the area code request
        // uses 10 seconds.
        request.setTimeout(Integer.MAX_VALUE, TimeUnit.SECONDS);
        RequestQueue.getInstance().addTask(request);
    }



    public void requestAreaCode() {
        ApiRequest<Response<String>> areaCodeRequest = new AreaCodeRequest();
        areaCodeRequest.setTimeout(10, TimeUnit.SECONDS);
        RequestQueue.getInstance().addTask(areaCodeRequest);
    }


    static class RegionRequest extends ApiRequest<RegionResponse> {
        /**
         * Called from onSuccess with response.getDetail(), which may be null; RegionManager checks
         * for that before reading fields.
         */
        private RegionCallback regionCallback;

        RegionRequest(RegionCallback callback) {
            regionCallback = callback;
        }

        @Override
        public BaseObserver<RegionResponse> createObserver() {

            return new BaseObserver<RegionResponse>() {
                @Override
                protected void onSuccess(RegionResponse response) {
                    regionCallback.onRegionInfo(response.getDetail());
                }
            }.setShowErrorToast(false);
        }

        @Override
        public Observable<RegionResponse> createObservable() {
            return ApiClient.getHttpService().getRegionInfo();
        }
    }

    /**
     * Package-private, so only code in the region package, such as RegionManager, can implement
     * it.
     */
    interface RegionCallback {
        void onRegionInfo(RegionInfo regionInfo);
    }


    static class AreaCodeRequest extends ApiRequest<Response<String>> {

        @Override
        public BaseObserver<Response<String>> createObserver() {
            return new BaseObserver<Response<String>>(){

                @Override
                protected void onSuccess(Response<String> response) {
                    // An empty or null data field leaves the previously stored area code
                    // untouched.
                    if(!TextUtils.isEmpty(response.data)){
                        IpAreaCache.getInstance().setAreaCode(response.data);
                    }
                }
            }.setShowErrorToast(false);
        }

        @Override
        public Observable<Response<String>> createObservable() {
            return ApiClient.getHttpService().getPhoneAreaCode();
        }
    }
}
