/*
 * Wraps one Gson instance, built once in the static initializer with default settings, behind
 * static helpers that parse JSON from strings, parsed trees or streaming readers into a Class or a
 * generic Type, and that serialize objects back to text.
 */
package app.json;

import base.BaseBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.Type;

public class JsonUtil {

    private static Gson gson;

    static {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gson = gsonBuilder.create();
    }


    /**
     * A null target class returns null before Gson is called.
     */
    public static <T extends BaseBean> T fromJsonElement(JsonElement jsonElement,
                                                         Class<T> classBean) {
        if(classBean == null){
            return null;
        }

        return gson.fromJson(jsonElement, classBean);
    }


    /**
     * The Type overloads serve generic targets such as a list of beans, where a Class object
     * cannot carry the element type.
     */
    public static <T extends BaseBean> T fromJsonReader(JsonReader fileReader, Type typeOfT) {
        return gson.fromJson(fileReader, typeOfT);
    }

    public static <T> String toJson(T object) {
        // A null object becomes the JSON literal null and is never passed to Gson.
        if(object == null) return "null";
        return gson.toJson(object);
    }

    public static <T extends BaseBean> T fromJsonStringClass(String json, Class<T> classBean) {
        if(classBean == null){
            return null;
        }
        return gson.fromJson(json, classBean);
    }

    public static <T extends BaseBean> T fromJsonStringType(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }

    public static <T> T fromJsonElementType(JsonElement element, Type typeOfT) {
        return gson.fromJson(element, typeOfT);
    }

    /**
     * Unlike fromJsonStringType, the result is not bounded by BaseBean, so maps, lists or any
     * other type can be produced.
     */
    public static <T> T fromJsonStringAny(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public static <T> T fromJson(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }

    public static <T> T fromJson(JsonElement json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public static <T> T fromJson(JsonElement json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }

    public static <T> T fromReader(JsonReader reader, Type typeOfT) {
        return gson.fromJson(reader, typeOfT);
    }

}
