/*
 * Abstract base holding a FrameLayout and a nested AbstractShimmerAdBinding; LanguageBinding is
 * the subclass shown that fills both.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AdsContainerBaseBinding extends ViewDataBinding {

    @NonNull
    public final AbstractShimmerAdBinding ads;
    @NonNull
    public final android.widget.FrameLayout frame;

    public AdsContainerBaseBinding(Object _bindingComponent, View _root, android.widget.FrameLayout frame, AbstractShimmerAdBinding ads) {
        // Reserves one local field slot, where the other bases here pass 0.
        super(_bindingComponent, _root, 1);
        this.frame = frame;
        this.ads = ads;
    }
}
