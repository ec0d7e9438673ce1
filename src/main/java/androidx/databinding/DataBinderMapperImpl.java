package androidx.databinding;

/**
 * The app-level mapper that the data-binding runtime loads: it hands on to the app's own mapper
 * and, through it, to the libraries' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.bratevan.ensales.DataBinderMapperImpl());
    }
}
