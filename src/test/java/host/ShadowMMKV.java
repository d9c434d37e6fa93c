package host;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import java.io.File;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The host has no MMKV native library (the AAR ships it only for Android ABIs): initialize answers the root
 *  directory without loading it. Nothing in the app reads or writes through MMKV. */
@Implements(MMKV.class)
public class ShadowMMKV {
    @Implementation
    protected static String initialize(Context context) {
        return new File(context.getFilesDir(), "mmkv").getAbsolutePath();
    }
}
