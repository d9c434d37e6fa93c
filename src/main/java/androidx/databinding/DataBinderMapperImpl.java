package androidx.databinding;

/**
 * The app-level mapper the data binding compiler writes for the application module: it hands lookups to the
 * app's own mapper, which collects the mappers of the library modules. The mappers of the app and of the modules
 * are named rather than linked (loaded on the first lookup that the others miss), so the modules whose bindings
 * are all built answer while one still waiting on classes is skipped.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addMapper(new com.sysavik.commonlib.DataBinderMapperImpl());
        addMapper("com.sysavik.showme");
        addMapper("com.sysavik.lib_showme");
        addMapper("com.sysavik.module_main");
        addMapper("com.sysavik.showme.av");
    }
}
