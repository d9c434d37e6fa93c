/*
 * Lets greenDAO store StaticResourceNotificationSubType values as text: a column string is parsed
 * back into the type on read, and the type's toString is written on save.
 */
package app.converters;

import com.sysavik.lib_showme.im.event.imnotification.type.StaticResourceNotificationSubType;

import org.greenrobot.greendao.converter.PropertyConverter;

public class StaticResourceNotificationSubTypeConverter implements PropertyConverter<StaticResourceNotificationSubType, String> {

    @Override
    public StaticResourceNotificationSubType convertToEntityProperty(String databaseValue) {
        return StaticResourceNotificationSubType.parse(databaseValue);
    }

    @Override
    public String convertToDatabaseValue(StaticResourceNotificationSubType entityProperty) {
        return entityProperty.toString();
    }
}
