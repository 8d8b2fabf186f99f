/*
 * Reads the pixels of an EGL surface back and compresses them into a stream. saveFrame first
 * requires that this surface and its EglCore context are current on the calling thread. It then
 * takes the width and height from the cached fields of EglSurfaceBase, or asks EGL when those are
 * negative. It reads RGBA bytes with glReadPixels, copies them into an ARGB_8888 Bitmap and
 * compresses that at quality 90.
 */
package gl.egl.surface

import android.graphics.Bitmap
import android.opengl.EGL14
import android.opengl.GLES20
import eglcore.EglCore
import eglcore.EglErrors
import eglnative.EglConstants
import eglnative.EglContextHandle
import eglnative.EglSurfaceHandle
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Common base class for EGL surfaces.
 */
abstract class EglSurface(eglCore: EglCore, eglSurface: EglSurfaceHandle) :
    EglSurfaceBase(eglCore, eglSurface) {
    companion object {
        private val TAG = EglSurfaceHandle::class.java.simpleName
    }
    /**
     * Compresses the current contents of the EGL surface into [ops].
     *
     * Expects that this object's EGL surface is current.
     */
    fun saveFrame(ops: ByteArrayOutputStream, bitmapFormat: Bitmap.CompressFormat) {
        // Both the current context and the current draw surface must match this object's handles,
        // or the call throws.
        val isCurrent = eglCore.eglContext == EglContextHandle(EGL14.eglGetCurrentContext()) &&
            eglSurface == EglSurfaceHandle(EGL14.eglGetCurrentSurface(EglConstants.EGL_DRAW))
        if (!isCurrent) {
            throw RuntimeException("Expected EGL context/surface is not current")
        }
        var width = cachedWidth
        // A negative cached value such as the initial -1 makes the surface report its own
        // EGL_WIDTH; the height below follows the same rule.
        if (width < 0) {
            val value = IntArray(1)
            EGL14.eglQuerySurface(eglCore.display.handle, eglSurface.handle, EglConstants.EGL_WIDTH, value, 0)
            width = value[0]
        }
        var height = cachedHeight
        if (height < 0) {
            val value = IntArray(1)
            EGL14.eglQuerySurface(eglCore.display.handle, eglSurface.handle, EglConstants.EGL_HEIGHT, value, 0)
            height = value[0]
        }
        // Four bytes per RGBA pixel, so a 1080 by 1920 surface needs 8,294,400 bytes.
        val buf =
            ByteBuffer.allocateDirect(width * height * 4)
        buf.order(ByteOrder.LITTLE_ENDIAN)
        GLES20.glReadPixels(
            0, 0, width, height,
            GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buf
        )
        EglErrors.checkGlError("glReadPixels")
        // Rewinding resets the position so copyPixelsFromBuffer reads from the first byte.
        buf.rewind()
        val bmp =
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bmp.copyPixelsFromBuffer(buf)
        bmp.compress(bitmapFormat, 90, ops)
        // Recycling frees the bitmap's pixel memory once the compressed bytes are in ops.
        bmp.recycle()
    }
}
