/*
 * Adds the app package's mapper once, in the constructor, so every lookup the merged mapper does
 * reaches it.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads, as the data binding compiler writes it for the app: the app's own layouts
 * (and, through them, the libraries' mappers).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private, so only code in androidx.databinding can create it.
     */
    DataBinderMapperImpl() {
        addMapper(new com.bratatro.plantdetect.plantidentifier.DataBinderMapperImpl());
    }
}
