/*
 * Unlike the other bindings in this package, it offers no inflate or bind, which is why its
 * constructor is public. Each view arrives already found, and the binding only stores it for the
 * screen's code to use.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_permission; PermissionActivity looks its views up and builds it.
 */
public final class ActivityPermissionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout cameraPermission;
    @NonNull
    public final FrameLayout frNative;
    @NonNull
    public final ImageView imgCameraPermission;
    @NonNull
    public final ImageView imgNotiPermission;
    @NonNull
    public final LinearLayout notiPermission;
    @NonNull
    public final TextView tvGo;

    /**
     * Stores the arguments as given; nothing here checks that they come from one tree or that
     * rootView contains the others, so that stays the caller's duty.
     */
    public ActivityPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout cameraPermission, @NonNull FrameLayout frNative, @NonNull ImageView imgCameraPermission, @NonNull ImageView imgNotiPermission, @NonNull LinearLayout notiPermission, @NonNull TextView tvGo) {
        this.rootView = rootView;
        this.cameraPermission = cameraPermission;
        this.frNative = frNative;
        this.imgCameraPermission = imgCameraPermission;
        this.imgNotiPermission = imgNotiPermission;
        this.notiPermission = notiPermission;
        this.tvGo = tvGo;
    }

    /**
     * Returns the stored root, the single view a ViewBinding consumer attaches or displays.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
