package gl.egl.surface

import eglcore.EglCore
import eglnative.EglSurfaceHandle

/**
 * Holds the EGL core and surface handle shared by every surface type.
 */
open class EglSurfaceBase(
    val eglCore: EglCore,
    var eglSurface: EglSurfaceHandle
) {

    // Cached surface dimensions; a negative value means the surface is queried instead.
    var cachedWidth: Int = -1

    var cachedHeight: Int = -1
}
