/*
 * Implements Factory by creating instances of a given class through reflection, passing a
 * Bitmap.Config to its constructor when one was supplied.
 */
package image.decode;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class ReflectiveFactory<T> implements Factory<T> {

    private Class<? extends T> type;
    /**
     * When null, create calls the no-argument constructor; otherwise the class needs a public
     * constructor that takes a single Bitmap.Config.
     */
    private Bitmap.Config config;

    public ReflectiveFactory(@NonNull Class<? extends T> type) {
        this(type, null);
    }

    public ReflectiveFactory(@NonNull Class<? extends T> type, Bitmap.Config config){
        this.type = type;
        this.config = config;
    }

    @Override
    public T create() throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        if (config == null) {
            return type.newInstance();
        } else {
            // getConstructor finds only public constructors, so a class without a public
            // (Bitmap.Config) constructor fails here with NoSuchMethodException.
            Constructor<? extends T> constructor = type.getConstructor(Bitmap.Config.class);
            return constructor.newInstance(config);
        }
    }
}
