/*
 * Chooses kotlinx.serialization serializers either from runtime values or from Ktor TypeInfo.
 * serializerForValue dispatches on the runtime type of a value. For lists, sets and map keys or
 * values it asks findCollectionSerializer, which in turn calls serializerForValue for each
 * element. serializerForTypeInfo prefers the module's serializer for generic types, otherwise a
 * contextual or class serializer, and makes it nullable when the type allows null.
 */
package serialization.converter

import io.ktor.util.reflect.TypeInfo
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer
import kotlinx.serialization.serializerOrNull
import kotlin.reflect.KClass

object SerializerResolver {

    @JvmStatic
    fun findCollectionSerializer(collection: Collection<*>, module: SerializersModule): KSerializer<*> {
        // Null elements are skipped and serializers are deduplicated by serial name, so listOf(1,
        // 2) yields a single Int serializer.
        val kSerializers = collection.filterNotNull().map { serializerForValue(it, module) }
            .distinctBy { it.descriptor.serialName }

        // For example, listOf(1, "a") gives two serial names and throws IllegalStateException.
        check(kSerializers.size <= 1) {
            "Serializing collections of different element types is not yet supported. " +
                "Selected serializers: ${kSerializers.map { it.descriptor.serialName }}"
        }

        // An empty or all-null collection falls back to the String serializer.
        val childSerializer = kSerializers.firstOrNull() ?: String.serializer()
        return if (childSerializer.descriptor.isNullable) {
            childSerializer
        } else {
            // For example, listOf(1, null) yields the Int serializer made nullable.
            if (collection.any { it == null }) (childSerializer as KSerializer<Any>).nullable else childSerializer
        }
    }

    @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
    @JvmStatic
    fun serializerForValue(value: Any?, module: SerializersModule): KSerializer<Any> = when (value) {
        // First, actual type of the value matters
        null -> String.serializer().nullable
        is List<*> -> ListSerializer(findCollectionSerializer(value, module))
        is Set<*> -> {
            val collectionSerializer = findCollectionSerializer(value, module)
            SetSerializer(collectionSerializer)
        }
        is Map<*, *> -> {
            // Keys and values are resolved separately, and each side must be of one element type.
            val keySerializer = findCollectionSerializer(value.keys, module)
            val valueSerializer = findCollectionSerializer(value.values, module)
            MapSerializer(keySerializer, valueSerializer)
        }
        is Array<*> -> {
            // Only the first element decides. Non-empty arrays get an array serializer of that
            // element's serializer, and empty ones a list of strings.
            when (val firstElement = value.firstOrNull()) {
                null -> ListSerializer(String.serializer())
                else -> ArraySerializer(firstElement::class as KClass<Any>, serializerForValue(firstElement, module))
            }
        }
        else -> {
            // A contextual serializer registered in the module takes precedence over the class's
            // own serializer.
            val type = value::class
            module.getContextual(type)
                ?: type.serializer()
        }
    } as KSerializer<Any>

    @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
    @JvmStatic
    fun serializerForTypeInfo(module: SerializersModule, typeInfo: TypeInfo): KSerializer<*> {
        // kotlinType may be null, and then only the class in typeInfo.type is used.
        val type = typeInfo.kotlinType
        if (type != null) {
            val arguments = type.arguments
            // Only types with arguments, such as List<User>, are tried this way; if the module
            // returns null, lookup falls back to the class alone.
            if (arguments.isNotEmpty()) {
                module.serializerOrNull(type)?.let { return it }
            }
        }

        val kclass = typeInfo.type
        val baseSerializer: KSerializer<*> = module.getContextual(kclass)
            ?: kclass.serializer()

        // For example, String? gets the String serializer wrapped as nullable.
        if (type == null || !type.isMarkedNullable) {
            return baseSerializer
        }

        return (baseSerializer as KSerializer<Any>).nullable
    }
}
