package androidx.databinding;

/**
 * DataBindingUtil's static initializer does {@code new androidx.databinding.DataBinderMapperImpl()}.
 * The data-binding compiler generates this class in the app (databinding-runtime does not ship it);
 * without a build plugin it is written by hand: it merges the app's own mapper, which in turn
 * lists the mapper of databinding-adapters in collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ralrivel.DataBinderMapperImpl());
    }
}
