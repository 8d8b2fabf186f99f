/*
 * Abstract data-binding base that holds the two views AdsBinding shares with it, a FrameLayout and
 * a ConstraintLayout container, both set once in the constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AdsBaseBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.FrameLayout bannerSplash;

    /**
     * The bannerSplash comes before the container in the parameters.
     */
    public AdsBaseBinding(Object _bindingComponent, View _root, android.widget.FrameLayout bannerSplash, androidx.constraintlayout.widget.ConstraintLayout container) {
        // Passes 0 local field slots, so no observable fields are tracked for this layout.
        super(_bindingComponent, _root, 0);
        this.bannerSplash = bannerSplash;
        this.container = container;
    }
}
