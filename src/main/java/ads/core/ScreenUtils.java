/*
 * Works out the current screen orientation as a b8_2 value from the display size and rotation. It
 * also decides whether an impression activity's window counts as translucent. getOrientation reads
 * the display size from the given StreamWriter, and any exception while computing it is logged and
 * yields LANDSCAPE.
 */
package ads.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.chartboost.sdk.impl.b8_2;
import com.chartboost.sdk.view.CBImpressionActivity;

/**
 * Utility methods for screen orientation and window translucency.
 */
public abstract class ScreenUtils {

    public static final b8_2 getOrientation(Context $this$orientation, StreamWriter sizeProvider) {
        // A null context cannot be queried, so PORTRAIT comes back without touching sizeProvider.
        if ($this$orientation == null) {
            return b8_2.PORTRAIT;
        }
        try {
            DisplaySize displaySize = sizeProvider.getDisplaySize();
            Display display = null;
            WindowManager windowManager = (WindowManager) $this$orientation.getSystemService("window");
            if (!(windowManager == null || windowManager.getDefaultDisplay() == null)) {
                display = windowManager.getDefaultDisplay();
            }
            Display display2 = display;
            // Without a default display the rotation is taken as 0, which makes the natural
            // orientation equal the current one.
            int intRotation = display2 != null ? display2.getRotation() : 0;
            int width = displaySize.width;
            int height = displaySize.height;
            // A square display cannot show orientation by its sides, so the configuration decides
            // it: anything other than ORIENTATION_LANDSCAPE (2) counts as portrait.
            boolean isCurrentOrientationPortrait = width == height ? $this$orientation.getResources().getConfiguration().orientation != 2 : width < height;
            // At rotation 0 or 2 (0 or 180 degrees) the device shows its natural orientation, and
            // at 1 or 3 it shows the opposite one. Example: 1080 by 1920 at rotation 1 is
            // currently portrait, so the natural orientation is landscape and the second table
            // yields PORTRAIT_LEFT.
            boolean isNaturalOrientationPortrait = intRotation == 0 || intRotation == 2 ? isCurrentOrientationPortrait : !isCurrentOrientationPortrait;
            if (isNaturalOrientationPortrait) {
                // Rotations 0, 1, 2 and 3 map to PORTRAIT, LANDSCAPE_LEFT, PORTRAIT_REVERSE and
                // LANDSCAPE_RIGHT, and any other value to PORTRAIT.
                return intRotation != 0 ? intRotation != 1 ? intRotation != 2 ? intRotation != 3 ? b8_2.PORTRAIT : b8_2.LANDSCAPE_RIGHT : b8_2.PORTRAIT_REVERSE : b8_2.LANDSCAPE_LEFT : b8_2.PORTRAIT;
            } else {
                // For landscape-natural displays, rotations 0, 1, 2 and 3 map to LANDSCAPE,
                // PORTRAIT_LEFT, LANDSCAPE_REVERSE and PORTRAIT_RIGHT, and any other value to
                // LANDSCAPE.
                return intRotation != 0 ? intRotation != 1 ? intRotation != 2 ? intRotation != 3 ? b8_2.LANDSCAPE : b8_2.PORTRAIT_RIGHT : b8_2.LANDSCAPE_REVERSE : b8_2.PORTRAIT_LEFT : b8_2.LANDSCAPE;
            }
        } catch (Exception ex) {
            com.chartboost.sdk.impl.c7_2.d("Cannot getOrientation", ex);
            return b8_2.LANDSCAPE;
        }
    }

    public static final boolean isTranslucent(CBImpressionActivity $this$isTranslucent) {
        View decorView;
        Drawable background;
        // Only an app that targets above API 26 while running on exactly API 26 can get true;
        // every other case returns false at once.
        if (Build.VERSION.SDK_INT != 26 || $this$isTranslucent.getApplicationInfo().targetSdkVersion <= 26) {
            return false;
        }
        Window window = $this$isTranslucent.getWindow();
        // Reports translucent when the window, its decor view or the background drawable is
        // missing, or when the background alpha is anything but 255.
        return (window == null || (decorView = window.getDecorView()) == null || (background = decorView.getBackground()) == null || background.getAlpha() != 255) ? true : false;
    }
}
