package androidx.databinding;

/**
 * The app's root mapper, which DataBindingUtil loads by this name. It holds the mappers of the
 * modules whose bindings are in the app; each adds the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.callevik.legacy.components.DataBinderMapperImpl());
    addMapper(new com.callevik.android.features.artist.ui.DataBinderMapperImpl());
  }
}
