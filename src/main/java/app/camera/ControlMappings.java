/*
 * Pairs camera-library controls for lens facing, white balance and HDR with Camera2 integer codes,
 * in three static tables filled once when the class loads. A forward lookup is a plain get on a
 * table. findKeyByValue goes the other way, from a code read back from the camera to the control
 * it stands for.
 */
package app.camera;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Hdr;
import com.otaliastudios.cameraview.controls.WhiteBalance;

import controls.ControlOption;

import java.util.HashMap;
import java.util.Set;

public final class ControlMappings {

    public static final HashMap facingCodes = new HashMap<>();
    public static final HashMap whiteBalanceCodes = new HashMap<>();
    public static final HashMap hdrCodes = new HashMap<>();

    static {
        // These nine put calls are every entry the tables hold; a control not listed here has no
        // code, and get on it returns null.
        facingCodes.put(Facing.BACK, CameraCharacteristics.LENS_FACING_BACK);
        facingCodes.put(Facing.FRONT, CameraCharacteristics.LENS_FACING_FRONT);
        whiteBalanceCodes.put(WhiteBalance.AUTO, CaptureRequest.CONTROL_AWB_MODE_AUTO);
        whiteBalanceCodes.put(WhiteBalance.CLOUDY, CaptureRequest.CONTROL_AWB_MODE_CLOUDY_DAYLIGHT);
        whiteBalanceCodes.put(WhiteBalance.DAYLIGHT, CaptureRequest.CONTROL_AWB_MODE_DAYLIGHT);
        whiteBalanceCodes.put(WhiteBalance.FLUORESCENT, CaptureRequest.CONTROL_AWB_MODE_FLUORESCENT);
        whiteBalanceCodes.put(WhiteBalance.INCANDESCENT, CaptureRequest.CONTROL_AWB_MODE_INCANDESCENT);
        hdrCodes.put(Hdr.OFF, CameraMetadata.CONTROL_SCENE_MODE_DISABLED);
        hdrCodes.put(Hdr.ON, CameraMetadata.CONTROL_SCENE_MODE_HDR);
    }

    public static ControlMappings instance;

    // Reverse lookup: the control mapped to the given code, or null if none is.
    @Nullable
    public static ControlOption findKeyByValue(@NonNull Integer value, @NonNull HashMap map) {
        // A linear scan over the keys, since a HashMap indexes only by key. Example:
        // CONTROL_SCENE_MODE_HDR with hdrCodes returns Hdr.ON, and a code found in no entry
        // returns null.
        Set<ControlOption> keys = map.keySet();
        for (ControlOption key : keys) {
            if (value.equals(map.get(key))) {
                return key;
            }
        }
        return null;
    }
}
