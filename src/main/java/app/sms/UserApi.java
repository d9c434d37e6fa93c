package app.sms;

import com.sysavik.lib_common.bean.CheckInfo;
import com.sysavik.lib_common.bean.SmsResponse;
import com.sysavik.lib_common.bean.response.SmsSendBody;
import com.sysavik.lib_common.bean.response.SmsTencentSendBody;
import com.sysavik.lib_common.util.DeviceUtils;
import com.sysavik.lib_common.util.ServiceLocator;

import com.trello.rxlifecycle2.LifecycleTransformer;
import app.rx.BaseObserver;
import app.rx.RxTransformers;

import app.video.ApiClient;

public class UserApi {


  /**
   * Returns whatever instance ServiceLocator holds; none is created here.
   */
  public static UserApi getInstance() {
    return ServiceLocator.get(UserApi.class);
  }

  /**
   * 验证短信验证码
   *
   * @param phone      手机号
   * @param areaCode   区号
   * @param smsCode    验证码
   * @param smsKey     短信key
   * @param onlySingle LifecycleTransformer
   * @param callback   callback
   */
  public void checkSms2(String phone, String areaCode,
                        String smsCode, String smsKey,
                        LifecycleTransformer<CheckInfo> onlySingle,
                        BaseObserver<CheckInfo> callback) {
    // The response is observed on the main thread; onlySingle is applied after that switch, then
    // callback receives the result.
    ApiClient.getHttpService().checkSms(phone, areaCode, smsCode, smsKey)
              .compose(RxTransformers.ioToMainTransformer())
              .compose(onlySingle)
              .subscribe(callback);
  }


  /**
   * 发送短信验证码
   *
   * @param phone      手机号
   * @param areaCode   区号
   * @param useScene   使用场景
   * @param shard      shard
   * @param onlySingle LifecycleTransformer
   * @param callback   callback
   */
  public void sendSms2(String phone, String areaCode,
                       String useScene, String shard,
                       LifecycleTransformer<SmsResponse> onlySingle,
                       BaseObserver<SmsResponse> callback) {

    // The device id is read at call time and sent with every request body.
    ApiClient.getHttpService()
              .sendSms(new SmsSendBody(phone, areaCode, useScene, DeviceUtils.getDeviceId(), shard))
              .compose(RxTransformers.ioToMainTransformer())
              .compose(onlySingle)
              .subscribe(callback);
  }

  /**
   * 发送腾讯短信验证码
   *
   * @param phone      手机号
   * @param areaCode   区号
   * @param useScene   使用场景
   * @param shard      shard
   * @param tickets    tickets
   * @param onlySingle LifecycleTransformer
   * @param callback   callback
   */
  public void sendTencentSms2(String phone, String areaCode,
                              String useScene, String shard, String tickets,
                              LifecycleTransformer<SmsResponse> onlySingle,
                              BaseObserver<SmsResponse> callback) {
    // Same request as sendSms2 with tickets added, sent to a separate endpoint.
    ApiClient.getHttpService()
              .sendTencentSms(new SmsTencentSendBody(phone, areaCode, useScene,
                  DeviceUtils.getDeviceId(), shard, tickets))
              .compose(RxTransformers.ioToMainTransformer())
              .compose(onlySingle)
              .subscribe(callback);
  }


}
