/*
 * Camera frame processor whose process body is empty, so each frame passes through unused.
 */
package identify

import com.otaliastudios.cameraview.frame.Frame
import com.otaliastudios.cameraview.frame.FrameProcessor

/**
 * Accepts every event and does nothing, so registering it has no side effects.
 */
class NoOpFrameProcessor : FrameProcessor {
    override fun process(frame: Frame) {
        // events are ignored here
    }
}
