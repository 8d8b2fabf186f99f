/*
 * Contract for turning a value into outgoing Ktor content and for reading a value back from a byte
 * channel, with the type described by TypeInfo. serialize may return null, and deserialize
 * suspends while it reads.
 */
package serialization.converter

import io.ktor.http.ContentType
import io.ktor.http.content.OutgoingContent
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import java.nio.charset.Charset

public interface ContentConverter {

    public fun serialize(
        contentType: ContentType,
        charset: Charset,
        typeInfo: TypeInfo,
        value: Any?
    ): OutgoingContent?

    public suspend fun deserialize(
        charset: Charset,
        typeInfo: TypeInfo,
        content: ByteReadChannel
    ): Any?
}
