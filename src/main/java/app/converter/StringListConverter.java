package app.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Stores a string list as one JSON text column, e.g. ["a","b"].
 */
public class StringListConverter implements PropertyConverter<List<String>, String> {

  // 将对象转换为数据库中存储的字符串
  @Override public String convertToDatabaseValue(List<String> entityProperty) {
    if (entityProperty != null) {
      return new Gson().toJson(entityProperty);  // 序列化 List<String> 为 JSON 字符串
    }
    return null;  // 如果 entityProperty 为 null，返回 null
  }

  // 将数据库中的字符串转换回对象
  @Override public List<String> convertToEntityProperty(String databaseValue) {
    if (databaseValue != null) {
      Type listType = new TypeToken<List<String>>() {
      }.getType();  // 定义 List<String> 类型的泛型
      return new Gson().fromJson(databaseValue, listType);  // 反序列化 JSON 字符串为 List<String>
    }
    // A null column reads back as an empty ArrayList, never null.
    return new ArrayList<>();  // 如果 databaseValue 为 null，返回空 List
  }
}
