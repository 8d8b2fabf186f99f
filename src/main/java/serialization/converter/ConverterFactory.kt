package serialization.converter

import kotlinx.serialization.SerialFormat

/**
 * Provides a [ContentConverter] for a serial format; implementations are loaded by [ConverterRegistry].
 */
public interface ConverterFactory {
    /**
     * May return null, so each provider's result needs checking.
     */
    public fun create(contentType: SerialFormat): ContentConverter?
}
