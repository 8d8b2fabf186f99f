/*
 * Draws a quad covering all of clip space, corners (-1,-1) to (1,1), from a two-coordinate vertex
 * buffer filled once at construction.
 */
package app.render

import android.opengl.GLES20
import java.nio.Buffer
import java.nio.FloatBuffer
import pg.EglErrors
import rg.f_2

class FullScreenQuad : Geometry2D() {
    @JvmField
    val vertexBuffer: FloatBuffer

    override fun getVertexBuffer(): FloatBuffer {
        return vertexBuffer
    }

    fun draw() {
        EglErrors.b("glDrawArrays start")
        // The vertex count is the buffer limit over coordinates per vertex: with the 8 quad
        // floats, 8 / 2 = 4 vertices.
        GLES20.glDrawArrays(f_2.b, 0, getVertexBuffer().limit() / coordsPerVertex)
        EglErrors.b("glDrawArrays end")
    }

    companion object {
        @Deprecated("")
        val QUAD_VERTICES = floatArrayOf(
                -1.0f, -1.0f,
                1.0f, -1.0f,
                -1.0f, 1.0f,
                1.0f, 1.0f
        )
    }

    init {
        // Initialize square on a new empty float buffer
        vertexBuffer = ug.a_2.a(QUAD_VERTICES.size)
        // put advances the position past the 8 floats; clear then resets it to 0 and the limit to
        // capacity so draws read from the start.
        vertexBuffer.put(QUAD_VERTICES)
        (vertexBuffer as Buffer).clear()
    }
}
