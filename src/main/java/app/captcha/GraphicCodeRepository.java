/*
 * Wraps the two captcha requests, both tied to the device id: one fetches a new image and decodes
 * it to a bitmap, and the other submits a typed code and yields a CheckInfo. Each result passes
 * through ioToMainTransformer before it reaches the caller's observer.
 */
package app.captcha;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.sysavik.lib_common.bean.CaptchaGenerateBody;
import com.sysavik.lib_common.bean.CheckInfo;
import com.sysavik.lib_common.bean.response.ResponseCaptchaGenerateBody;
import com.sysavik.lib_common.util.DeviceUtils;
import com.sysavik.lib_common.util.ServiceLocator;

import app.rx.BaseObserver;
import app.rx.RxTransformers;
import app.video.ApiClient;

public class GraphicCodeRepository {
    public static GraphicCodeRepository getInstance() {
        // The instance comes from ServiceLocator rather than from a field here.
        return ServiceLocator.get(GraphicCodeRepository.class);
    }

    /**
     * The detail field holds Base64 text without line breaks; an empty payload or a decode
     * exception returns null instead of throwing.
     */
    private static Bitmap decodeCaptcha(ResponseCaptchaGenerateBody body) throws Exception {
        try {
            byte[] decode = Base64.decode(body.detail, Base64.NO_WRAP);
            if (decode.length != 0) {
                return BitmapFactory.decodeByteArray(decode, 0, decode.length);
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void reqCheckGraphicCode(String code, BaseObserver<CheckInfo> observer) {
        ApiClient.getHttpService().checkGraphicCode(DeviceUtils.getDeviceId(), code).compose(RxTransformers.ioToMainTransformer()).subscribe(observer);
    }

    public void reqGetGraphicCode(BaseObserver<Bitmap> observer) {
        ApiClient.getHttpService().getGraphicCode(new CaptchaGenerateBody(DeviceUtils.getDeviceId())).map(body -> decodeCaptcha(body))
                .compose(RxTransformers.ioToMainTransformer()).subscribe(observer);
    }
}
