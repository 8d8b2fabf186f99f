/*
 * Holds the three views of the photo preview screen for the generated subclass, and gives a static
 * inflate that returns that subclass through the data-binding mapper.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratatro.plantdetect.plantidentifier.R;

/**
 * Base of the photo preview binding (activity_preview): the done button, the photo and the close
 * button.
 */
public abstract class ImageActionBaseBinding extends ViewDataBinding {
    @NonNull
    public final CardView cvDone;
    @NonNull
    public final ImageView imageFirst;
    @NonNull
    public final ImageView ivClose;

    protected ImageActionBaseBinding(Object _bindingComponent, View _root, CardView cvDone, ImageView imageFirst, ImageView ivClose) {
        // The 0 is the count of observable fields this binding tracks; the preview layout tracks
        // none.
        super(_bindingComponent, _root, 0);
        this.cvDone = cvDone;
        this.imageFirst = imageFirst;
        this.ivClose = ivClose;
    }

    /**
     * Inflates activity_preview, whose data binding is this class's subclass.
     */
    @NonNull
    public static ImageActionBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must put the root into a window
        // or parent itself.
        return DataBindingUtil.inflate(inflater, R.layout.activity_preview, null, false);
    }
}
