package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds four views of one layout. All are non-null and set once.
 */
public final class IncludeItemBinding implements q2.a_2 {

    @NonNull public final ConstraintLayout rootLayout ;
    @NonNull public final FrameLayout frameContainer;
    @NonNull public final ImageView thumbnail;
    @NonNull public final View overlay;
    public IncludeItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull FrameLayout frameContainer, @NonNull ImageView thumbnail, @NonNull View overlay) {
        this.rootLayout = rootLayout;
        this.frameContainer = frameContainer;
        this.thumbnail = thumbnail;
        this.overlay = overlay;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

}
