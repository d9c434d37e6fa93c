package combine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sysavik.lib_common.bean.CombineResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An account (login) SDK, found through ServiceLoader by AccountSdkManager and picked by its
 * provider name.
 */
public interface ICombineSDK {
    String getProviderName();

    void init(Context context);

    /** The callback gets the login result once the SDK has one. */
    void signIn(Activity activity, Function1<CombineResult, Unit> callback);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
