/*
 * Returns every offered size sorted by pixel area, largest first; the area is multiplied as Long,
 * and equal areas keep their given order.
 */
package camera

import com.otaliastudios.cameraview.size.Size
import com.otaliastudios.cameraview.size.SizeSelector

/**
 * Picks the camera's largest picture size: the photo is cropped afterwards, so it is taken at
 * full detail.
 */
class PictureSizeSelector : SizeSelector {
    override fun select(source: MutableList<Size>): MutableList<Size> =
        source.sortedByDescending { it.width.toLong() * it.height }.toMutableList()
}
