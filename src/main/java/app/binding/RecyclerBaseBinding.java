/*
 * Abstract base storing five views for a list screen: a FrameLayout, an ImageView, an
 * AppCompatImageView, a RecyclerView and a TextView. Subclasses must pass them in the constructor
 * order frame, animView, image, recycler, textView.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerBaseBinding extends ViewDataBinding {
    public static final int NONE = 0;

    @NonNull
    public final android.widget.ImageView animView;
    @NonNull
    public final android.widget.FrameLayout frame;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView image;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;
    @NonNull
    public final android.widget.TextView textView;

    public RecyclerBaseBinding(Object _bindingComponent, View _root, android.widget.FrameLayout frame, android.widget.ImageView animView, androidx.appcompat.widget.AppCompatImageView image, androidx.recyclerview.widget.RecyclerView recycler, android.widget.TextView textView) {
        // Zero local field slots, so onFieldChange has nothing to track for this layout.
        super(_bindingComponent, _root, 0);
        this.frame = frame;
        this.animView = animView;
        this.image = image;
        this.recycler = recycler;
        this.textView = textView;
    }
}
