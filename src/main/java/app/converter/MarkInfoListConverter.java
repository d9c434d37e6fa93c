package app.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sysavik.lib_common.bean.MarkInfo;

import java.lang.reflect.Type;
import java.util.LinkedList;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Stores the list as one JSON text column; a null list is stored as SQL null.
 */
public class MarkInfoListConverter
    implements PropertyConverter<LinkedList<MarkInfo>, String> {

  // 将对象转换为数据库中存储的字符串
  @Override public String convertToDatabaseValue(LinkedList<MarkInfo> entityProperty) {
    if (entityProperty != null) {
      return new Gson().toJson(entityProperty);  // 序列化 LinkedList<MarkInfo> 为 JSON 字符串
    }
    return null;  // 如果 entityProperty 为 null，返回 null
  }

  // 将数据库中的字符串转换回对象
  @Override public LinkedList<MarkInfo> convertToEntityProperty(String databaseValue) {
    if (databaseValue != null) {
      // The TypeToken keeps the element type, so Gson builds MarkInfo objects instead of generic
      // maps.
      Type listType = new TypeToken<LinkedList<MarkInfo>>() {
      }.getType();  // 定义 LinkedList<MarkInfo> 类型的泛型
      return new Gson().fromJson(databaseValue, listType);  // 反序列化 JSON 字符串为 LinkedList<MarkInfo>
    }
    // A null column reads back as an empty list, so a null written here does not round-trip as
    // null.
    return new LinkedList<>();  // 如果 databaseValue 为 null，返回空 LinkedList
  }
}
