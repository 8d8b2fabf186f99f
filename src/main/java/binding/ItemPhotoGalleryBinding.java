/*
 * Wraps an inflated item_photo_gallery layout so callers reach its root ConstraintLayout and
 * thumbnail ImageView without looking them up again. inflate builds the view tree and hands it to
 * bind, which casts the root and finds the child with id imgThumbnail; getRoot returns that same
 * root.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratatro.plantdetect.plantidentifier.R;

/**
 * View binding of item_photo_gallery.
 */
public final class ItemPhotoGalleryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView image;

    private ItemPhotoGalleryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached, with parent used only for layout parameters;
        // attaching is a separate addView, so bind always receives the layout's own root and never
        // the parent.
        View root = inflater.inflate(R.layout.item_photo_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPhotoGalleryBinding bind(@NonNull View rootView) {
        return new ItemPhotoGalleryBinding((ConstraintLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.imgThumbnail));
    }
}
