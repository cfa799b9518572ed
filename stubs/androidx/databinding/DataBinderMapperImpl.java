// Stand-in for the data-binding runtime: the merged mapper the build generates for the app module.
package androidx.databinding;

/** All mappers of the app: the app's own mapper (loaded by its package) and its dependencies. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.sollelor.fileminer.recovery");
    }
}
