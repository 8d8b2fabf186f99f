/*
 * Abstract base holding seven views of the plant detail layout: a FrameLayout, two ImageViews, the
 * ConstraintLayout main and three TextViews. The constructor only stores them, so which view each
 * field holds is decided entirely by the arguments the subclass passes.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PlantDetailBaseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout frame;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivFavourite;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout main;
    @NonNull
    public final android.widget.TextView nsv;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvType;

    public PlantDetailBaseBinding(Object _bindingComponent, View _root, android.widget.FrameLayout frame, android.widget.ImageView ivBack, android.widget.ImageView ivFavourite, androidx.constraintlayout.widget.ConstraintLayout main, android.widget.TextView nsv, android.widget.TextView tvName, android.widget.TextView tvType) {
        // Zero local field slots, so no observable fields are watched.
        super(_bindingComponent, _root, 0);
        this.frame = frame;
        this.ivBack = ivBack;
        this.ivFavourite = ivFavourite;
        this.main = main;
        this.nsv = nsv;
        this.tvName = tvName;
        this.tvType = tvType;
    }
}
