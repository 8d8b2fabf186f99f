/*
 * Base type whose subclasses supply their vertices as a FloatBuffer.
 */
package app.render

import java.nio.FloatBuffer
import pg.EglErrors
import rg.g_2

@Suppress("unused")
abstract class Geometry {
    @JvmField
    val vertexData: FloatArray = g_2.a(EglErrors.a)
    abstract fun getVertexBuffer(): FloatBuffer
}
