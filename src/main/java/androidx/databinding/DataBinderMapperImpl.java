package androidx.databinding;

/**
 * The entry mapper that DataBindingUtil creates by this name: it hands layouts on to the app's
 * mapper, which collects the module mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.obnevik.muslim.compassapp21.DataBinderMapperImpl());
    }
}
