/*
 * Creates an EGL window surface for a SurfaceTexture and passes its handle to EglSurface. The
 * handle is built in a companion function before the superclass constructor runs. As a result,
 * construction throws instead of yielding an object with no usable surface.
 */
package gl.egl.surface

import android.graphics.SurfaceTexture
import android.opengl.EGL14
import eglcore.EglCore
import eglcore.EglErrors
import eglnative.EglConstants
import eglnative.EglSurfaceHandle

/**
 * EGL window surface created from a [SurfaceTexture].
 */
class WindowEglSurface(
    eglCore: EglCore,
    surfaceTexture: SurfaceTexture
) : EglSurface(
    eglCore,
    createWindowSurface(
        eglCore,
        surfaceTexture
    )
) {
    companion object {
        /**
         * Creates the EGL window surface for [surface].
         */
        private fun createWindowSurface(
            eglCore: EglCore,
            surface: Any
        ): EglSurfaceHandle {
            // The list holds only the terminator, so the surface is created with default
            // attributes.
            val surfaceAttribs = intArrayOf(
                EglConstants.EGL_NONE
            )
            val eglSurface = EglSurfaceHandle(
                EGL14.eglCreateWindowSurface(
                    eglCore.display.handle, eglCore.eglConfig!!.handle,
                    surface, surfaceAttribs, 0
                )
            )
            EglErrors.checkEglError("eglCreateWindowSurface")
            // A NO_SURFACE result is rejected with a RuntimeException, so callers never receive an
            // empty handle.
            if (eglSurface === EglConstants.NO_SURFACE) {
                throw RuntimeException("surface was null")
            }
            return eglSurface
        }
    }
}
