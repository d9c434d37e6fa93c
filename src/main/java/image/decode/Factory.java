/*
 * Creates instances of T and may throw the exceptions that a reflective constructor call can
 * raise.
 */
package image.decode;

import java.lang.reflect.InvocationTargetException;

public interface Factory<T> {

    T create() throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;

}
