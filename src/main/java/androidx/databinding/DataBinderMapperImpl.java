package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads: the app's mapper, which brings the adapters' mapper
 * through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.sybevo.voicechangerzh.DataBinderMapperImpl());
    }
}
