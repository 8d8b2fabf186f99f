/*
 * Plain view binding that keeps a ConstraintLayout root and three FrameLayout children, built by
 * whoever has already found those views; it has no inflate method and no data binding state.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class FrameTripleBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout frameFirst;
    @NonNull
    public final FrameLayout frameSecond;
    @NonNull
    public final FrameLayout frameThird;

    public FrameTripleBinding(@NonNull ConstraintLayout rootLayout, @NonNull FrameLayout frameFirst, @NonNull FrameLayout frameSecond, @NonNull FrameLayout frameThird) {
        this.rootLayout = rootLayout;
        this.frameFirst = frameFirst;
        this.frameSecond = frameSecond;
        this.frameThird = frameThird;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the stored ConstraintLayout, so the root passed to the constructor is what a
        // caller attaches to the screen.
        return this.rootLayout;
    }
}
