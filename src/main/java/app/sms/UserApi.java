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
   * @param countryCode 区号
   * @param mobile     手机号
   * @param module     使用场景
   * @param smsCode    验证码
   * @param onlySingle LifecycleTransformer
   * @param callback   callback
   */
  public void checkSms(String countryCode, String mobile,
                        String module, String smsCode,
                        LifecycleTransformer<CheckInfo> onlySingle,
                        BaseObserver<CheckInfo> callback) {
    // The response is observed on the main thread; onlySingle is applied after that switch, then
    // callback receives the result.
    ApiClient.getHttpService().checkSms(countryCode, mobile, module, smsCode)
              .compose(RxTransformers.ioToMainTransformer())
              .compose(onlySingle)
              .subscribe(callback);
  }


  /**
   * 发送短信验证码
   *
   * @param countryCode 区号
   * @param mobile     手机号
   * @param module     使用场景
   * @param imageVerifyCode imageVerifyCode
   * @param onlySingle LifecycleTransformer
   * @param callback   callback
   */
  public void sendSms(String countryCode, String mobile,
                       String module, String imageVerifyCode,
                       LifecycleTransformer<SmsResponse> onlySingle,
                       BaseObserver<SmsResponse> callback) {

    // The device id is read at call time and sent with every request body.
    ApiClient.getHttpService()
              .sendSms(new SmsSendBody(countryCode, mobile, module, DeviceUtils.getDeviceId(), imageVerifyCode))
              .compose(RxTransformers.ioToMainTransformer())
              .compose(onlySingle)
              .subscribe(callback);
  }

  /**
   * 发送腾讯短信验证码
   *
   * @param countryCode 区号
   * @param mobile     手机号
   * @param module     使用场景
   * @param randStr    randStr
   * @param ticket     ticket
   * @param onlySingle LifecycleTransformer
   * @param callback   callback
   */
  public void sendTencentSms(String countryCode, String mobile,
                              String module, String randStr, String ticket,
                              LifecycleTransformer<SmsResponse> onlySingle,
                              BaseObserver<SmsResponse> callback) {
    // Same request as sendSms with randStr and ticket in place of imageVerifyCode, sent to a separate endpoint.
    ApiClient.getHttpService()
              .sendTencentSms(new SmsTencentSendBody(countryCode, mobile, module,
                  DeviceUtils.getDeviceId(), randStr, ticket))
              .compose(RxTransformers.ioToMainTransformer())
              .compose(onlySingle)
              .subscribe(callback);
  }


}
