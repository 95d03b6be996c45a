// Stand-in for the app's generated androidx.databinding.DataBinderMapperImpl: the merged mapper
// that DataBindingUtil uses, starting from the app module's own mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.alvenex.audio.DataBinderMapperImpl());
    }
}
