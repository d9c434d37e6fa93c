package androidx.databinding;

/**
 * The app-level mapper the data binding compiler writes for the application module: it hands lookups to the
 * app's own mapper, which collects the mappers of the library modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.sysavik.showme.DataBinderMapperImpl());
    }
}
