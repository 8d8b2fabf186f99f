/*
 * Loads every ConverterFactory implementation once, through ServiceLoader, when the object is
 * first used.
 */
package serialization.converter

import java.util.ServiceLoader

public object ConverterRegistry {

    @JvmField
    public val providers: List<ConverterFactory> = ServiceLoader.load(ConverterFactory::class.java, ConverterFactory::class.java.classLoader).toList()
}
