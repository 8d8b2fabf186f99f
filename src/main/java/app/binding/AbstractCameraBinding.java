/*
 * Base data binding for the camera screen. It holds eight final view references, from the
 * CameraView and preview frame to the capture, close and flash images, and offers a static inflate
 * that builds the concrete binding for the activity_identify layout. Subclasses resolve the views
 * and pass them to the constructor in one fixed order.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

public abstract class AbstractCameraBinding extends ViewDataBinding {

    public AbstractCameraBinding(Object _bindingComponent, View _root
        , @NonNull CameraView cameraView
        , @NonNull FrameLayout previewFrame
        , @NonNull ImageView captureImage
        , @NonNull ImageView closeButton
        , @NonNull ImageView flashButton
        , @NonNull FrameLayout containerFrame
        , @NonNull LinearLayout captureLayout
        , @NonNull ConstraintLayout rootLayout
        ) {
        // Passing zero registers no observable local fields, so no observable change triggers a
        // rebind through this base.
        super(_bindingComponent, _root, 0);
        this.cameraView = cameraView;
        this.previewFrame = previewFrame;
        this.captureImage = captureImage;
        this.closeButton = closeButton;
        this.flashButton = flashButton;
        this.containerFrame = containerFrame;
        this.captureLayout = captureLayout;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public final CameraView cameraView;
    @NonNull
    public final FrameLayout previewFrame;
    @NonNull
    public final ImageView captureImage;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ImageView flashButton;
    @NonNull
    public final FrameLayout containerFrame;
    @NonNull
    public final LinearLayout captureLayout;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Inflates activity_identify, whose data binding is this class's subclass.
     */
    @NonNull
    public static AbstractCameraBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // A null parent with attachToParent false returns a detached hierarchy, so the caller must
        // attach the binding's root itself, for instance with setContentView(getRoot()).
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.bratatro.plantdetect.plantidentifier.R.layout.activity_identify, null, false);
    }
}
