package androidx.databinding;

/**
 * The top-level mapper that DataBindingUtil instantiates by this name. It routes every layout
 * lookup to the app's own mapper, which in turn brings in the base adapters' mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.jalrinor.fire.DataBinderMapperImpl());
  }
}
